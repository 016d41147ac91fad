/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): input checks.
 * Written from its callers.
 */
package com.njcool.lzccommon.utils;

import java.util.regex.Pattern;

public class CoolRegexUtil {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$");

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }
}
