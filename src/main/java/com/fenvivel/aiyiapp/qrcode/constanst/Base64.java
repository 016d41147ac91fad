package com.fenvivel.aiyiapp.qrcode.constanst;

/**
 * Base64 text of the scan code's uploads (images and the mark's text), on one line.
 */
public class Base64 {

    public static String encodeBytes(byte[] source) {
        return android.util.Base64.encodeToString(source, android.util.Base64.NO_WRAP);
    }
}
