package com.fenvivel.aiyiapp.qrcode.Utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The background thread of the scan code's network calls: one, so they run in order.
 */
public class ThreadManager {

    private static ExecutorService singlePool;

    public static synchronized ExecutorService getSinglePool() {
        if (singlePool == null) {
            singlePool = Executors.newSingleThreadExecutor();
        }
        return singlePool;
    }
}
