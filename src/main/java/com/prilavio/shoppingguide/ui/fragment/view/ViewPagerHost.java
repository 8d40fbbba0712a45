package com.prilavio.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.prilavio.shoppingguide.ui.fragment.base.BaseFragment;
import com.prilavio.shoppingguide.ui.widget.HackyViewPager;

/**
 * Contract for a screen built around a pager, exposing the pager, its fragment, the tab background
 * and the loading and error layouts.
 */
public interface ViewPagerHost {
    Activity getHostActivity();

    HackyViewPager getViewPager();

    BaseFragment getFragment();

    LinearLayout getLoadingLayout();

    Button getActionButton();

    RelativeLayout getTabBackground();

    LinearLayout getErrorReloadLayout();
}
