/*
 * Robolectric tests of the home tab, an IndexTodayNewsFragment whose pager shows a New arrivals
 * page first and then one IndexTodayCategoryFragment page per catalogue category. Matching tabs
 * sit in the custom_smart_text_tab strip. home finds the tab's fragment, page returns the root
 * view of the currently user-visible page of a class, and goods reads that page's list texts
 * filtered to known titles. Tests cover arrivals and yesterday's goods, search, category order and
 * clicks, the deploy grid popup, push landing, the float button, release of static views on
 * destroy, and the error layout.
 */
package com.prilavio.shoppingguide.ui.fragment.index;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import backend.ShopBackendStub;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.Screens;
import com.prilavio.shoppingguide.store.BrowseHistoryStore;
import com.prilavio.shoppingguide.ui.activity.IndexActivity;
import com.prilavio.shoppingguide.ui.fragment.IndexTodayCategoryFragment;
import com.prilavio.shoppingguide.ui.fragment.IndexTodayNewsArrivalFragment;
import com.prilavio.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab: today's categories as tabs and pages over the new arrivals and the category goods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class IndexTodayNewsFragmentTest {

    /**
     * Red sneaker and Novel are today's and Old lamp is yesterday's. Blue boot has no day and is
     * the only goods with a link. Shoes holds goods 1 and 2, and Books holds goods 3 and 4.
     */
    private static final String CATALOGUE = "{\"links\":{\"search\":\"{base}search\"},"
            + "\"categories\":[{\"cid\":\"c1\",\"name\":\"Shoes\"},"
            + "{\"cid\":\"c2\",\"name\":\"Books\"}],\"goods\":["
            + "{\"id\":\"1\",\"title\":\"Red sneaker\",\"cid\":\"c1\",\"price\":30,\"day\":\"today\"},"
            + "{\"id\":\"2\",\"title\":\"Blue boot\",\"cid\":\"c1\",\"price\":10,\"link\":\"{base}goods/2\"},"
            + "{\"id\":\"3\",\"title\":\"Novel\",\"cid\":\"c2\",\"price\":5,\"day\":\"today\"},"
            + "{\"id\":\"4\",\"title\":\"Old lamp\",\"cid\":\"c2\",\"price\":8,\"day\":\"yesterday\"}]}";
    private static final List<String> TITLES = Arrays.asList("Red sneaker", "Blue boot", "Novel", "Old lamp");

    private ShopBackendStub backend;

    @After
    public void tearDown() {
        // isFromPush is static, so it is reset here to keep one test's push from reaching the
        // next.
        IndexActivity.isFromPush = false;
        Screens.stopBackends();
    }

    private static IndexTodayNewsFragment home(IndexActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndexTodayNewsFragment) {
                return (IndexTodayNewsFragment) fragment;
            }
        }
        throw new AssertionError("no home tab");
    }

    /** The root view of the shown page of the given class, or null. */
    private static View page(IndexActivity activity, Class<?> type) {
        List<Fragment> pages = home(activity).getChildFragmentManager().getFragments();
        // A missing fragment list counts as no pages.
        for (Fragment fragment : pages == null ? new ArrayList<Fragment>() : pages) {
            // Several category pages can exist at once, so the user-visible hint picks the one the
            // pager shows. A page without a view yet is skipped.
            if (type.isInstance(fragment) && fragment.getUserVisibleHint() && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** The goods titles that the page of the class shows, in order. */
    private static List<String> goods(IndexActivity activity, Class<?> type) {
        List<String> shown = new ArrayList<>();
        View page = page(activity, type);
        if (page != null) {
            // Reads only the list under swipe_target and keeps the catalogue titles in order. No
            // shown page gives an empty list.
            for (String text : Screens.texts(page.findViewById(R.id.swipe_target))) {
                if (TITLES.contains(text)) {
                    shown.add(text);
                }
            }
        }
        return shown;
    }

    private static List<String> tabs(IndexActivity activity) {
        return Screens.texts(activity.findViewById(R.id.custom_smart_text_tab));
    }

    private static IndexActivity startWithTabs() throws Exception {
        IndexActivity activity = Screens.start().get();
        // Three tabs mean the categories have loaded: New arrivals plus Shoes and Books.
        assertTrue(Screens.waitFor(() -> tabs(activity).size() == 3));
        return activity;
    }

    @Test
    public void homeShowsCategoriesAsTabsAndTodaysArrivals() throws Exception {
        backend = Screens.backend(CATALOGUE);
        IndexActivity activity = startWithTabs();

        assertEquals(Arrays.asList("New arrivals", "Shoes", "Books"), tabs(activity));
        assertTrue(Screens.waitFor(() -> goods(activity, IndexTodayNewsArrivalFragment.class).size() == 2));
        // Only today's goods, in catalogue order: Red sneaker and Novel.
        assertEquals(Arrays.asList("Red sneaker", "Novel"), goods(activity, IndexTodayNewsArrivalFragment.class));

        View arrivals = page(activity, IndexTodayNewsArrivalFragment.class);
        arrivals.findViewById(R.id.item_xbtj_btn_load_yesterday).performClick();
        // Loading yesterday appends Old lamp after today's goods and hides the load-yesterday bar.
        assertTrue(Screens.waitFor(() -> goods(activity, IndexTodayNewsArrivalFragment.class).size() == 3));
        assertEquals("Old lamp", goods(activity, IndexTodayNewsArrivalFragment.class).get(2));
        assertEquals(View.GONE, arrivals.findViewById(R.id.item_xbtj_linear_yesterday).getVisibility());

        activity.findViewById(R.id.linear_title_search_rec).performClick();
        assertTrue(Screens.waitFor(() -> {
            // peek keeps the intent queued while waiting. The search link resolves to the stub's
            // base URL plus "search".
            Intent search = shadowOf(activity).peekNextStartedActivity();
            return search != null && (backend.baseUrl() + "search").equals(search.getDataString());
        }));
    }

    @Test
    public void categoryPageShowsItsGoodsAndReordersOnANewOrder() throws Exception {
        backend = Screens.backend(CATALOGUE);
        IndexActivity activity = startWithTabs();

        ((CustomTabLayout) activity.findViewById(R.id.custom_smart_text_tab)).getTabView(1).performClick();
        // Tab 1 is Shoes, since tab 0 is New arrivals; its goods come in catalogue order.
        assertTrue(Screens.waitFor(() -> goods(activity, IndexTodayCategoryFragment.class).size() == 2));
        assertEquals(Arrays.asList("Red sneaker", "Blue boot"), goods(activity, IndexTodayCategoryFragment.class));

        View page = page(activity, IndexTodayCategoryFragment.class);
        ViewGroup orderBar = (ViewGroup) page.findViewById(R.id.item_order_view_today_category);
        orderBar.getChildAt(2).performClick(); // price ascending
        // Blue boot at 10 now comes before Red sneaker at 30.
        assertTrue(Screens.waitFor(() -> goods(activity, IndexTodayCategoryFragment.class)
                .equals(Arrays.asList("Blue boot", "Red sneaker"))));

        // A goods click opens its link and adds it to the footprint (opened at the app start).
        BrowseHistoryStore.init(activity);
        RecyclerView list = (RecyclerView) page.findViewById(R.id.swipe_target);
        // The assertions expect adapter position 2 to be Blue boot's row after the reorder.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(backend.baseUrl() + "goods/2", opened.getDataString());
        // The footprint's newest entry is goods 2.
        assertEquals("2", new BrowseHistoryStore().list().get(0).getId());
    }

    @Test
    public void deployGridSelectsAPageAndBackClosesIt() throws Exception {
        backend = Screens.backend(CATALOGUE);
        IndexActivity activity = startWithTabs();
        View pop = activity.findViewById(R.id.layout_today_pop);
        GridView grid = (GridView) activity.findViewById(R.id.grid_today_deploy_pop);

        activity.findViewById(R.id.linear_today_deploy).performClick();
        assertEquals(View.VISIBLE, pop.getVisibility());
        // One cell per tab: New arrivals, Shoes and Books.
        assertEquals(3, grid.getAdapter().getCount());
        // Picks position 2 without a cell view, so the pager moves to Books and the popup closes.
        grid.performItemClick(null, 2, 2);
        assertEquals(2, home(activity).getPager().getCurrentItem());
        waitClosed(pop);

        activity.findViewById(R.id.linear_today_deploy).performClick();
        assertEquals(View.VISIBLE, pop.getVisibility());
        // a cell that showed the chosen page gets the plain colour back when reused for another
        View chosen = grid.getAdapter().getView(2, null, grid);
        TextView reused = (TextView) grid.getAdapter().getView(0, chosen, grid).findViewById(R.id.item_tv_deploy_category);
        assertEquals(activity.getResources().getColor(R.color.color_text_primary), reused.getCurrentTextColor());
        // With the popup open, back closes it and leaves the activity running.
        Screens.pressBack(activity);
        assertFalse(activity.isFinishing());
        waitClosed(pop);

        // The popup is closed, so back now reaches the activity, which finishes.
        Screens.pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    /** The popup closes when its closing animation ends. */
    private static void waitClosed(View pop) {
        assertTrue(Screens.waitFor(() -> {
            // Each check advances the main looper by 100 ms so the closing animation can run to
            // its end.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return pop.getVisibility() == View.GONE;
        }));
    }

    @Test
    public void aPushedCategoryLandsOnItsPage() throws Exception {
        backend = Screens.backend(CATALOGUE);
        // A launch intent naming category c2 as the pushed one.
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra(IndexActivity.EXTRA_PUSH_ID, "c2");
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();

        // c2 is Books, the tab at index 2, and isFromPush reads false afterwards.
        assertTrue(Screens.waitFor(() -> home(activity).getPager().getCurrentItem() == 2));
        assertFalse(IndexActivity.isFromPush);
        // Books shows Novel and Old lamp in catalogue order, yesterday's goods included.
        assertTrue(Screens.waitFor(() -> goods(activity, IndexTodayCategoryFragment.class)
                .equals(Arrays.asList("Novel", "Old lamp"))));
    }

    @Test
    public void aPullToRefreshLeavesNoFloatButtonAtTheListTop() throws Exception {
        StringBuilder goods = new StringBuilder();
        // Thirty goods titled Mug 1 to Mug 30, all today's and without categories, with commas
        // only between entries.
        for (int i = 1; i <= 30; i++) {
            goods.append(i == 1 ? "" : ",").append("{\"id\":\"").append(i)
                    .append("\",\"title\":\"Mug ").append(i).append("\",\"price\":3,\"day\":\"today\"}");
        }
        Screens.backend("{\"goods\":[" + goods + "]}");
        IndexActivity activity = Screens.start().get();
        // Waits until the arrivals page exists and shows its first row.
        assertTrue(Screens.waitFor(() -> page(activity, IndexTodayNewsArrivalFragment.class) != null
                && Screens.texts(page(activity, IndexTodayNewsArrivalFragment.class)).contains("Mug 1")));
        View arrivals = page(activity, IndexTodayNewsArrivalFragment.class);
        RecyclerView list = (RecyclerView) arrivals.findViewById(R.id.swipe_target);
        View floatButton = activity.findViewById(R.id.relative_float_btn);
        // at the top of a tall screen the last visible row is past the float button's threshold
        list.scrollBy(0, 10);
        // Scrolling down and back returns the list to its top while giving it scroll events to
        // react to.
        list.scrollBy(0, -10);
        Screens.settle();
        assertEquals(View.VISIBLE, floatButton.getVisibility());

        SwipeToLoadLayout swipe = (SwipeToLoadLayout) arrivals.findViewById(R.id.swipeToLoadLayout);
        // Acts like a pull gesture; after the refresh ends, the float button is hidden at the list
        // top.
        swipe.setRefreshing(true);
        assertTrue(Screens.waitFor(() -> !swipe.isRefreshing()));
        Screens.settle();
        assertEquals(View.GONE, floatButton.getVisibility());
    }

    @Test
    public void closingTheAppLetsGoOfTheHomeTabsViews() throws Exception {
        backend = Screens.backend(CATALOGUE);
        ActivityController<IndexActivity> controller = Screens.start();
        assertTrue(Screens.waitFor(() -> tabs(controller.get()).size() == 3));
        // Drives the activity through pause, stop and destroy.
        controller.pause().stop().destroy();
        // The home tab clears its static pager and float button references on destroy.
        assertNull(IndexTodayNewsFragment.viewPager);
        assertNull(IndexTodayNewsFragment.getRelativeFloatBtn());
    }

    @Test
    public void aFailedLoadShowsTheErrorLayoutWhoseButtonReloads() throws Exception {
        backend = Screens.backend(CATALOGUE);
        // Set before the start, so the first load fails.
        backend.setFailing(true);
        IndexActivity activity = Screens.start().get();
        View error = home(activity).getErrorReloadLayout();

        assertTrue(Screens.waitFor(() -> error.getVisibility() == View.VISIBLE));
        // Without categories, only the New arrivals tab exists.
        assertEquals(1, tabs(activity).size());

        backend.setFailing(false);
        error.findViewById(R.id.btn_error_reload).performClick();
        // The retry loads the categories, giving three tabs, and hides the error layout.
        assertTrue(Screens.waitFor(() -> tabs(activity).size() == 3));
        assertEquals(View.GONE, error.getVisibility());
    }
}
