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
 * Contract for a tabbed screen with a grid, a pager, a drag-float view, the title and tab views,
 * and the error layout.
 */
public interface GridTabView {

    LinearLayout getTitleLogoLayout();

    TextView getHotSearchDescView();

    ImageView getTitleLogoView();

    Activity getHostActivity();

    BaseFragment getFragment();

    GridView getGridView();

    DragFloatView getDragView();

    HackyViewPager getPager();

    View getCutLineIndicator();

    CustomTabLayout getTabLayout();

    LinearLayout getErrorReloadLayout();

    ImageView getFloatAdImage();
}
