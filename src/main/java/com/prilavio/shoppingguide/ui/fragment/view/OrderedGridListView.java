/*
 * Declares fifteen getters a presenter uses for a sortable grid list. They cover the host
 * activity, recycler, list type, swipe layout, grid manager, the float group, the error and
 * loading layouts, the order-by bar, the reload button and a cut line.
 */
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
 * Like OrderedGoodsListView, with the home tab's float views and its cut line.
 */
public interface OrderedGridListView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getListType();

    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getFloatButtonLayout();

    LinearLayout getFloatNumLayout();

    TextView getFloatCurrentText();

    TextView getFloatTotalText();

    LinearLayout getFloatToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    GoodsListOrderByView getOrderByView();

    Button getErrorReloadButton();

    /**
     * The cut line is returned as a plain View, so callers can change only generic properties such
     * as visibility, not typed widget content.
     */
    View getCutLineView();

}
