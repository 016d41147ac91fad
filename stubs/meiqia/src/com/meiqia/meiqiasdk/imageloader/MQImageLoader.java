/*
 * Stand-in for the Meiqia customer-service SDK (not served): hears how a picture's download ended.
 * Written from the app's calls.
 */
package com.meiqia.meiqiasdk.imageloader;

import android.graphics.Bitmap;

public class MQImageLoader {

    public interface MQDownloadImageListener {
        void onSuccess(String url, Bitmap bitmap);

        void onFailed(String url);
    }
}
