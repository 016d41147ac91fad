/*
 * Stand-in for the Meiqia customer-service SDK (not served): writes a downloaded picture to a file
 * as PNG and says in which folder it now is. Written from the app's calls.
 */
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.meiqia.meiqiasdk.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class MQSavePhotoTask extends MQAsyncTask<Void, Void> {

    private final Context context;
    private final File file;
    private Bitmap bitmap;

    public MQSavePhotoTask(Callback<Void> callback, Context context, File file) {
        super(callback);
        this.context = context.getApplicationContext();
        this.file = file;
    }

    public void setBitmapAndPerform(Bitmap bitmap) {
        this.bitmap = bitmap;
        execute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        try (OutputStream out = new FileOutputStream(file)) {
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                MQUtils.showSafe(context, context.getString(R.string.mq_save_img_success_folder, file.getParentFile().getAbsolutePath()));
                return null;
            }
        } catch (IOException e) {
            // told below
        }
        file.delete();
        MQUtils.showSafe(context, R.string.mq_save_img_failure);
        return null;
    }
}
