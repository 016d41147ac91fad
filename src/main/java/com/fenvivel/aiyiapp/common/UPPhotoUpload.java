package com.fenvivel.aiyiapp.common;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends a local picture to the image host, under a remote path below {@link AYConsts#UPImageUrl},
 * off the main thread; the listener hears the percentage sent and then whether the host kept it,
 * on the main thread.
 */
public class UPPhotoUpload {

    public interface onProgressListener {
        void progress(int progress);

        void success(boolean state);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private onProgressListener listener;

    public void setOnProgressListener(onProgressListener listener) {
        this.listener = listener;
    }

    /** Sends the file at localPath to AYConsts.UPImageUrl + remotePath. */
    public void resumeUpload(final String localPath, final String remotePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean sent = send(localPath, AYConsts.UPImageUrl + remotePath);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) listener.success(sent);
                    }
                });
            }
        }).start();
    }

    private boolean send(String localPath, String url) {
        HttpURLConnection connection = null;
        try (InputStream in = new FileInputStream(new File(localPath))) {
            long total = new File(localPath).length();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(total);
            OutputStream out = connection.getOutputStream();
            byte[] buffer = new byte[8192];
            long done = 0;
            int reported = -1;
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                done += n;
                reported = report((int) (done * 100 / total), reported);
            }
            out.close();
            report(100, reported);
            return connection.getResponseCode() / 100 == 2;
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    /** Tells the listener the percentage when it has changed; returns the last one told. */
    private int report(final int percent, int reported) {
        if (percent != reported) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.progress(percent);
                }
            });
        }
        return percent;
    }
}
