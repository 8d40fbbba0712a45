/*
 * Hosts two pages of rush goods in a ViewPager, with a banner image and two tab headers above it,
 * inside a pull-to-refresh layout. inflateView stores the pager, a divider view and the swipe
 * layout in static fields that other classes read, and onDestroyView sets them back to null.
 * initView creates the type "1" and type "2" list fragments as pages 0 and 1 and keeps the header
 * styling in step with the page, through header taps and page changes alike. A refresh is routed
 * to whichever page is showing.
 */
package com.prilavio.shoppingguide.ui.fragment.every;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.prilavio.shoppingguide.ui.fragment.NineNineListFragment;
import com.prilavio.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.prilavio.shoppingguide.ui.fragment.base.BaseFragment;
import com.prilavio.shoppingguide.util.common.DensityUtil;
import com.prilavio.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 九块九包邮，正在疯抢和马上开抢
 */
public class EveryRushingFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener {

    @Bind(R.id.iv_every_rushing_banner)
    ImageView iv_every_rushing_banner;
    @Bind(R.id.linear_rushing_base)
    LinearLayout linear_rushing_base;
    @Bind(R.id.iv_rushing_icon)
    ImageView iv_rushing_icon;
    @Bind(R.id.tv_rushing_title)
    TextView tv_rushing_title;
    @Bind(R.id.linear_to_rush_base)
    LinearLayout linear_to_rush_base;
    @Bind(R.id.iv_to_rush_icon)
    ImageView iv_to_rush_icon;
    @Bind(R.id.tv_to_rush_title)
    TextView tv_to_rush_title;
    /**
     * The page fragments in pager order: index 0 is type "1" and index 1 is type "2", an order
     * onRefresh relies on.
     */
    private List<BaseChildFragment> fragments = new ArrayList<>();
    private String[] tabNames;
    private BaseChildFragmentAdapter pagerAdapter;
    private String bannerUrl;
    /**
     * These statics are set in inflateView and nulled in onDestroyView. Other classes read them,
     * as the list fragment reads cutLineView while scrolling, so they always refer to the most
     * recently inflated instance.
     */
    public static SwipeToLoadLayout swipeLayout;
    public static View cutLineView;
    /**
     * Set in onVisible and cleared in onInvisible.
     */
    public static boolean statRunning = false;

