/*
 * Has the same fourteen methods as LinearListView with the same return types. The two are
 * unrelated types, so RushBuyGoodsListFragment, which implements LinearListView, is not a
 * RushBuyListView.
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

public interface RushBuyListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    TabIndicator getIndicator();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLayoutManager();

    /**
     * Two empty views are exposed, both RelativeLayouts: a base one and a container. The error
     * side has its own container, title, message, reload layout and button.
     */
    RelativeLayout getRelativeEmptyBase();

    RelativeLayout getEmptyContainer();

    LinearLayout getErrorContainer();

    TextView getErrorTitleView();

    TextView getErrorMessageView();

    LinearLayout getFooterLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();


}
