/*
 * Lists the views a presenter drives for one tab's vertical goods list: recycler, swipe layout,
 * LinearLayoutManager, tab indicator, and the empty, error, loading and footer views.
 * RushBuyGoodsListFragment implements it and hands itself to DdqListPresenter.
 */
package com.prilavio.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.prilavio.shoppingguide.ui.widget.BetterRecyclerView;
import com.prilavio.shoppingguide.ui.widget.tablayout.TabIndicator;

public interface LinearListView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    TabIndicator getIndicator();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getRelativeEmptyBase();

    /**
     * RushBuyGoodsListFragment returns null from this getter and the next four, so callers must
     * allow null here.
     */
    RelativeLayout getEmptyContainer();

    LinearLayout getErrorContainer();

    TextView getErrorTitleView();

    TextView getErrorMessageView();

    LinearLayout getFooterLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();

}
