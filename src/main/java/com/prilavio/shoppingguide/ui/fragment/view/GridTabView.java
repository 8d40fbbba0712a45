package com.prilavio.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavio.shoppingguide.ui.fragment.base.BaseFragment;
import com.prilavio.shoppingguide.ui.widget.DragFloatView;
import com.prilavio.shoppingguide.ui.widget.HackyViewPager;
import com.prilavio.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * Contract for a tabbed screen with a grid, a pager, a drag-float view, and the header and tab
 * views.
 */
public interface GridTabView {

    LinearLayout getHeaderLayout();

    TextView getTabTitle();

    ImageView getTabIcon();

    Activity getHostActivity();

    BaseFragment getFragment();

    GridView getGridView();

    DragFloatView getDragView();

    HackyViewPager getPager();

    /**
     * Root view of the implementing screen, for when the caller needs the whole layout.
     */
    View getRootView();

    CustomTabLayout getTabLayout();

    LinearLayout getTabContainer();

    ImageView getTabImage();
}
