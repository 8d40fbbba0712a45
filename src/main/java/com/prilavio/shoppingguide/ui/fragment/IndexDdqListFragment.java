/*
 * Shows one tab's goods as a single-column pull-to-refresh list and leaves loading to a
 * DdqListPresenter, which is given this fragment as its LinearListView. The BaseFragment hooks
 * split the work: inflateView builds the layout and reads the tab indicator from the arguments,
 * and onCreateView binds the views. initView sets up the list and marks the fragment prepared, and
 * lazyLoad starts the first load only when the page is both visible and prepared. onVisible and
 * onInvisible report page start and end to StatAgent, and the static visibleState records whether
 * an instance was last paused or resumed.
 */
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

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.presenter.fpresenter.contract.GoodsListPresenter;
import com.prilavio.shoppingguide.presenter.fpresenter.DdqListPresenter;
import com.prilavio.shoppingguide.ui.fragment.base.BaseFragment;
import com.prilavio.shoppingguide.ui.fragment.view.LinearListView;
import com.prilavio.shoppingguide.ui.widget.BetterRecyclerView;
import com.prilavio.shoppingguide.ui.widget.tablayout.TabIndicator;
import com.prilavio.shoppingguide.util.SpaceItemDecoration;
import com.prilavio.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.api.StatAgent;

public class IndexDdqListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, LinearListView {


    /**
     * Static, so it is shared by every instance: set to 1 in onPause() and back to 0 in onResume().
     */
    public static int visibleState = 0;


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
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;


    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    private LinearLayoutManager layoutManager;


    /**
     * This default is kept only until inflateView replaces it with the indicator from the
     * arguments. onVisible reads its name.
     */
    private TabIndicator indicator = new TabIndicator();

    private int pageState = 0;

    /**
     * The indicator travels in the arguments Bundle under "indicator" and is read back in
     * inflateView, so the tab survives fragment re-creation.
     */
    public static IndexDdqListFragment newInstance(TabIndicator indicator) {
        Bundle args = new Bundle();
        args.putSerializable("indicator", indicator);
        IndexDdqListFragment fragment = new IndexDdqListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The stat call is only made while isVisible is still true.
        if (isVisible) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad() {
        LogUtil.log("isVisible-->"+isVisible);
        // isPrepared is set in initView, and isVisible comes from BaseFragment. Work is done only
        // once the views exist and the page is showing; a call before both are true does nothing.
        if (isVisible && isPrepared) {
            presenter.setPosition(1);
            // A missing adapter marks the first visit, where the presenter builds the list and
            // loads goods with code 70004. Later visits load nothing and only pass the last
            // visible row, which is RecyclerView.NO_POSITION (-1) when no row is on screen.
            if (recyclerGoodsList.getAdapter() == null) {
                // Without a host activity the first load is skipped and is tried again on the next
                // lazyLoad call.
                if (activity != null) {
                    presenter.initList();
                    presenter.loadGoods(70004);
                }
            } else {
                presenter.setPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    /**
     * isPrepared is set only after the layout manager is attached, because lazyLoad reads
     * layoutManager on the second visit.
     */
    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 0));
        isPrepared = true;
        lazyLoad();
        // This listener is set after the first lazyLoad call, so until then a pull gesture
        // triggers no onRefresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }


    private GoodsListPresenter presenter;


    @Override
    public void createPresenter() {
        // This fragment is passed as the presenter's view. lazyLoad and onRefresh call into the
        // presenter, so createPresenter must have run before either of them.
        presenter = new DdqListPresenter(this);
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
    public TabIndicator getIndicator() {
        return indicator;
    }


    /**
     * @return 获取下拉、加载的控件
     */
    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * @return 一列的LayoutManager
     */
    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * @return 空布局
     */
    @Override
    public RelativeLayout getRelativeEmptyBase() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getEmptyContainer() {
        // Returns null, as do getErrorContainer, getErrorTitleView, getErrorMessageView and
        // getFooterLayout. The other state views are handed out through getRelativeEmptyBase,
        // getLoadingLayout, getErrorReloadLayout and getErrorReloadButton.
        return null;
    }

    @Override
    public LinearLayout getErrorContainer() {
        return null;
    }

    /**
     * @return 错误重置 标题控件
     */
    @Override
    public TextView getErrorTitleView() {
        return null;
    }

    /**
     * @return 错误重置 内容部分控件
     */
    @Override
    public TextView getErrorMessageView() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields to the view returned by the base class. The fields stay null
        // until this line, and onDestroyView clears them again.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
    public void onCreate(Bundle state) {
        super.onCreate(state);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // indicator is replaced by the one from the arguments, so it is null if newInstance was
        // not used; onVisible would then fail.
        indicator = (TabIndicator) getArguments().getSerializable("indicator");
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh asks the presenter for goods with code 70001, not the 70004 used on the
        // first load.
        presenter.loadGoods(70001);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The page name is the class's simple name, an underscore and the tab name, e.g.
        // "IndexDdqListFragment_" followed by the indicator's name.
        StatAgent.onPageStart(getClass().getSimpleName() + "_" + indicator.getName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. After this, the getters that return them give null until
        // the view is created again.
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
