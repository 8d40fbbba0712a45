/*
 * Robolectric tests of the 9.9 tab. page clicks the tab and finds the NineNineListFragment whose
 * list type equals a tag, and titles reads back that page's goods titles in list order. Each
 * goods' tag decides its page and the page's order bar decides the order, so the tests click order
 * bar children and wait for the titles to change.
 */
package com.prilavio.shoppingguide.ui.fragment.index;

import android.support.v4.app.Fragment;
import android.view.View;

import backend.ShopBackendStub;

import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.Screens;
import com.prilavio.shoppingguide.ui.activity.IndexActivity;
import com.prilavio.shoppingguide.ui.fragment.NineNineListFragment;
import com.prilavio.shoppingguide.ui.widget.GoodsListOrderByView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The 9.9 tab: one page a tag, each the tag's goods in the order bar's order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class IndexNineNineFragmentTest {

    /**
     * Socks and Pen share the tag 9.9 Picks, Mug has 19.9 Picks and Cap has no tag. Prices and
     * sell_num give the two orders different results.
     */
    private static final String CATALOGUE = "{\"goods\":["
            + "{\"title\":\"Socks\",\"tag\":\"9.9 Picks\",\"price\":9.9,\"sell_num\":\"10\"},"
            + "{\"title\":\"Pen\",\"tag\":\"9.9 Picks\",\"price\":5.5,\"sell_num\":\"30\"},"
            + "{\"title\":\"Mug\",\"tag\":\"19.9 Picks\",\"price\":19.9,\"sell_num\":\"5\"},"
            + "{\"title\":\"Cap\",\"price\":1,\"sell_num\":\"1\"}]}";
    /**
     * Kite only appears in the refresh test's catalogue.
     */
    private static final List<String> TITLES = Arrays.asList("Socks", "Pen", "Mug", "Cap", "Kite");

    @After
    public void tearDown() {
        Screens.stopBackends();
    }

    private static NineNineListFragment page(IndexActivity activity, String tag) {
        // Clicks the tab again on every call.
        activity.findViewById(R.id.index_tab_nine).performClick();
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (tab instanceof IndexNineNineFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    // A page matches on its list type, which is the tag text.
                    if (page instanceof NineNineListFragment && tag.equals(((NineNineListFragment) page).getListType())) {
                        return (NineNineListFragment) page;
                    }
                }
            }
        }
        throw new AssertionError("no 9.9 page " + tag);
    }

    /** The goods titles shown, in list order. */
    private static List<String> titles(NineNineListFragment page) {
        List<String> titles = Screens.texts(page.getRecyclerView());
        // retainAll keeps only goods titles, in their list order, dropping prices and other texts.
        titles.retainAll(TITLES);
        return titles;
    }

    @Test
    public void eachPageListsItsTagsGoodsAndTheOrderBarReordersThem() throws Exception {
        Screens.backend(CATALOGUE);
        IndexActivity activity = Screens.start().get();
        NineNineListFragment nine = page(activity, "9.9 Picks");
        NineNineListFragment nineteen = page(activity, "19.9 Picks");
        // Default order is catalogue order: Socks then Pen on the 9.9 page, Mug alone on the 19.9
        // page, and Cap on neither.
        assertTrue(Screens.waitFor(() -> titles(nine).equals(Arrays.asList("Socks", "Pen"))
                && titles(nineteen).equals(Arrays.asList("Mug"))));

        nine.getOrderByView().getChildAt(GoodsListOrderByView.ORDER_PRICE_ASC).performClick();
        // Price ascending puts Pen at 5.5 before Socks at 9.9; the default button restores
        // catalogue order.
        assertTrue(Screens.waitFor(() -> titles(nine).equals(Arrays.asList("Pen", "Socks"))));
        nine.getOrderByView().getChildAt(GoodsListOrderByView.ORDER_DEFAULT).performClick();
        assertTrue(Screens.waitFor(() -> titles(nine).equals(Arrays.asList("Socks", "Pen"))));
        assertEquals(View.GONE, nine.getLoadingLayout().getVisibility());
    }

    @Test
    public void failedLoadShowsTheErrorLayoutWhoseButtonReloads() throws Exception {
        ShopBackendStub backend = Screens.backend(CATALOGUE);
        backend.setFailing(true);
        IndexActivity activity = Screens.start().get();
        NineNineListFragment nine = page(activity, "9.9 Picks");
        assertTrue(Screens.waitFor(() -> nine.getErrorReloadLayout().getVisibility() == View.VISIBLE));
        // Nothing loaded, so no titles show while the error layout is up.
        assertTrue(titles(nine).isEmpty());

        backend.setFailing(false);
        nine.getErrorReloadButton().performClick();
        assertTrue(Screens.waitFor(() -> titles(nine).equals(Arrays.asList("Socks", "Pen"))));
        assertEquals(View.GONE, nine.getErrorReloadLayout().getVisibility());
    }

    @Test
    public void pullToRefreshReloadsThePageInItsOrderAndEndsTheRefresh() throws Exception {
        Screens.backend(CATALOGUE);
        IndexActivity activity = Screens.start().get();
        NineNineListFragment nine = page(activity, "9.9 Picks");
        nine.getOrderByView().getChildAt(GoodsListOrderByView.ORDER_SALES).performClick();
        // Sales order puts Pen with 30 sold before Socks with 10.
        assertTrue(Screens.waitFor(() -> titles(nine).equals(Arrays.asList("Pen", "Socks"))));

        // Adds Kite, tagged 9.9 Picks with 20 sold, before the closing "]}", which occurs only at
        // the end of the catalogue.
        Screens.backend(CATALOGUE.replace("]}", ",{\"title\":\"Kite\",\"tag\":\"9.9 Picks\",\"sell_num\":\"20\"}]}"));
        nine.getSwipeToLoadLayout().setRefreshing(true);
        // The refresh keeps the chosen sales order, so Kite with 20 lands between Pen with 30 and
        // Socks with 10.
        assertTrue(Screens.waitFor(() -> titles(nine).equals(Arrays.asList("Pen", "Kite", "Socks"))));
        assertFalse(nine.getSwipeToLoadLayout().isRefreshing());
    }
}
