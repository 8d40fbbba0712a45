// Stand-in for the com.xckj.stat.sdk statistics SDK, which no registry here serves: it sends
// nothing and keeps the events it is given in memory, in order, so that checks can read them.
package com.xckj.stat.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Statistics agent. Events are kept as "event:id:label", page starts as "start:page" and page
 * ends as "end".
 */
public final class StatAgent {

    private static final List<String> EVENTS = new ArrayList<>();

    private StatAgent() {
    }

    /** Records an event with its id and label. */
    public static synchronized void onEvent(Context context, String eventId, String label) {
        EVENTS.add("event:" + eventId + ":" + label);
    }

    /** Records the start of a page. */
    public static synchronized void onPageStart(String page) {
        EVENTS.add("start:" + page);
    }

    /** Records the end of the last started page. */
    public static synchronized void onPageEnd() {
        EVENTS.add("end");
    }

    /** A copy of the events recorded so far, oldest first. */
    public static synchronized List<String> getEvents() {
        return new ArrayList<>(EVENTS);
    }
}
