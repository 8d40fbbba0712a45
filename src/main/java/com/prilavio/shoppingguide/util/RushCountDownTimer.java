package com.prilavio.shoppingguide.util;

import android.os.CountDownTimer;

/**
 * Count-down of a rush goods row: {@link #onTick(long)} runs every interval with the time left,
 * {@link #onFinish()} when the time is up. Subclasses say what each does.
 */
public abstract class RushCountDownTimer extends CountDownTimer {

    /**
     * @param millisInFuture    the time to count down, in milliseconds
     * @param countDownInterval the interval between two ticks, in milliseconds
     */
    public RushCountDownTimer(long millisInFuture, long countDownInterval) {
        // CountDownTimer delivers ticks on the looper of the thread that builds it, so build it on
        // the main thread when ticks update views.
        super(millisInFuture, countDownInterval);
    }
}
