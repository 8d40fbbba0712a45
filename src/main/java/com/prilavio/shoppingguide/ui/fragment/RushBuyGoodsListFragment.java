package com.prilavio.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.presenter.fpresenter.DdqListPresenter;
import com.prilavio.shoppingguide.presenter.fpresenter.contract.GoodsListPresenter;
import com.prilavio.shoppingguide.ui.fragment.base.BaseFragment;
import com.prilavio.shoppingguide.ui.fragment.view.LinearListView;
import com.prilavio.shoppingguide.ui.widget.BetterRecyclerView;
import com.prilavio.shoppingguide.ui.widget.tablayout.TabIndicator;
import com.prilavio.shoppingguide.util.SpaceItemDecoration;
import com.prilavio.shoppingguide.util.log.LogUtil;

/**
 * Fragment for one rush-buy tab's goods list. It acts as the LinearListView the presenter drives,
 * and it is the swipe layout's refresh listener.
 */
public class RushBuyGoodsListFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, LinearListView {

    /**
     * Static, so every instance shares it. It is set to 0 in onResume() and to 1 in onPause(), and the last
     * fragment to run either one wins.
     */
    public static int visibleState = 0;

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;//载入中加载的布局


    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;//"重新加载"按钮
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;//"重新加载"的基础layout


    private GoodsListPresenter presenter;
    private LinearLayoutManager layoutManager;

    /**
     * Starts as an empty indicator so getIndicator never returns null before the view is created.
     * inflateView replaces it with the one from the arguments.
     */
    private TabIndicator indicator = new TabIndicator();
    private int pageNumber = 0;

    /**
     * The tab is passed in through arguments under "indicator" so it survives fragment
     * re-creation; inflateView reads it back.
     */
    public static RushBuyGoodsListFragment newInstance(TabIndicator indicator) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("indicator", indicator);
        RushBuyGoodsListFragment fragment = new RushBuyGoodsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        // The page-end stat call is made only when a page start was recorded, so the two stay
        // paired.
        if (isVisible) {
            com.xckj.stat.sdk.api.StatAgent.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad() {

        LogUtil.log("isVisible-->" + isVisible);
        // Loads only when the page is visible and the views are ready. initView calls again once
        // isPrepared is set, so whichever comes last triggers the load.
        if (!isVisible || !isPrepared) {
            return;
        }

        presenter.setPosition(1);

        // A null adapter means no data has been loaded yet, so this does the first load. Otherwise
        // it only passes the current layout-manager position on to the presenter.
        if (recyclerGoodsList.getAdapter() == null) {
            // The activity may be null once the fragment is detached; init and the first load are
            // skipped then.
            if (activity != null) {
                presenter.initList();
                presenter.loadGoods(70004);
            }
        } else {
            presenter.setPosition(layoutManager.findLastVisibleItemPosition());
        }

    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 0));
        // isPrepared must be set before lazyLoad, or lazyLoad returns early.
        isPrepared = true;
        lazyLoad();
        // The refresh listener is attached after the first lazyLoad call.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }


    @Override
    public void createPresenter() {
        presenter = new DdqListPresenter(this);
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
    public TabIndicator getIndicator() {
        return indicator;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }


    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getRelativeEmptyBase() {
        return relativeEmptyBase;
    }

    /**
     * This screen has no such view; callers must handle null from this getter and the three that
     * follow.
     */
    @Override
    public RelativeLayout getEmptyContainer() {
        return null;
    }

    @Override
    public LinearLayout getErrorContainer() {
        return null;
    }

    @Override
    public TextView getErrorTitleView() {
        return null;
    }

    @Override
    public TextView getErrorMessageView() {
        return null;
    }

    @Override
    public LinearLayout getFooterLayout() {
        return null;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow super.onCreateView, which fills the view through inflateView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // Throws if the fragment was not built through newInstance, because the arguments are then
        // null.
        indicator = (TabIndicator) getArguments().getSerializable("indicator");
    }


    // called through the refresh listener set on mSwipeToLoadLayout
    @Override
    public void onRefresh() {
        // A pull-to-refresh reload. It uses code 70001, where the first load in lazyLoad uses
        // 70004.
        presenter.loadGoods(70001);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The page name is the class name plus the tab name, for example
        // "RushBuyGoodsListFragment_" followed by the tab name. It needs a non-null indicator.
        com.xckj.stat.sdk.api.StatAgent.onPageStart(this.getClass().getSimpleName() +"_" +indicator.getName());

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views after the view is torn down, so they are not held after that.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleState = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleState = 1;
    }

}
