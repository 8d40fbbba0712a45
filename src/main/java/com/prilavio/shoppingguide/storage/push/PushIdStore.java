package com.prilavio.shoppingguide.storage.push;

import android.content.Context;

/**
 * Keeps the category id that a push message carried, in the app's SharedPreferences, so the home
 * tab can land on that category's page. "-1" means no pushed category.
 */
public class PushIdStore {

    private static final String PREFS_NAME = "push";
    private static final String KEY_PUSH_ID = "push_id";
    private static final String NO_PUSH_ID = "-1";

    /**
     * @param context any context
     * @return the stored category id, or "-1" when none was stored
     */
    public static String getPushId(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(KEY_PUSH_ID, NO_PUSH_ID);
    }

    /**
     * Stores the category id ("-1" to clear it).
     *
     * @param context any context
     * @param pushId  the category id
     */
    public static void setPushId(Context context, String pushId) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_PUSH_ID, pushId)
                .apply();
    }
}
