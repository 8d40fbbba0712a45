/*
 * Robolectric tests of the rush-hour tab. Each test serves a JSON catalogue from a
 * ShopBackendStub, starts IndexActivity, clicks the tab and finds the IndexDdqFragment among the
 * activity's fragments. Rounds become tabs of the static tab layout and IndexDdqListFragment pages
 * in the tab's child fragment manager, and the page helpers look those pages up by indicator name.
 * Loaded content is only checked through Screens.waitFor, since loads finish asynchronously.
 */
package com.prilavio.shoppingguide.ui.fragment.index;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.ShopBackendStub;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.Screens;
import com.prilavio.shoppingguide.store.BrowseHistoryStore;
import com.prilavio.shoppingguide.ui.activity.IndexActivity;
import com.prilavio.shoppingguide.ui.fragment.IndexDdqListFragment;
import com.prilavio.shoppingguide.ui.widget.HackyViewPager;
import com.prilavio.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rush-hour tab: rounds as tabs over one goods list a round.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexDdqFragmentTest {

    /**
     * A JSON member, not a whole object; catalogue adds the braces. With starts at 00:00, 00:01
     * and 23:59, some round has always started, so roundOnNow has an answer at any minute.
     */
    private static final String ROUNDS = "\"rounds\":[{\"name\":\"00:00\",\"title\":\"Early\"},"
            + "{\"name\":\"00:01\",\"title\":\"Day\"},{\"name\":\"23:59\",\"title\":\"Late\"}]";

    private ShopBackendStub backend;

    @After
    public void tearDown() {
        // JUnit runs this after every test, also after a failed assertion.
        Screens.stopBackends();
    }

    /** The round "00:01" has more goods than fit on the screen: dayGoodsTitle first, then these. */
    private static String catalogue(String dayGoodsTitle) {
        // Round 00:00 gets one goods. Round 00:01 gets dayGoodsTitle, then four Day cup copies,
        // each ending in its own comma. Round 23:59 gets Night lamp, the only goods with a link,
        // then Night mug with is_tmall 0.
        return "{" + ROUNDS + ",\"goods\":["
                + "{\"id\":\"1\",\"title\":\"Morning kettle\",\"round\":\"00:00\",\"price\":9.9,\"is_tmall\":1},"
                + "{\"id\":\"2\",\"title\":\"" + dayGoodsTitle + "\",\"round\":\"00:01\",\"price\":19.9,\"is_tmall\":1},"
                + String.join("", Collections.nCopies(4, "{\"title\":\"Day cup\",\"round\":\"00:01\",\"price\":1,\"is_tmall\":1},"))
                + "{\"id\":\"3\",\"title\":\"Night lamp\",\"round\":\"23:59\",\"price\":29.9,\"is_tmall\":1,"
                + "\"link\":\"http://shop.example/goods/3\"},"
                + "{\"id\":\"4\",\"title\":\"Night mug\",\"round\":\"23:59\",\"price\":5,\"is_tmall\":0}]}";
    }

    /** The round on now as the stand-in marks it: the latest round started by now. */
    private static int roundOnNow() {
        LocalTime now = LocalTime.now();
        // Picks the last round started: before 00:01 round 0, before 23:59 round 1, else 2. At
        // 12:30 the first test fails and the second holds, giving 1.
        return now.isBefore(LocalTime.of(0, 1)) ? 0 : now.isBefore(LocalTime.of(23, 59)) ? 1 : 2;
    }

    private static IndexDdqFragment openDdqTab(IndexActivity activity) {
        activity.findViewById(R.id.index_tab_ddq).performClick();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndexDdqFragment) {
                return (IndexDdqFragment) fragment;
            }
        }
        // A missing tab fails with a message instead of a NullPointerException later.
        throw new AssertionError("no rush-hour tab");
    }

    private static IndexDdqListFragment page(IndexDdqFragment tab, String round) {
        List<Fragment> pages = tab.getChildFragmentManager().getFragments();
        // A manager without a fragment list has no pages. A page matches when its indicator name
        // equals the round, such as "00:01".
        for (Fragment fragment : pages == null ? Arrays.<Fragment>asList() : pages) {
            if (fragment instanceof IndexDdqListFragment
                    && round.equals(((IndexDdqListFragment) fragment).getIndicator().getName())) {
                return (IndexDdqListFragment) fragment;
            }
        }
        return null;
    }

    private static boolean pageShows(IndexDdqFragment tab, String round, String title) {
        IndexDdqListFragment page = page(tab, round);
        // Gives false, not an exception, while the page or its view does not exist yet.
        return page != null && page.getView() != null && Screens.texts(page.getView()).contains(title);
    }

    @Test
    public void roundsBecomeTabsAndEachPageListsItsRoundsGoods() throws Exception {
        backend = Screens.backend(catalogue("Day blender"));
        IndexActivity activity = Screens.start().get();
        IndexDdqFragment tab = openDdqTab(activity);
        assertTrue(Screens.waitFor(() -> IndexDdqFragment.getTabLayout().getTabCount() == 3));
        CustomTabLayout tabs = IndexDdqFragment.getTabLayout();
        // Each tab yields its round name, then its title, in catalogue order.
        assertEquals(Arrays.asList("00:00", "Early", "00:01", "Day", "23:59", "Late"), Screens.texts(tabs));

        int onNow = roundOnNow();
        HackyViewPager pager = tab.getViewPager();
        // Pager position and selected tab both follow the round on now.
        assertEquals(onNow, pager.getCurrentItem());
        assertTrue(tabs.getTabView(onNow).isSelected());

        String[] rounds = {"00:00", "00:01", "23:59"};
        String[] titles = {"Morning kettle", "Day blender", "Night lamp"};
        // Round 2 when round 0 is on, else round 0; with onNow 1, other is 0.
        int other = onNow == 0 ? 2 : 0;
        assertTrue(Screens.waitFor(() -> pageShows(tab, rounds[onNow], titles[onNow])));
        tabs.getTabView(other).performClick();
        assertTrue(Screens.waitFor(() -> pageShows(tab, rounds[other], titles[other])));
        assertEquals(other, pager.getCurrentItem());
        // The other page lists only its own round: with other 0 it shows Morning kettle but
        // neither Day blender nor Night lamp.
        for (int i = 0; i < rounds.length; i++) {
            List<String> texts = Screens.texts(page(tab, rounds[other]).getView());
            assertEquals(i == other, texts.contains(titles[i]));
        }

        // A goods click opens its link and records it in the footprint.
        tabs.getTabView(2).performClick();
        assertTrue(Screens.waitFor(() -> pageShows(tab, "23:59", "Night lamp")));
        // Goods with is_tmall 0 wear the new-goods flag, others none.
        RecyclerView night = page(tab, "23:59").getRecyclerView();
        // Rows follow catalogue order: child 0 is Night lamp and child 1 is Night mug.
        assertFalse(Screens.texts(night.getChildAt(0)).contains("New"));
        assertTrue(Screens.texts(night.getChildAt(1)).contains("New"));
        night.getChildAt(0).performClick();
        // Night lamp's link becomes the started activity's data, and the footprint lists Night
        // lamp first.
        assertEquals("http://shop.example/goods/3", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("Night lamp", new BrowseHistoryStore().list().get(0).getTitle());
    }

    @Test
    public void pullToRefreshLoadsTheRoundAgain() throws Exception {
        backend = Screens.backend(catalogue("Day blender"));
        IndexDdqFragment tab = openDdqTab(Screens.start().get());
        assertTrue(Screens.waitFor(() -> IndexDdqFragment.getTabLayout().getTabCount() == 3));
        IndexDdqFragment.getTabLayout().getTabView(1).performClick();
        assertTrue(Screens.waitFor(() -> pageShows(tab, "00:01", "Day cup")));
        // The page opens on its first goods.
        assertEquals(0, page(tab, "00:01").getLayoutManager().findFirstVisibleItemPosition());
        // The catalogue changes behind the list: a new backend serves another goods for the round.
        backend.stop();
        // The old stub is stopped first; the field now holds the new one.
        backend = Screens.backend(catalogue("Day toaster"));
        SwipeToLoadLayout swipe = page(tab, "00:01").getSwipeToLoadLayout();
        // Acts like a pull gesture on the page.
        swipe.setRefreshing(true);
        assertTrue(Screens.waitFor(() -> pageShows(tab, "00:01", "Day toaster")));
        // The refresh replaces the round's goods rather than adding to them.
        assertFalse(pageShows(tab, "00:01", "Day blender"));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void failingBackendShowsTheErrorLayoutWhoseButtonRetries() throws Exception {
        backend = Screens.backend(catalogue("Day blender"));
        // Set before the start, so the very first load fails.
        backend.setFailing(true);
        IndexDdqFragment tab = openDdqTab(Screens.start().get());
        View error = tab.getView().findViewById(R.id.linear_error_reload);
        assertTrue(Screens.waitFor(() -> error.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, tab.getView().findViewById(R.id.linear_loading).getVisibility());
        // No rounds arrived, so there are no tabs.
        assertEquals(0, IndexDdqFragment.getTabLayout().getTabCount());

        backend.setFailing(false);
        // With the stub answering again, the retry button loads the rounds and hides the error
        // layout.
        tab.getView().findViewById(R.id.btn_error_reload).performClick();
        assertTrue(Screens.waitFor(() -> IndexDdqFragment.getTabLayout().getTabCount() == 3));
        assertEquals(View.GONE, error.getVisibility());
    }
}
