/*
 * Shows the goods of one category in a two-column pull-to-refresh grid with an order-by view, and
 * leaves loading to a TodayCategoryPresenter that receives this fragment as its
 * OrderedGridListView. The category id travels from newInstance through the arguments to
 * inflateView, where it becomes categoryId. That value is used by getListType and by the page name
 * sent to StatAgent. initView prepares the grid and marks the fragment prepared, and lazyLoad
 * makes the first load once the page is visible. The float button and cut-line views are not taken
 * from this layout but from the IndexTodayNewsFragment held in newsFragment.
 */
package com.prilavio.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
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
import com.prilavio.shoppingguide.presenter.fpresenter.contract.CategoryPresenter;
import com.prilavio.shoppingguide.presenter.fpresenter.TodayCategoryPresenter;
import com.prilavio.shoppingguide.ui.fragment.base.BaseFragment;
import com.prilavio.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.prilavio.shoppingguide.ui.fragment.view.OrderedGridListView;
import com.prilavio.shoppingguide.ui.widget.BetterRecyclerView;
import com.prilavio.shoppingguide.ui.widget.GoodsListOrderByView;
import com.prilavio.shoppingguide.util.SpaceItemDecoration;
import com.xckj.stat.sdk.api.StatAgent;

public class IndexTodayCategoryFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, OrderedGridListView {


    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;


    private GridLayoutManager gridLayoutManager;


    /**
     * Created along with this fragment and not added to any layout by this class. The five float
     * getters and getCutLineView return whatever views this object currently holds.
     */
    IndexTodayNewsFragment newsFragment = new IndexTodayNewsFragment();


    /**
     * Stays empty unless the arguments carry a non-empty cid.
     */
    private String categoryId = "";

    /**
     * Only cid is put into the arguments, under the key that inflateView reads.
     */
    public static IndexTodayCategoryFragment newInstance(String tabName, String cid) {
        Bundle args = new Bundle();
        args.putString("cid", cid);
        IndexTodayCategoryFragment fragment = new IndexTodayCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisible) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad() {
        // Same gate as in IndexDdqListFragment: nothing happens until initView has set isPrepared
        // and the page is visible.
        if (isVisible && isPrepared) {
            presenter.setPosition(1);
            // On the first visit the presenter calls initList and initSort, then loads with code
            // 70002; unlike IndexDdqListFragment, there is no check for a host activity. Later
            // visits pass the last visible grid position instead.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initList();
                presenter.initSort();
                presenter.loadGoods(70002);
            } else {
                presenter.setPosition(gridLayoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        // Two columns per row. The context comes from getActivity(), not from the activity field
        // that getHostActivity returns.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10003, 8));
        // Here the refresh listener is set before isPrepared and before the first lazyLoad call.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        isPrepared = true;
        lazyLoad();
    }


    private CategoryPresenter presenter;

    @Override
    public void createPresenter() {
        presenter = new TodayCategoryPresenter(this);
    }

    /**
     * @return 获取宿主Activity
     */
    @Override
    public Activity getHostActivity() {
        return activity;
    }

    /**
     * @return 获取商品列表控件
     */
    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getListType() {
        // Never null. The field starts as "" and is replaced only by a non-empty value, so it is
        // the empty string when no cid was given.
        return categoryId;
    }

    /**
     * @return 获取下拉、加载的控件
     */
    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * @return 两列的LayoutManager
     */
    @Override
    public GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    public RelativeLayout getFloatButtonLayout() {
        return newsFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return newsFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getFloatCurrentText() {
        return newsFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatTotalText() {
        return newsFragment.getTvFloatBtnNumTotal();
    }


    @Override
    public LinearLayout getFloatToTopLayout() {
        return newsFragment.getLinearFloatBtnToTop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fields bound here are cleared by ButterKnife.unbind in onDestroyView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onItemClick(int position) {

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
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View getCutLineView() {
        return newsFragment.getViewCutLine();
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //加载本页面的ui
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        // Throws if the fragment was made without arguments, because getArguments() would then give no
        // Bundle.
        String cid = getArguments().getString("cid");
        // TextUtils.isEmpty treats null and "" alike, so either one keeps the default.
        if (!TextUtils.isEmpty(cid)) {
            categoryId = cid;
        }
        Log.e("tabName------------>>>", "cid" + categoryId);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads with code 70001, the same code the list fragment uses, not the
        // 70002 of the first load.
        presenter.loadGoods(70001);
    }

    /*
    * 页面变为可见
    * */
    @Override
    protected void onVisible() {
        super.onVisible();
        // For example, a cid of 12 gives the page name "IndexTodayCategoryFragment_cid=12".
        StatAgent.onPageStart(getClass().getSimpleName() + "_cid=" + categoryId);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
