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
import com.bigkoo.convenientbanner.listener.a_2;
import com.dataoke.shoppingguide.app803961.R;
import com.prilavio.shoppingguide.presenter.fpresenter.contract.GoodsListPresenter;
import com.prilavio.shoppingguide.presenter.fpresenter.DdqListPresenter;
import com.prilavio.shoppingguide.ui.fragment.base.BaseFragment;
import com.prilavio.shoppingguide.ui.fragment.view.LinearListView;
import com.prilavio.shoppingguide.ui.widget.BetterRecyclerView;
import com.prilavio.shoppingguide.ui.widget.tablayout.TabIndicator;
import com.prilavio.shoppingguide.util.SpaceItemDecoration;
import com.prilavio.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.b.g;

/**
 * List fragment for one tab, shown with a single-column layout; the presenter reads its views
 * through the LinearListView getters.
 */
public class IndexDdqListFragment extends BaseFragment implements OnRefreshListener, a_2, LinearListView {


    /**
     * Static, so it is shared by every instance: set to 1 in r() and back to 0 in q().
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


    private TabIndicator indicator = new TabIndicator();

    /**
     * Not read or written anywhere in this class.
     */
    private int pageState = 0;

    /**
     * The indicator travels in the arguments Bundle under "indicator" and is read back in
     * inflateContent, so the tab survives fragment re-creation.
     */
    public static IndexDdqListFragment newInstance(TabIndicator indicator) {
        Bundle args = new Bundle();
        args.putSerializable("indicator", indicator);
        IndexDdqListFragment fragment = new IndexDdqListFragment();
        fragment.g(args);
        return fragment;
    }

    @Override
    protected void onHiddenStat() {
        super.onHiddenStat();
        // The stat call is only made while isStatActive is true.
        if (isStatActive) {
            g.d();
        }
    }

    @Override
    protected void loadData() {
        LogUtil.log("isVisible-->"+isVisible);
        // Runs only once the fragment is both visible and has its recycler set up, so it is safe
        // to call from either event.
        if (isVisible && isPrepared) {
            presenter.setPosition(1);
            // A null adapter means the list was never filled: build it and run the first load.
            // Otherwise only the scroll position is passed on and no reload happens.
            if (recyclerGoodsList.getAdapter() == null) {
                // Without a host activity the first load is skipped and is tried again on the next
                // loadData call.
                if (mActivity != null) {
                    presenter.initList();
                    presenter.loadGoods(70004);
                }
            } else {
                presenter.setPosition(layoutManager.m());
            }
        }
    }

    /**
     * isPrepared is set only after the layout manager is attached, because loadData reads
     * layoutManager on the second visit.
     */
    @Override
    protected void initRecycler() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.a(new SpaceItemDecoration(10010, 0));
        isPrepared = true;
        loadData();
        // The refresh listener is attached after the first load, so a pull gesture cannot fire
        // during setup.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }


    private GoodsListPresenter presenter;


    @Override
    public void createPresenter() {
        presenter = new DdqListPresenter(this);
    }

    /**
     * @return 获取宿主Activity
     */
    @Override
    public Activity getHostActivity() {
        return mActivity;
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

    /**
     * These return null because this layout has no such views; the presenter must handle the null
     * containers.
     */
    @Override
    public RelativeLayout getEmptyContainer() {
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

    /**
     * Views can only be bound after the base class has inflated the root view.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.a(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void a(int position) {

    }

    @Override
    public void a(Context context) {
        super.a(context);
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
    public void b(Bundle state) {
        super.b(state);
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // indicator is replaced by the one from the arguments, so it is null if newInstance was
        // not used; onVisibleStat would then fail.
        indicator = (TabIndicator) h().getSerializable("indicator");
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh passes 70001, while the first load passes 70004.
        presenter.loadGoods(70001);
    }

    @Override
    protected void onVisibleStat() {
        super.onVisibleStat();
        // The page name sent is the class name plus the tab name, for example
        // "IndexDdqListFragment_" followed by the name.
        g.b(getClass().getSimpleName() + "_" + indicator.getName());
    }

    @Override
    public void f() {
        super.f();
        // Unbinding after the base teardown clears the view fields so they are not held after the
        // view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void q() {
        super.q();
        visibleState = 0;
    }

    @Override
    public void r() {
        super.r();
        visibleState = 1;
    }
}
