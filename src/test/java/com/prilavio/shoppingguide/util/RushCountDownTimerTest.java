/*
 * Runs a RushCountDownTimer subclass on Robolectric's main looper and records each tick value and
 * each finish, so the test can advance fake time and check both.
 */
package com.prilavio.shoppingguide.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The rush count-down ticks on the main looper with the time left and finishes once the time is up.
 */
@RunWith(RobolectricTestRunner.class)
public class RushCountDownTimerTest {

    private final List<Long> ticks = new ArrayList<>();
    private int finishes;

    /**
     * Both callbacks write into this test's ticks list and finishes counter, which start empty
     * because JUnit makes a new instance for each test.
     */
    private RushCountDownTimer timer(long millisInFuture, long interval) {
        return new RushCountDownTimer(millisInFuture, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                ticks.add(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                finishes++;
            }
        };
    }

    @Test
    public void ticksWithTheTimeLeftThenFinishes() {
        timer(1000, 100).start();

        // At a 100 ms interval, 450 ms should give at least four ticks, each with less time left
        // than the one before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        assertTrue("ticks: " + ticks, ticks.size() >= 4);
        for (int i = 1; i < ticks.size(); i++) {
            assertTrue("ticks: " + ticks, ticks.get(i) < ticks.get(i - 1));
        }
        assertTrue(ticks.get(0) <= 1000 && ticks.get(ticks.size() - 1) >= 500);
        assertEquals(0, finishes);

        // This brings the total to 1050 ms, past the 1000 ms span, so exactly one finish is
        // expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1, finishes);
    }
}
