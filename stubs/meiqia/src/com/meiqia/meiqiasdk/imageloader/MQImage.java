/*
 * Stand-in for the Meiqia customer-service SDK (not served): downloads a picture off the main
 * thread and hands it, decoded, to the listener on the main thread. Written from the app's calls.
 */
package com.meiqia.meiqiasdk.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;

public class MQImage {

    public static void downloadImage(Context context, final String url, final MQImageLoader.MQDownloadImageListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    // told to the listener below
                }
                final Bitmap result = bitmap;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            listener.onFailed(url);
                        } else {
                            listener.onSuccess(url, result);
                        }
                    }
                });
            }
        }).start();
    }
}
