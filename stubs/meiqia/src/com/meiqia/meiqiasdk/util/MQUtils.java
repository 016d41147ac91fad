/*
 * Stand-in for the Meiqia customer-service SDK (not served): the folder saved pictures go to, a
 * toast that may be asked for from any thread, and the MD5 that names a saved picture. Written from
 * the app's calls.
 */
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MQUtils {

    /** The app's folder under the device's Pictures, made when it is missing. */
    public static File getImageDir(Context context) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                context.getPackageName());
        dir.mkdirs();
        return dir;
    }

    public static void showSafe(final Context context, final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showSafe(Context context, int textId) {
        showSafe(context, context.getString(textId));
    }

    public static String stringToMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
