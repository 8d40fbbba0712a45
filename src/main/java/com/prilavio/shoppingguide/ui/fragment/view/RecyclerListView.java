/*
 * Declares what a presenter needs from a grid list with a floating counter. It exposes a plain
 * RecyclerView rather than BetterRecyclerView, plus the swipe layout, float views, cut line, error
 * layout and GridLayoutManager.
 */
package com.prilavio.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface RecyclerListView {

    Activity getHostActivity();

    RecyclerView getRecyclerView();

    /**
     * The only method here that acts instead of returning a view, letting a presenter ask the
     * screen to reload its data.
     */
    void refreshData();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getFloatButtonLayout();

    LinearLayout getFloatNumLayout();

    TextView getFloatCurrentText();

    TextView getFloatTotalText();

    LinearLayout getFloatToTopLayout();

    View getCutLineView();

    LinearLayout getErrorReloadLayout();

    GridLayoutManager getGridLayoutManager();
}