    /**
     * Marks page 0 as selected: its header becomes 40 dp tall with the selected background, icon
     * and title colour, while page 1's header becomes 35 dp with the normal ones. selectReadyTab
     * is the mirror image, and both need the fragment attached since they read the activity and
     * resources.
     */
    private void selectRushingTab() {
        linear_rushing_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_selected);
        LinearLayout.LayoutParams layoutRushing = (LinearLayout.LayoutParams) linear_rushing_base.getLayoutParams();
        layoutRushing.height = DensityUtil.dp2px(activity.getApplicationContext(), 40.0);
        linear_rushing_base.setLayoutParams(layoutRushing);
        LinearLayout.LayoutParams layoutToRush = (LinearLayout.LayoutParams) linear_to_rush_base.getLayoutParams();
        layoutToRush.height = DensityUtil.dp2px(activity.getApplicationContext(), 35.0);
        linear_to_rush_base.setLayoutParams(layoutToRush);
        linear_to_rush_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_normal);
        iv_rushing_icon.setBackgroundResource(R.drawable.icon_every_tab_top_hot_selected);
        iv_to_rush_icon.setBackgroundResource(R.drawable.icon_every_tab_top_watch_normal);
        tv_rushing_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_selected));
        tv_to_rush_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_normal));
    }

    private void selectReadyTab() {
        LinearLayout.LayoutParams layoutRushing = (LinearLayout.LayoutParams) linear_rushing_base.getLayoutParams();
        layoutRushing.height = DensityUtil.dp2px(activity.getApplicationContext(), 35.0);
        linear_rushing_base.setLayoutParams(layoutRushing);
        LinearLayout.LayoutParams layoutToRush = (LinearLayout.LayoutParams) linear_to_rush_base.getLayoutParams();
        layoutToRush.height = DensityUtil.dp2px(activity.getApplicationContext(), 40.0);
        linear_to_rush_base.setLayoutParams(layoutToRush);
        linear_rushing_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_normal);
        linear_to_rush_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_selected);
        iv_to_rush_icon.setBackgroundResource(R.drawable.icon_every_tab_top_watch_selected);
        iv_rushing_icon.setBackgroundResource(R.drawable.icon_every_tab_top_hot_normal);
        tv_rushing_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_normal));
        tv_to_rush_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_selected));
    }

    /**
     * The banner argument becomes bannerUrl in inflateView.
     */
    public static EveryRushingFragment newInstance(String tag, String banner) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putString("banner", banner);
        EveryRushingFragment fragment = new EveryRushingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Goes through the static pager, so it needs a live host view; when the page changes, the
     * header styling follows from the onPageSelected listener.
     */
    public static void setCurrentTab(int index) {
        viewPager.setCurrentItem(index);
    }

    /**
     * Styles the headers directly as well as through onPageSelected, so a call with the page
     * already showing, as in initView, still styles them. Any index other than 0 counts as page 1.
     */
    private void switchTab(int index) {
        viewPager.setCurrentItem(index);
        if (index == 0) {
            selectRushingTab();
        } else {
            selectReadyTab();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // statRunning is cleared only while the base class's isVisible is still true.
        if (isVisible) {
            LogUtil.log("STAT_LOG_TAG-END->tab_nine");
            statRunning = false;
        }
    }

    @Override
    protected void initView() {
        // Pull to refresh starts disabled here, while this fragment is still registered as its
        // refresh listener below.
        swipeLayout.setRefreshEnabled(false);
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
        // The order fixes the pages: type "1" is page 0, and type "2", which also registers itself
        // for refreshData, is page 1.
        fragments.add(EveryRushReadyListFragmentTest.newInstance("1"));
        fragments.add(EveryRushReadyListFragmentTest.newInstance("2"));
        pagerAdapter = new BaseChildFragmentAdapter(getChildFragmentManager(), activity);
        List<String> titles = Arrays.asList(tabNames);
        pagerAdapter.setFragments(titles, fragments);
        viewPager.setAdapter(pagerAdapter);
        // With two pages, a limit of 2 keeps the other page's fragment attached while one is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    selectRushingTab();
                } else {
                    selectReadyTab();
                }
            }
        });

        // Header taps go through switchTab and page swipes through onPageSelected; both end in the
        // same styling.
        linear_to_rush_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTab(1);
            }
        });
        linear_rushing_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTab(0);
            }
        });
        switchTab(0);
        // Loads the banner argument into the banner image with Glide.
        Glide.with(getActivity()).load(bannerUrl).into(iv_every_rushing_banner);
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fills the static pager, divider and swipe layout fields before ButterKnife binds the
        // rest; bannerUrl comes from the arguments set by newInstance.
        rootView = inflater.inflate(R.layout.fragment_every_rushing, container, false);
        viewPager = (ViewPager) rootView.findViewById(R.id.vp_every_rushing);
        cutLineView = rootView.findViewById(R.id.view_cut_line);
        swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        bannerUrl = getArguments().getString("banner");
    }

    @Override
    public void onRefresh() {
        // Page 0 asks its fragment for a relayout and then calls onDataEmpty, which for the list
        // fragment reloads its goods. Page 1 goes through the static refreshData of the type "2"
        // instance, and any other value does nothing.
        switch (viewPager.getCurrentItem()) {
            case 0:
                fragments.get(viewPager.getCurrentItem()).getView().requestLayout();
                fragments.get(viewPager.getCurrentItem()).onDataEmpty();
                break;
            case 1:
                EveryRushReadyListFragmentTest.refreshData();
                break;
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Marks the tab as shown for the stat log and resets NineNineListFragment's state through
        // its static resetState.
        statRunning = true;
        LogUtil.log("STAT_LOG_TAG-START->tab_nine");
        NineNineListFragment.resetState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The statics are cleared so they stop holding views of this layout. The list fragment's
        // scroll listener then falls back to -100, while setCurrentTab and onRefresh need a new
        // view first.
        swipeLayout = null;
        cutLineView = null;
        viewPager = null;
    }

    /**
     * Shared by every instance: the last one to inflate owns it, and it is null between
     * onDestroyView and the next inflateView.
     */
    static ViewPager viewPager;

    @Override
    public void onStart() {
        super.onStart();
        // The lifecycle callbacks from here on only log their tag.
        LogUtil.log("STAT_LOG_TAG-onStart->tab_nine");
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


    @Override
    public void onClick(View view) {

    }
}
