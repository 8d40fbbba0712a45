/*
 * Shares its whole method set with OrderedGridListView, which only adds getCutLineView. The two
 * are separate types with no common parent, so code written against one cannot take an
 * implementation of the other.
 */
package com.prilavio.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.prilavio.shoppingguide.ui.widget.BetterRecyclerView;
import com.prilavio.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * Contract for a grid goods list with an order-by bar, plus float, error and loading views.
 */
public interface OrderedGoodsListView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getListType();

    GoodsListOrderByView getOrderByView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getFloatButtonLayout();

    /**
     * The float group is split into an outer layout, a number block with its current and total
     * texts, and a to-top layout. Each part is returned on its own.
     */
    LinearLayout getFloatNumLayout();

    TextView getFloatCurrentText();

    TextView getFloatTotalText();

    LinearLayout getFloatToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();

}
