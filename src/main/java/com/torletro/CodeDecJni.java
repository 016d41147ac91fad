/*
 * Converts a Bitmap to one grayscale byte per pixel and passes that buffer to a native decoder
 * from the CodeDecJni library, which is loaded when the class initialises. decode returns a
 * three-element array: a string built from the token bytes (empty if decoding fails), those same
 * bytes, and the integer parameters the decoder filled in.
 */
package com.torletro;

import android.graphics.Bitmap;

public class CodeDecJni {

    public native boolean CodeDecode(byte[] data, int imgWidth, int imgHeight, int[] outInfo, byte[] outTokenHei, byte[] outTokenCol);

    public native String unimplementedEpassDecode();

    public Object[] decode(Bitmap bmp) {
        Object[] result = new Object[3];
        int[] pixels;
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        pixels = new int[w * h];
        byte[] data = new byte[w * h];
        byte TokenHei[] = new byte[256];
        byte TokenCol[] = new byte[w * h];
        String EpassID = "";
        int[] iParas = new int[20];
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);
        // convert the pixels to grayscale by averaging the colour channels
        for (int i = 0; i < w; i++) {
            for (int j = 0; j < h; j++) {
                // Row-major index: in a 4-pixel-wide image, column 1 of row 2 is 2*4+1 = 9.
                int ji = j * w + i;
                int B = pixels[ji] & 0xff;
                int G = (pixels[ji] >> 8) & 0xff;
                int R = (pixels[ji] >> 16) & 0xff;
                byte Gray = (byte) ((B + G + R) / 3);
                data[ji] = Gray;
            }
        }
        boolean bRet = CodeDecode(data, w, h, iParas, TokenHei, TokenCol);
        if (bRet) {
            EpassID = new String(TokenHei);
        }
        result[0] = EpassID;
        result[1] = TokenHei;
        result[2] = iParas;
        return result;
    }

    static {
        System.loadLibrary("CodeDecJni");
    }
}
