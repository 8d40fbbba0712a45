/*
 * Drives the every-rush tab against a catalogue of three goods: one already rushing and two ready
 * ones that start in the next minute. The tests read the rows of the two pages' lists and run the
 * main looper forward to watch the count-downs fall and end. They also check that closing the
 * screen stops the count-downs, and that a row click opens the backend's link and records the
 * goods in the footprint. Screens starts the stub and the home activity and does the waiting;
 * tearDown stops every stub a test started.
 */
package com.prilavio.shoppingguide.ui.fragment.every;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import backend.ShopBackendStub;

import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.Screens;
import com.prilavio.shoppingguide.adapter.RecEveryRushReadyListAdapterTest;
import com.prilavio.shoppingguide.model.EveryRushGoodsBean;
import com.prilavio.shoppingguide.model.db.Foot_Goods_Local;
import com.prilavio.shoppingguide.store.BrowseHistoryStore;
import com.prilavio.shoppingguide.ui.activity.IndexActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The every-rush tab: the rushing (type "1") and ready (type "2") pages with their count-downs.
 */
@RunWith(RobolectricTestRunner.class)
public class EveryRushingFragmentTest {

    /**
     * Kettle is type 1 and started 30 minutes ago; Lamp and Fan are type 2 with an offset of 1, so
     * they share one start time. The last test expects Lamp's link to open as baseUrl() +
     * "goods/8", so {base} is filled with the stub's base URL.
     */
    private static final String CATALOGUE = "{\"goods\":["
            + "{\"id\":\"7\",\"title\":\"Kettle\",\"price\":29.9,\"every_type\":1,\"start_offset_minutes\":-30},"
            + "{\"id\":\"8\",\"title\":\"Lamp\",\"price\":39,\"every_type\":2,\"start_offset_minutes\":1,"
            + "\"link\":\"{base}goods/8\"},"
            + "{\"id\":\"9\",\"title\":\"Fan\",\"price\":49,\"every_type\":2,\"start_offset_minutes\":1}]}";
    /** The same goods, all started: no count-down runs. */
    private static final String STARTED = CATALOGUE.replace("minutes\":1", "minutes\":-1");

    @After
    public void tearDown() {
        Screens.stopBackends();
    }

    /**
     * Starts the home activity and clicks the every-rush tab button; the pages still load after
     * this returns, so callers wait for their rows.
     */
    private static IndexActivity openTab() {
        IndexActivity activity = Screens.start().get();
        activity.findViewById(R.id.index_tab_every).performClick();
        return activity;
    }

