package com.prilavio.shoppingguide.presenter.fpresenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.adapter.CategoryTextAdapter;
import com.prilavio.shoppingguide.model.db.Today_Classify;
import com.prilavio.shoppingguide.network.ApiClient;
import com.prilavio.shoppingguide.network.RequestParamUtil;
import com.prilavio.shoppingguide.ui.activity.IndexActivity;
import com.prilavio.shoppingguide.ui.fragment.IndexTodayCategoryFragment;
import com.prilavio.shoppingguide.ui.fragment.IndexTodayNewsArrivalFragment;
import com.prilavio.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.prilavio.shoppingguide.ui.fragment.view.GridTabView;
import com.prilavio.shoppingguide.ui.widget.HackyViewPager;
import com.prilavio.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.prilavio.shoppingguide.ui.widget.tablayout.TabIndicator;
import com.prilavio.shoppingguide.util.launch.UrlLauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static com.prilavio.shoppingguide.presenter.fpresenter.ListPresenterSupport.setOnClick;
import static com.prilavio.shoppingguide.presenter.fpresenter.ListPresenterSupport.setVisible;

/**
 * Presenter of the home tab: today's categories from the backend become the tab strip and the
 * pager (page 0 the new arrivals, then one page per category), the deploy grid lists the same
 * pages, and the search entry opens the search page. A failed load shows the error layout.
 */
public class TodayNewsPresenter {

    /**
     * Request code of the search page.
     */
    private static final int REQUEST_SEARCH = 20000;

    /**
     * Today's categories of the last load (empty before it answers); page i + 1 shows entry i.
     */
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();

    private GridTabView view;
    private TodayPagerAdapter pagerAdapter;

    public TodayNewsPresenter(GridTabView view) {
        this.view = view;
    }

    /**
     * Loads today's categories and shows them as tabs and pages.
     */
    public void loadData() {
        ListPresenterSupport.load(ApiClient.create("http://mapi.shop.example/")
                .getTodayClassify(RequestParamUtil.buildRequest(new HashMap<String, String>(), view.getHostActivity())),
                this::showCategories, () -> showError(true));
    }

    /**
     * Forgets the categories of the last load.
     */
    public void clearCache() {
        // Replaced rather than cleared, so a list already handed out keeps its entries.
        todayClassifyList = new ArrayList<>();
    }

    /**
     * Goes back to page 0.
     */
    public void resetPage() {
        view.getPager().setCurrentItem(0, false);
    }

    /**
     * Fills the deploy grid with the page titles, the current page marked.
     */
    public void initDeployGrid() {
        GridView gridView = view.getGridView();
        // pagerAdapter is made in initTab, so initTab must run first.
        gridView.setAdapter(new CategoryTextAdapter(view.getHostActivity(), pagerAdapter.titles,
                view.getPager().getCurrentItem()));
    }

    /**
     * Opens the search page (the backend's "search" link).
     */
    public void toSearch() {
        ListPresenterSupport.load(ApiClient.create("http://mapi.shop.example/")
                .getLinks(RequestParamUtil.buildRequest(new HashMap<String, String>(), view.getHostActivity())),
                links -> UrlLauncher.open(view.getHostActivity(), links.get("search"), REQUEST_SEARCH), null);
    }

    /**
     * Gives the pager its pages (page 0 until the categories answer) and ties the tab strip to it.
     */
    public void initTab() {
        pagerAdapter = new TodayPagerAdapter(view.getFragment().getChildFragmentManager());
        // Whatever categories are known so far; with none, only page 0 shows.
        pagerAdapter.setCategories(todayClassifyList);
        view.getPager().setAdapter(pagerAdapter);
        showTabs();
    }

    /**
     * Makes the error layout's button load the categories again.
     */
    public void initErrorReload() {
        LinearLayout errorLayout = view.getErrorReloadLayout();
        if (errorLayout != null) {
            setOnClick(errorLayout.findViewById(R.id.btn_error_reload), this::loadData);
        }
    }

    private void showCategories(List<Today_Classify> categories) {
        // Kept statically so that each category page can find its picture here.
        todayClassifyList = categories;
        showError(false);
        // Before initTab there is no adapter yet; initTab picks up the stored list later.
        if (pagerAdapter != null) {
            pagerAdapter.setCategories(categories);
            showTabs();
        }
        // A start from a push lands on its category once the categories are known.
        if (IndexActivity.isFromPush) {
            IndexTodayNewsFragment.onPushReceived();
        }
    }

    private void showTabs() {
        CustomTabLayout tabLayout = view.getTabLayout();
        HackyViewPager pager = view.getPager();
        if (tabLayout == null || pager == null) {
            return;
        }
        List<TabIndicator> indicators = new ArrayList<>();
        // One tab per page, the new arrivals included, named from the titles.
        for (String title : pagerAdapter.titles) {
            TabIndicator indicator = new TabIndicator();
            indicator.setName(title);
            indicators.add(indicator);
        }
        tabLayout.setViewPager(pager, indicators);
    }

    private void showError(boolean visible) {
        setVisible(view.getErrorReloadLayout(), visible);
    }

    /**
     * The home tab's pages: the new arrivals, then one page per category. Pages are made anew when
     * the categories change.
     */
    private class TodayPagerAdapter extends FragmentStatePagerAdapter {

        private List<String> titles = new ArrayList<>();
        private List<String> cids = new ArrayList<>();

        TodayPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        void setCategories(List<Today_Classify> categories) {
            List<String> newCids = new ArrayList<>();
            List<String> newTitles = new ArrayList<>();
            // Title 0 is the new arrivals, so titles has one more entry than cids, and page p > 0
            // shows cids[p - 1].
            newTitles.add(view.getHostActivity().getString(R.string.today_tab_new_arrival));
            for (Today_Classify category : categories) {
                newCids.add(category.getCid());
                newTitles.add(category.getName());
            }
            // Pages are rebuilt only when the category ids change, or on the first call, while
            // titles is still empty. A rename under the same ids swaps the titles in without
            // rebuilding the pages.
            boolean changed = !newCids.equals(cids) || titles.isEmpty();
            titles = newTitles;
            if (changed) {
                cids = newCids;
                notifyDataSetChanged();
            }
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return IndexTodayNewsArrivalFragment.newInstance(titles.get(0), view.getFragment());
            }
            // Offset by one because page 0 is the new arrivals.
            return IndexTodayCategoryFragment.newInstance(titles.get(position), cids.get(position - 1));
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        /**
         * Pages are made anew on every change of the categories.
         */
        @Override
        public int getItemPosition(Object object) {
            // Every page is made anew on notifyDataSetChanged, so no page keeps an old category
            // after the ids change.
            return POSITION_NONE;
        }
    }
}
