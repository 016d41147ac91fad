package com.fenvivel.aiyiapp.qrcode.Utils;

import android.graphics.Bitmap;

/**
 * Image helpers of the decoder.
 */
public class ImageUtils {

    /**
     * The bitmap's top-left width x height pixels as a YUV420 semi-planar (NV21) frame: the full
     * luminance plane, then V and U for each 2x2 block.
     */
    public static byte[] getYUV420sp(int width, int height, Bitmap bitmap) {
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        int chromaWidth = (width + 1) / 2;
        byte[] yuv = new byte[width * height + 2 * chromaWidth * ((height + 1) / 2)];
        int frameSize = width * height;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int pixel = argb[j * width + i];
                int r = (pixel >> 16) & 0xff;
                int g = (pixel >> 8) & 0xff;
                int b = pixel & 0xff;
                yuv[j * width + i] = clamp(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if (j % 2 == 0 && i % 2 == 0) {
                    int uv = frameSize + (j / 2) * chromaWidth * 2 + i;
                    yuv[uv] = clamp(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    yuv[uv + 1] = clamp(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
        return yuv;
    }

    private static byte clamp(int value) {
        return (byte) Math.max(0, Math.min(255, value));
    }
}
