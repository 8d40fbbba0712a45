package com.prilavio.shoppingguide.util.log;

import android.util.Log;

/**
 * Debug logging through {@link android.util.Log}.
 */
public class LogUtil {

    /** Tag used by {@link #log(String)}. */
    private static final String DEFAULT_TAG = "shoppingguide";

    /**
     * Logs a debug message under the default tag.
     *
     * @param msg the message
     */
    public static void log(String msg) {
        // One shared tag, so all messages from log() can be filtered together in logcat.
        Log.d(DEFAULT_TAG, msg);
    }

    /**
     * Logs a debug message under the given tag.
     *
     * @param tag the log tag
     * @param msg the message
     */
    public static void logWithTag(String tag, String msg) {
        Log.d(tag, msg);
    }
}
