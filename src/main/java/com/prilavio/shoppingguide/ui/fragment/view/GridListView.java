/*
 * Declares what a presenter needs from a grid goods list: the host activity, the recycler, its
 * swipe layout and GridLayoutManager, a list-type string, and the empty, error, loading and footer
 * views.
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

public interface GridListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getListType();

    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getRelativeEmptyBase();

    LinearLayout getEmptyContainer();

    TextView getErrorTitleView();

    TextView getErrorMessageView();

    LinearLayout getLoadingContainer();

    LinearLayout getFooterLayout();

    /**
     * Unlike LinearListView, this has no error-reload layout getter, only the reload button.
     */
    Button getErrorReloadButton();

}
