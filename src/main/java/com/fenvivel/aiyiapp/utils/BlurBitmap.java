package com.fenvivel.aiyiapp.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a snapshot of the screen for the background of a card shown over it.
 */
public class BlurBitmap {

    /** Shrunk to an eighth, then blurred: the window's background stretches it back. */
    private static final int SCALE = 8;
    private static final int RADIUS = 4;

    public static Bitmap blur(Context context, Bitmap image) {
        Bitmap small = Bitmap.createScaledBitmap(image, Math.max(1, image.getWidth() / SCALE),
                Math.max(1, image.getHeight() / SCALE), true);
        return FastBlurUtil.toBlur(small, RADIUS);
    }
}
