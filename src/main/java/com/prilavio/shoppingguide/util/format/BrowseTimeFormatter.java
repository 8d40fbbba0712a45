package com.prilavio.shoppingguide.util.format;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time conversions in the device's default time zone: the time a goods item was opened
 * as shown in the footprint list, and the backend's time strings as epoch seconds.
 */
public class BrowseTimeFormatter {

    /** Pattern of the time shown in the footprint list. */
    private static final String DISPLAY_PATTERN = "yyyy-MM-dd HH:mm";
    /** Pattern of the time strings the backend sends (e.g. a rush round's start time). */
    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * @param browsingTimeMillis the time a goods item was opened, in epoch milliseconds
     * @return that time as "yyyy-MM-dd HH:mm", e.g. "2024-05-01 13:45"
     */
    public static CharSequence format(long browsingTimeMillis) {
        // A new SimpleDateFormat per call, since instances are not thread-safe. Locale.US keeps
        // the digits ASCII whatever the device language.
        return new SimpleDateFormat(DISPLAY_PATTERN, Locale.US).format(new Date(browsingTimeMillis));
    }

    /**
     * @param time a time as "yyyy-MM-dd HH:mm:ss", e.g. "2024-05-01 10:00:00"
     * @return that time in epoch SECONDS, or 0 when time is null or does not match the pattern
     */
    public static long toTimestamp(String time) {
        if (time == null) {
            return 0;
        }
        SimpleDateFormat parser = new SimpleDateFormat(SERVER_PATTERN, Locale.US);
        // Strict parsing rejects an out-of-range field, such as month 13, instead of rolling it
        // into the next year, so the method returns 0.
        parser.setLenient(false);
        try {
            // parse(String) ignores any text after the seconds. Dividing by 1000 turns
            // milliseconds into seconds.
            return parser.parse(time).getTime() / 1000L;
        } catch (ParseException e) {
            return 0;
        }
    }
}
