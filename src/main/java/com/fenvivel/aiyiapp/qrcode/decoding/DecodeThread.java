package com.fenvivel.aiyiapp.qrcode.decoding;

import android.os.Handler;
import android.os.Looper;

import com.fenvivel.aiyiapp.activity.CaptureActivity;

import java.util.concurrent.CountDownLatch;

/**
 * The thread the frames are decoded on: its own looper, running a DecodeHandler.
 */
public class DecodeThread extends Thread {

    private final CaptureActivity activity;
    private final CountDownLatch handlerReady = new CountDownLatch(1);
    private Handler handler;

    DecodeThread(CaptureActivity activity) {
        this.activity = activity;
    }

    /** The DecodeHandler, once the thread has made it: waits for it. */
    public Handler getHandler() {
        try {
            handlerReady.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new DecodeHandler(activity);
        handlerReady.countDown();
        Looper.loop();
    }
}
