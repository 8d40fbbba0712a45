/*
 * Shows one nine-nine goods list for a single category tag: a two-column grid in a pull-to-refresh
 * layout, with a sort bar, a loading view and an error view. A GoodsListPresenter2 drives it, and
 * the fragment serves as its view. inflateView reads the tag from the arguments. The tag then
 * serves as the list type passed to the presenter and as part of the statistics page name.
 * lazyLoad starts the first load once isAttached and isPrepared are set, passing 70002;
 * pull-to-refresh passes 70001. The floating-button views are taken from IndexNineNineFragment's
 * static getters.
 */
package com.prilavio.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.presenter.fpresenter.GoodsListPresenter2Impl;
import com.prilavio.shoppingguide.presenter.fpresenter.contract.GoodsListPresenter2;
import com.prilavio.shoppingguide.ui.fragment.view.OrderedGoodsListView;
import com.prilavio.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.prilavio.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.prilavio.shoppingguide.ui.widget.BetterRecyclerView;
import com.prilavio.shoppingguide.ui.widget.GoodsListOrderByView;
import com.prilavio.shoppingguide.util.SpaceItemDecoration;
import com.prilavio.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.api.StatAgent;

/**
 * 九块九精选列表
 */

public class NineNineListFragment extends BaseChildFragment implements OnRefreshListener,
        OnItemClickListener, OrderedGoodsListView
{
    /**
     * Used as the prefix of the statistics page name in onVisible.
     */
    private static String TAG = NineNineListFragment.class.getSimpleName();
    /* 二级分类标签 */
    private String categoryTag = "";
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.order_view_nine_nine_list)
    GoodsListOrderByView orderView;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    private GridLayoutManager layoutManager;

    public static void resetState() {
    }

    /**
     * The title goes under "category_tag", the key inflateView reads back; renaming either side
     * would leave categoryTag at its empty default.
     */
    public static NineNineListFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("category_tag", title);
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private GoodsListPresenter2 presenter;

    @Override
    public void onVisible() {
        super.onVisible();
        LogUtil.log("STAT_LOG_TAG-isVisible->" + IndexNineNineFragment.tabStatActive);
        LogUtil.log("STAT_LOG_TAG-onVisible->" + categoryTag);
        // With the tag "women" the page name is "NineNineListFragment_categoryTag=women"; with no
        // tag it ends in "=" with nothing after it.
        StatAgent.onPageStart(TAG + "_categoryTag=" + categoryTag);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // onPageEnd is sent only while isVisible is still true, so a page that was never
        // shown does not close a statistics page it did not open.
        if (isVisible) {
            LogUtil.log("STAT_LOG_TAG-END-isVisible>" + IndexNineNineFragment.tabStatActive);
            LogUtil.log("STAT_LOG_TAG-onInvisible->" + categoryTag);
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad() {
        // Unlike the visibility callbacks, this gate checks isAttached, not isVisible, so a
        // prepared tab can load before it is shown.
        if (!isAttached || !isPrepared) return;
        LogUtil.log("STAT_LOG_TAG-->" + categoryTag);
        // Position 1 applies to a fresh list; when an adapter exists, the else branch overwrites
        // it with the last visible item's position.
        presenter.setCurrentPosition(1);
        if (recyclerGoodsList.getAdapter() == null) {
            // Without a host activity nothing is requested and the adapter stays null, so a later
            // lazyLoad call takes this branch again and retries.
            if (activity != null) {
                presenter.initList();
                // 70002 is the first-load argument; onRefresh passes 70001 instead, so the two
                // paths stay apart.
                presenter.loadData(70002);
            }
        } else {
            // Nothing is reloaded here; with items up to index 23 on screen, the presenter's
            // position becomes 23.
            presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getListType() {
        // The presenter gets the category tag as the list type; it is "" when the arguments
        // carried no usable tag.
        return categoryTag;
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public void onDataEmpty() {
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getFloatButtonLayout() {
        return IndexNineNineFragment.getFloatButtonLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexNineNineFragment.getFloatNumLayout();
    }

    @Override
    public TextView getFloatCurrentText() {
        return IndexNineNineFragment.getFloatCurrentText();
    }

    @Override
    public TextView getFloatTotalText() {
        return IndexNineNineFragment.getFloatTotalText();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexNineNineFragment.getFloatToTopLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        // Gives the presenter the loading layout bound from linear_loading.
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    protected void initView() {
        // Order matters: lazyLoad's else branch needs the layout manager, its guard needs
        // isPrepared, and the refresh listener is attached only after the grid is ready.
        recyclerGoodsList.setHasFixedSize(true);
        // The grid has two columns, so item positions run left to right, two per row.
        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));
        isPrepared = true; // 初始化完毕
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void createPresenter() {
        // lazyLoad and onRefresh call the presenter without a null check, so it must exist before
        // initView runs.
        presenter = new GoodsListPresenter2Impl(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        // getArguments() must not be null, as it is for instances made by newInstance; an empty or
        // missing tag leaves categoryTag as "".
        String tag = getArguments().getString("category_tag");
        if (!TextUtils.isEmpty(tag))
            this.categoryTag = tag;
    }

    @Override
    public void onRefresh() { // 下拉刷新+最新
        // Unlike the today's-new-arrivals page, a pull here resets no floating-button state before
        // asking for data.
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and nulls the eight bound view fields.
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.log("STAT_LOG_TAG-onStart->" + categoryTag);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("STAT_LOG_TAG-onResume->" + categoryTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("STAT_LOG_TAG-onPause->" + categoryTag);
    }
}
