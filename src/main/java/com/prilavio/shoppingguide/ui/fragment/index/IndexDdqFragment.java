/*
 * Hosts the hourly rush-buy page: a titled screen with a pager, a custom tab strip inflated into a
 * frame, and loading and error-reload views that it exposes to a RushHourPresenterImpl through
 * ViewPagerHost getters. createPresenter must run before initView, which sets the title, inflates
 * the tab layout into a static field and then asks the presenter to load. inflateView builds the
 * root view and caches the float-button views in static fields. onDestroyView unbinds the
 * annotated fields and clears those statics and the tab layout.
 */
package com.prilavio.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.presenter.fpresenter.RushHourPresenterImpl;
import com.prilavio.shoppingguide.presenter.fpresenter.contract.RushHourPresenter;
import com.prilavio.shoppingguide.ui.fragment.base.BaseFragment;
import com.prilavio.shoppingguide.ui.fragment.view.ViewPagerHost;
import com.prilavio.shoppingguide.ui.widget.HackyViewPager;
import com.prilavio.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.prilavio.shoppingguide.ui.widget.tablayout.TabIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 咚咚抢，整点抢
 */
public class IndexDdqFragment extends BaseFragment implements ViewPagerHost {
    /**
     * These float-button views are static, so they hold the views of whichever instance last ran
     * inflateView; a second instance overwrites the first.
     */
    private static RelativeLayout floatButtonLayout;
    private static TextView floatCurrentText, floatTotalText;
    private static LinearLayout floatNumLayout, floatToTopLayout;
    /**
     * Public, static and shared by all instances; nothing in this class adds to it or reads it.
     */
    public static List<TabIndicator> tabItems = new ArrayList<>();
    /**
     * Set in initView from the inflated tab layout; null until initView has run and again
     * once the view is torn down.
     */
    static CustomTabLayout tabLayout;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.tv_title_rush_buy)
    TextView tvTitleRushBuy;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    /**
     * Placeholder text until initView replaces it with the on-screen title.
     */
    private String title = "Title";
    private RushHourPresenter presenter;

    /**
     * Gives other classes the current tab strip; returns null before initView has run or after
     * onDestroyView.
     */
    public static CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * Returns false for the back key and true for every other key code; the event argument is not
     * read.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

    /**
     * 创建 Fragment 实例，同时传递参数到 Fragment
     *
     * @param tag
     * @return
     */
    public static IndexDdqFragment newInstance(String tag) {
        // The tag is stored under the key "tag" in the arguments bundle, which Android keeps when
        // it re-creates the fragment.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexDdqFragment fragment = new IndexDdqFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Left empty; loading is started from initView instead.
     */
    @Override
    protected void lazyLoad() {

    }


    @Override
    protected void initView() {
        title = "整点限时抢-咚咚抢";
        tvTitleRushBuy.setText(title);
        // The inflated tab layout is attached to the tab frame first, so the findViewById on the
        // next line can reach the CustomTabLayout inside it.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout
                .layout_indicator_custom_tab_rush_hour, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab_rush_hour);
        // Runs last, after the title and tab strip exist. presenter must already have been set by
        // createPresenter, or this call throws a NullPointerException.
        presenter.load();
    }

    @Override
    public void createPresenter() {
        // Passes this fragment to the presenter as the ViewPagerHost it drives.
        presenter = new RushHourPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        // Returns the activity field inherited from BaseFragment.
        return activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The float-button views are looked up by hand on rootView and stored in the static
        // fields, replacing any views stored there by an earlier instance.
        rootView = inflater.inflate(R.layout.fragment_index_ddq, container, false);
        floatCurrentText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatTotalText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatButtonLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getActionButton() {
        return btnErrorReload;
    }

    @Override
    public RelativeLayout getTabBackground() {
        return relativeTabBac;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, then the static float views and tabLayout.
        ButterKnife.unbind(this);
        floatButtonLayout = null;
        floatCurrentText = floatTotalText = null;
        floatNumLayout = floatToTopLayout = null;
        tabLayout = null;
    }
}
