/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): checks a resident ID
 * card number, an 18-digit one with its check digit or an old 15-digit one. Written from its
 * callers.
 */
package com.njcool.lzccommon.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CoolIdcardValidator {

    /** The weights of the first 17 digits; the sum's remainder by 11 picks the check digit. */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_DIGITS = "10X98765432";
    private static final String PROVINCES = "11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,"
            + "50,51,52,53,54,61,62,63,64,65,71,81,82,91";

    /** Whether the number has a known province, a birth date that has been, and (18 digits) the right check digit. */
    public static boolean isValidatedAllIdcard(String idcard) {
        if (idcard == null) return false;
        if (idcard.matches("\\d{15}")) return isKnownPerson(idcard, "19" + idcard.substring(6, 12));
        if (!idcard.matches("\\d{17}[\\dXx]") || !isKnownPerson(idcard, idcard.substring(6, 14))) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idcard.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(idcard.charAt(17)) == CHECK_DIGITS.charAt(sum % 11);
    }

    private static boolean isKnownPerson(String idcard, String birthday) {
        if (!PROVINCES.contains(idcard.substring(0, 2))) return false;
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setLenient(false);
        try {
            return !format.parse(birthday).after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
