/*
 * Drives the rush-hour tab in one pass. load shows the loading layout, points the action button
 * back at load, and hands the request to ListPresenterSupport, which calls showRounds with the
 * rounds or showError. showRounds rebuilds the static IndexDdqFragment.tabItems, which is shared
 * with the tab layout. It must fill that list before tying the tab layout to the pager, and only
 * then select the current round.
 */
package com.prilavio.shoppingguide.presenter.fpresenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.prilavio.shoppingguide.model.RushRoundBean;
import com.prilavio.shoppingguide.network.ApiClient;
import com.prilavio.shoppingguide.network.RequestParamUtil;
import com.prilavio.shoppingguide.presenter.fpresenter.contract.RushHourPresenter;
import com.prilavio.shoppingguide.ui.fragment.IndexDdqListFragment;
import com.prilavio.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.prilavio.shoppingguide.ui.fragment.view.ViewPagerHost;
import com.prilavio.shoppingguide.ui.widget.HackyViewPager;
import com.prilavio.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.prilavio.shoppingguide.ui.widget.tablayout.TabIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static com.prilavio.shoppingguide.presenter.fpresenter.ListPresenterSupport.setOnClick;
import static com.prilavio.shoppingguide.presenter.fpresenter.ListPresenterSupport.setVisible;

/**
 * Loads the rush-hour rounds and shows them as tabs ({@link IndexDdqFragment#tabItems}) over a pager
 * with one {@link IndexDdqListFragment} a round, on the round that is on now. The host's loading
 * layout shows while loading, its error layout when the load fails, and its action button loads
 * again.
 */
public class RushHourPresenterImpl implements RushHourPresenter {

    /**
     * Status of the round that is on now.
     */
    private static final int STATUS_ON_NOW = 1;

    private ViewPagerHost view;

    public RushHourPresenterImpl(ViewPagerHost view) {
        this.view = view;
    }

    @Override
    public void load() {
        setVisible(view.getLoadingLayout(), true);
        setVisible(view.getErrorReloadLayout(), false);
        // Set again on every load; the button simply restarts load.
        setOnClick(view.getActionButton(), this::load);
        ListPresenterSupport.load(ApiClient.create("http://mapi.shop.example/")
                .getRushRounds(RequestParamUtil.buildRequest(new HashMap<String, String>(), view.getHostActivity())),
                this::showRounds, this::showError);
    }

    private void showRounds(List<RushRoundBean> rounds) {
        setVisible(view.getLoadingLayout(), false);
        HackyViewPager viewPager = view.getViewPager();
        // Without a pager the tabs and the shared tab list are left as they were.
        if (viewPager == null) {
            return;
        }
        // Static list shared with IndexDdqFragment; cleared so a reload replaces the tabs instead
        // of appending.
        IndexDdqFragment.tabItems.clear();
        final List<IndexDdqListFragment> pages = new ArrayList<>();
        int current = 0;
        for (int i = 0; i < rounds.size(); i++) {
            TabIndicator indicator = new TabIndicator();
            indicator.setName(rounds.get(i).getName());
            indicator.setTitle(rounds.get(i).getTitle());
            IndexDdqFragment.tabItems.add(indicator);
            pages.add(IndexDdqListFragment.newInstance(indicator));
            // The last round with status 1 wins; for statuses [2, 1, 0] current is 1, and with
            // none on now the pager stays on 0.
            if (rounds.get(i).getStatus() == STATUS_ON_NOW) {
                current = i;
            }
        }
        // Uses the host fragment's child fragment manager; the pages list is fixed for this
        // adapter.
        viewPager.setAdapter(new FragmentPagerAdapter(view.getFragment().getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        // The tab layout is fetched statically; if it is null the pager still gets its pages, just
        // without a tab strip.
        CustomTabLayout tabLayout = IndexDdqFragment.getTabLayout();
        if (tabLayout != null) {
            tabLayout.setViewPager(viewPager, IndexDdqFragment.tabItems);
        }
        // Jumps without animation, after the tab strip is tied so it follows the selection.
        viewPager.setCurrentItem(current, false);
    }

    private void showError() {
        setVisible(view.getLoadingLayout(), false);
        setVisible(view.getErrorReloadLayout(), true);
    }
}
