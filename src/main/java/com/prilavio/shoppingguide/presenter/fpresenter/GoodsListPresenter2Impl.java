package com.prilavio.shoppingguide.presenter.fpresenter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.prilavio.shoppingguide.adapter.RecGoodsGridAdapter;
import com.prilavio.shoppingguide.model.GoodsNormalBean;
import com.prilavio.shoppingguide.model.response.ResponseData;
import com.prilavio.shoppingguide.network.ApiClient;
import com.prilavio.shoppingguide.network.RequestParamUtil;
import com.prilavio.shoppingguide.presenter.fpresenter.contract.GoodsListPresenter2;
import com.prilavio.shoppingguide.ui.fragment.view.OrderedGoodsListView;
import com.prilavio.shoppingguide.ui.widget.GoodsListOrderByView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presenter of a 9.9 list: the goods of the list's tag, in the order bar's order, in a two-column
 * grid. The views come from the list's getters as NineNineListFragment maps them:
 * getErrorReloadLayout() is the error layout, getLoadingLayout() the loading layout;
 * getEmptyContainer() is the parent's float button, getErrorContainer() its counter,
 * getErrorTitleView() / getErrorMessageView() the counter's current and total numbers,
 * getFooterLayout() the to-top button. Null views are skipped.
 */
public class GoodsListPresenter2Impl implements GoodsListPresenter2 {

    /**
     * Load code of the first load (and of a new order or a reload).
     */
    private static final int LOAD_FIRST = 70002;
    /**
     * Load code of a pull to refresh.
     */
    private static final int LOAD_REFRESH = 70001;
    /**
     * The float button shows once the last visible item is past this position.
     */
    private static final int FLOAT_MIN_POSITION = 4;

    private OrderedGoodsListView view;
    private List<GoodsNormalBean> goodsList = new ArrayList<>();
    private RecGoodsGridAdapter adapter;
    private int order = GoodsListOrderByView.ORDER_DEFAULT;
    private int position;

    public GoodsListPresenter2Impl(OrderedGoodsListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
        this.position = position;
        showFloat(false);
    }

    @Override
    public void initList() {
        adapter = new RecGoodsGridAdapter(view.getHostActivity(), goodsList);
        RecyclerView recyclerView = view.getRecyclerView();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                showFloat(newState != RecyclerView.SCROLL_STATE_IDLE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                GridLayoutManager layoutManager = view.getGridLayoutManager();
                // dy is 0 after a layout, which can come while the other page is shown.
                if (layoutManager != null && dy != 0) {
                    position = layoutManager.findLastVisibleItemPosition();
                    showFloat(true);
                }
            }
        });
        GoodsListOrderByView orderView = view.getOrderByView();
        if (orderView != null) {
            orderView.setOnOrderChangedListener(new GoodsListOrderByView.OnOrderChangedListener() {
                @Override
                public void onOrderChanged(int newOrder) {
                    order = newOrder;
                    loadData(LOAD_FIRST);
                }
            });
        }
        Button reload = view.getErrorReloadButton();
        if (reload != null) {
            reload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData(LOAD_FIRST);
                }
            });
        }
    }

    @Override
    public void loadData(final int loadCode) {
        if (loadCode == LOAD_FIRST) {
            setVisible(view.getLoadingLayout(), true);
        }
        Map<String, String> map = new HashMap<>();
        map.put("tag", RequestParamUtil.toParam(view.getListType()));
        map.put("sort", RequestParamUtil.toParam(GoodsListOrderByView.toSortParam(order)));
        map.put("page", RequestParamUtil.toParam("1"));
        ApiClient.create("http://mapi.shop.example/")
                .getNineGoods(RequestParamUtil.buildRequest(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseData<List<GoodsNormalBean>>>() {
                    @Override
                    public void call(ResponseData<List<GoodsNormalBean>> response) {
                        boolean ok = response != null && response.getStatus() == 0 && response.getData() != null;
                        endLoad(loadCode, ok);
                        if (ok) {
                            goodsList.clear();
                            goodsList.addAll(response.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        endLoad(loadCode, false);
                    }
                });
    }

    /**
     * Hides the loading layout, ends the refresh of a pull to refresh and shows the error layout
     * when the load failed.
     */
    private void endLoad(int loadCode, boolean ok) {
        setVisible(view.getLoadingLayout(), false);
        setVisible(view.getErrorReloadLayout(), !ok);
        SwipeToLoadLayout swipeToLoadLayout = view.getSwipeToLoadLayout();
        if (loadCode == LOAD_REFRESH && swipeToLoadLayout != null) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    /**
     * Shows the float button once the list is past its first rows: the counter (the goods at the
     * last visible item / all goods) while the list scrolls, the to-top button when it rests.
     */
    private void showFloat(boolean scrolling) {
        boolean shown = position > FLOAT_MIN_POSITION;
        setVisible(view.getEmptyContainer(), shown);
        setVisible(view.getErrorContainer(), shown && scrolling);
        setVisible(view.getFooterLayout(), shown && !scrolling);
        TextView currentText = view.getErrorTitleView();
        if (currentText != null) {
            currentText.setText(String.valueOf(Math.min(position + 1, goodsList.size())));
        }
        TextView totalText = view.getErrorMessageView();
        if (totalText != null) {
            totalText.setText(String.valueOf(goodsList.size()));
        }
        // The float views are the parent's, shared by its pages: the page shown last takes the button.
        LinearLayout toTop = view.getFooterLayout();
        if (shown && toTop != null) {
            toTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RecyclerView recyclerView = view.getRecyclerView();
                    recyclerView.stopScroll();
                    recyclerView.scrollToPosition(0);
                    setCurrentPosition(0);
                }
            });
        }
    }

    private static void setVisible(View layout, boolean visible) {
        if (layout != null) {
            layout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
