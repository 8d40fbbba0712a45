package com.prilavio.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.prilavio.shoppingguide.ui.widget.BetterRecyclerView;
import com.prilavio.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * Like OrderedGoodsListView, but with a header container and a root view, and without separate
 * empty and error containers.
 */
public interface OrderedGridListView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getListType();

    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getRelativeEmptyBase();

    /**
     * Container for content placed above the list.
     */
    LinearLayout getHeaderContainer();

    TextView getErrorTitleView();

    TextView getErrorMessageView();

    LinearLayout getLoadingLayout();

    LinearLayout getFooterLayout();

    LinearLayout getErrorReloadLayout();

    GoodsListOrderByView getOrderByView();

    Button getErrorReloadButton();

    View getRootView();

}
