/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): a countdown that
 * ticks each second, as for the SMS-code button. Written from its callers.
 */
package com.njcool.lzccommon.view.downtime;

import android.os.CountDownTimer;

public class CoolDownTimer {

    private CoolDownTimerListener listener;
    private CountDownTimer timer;

    public void setListener(CoolDownTimerListener listener) {
        this.listener = listener;
    }

    public void startDown(long totalMillis) {
        stopDown();
        timer = new CountDownTimer(totalMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                if (listener != null) listener.onFinish();
            }
        }.start();
    }

    public void stopDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
