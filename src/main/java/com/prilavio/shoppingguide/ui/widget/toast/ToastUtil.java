package com.prilavio.shoppingguide.ui.widget.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short toasts from anywhere. The app's start gives it the application context once through
 * {@link #init(Context)}.
 */
public class ToastUtil {

    private static Context appContext;

    private ToastUtil() {
    }

    /**
     * Keeps the application context of the given context, used by every later {@link #show(String)}.
     */
    public static void init(Context context) {
        // The application context, so this static field never keeps an Activity from being
        // collected.
        appContext = context.getApplicationContext();
    }

    /**
     * Shows the text as a short toast; does nothing before {@link #init(Context)} has run.
     */
    public static void show(String text) {
        // Before init the context is null, and the toast is then dropped.
        if (appContext != null) {
            Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
        }
    }
}
