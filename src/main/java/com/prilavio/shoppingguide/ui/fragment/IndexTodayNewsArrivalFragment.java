/*
 * Shows the today's-new-arrivals page as a two-column grid inside a pull-to-refresh layout and
 * lets a NewsArrivalPresenter fill it. The fragment is that presenter's view: it hands over its
 * own list, layout manager and error views, and forwards floating-button views taken from
 * IndexTodayNewsFragment's static getters. The first request is lazy: lazyLoad does nothing until
 * isVisible and isPrepared are both set, and once an adapter exists later calls only resync the
 * presenter's position. onVisible and onInvisible report page start and end to StatAgent.
 */
package com.prilavio.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.presenter.fpresenter.NewsArrivalPresenterImpl;
import com.prilavio.shoppingguide.presenter.fpresenter.contract.NewsArrivalPresenter;
import com.prilavio.shoppingguide.ui.fragment.view.RecyclerListView;
import com.prilavio.shoppingguide.ui.fragment.base.BaseFragment;
import com.prilavio.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.prilavio.shoppingguide.util.SpaceItemDecoration;
import com.prilavio.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.api.StatAgent;

/**
 * 首页-今日上新
 */

public class IndexTodayNewsArrivalFragment extends BaseFragment
        implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener,
        OnRefreshListener, RecyclerListView
{
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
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

    /**
     * Created in initView; until then it is null, and so is the value getGridLayoutManager
     * returns.
     */
    private GridLayoutManager layoutManager;
    private NewsArrivalPresenter presenter;

    private boolean otherBuyTimerStarted = false;
    /**
     * Follows visibility: set by onVisible and lazyLoad, cleared by onInvisible, and read here
     * only in the lifecycle log lines.
     */
    private boolean showTop = false;
    private boolean dataRequested = false;

    /**
     * The title is stored in the arguments under the "tag" key, and the instance is built through
     * the no-argument constructor, so the system can recreate the fragment from those arguments.
     */
    public static IndexTodayNewsArrivalFragment newInstance(String title, BaseFragment baseFragment) {
        Bundle args = new Bundle();
        args.putString("tag", title);
        IndexTodayNewsArrivalFragment fragment = new IndexTodayNewsArrivalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.log("page_status--->onVisible\nisShowTop--" + showTop + "\nisOtherBuyTimerStart--" + otherBuyTimerStarted);
        showTop = true;
        // The page name is the class's simple name plus a fixed suffix, i.e.
        // "IndexTodayNewsArrivalFragment_cid=shangxin".
        StatAgent.onPageStart(this.getClass().getSimpleName() + "_cid=shangxin");
    }

    @Override
    protected void onInvisible() {
        LogUtil.log("page_status--->onInvisible\nisShowTop--" + showTop + "\nisOtherBuyTimerStart--" + otherBuyTimerStarted);
        super.onInvisible();
        showTop = false;
        // The page end is reported only when isVisible is still set, so an onInvisible with no
        // matching start does not send an unpaired onPageEnd.
        if (isVisible)
            StatAgent.onPageEnd();
    }

    /**
     * Runs only when the page is visible and the views are ready. initView calls it as well, so
     * whichever of the two happens last starts the first load.
     */
    @Override
    protected void lazyLoad() {
        if (!isVisible || !isPrepared) return;
        // Position 1 is set first; if an adapter already exists, the else branch replaces it with
        // the last visible item's position.
        presenter.setCurrentPosition(1);
        otherBuyTimerStarted = true;
        dataRequested = true;
        showTop = true;
        // No adapter means the list was never filled, so the presenter builds the list and
        // requests data. Otherwise nothing is reloaded: if items up to index 17 are on screen, the
        // current position just becomes 17.
        if (recyclerNewsArrival.getAdapter() == null) {
            presenter.initList();
            presenter.loadData();
        } else {
            presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
        }
    }

    @Override
    protected void initView() {
        // The layout manager is set before isPrepared and lazyLoad because lazyLoad's else branch
        // reads it. The refresh listener is attached last, so no pull can start a load before the
        // grid is set up.
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(10001, 8));
        // Must be set before the call below, or lazyLoad returns at its guard and the first load
        // waits for a later call.
        isPrepared = true; // initView执行成功
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void createPresenter() {
        // lazyLoad and onRefresh call the presenter without a null check, so this must run before
        // initView.
        presenter = new NewsArrivalPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatButtonLayout() {
        // The floating-button views belong to IndexTodayNewsFragment, not this layout; each getter
        // returns whatever that class holds at the moment of the call.
        return IndexTodayNewsFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexTodayNewsFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getFloatCurrentText() {
        return IndexTodayNewsFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatTotalText() {
        return IndexTodayNewsFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexTodayNewsFragment.getLinearFloatBtnToTop();
    }

    @Override
    public View getCutLineView() {
        return IndexTodayNewsFragment.getViewCutLine();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding works on the view returned by the base class, so every id in the binder must
        // exist in the layout inflated by inflateView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int value) {

    }

    @Override
    public void onPageSelected(int value) {

    }

    @Override
    public void refreshData() {
        // A refresh request from the presenter goes to IndexTodayNewsFragment's static
        // refreshTodayNews instead of reloading through this fragment's presenter.
        IndexTodayNewsFragment.refreshTodayNews();
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public void onRefresh() {
        // The shared floating-button state is reset before the new load, so counters from the old
        // list are not shown over the new one.
        IndexTodayNewsFragment.resetFloatState();
        presenter.loadData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class's teardown and nulls all bound fields.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("page_status--->onResume\nisShowTop--" + showTop + "\nisOtherBuyTimerStart--" + otherBuyTimerStarted);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("page_status--->onPause\nisShowTop--" + showTop + "\nisOtherBuyTimerStart--" + otherBuyTimerStarted);
    }
}
