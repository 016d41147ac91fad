/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): hears a countdown.
 * Written from its callers.
 */
package com.njcool.lzccommon.view.downtime;

public interface CoolDownTimerListener {
    void onTick(long millisUntilFinished);

    void onFinish();
}
