/*
 * Serves one category with one goods whose title the test chooses, opens the home screen and finds
 * the category page among the today-news tab's child fragments. It checks that the page has no
 * list adapter while it is only prepared, and that it shows the goods once selected. After a
 * second catalogue is served, the page is left and selected again, and it must keep its first
 * answer.
 */
package com.prilavio.shoppingguide.ui.fragment.base;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.Screens;
import com.prilavio.shoppingguide.ui.activity.IndexActivity;
import com.prilavio.shoppingguide.ui.fragment.IndexTodayCategoryFragment;
import com.prilavio.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The base fragment's lazy load, seen on a home-tab category page: the pager prepares the page
 * next to the shown one, which loads only once it is shown, and only once.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /**
     * String.format fills %s with the goods title, so the two catalogues differ only in that
     * title.
     */
    private static final String CATALOGUE = "{\"categories\":[{\"cid\":\"c1\",\"name\":\"Tea\"}],"
            + "\"goods\":[{\"id\":\"1\",\"title\":\"%s\",\"cid\":\"c1\",\"price\":3}]}";

    @After
    public void tearDown() {
        Screens.stopBackends();
    }

    /**
     * Looks through the today-news tab's child fragments; returns null until the pager has created
     * the category page.
     */
    private static IndexTodayCategoryFragment categoryPage(IndexActivity activity) {
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (tab instanceof IndexTodayNewsFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page instanceof IndexTodayCategoryFragment) {
                        return (IndexTodayCategoryFragment) page;
                    }
                }
            }
        }
        return null;
    }

    private static List<String> texts(Fragment page) {
        return Screens.texts(page.getView().findViewById(R.id.swipe_target));
    }

    @Test
    public void pageLoadsOnceWhenShownAndPreparedAndNotBefore() throws Exception {
        Screens.backend(String.format(CATALOGUE, "Green tea"));
        IndexActivity activity = Screens.start().get();
        // Waits until the page exists and has a view, so it is prepared but not yet shown.
        assertTrue(Screens.waitFor(() -> categoryPage(activity) != null && categoryPage(activity).getView() != null));
        IndexTodayCategoryFragment page = categoryPage(activity);

        Screens.settle();
        // After the looper settles, the list still has no adapter: being prepared does not start
        // the load.
        assertNull(((RecyclerView) page.getView().findViewById(R.id.swipe_target)).getAdapter());

        // Selecting pager item 1 shows the category page, and that must trigger its load.
        IndexTodayNewsFragment.viewPager.setCurrentItem(1);
        assertTrue(Screens.waitFor(() -> texts(page).contains("Green tea")));

        // A second stub serves another title, and the app is pointed at it from now on.
        Screens.backend(String.format(CATALOGUE, "Black tea"));
        // Leaving the page and selecting it again must not load it a second time.
        IndexTodayNewsFragment.viewPager.setCurrentItem(0);
        IndexTodayNewsFragment.viewPager.setCurrentItem(1);
        Screens.settle();
        // The same page object still has its view, so the texts below come from the page that
        // loaded first: the first title is shown and the new one never appears.
        assertNotNull(page.getView());
        assertTrue(texts(page).contains("Green tea"));
        assertFalse(texts(page).contains("Black tea"));
    }
}
