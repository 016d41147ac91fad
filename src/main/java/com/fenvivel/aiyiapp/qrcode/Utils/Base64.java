package com.fenvivel.aiyiapp.qrcode.Utils;

/**
 * Base64 text of DES's cipher bytes: the same one-line Base64 as the scan code's uploads.
 */
public class Base64 {

    public static String encode(byte[] data) {
        return com.fenvivel.aiyiapp.qrcode.constanst.Base64.encodeBytes(data);
    }
}