    /**
     * Returns the list of the page whose typeString argument equals type; throws an AssertionError
     * when no page matches, so a failed lookup reads as a test failure.
     */
    private static RecyclerView list(IndexActivity activity, String type) {
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (tab instanceof EveryRushingFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (type.equals(page.getArguments().getString("typeString"))) {
                        return (RecyclerView) page.getView().findViewById(R.id.swipe_target);
                    }
                }
            }
        }
        throw new AssertionError("no every-rush page " + type);
    }

    /**
     * Settles the looper first, so the row shows its latest tick; a hidden view reads as "", which
     * is how a row without its own round tag shows.
     */
    private static String text(RecyclerView list, int row, int id) {
        Screens.settle();
        TextView view = (TextView) list.getChildAt(row).findViewById(id);
        return view.getVisibility() == TextView.VISIBLE ? view.getText().toString() : "";
    }

    /**
     * Turns an "HH:mm:ss" count-down into seconds, e.g. "00:01:05" gives 65; "Rushing now", the
     * text after the count-down ends, counts as 0.
     */
    private static long seconds(String hhmmss) {
        if (hhmmss.equals("Rushing now")) {
            return 0;
        }
        String[] hms = hhmmss.split(":");
        return Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2]);
    }

    @Test
    public void pagesListTheirTypesGoodsWithCountDownsThatRunDownAndEnd() throws Exception {
        Screens.backend(CATALOGUE);
        IndexActivity activity = openTab();
        RecyclerView rushing = list(activity, "1");
        RecyclerView ready = list(activity, "2");
        // Fan is the last ready goods, so its text shows that the ready list has loaded; the
        // rushing page is then read without a wait of its own.
        assertTrue(Screens.waitFor(() -> Screens.texts(ready).contains("Fan")));
        List<String> shownRushing = Screens.texts(rushing);
        assertTrue(shownRushing.contains("Kettle") && shownRushing.contains("Rushing now"));
        // Lamp is type 2, so it must not appear on the rushing page.
        assertFalse(shownRushing.contains("Lamp"));
        // one round tag ("HH:mm") over the goods of one start time
        assertTrue(text(ready, 0, R.id.item_every_rush_round_tag).matches("\\d\\d:\\d\\d"));
        assertEquals("", text(ready, 1, R.id.item_every_rush_round_tag));

        // the start is the next minute's: up to 60 seconds left
        long before = seconds(text(ready, 0, R.id.item_every_rush_count_down));
        // The message shows the seconds that were read if the check fails.
        assertTrue("" + before, before <= 60);
        // A requested frame moves the clock on by the frame delay: keep it below the 10 ms tick.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1));
        // Three seconds of looper time run the count-down's ticks without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        long after = seconds(text(ready, 0, R.id.item_every_rush_count_down));
        // 3 s less (rounded down, so maybe one more), or started
        assertTrue(before + " -> " + after, before - after == 3 || before - after == 4 || after == 0 && before <= 4);
        // Sixty more seconds carry the clock past a start that was at most 60 seconds away, so the
        // second ready row, Fan, now reads "Rushing now".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("Rushing now", text(ready, 1, R.id.item_every_rush_count_down));
    }

    @Test
    public void countDownsStopWhenTheScreenCloses() throws Exception {
        Screens.backend(CATALOGUE);
        ActivityController<IndexActivity> controller = Screens.start();
        controller.get().findViewById(R.id.index_tab_every).performClick();
        RecyclerView ready = list(controller.get(), "2");
        assertTrue(Screens.waitFor(() -> Screens.texts(ready).contains("Fan")));
        // Keeps Lamp's bean, the ready list's first row, taken from the adapter cast to
        // RecEveryRushReadyListAdapterTest, so its remaining time can be read after the screen is
        // gone.
        EveryRushGoodsBean lamp = ((RecEveryRushReadyListAdapterTest) ready.getAdapter()).getItem(0);

        // Pauses, stops and destroys the activity in lifecycle order before any time passes.
        controller.pause().stop().destroy();
        long left = lamp.getCountTime();
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // countTime must be unchanged: a timer still ticking after destroy would change it during
        // the three seconds above.
        assertEquals(left, lamp.getCountTime());
    }

    @Test
    public void rowClickOpensTheLinkTheBackendGives() throws Exception {
        // The replace changes only offsets of exactly 1, those of Lamp and Fan, to -1; Kettle's
        // -30 does not match, so every goods has started.
        ShopBackendStub backend = Screens.backend(STARTED);
        IndexActivity activity = openTab();
        RecyclerView ready = list(activity, "2");
        // Lamp on screen means the ready page has loaded.
        assertTrue(Screens.waitFor(() -> Screens.texts(ready).contains("Lamp")));

        ready.getChildAt(0).performClick();
        // The launch can come after a looper run, so the test waits for a started intent instead
        // of reading it at once.
        assertTrue(Screens.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The intent is an ACTION_VIEW whose data is Lamp's link with the stub's base URL filled
        // in.
        assertEquals(backend.baseUrl() + "goods/8", intent.getDataString());
        // ... and the goods is in the footprint.
        Foot_Goods_Local footGoods = new BrowseHistoryStore().list().get(0);
        // The newest footprint entry is Lamp with the link the intent opened; joining title and
        // link checks both in one assertion.
        assertEquals("Lamp " + backend.baseUrl() + "goods/8", footGoods.getTitle() + " " + footGoods.getLink());
    }
}
