package com.prilavio.shoppingguide.util.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens links (goods pages, order and service pages) in the app that handles them.
 */
public class UrlLauncher {

    /**
     * Opens url with an {@link Intent#ACTION_VIEW} intent. From an Activity the intent is started
     * for a result with requestCode; from any other context it is started in a new task
     * ({@link Intent#FLAG_ACTIVITY_NEW_TASK}) and requestCode is not used. A null or empty url
     * does nothing.
     *
     * @param context     the context that starts the intent
     * @param url         the link to open
     * @param requestCode the request code for the Activity's result
     */
    public static void open(Context context, String url, int requestCode) {
        // Covers both null and "".
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Uri.parse does not check the link. When no app handles it, the start throws
        // ActivityNotFoundException to the caller.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            // Starting an activity from a context that is not an Activity needs a new task, or the
            // platform throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
