/*
 * Shows the nine-nine deals page: a tab strip over a ViewPager whose two NineNineListFragment
 * pages are named from a string array. inflateView builds the root and caches the float-button
 * views in static fields with static getters. onCreateView then binds the annotated fields, and
 * initView builds the tabs, the child fragments and the pager adapter. onVisible and onInvisible
 * toggle a static flag and log start and end markers. onDestroyView unbinds the fields and clears
 * the static float views.
 */
package com.prilavio.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.prilavio.shoppingguide.ui.fragment.NineNineListFragment;
import com.prilavio.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.prilavio.shoppingguide.ui.fragment.base.BaseFragment;
import com.prilavio.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.prilavio.shoppingguide.ui.widget.tablayout.TabIndicator;
import com.prilavio.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 9块9
 */
public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Public static flag, true between onVisible and onInvisible, for other classes to read.
     */
    public static boolean tabStatActive = false;
    /**
     * Static, so these hold the float views of the last instance to run inflateView; getters return
     * null before that and after onDestroyView.
     */
    private static RelativeLayout floatButtonLayout;
    private static TextView floatCurrentText, floatTotalText;
    private static LinearLayout floatNumLayout, floatToTopLayout;
    private CustomTabLayout tabLayout;
    private String[] tabNames;
    private BaseChildFragmentAdapter pagerAdapter;
    private List<TabIndicator> tabItems = new ArrayList<>();
    private List<BaseChildFragment> childFragments = new ArrayList<>();
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    public static RelativeLayout getFloatButtonLayout() {
        return floatButtonLayout;
    }

    public static TextView getFloatCurrentText() {
        return floatCurrentText;
    }

    public static TextView getFloatTotalText() {
        return floatTotalText;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The flag reset and the end log happen only when isVisible is still true after the
        // superclass call.
        if (isVisible) {
            LogUtil.log("STAT_LOG_TAG-END->tab_nine");
            tabStatActive = false;
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() {
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout
                .layout_indicator_tab_nine, tab, false));
        // The tab strip is looked up after the inflated layout has been added to the tab frame, so
        // findViewById can reach it.
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        // The string array must hold at least two names. With fewer, the indexing on the next
        // lines throws ArrayIndexOutOfBoundsException.
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
        childFragments.add(NineNineListFragment.newInstance(tabNames[0]));
        childFragments.add(NineNineListFragment.newInstance(tabNames[1]));
        pagerAdapter = new BaseChildFragmentAdapter(getChildFragmentManager(), activity);
        // Arrays.asList wraps the array, so the adapter and the tab loop below read the same names
        // in the same order.
        List<String> tabNameList = Arrays.asList(tabNames);
        pagerAdapter.setFragments(tabNameList, childFragments);
        viewpager.setAdapter(pagerAdapter);
        // One TabIndicator per name, titled with it, in array order, so indicator i lines up with
        // the page at position i. For example, tabNames[0] titles both indicator 0 and the first
        // fragment.
        for (String s : tabNameList) {
            TabIndicator tabItem = new TabIndicator();
            tabItem.setTitle(s);
            tabItems.add(tabItem);
        }
        // The pager already has its adapter when the tab strip is attached to it.
        tabLayout.setViewPager(viewpager, tabItems);
        // A limit of 2 keeps up to two pages on each side of the current one alive. With only two
        // pages, neither is destroyed when swiping between them.
        viewpager.setOffscreenPageLimit(2);
    }

    @Override
    public void createPresenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view returned by the base onCreateView;
        // ButterKnife.unbind in onDestroyView undoes this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);
        floatCurrentText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatTotalText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatButtonLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The flag is raised before the start log. NineNineListFragment.resetState is called every
        // time this page becomes visible.
        tabStatActive = true;
        LogUtil.log("STAT_LOG_TAG-START->tab_nine");
        NineNineListFragment.resetState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields; the static float views are cleared by hand.
        ButterKnife.unbind(this);
        floatButtonLayout = null;
        floatCurrentText = floatTotalText = null;
        floatNumLayout = floatToTopLayout = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This lifecycle callback and onResume and onPause below only add log markers under the
        // STAT_LOG_TAG prefix.
        LogUtil.log("STAT_LOG_TAG-onStart->tab_nine");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("STAT_LOG_TAG-onResume->tab_nine");
    }


    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("STAT_LOG_TAG-onPause->tab_nine");
    }


}
