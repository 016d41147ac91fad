package com.fenvivel.aiyiapp.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

/**
 * Blurs a picture for the detail pages' title bars: a box blur of the given radius, run across and
 * then down the picture.
 */
public class FastBlurUtil {

    /** The picture at the url, blurred; null when it can't be had. Runs off the main thread. */
    public static Bitmap GetUrlBitmap(String url, int radius) {
        try (InputStream in = new URL(url).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            return bitmap == null ? null : toBlur(bitmap, radius);
        } catch (Exception e) {
            return null;
        }
    }

    /** A blurred copy of the picture; a radius under 1 gives an unblurred copy. */
    public static Bitmap toBlur(Bitmap source, int radius) {
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        blur(pixels, w, h, 1, w, radius);
        blur(pixels, h, w, w, 1, radius);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Averages each pixel with its neighbours within radius along lines of length pixels; step is
     * the distance between two pixels of a line, next the distance between two lines.
     */
    private static void blur(int[] pixels, int length, int lines, int step, int next, int radius) {
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < length; i++) {
                line[i] = pixels[l * next + i * step];
            }
            for (int i = 0; i < length; i++) {
                int from = Math.max(0, i - radius);
                int to = Math.min(length - 1, i + radius);
                int[] sum = new int[4];
                for (int j = from; j <= to; j++) {
                    for (int c = 0; c < 4; c++) {
                        sum[c] += (line[j] >>> (c * 8)) & 0xff;
                    }
                }
                int n = to - from + 1;
                int pixel = 0;
                for (int c = 0; c < 4; c++) {
                    pixel |= (sum[c] / n) << (c * 8);
                }
                pixels[l * next + i * step] = pixel;
            }
        }
    }
}
