/*
 * Fetches page 1 of one 9.9 tag's goods, in the order chosen in the order bar, and shows them in a
 * grid, replacing the list on each answer. initList must run before loadData: it builds the
 * adapter over goodsList and wires the scroll listener, the order listener and the retry button.
 * The float views belong to the parent, so this page rewrites them whenever its list moves or
 * setCurrentPosition is called.
 */
package com.prilavio.shoppingguide.presenter.fpresenter;

import android.support.v7.widget.RecyclerView;

import com.prilavio.shoppingguide.adapter.RecGoodsGridAdapter;
import com.prilavio.shoppingguide.model.GoodsNormalBean;
import com.prilavio.shoppingguide.network.ApiClient;
import com.prilavio.shoppingguide.network.RequestParamUtil;
import com.prilavio.shoppingguide.presenter.fpresenter.contract.GoodsListPresenter2;
import com.prilavio.shoppingguide.ui.fragment.view.OrderedGoodsListView;
import com.prilavio.shoppingguide.ui.widget.GoodsListOrderByView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.prilavio.shoppingguide.presenter.fpresenter.ListPresenterSupport.setOnClick;
import static com.prilavio.shoppingguide.presenter.fpresenter.ListPresenterSupport.setVisible;

/**
 * Presenter of a 9.9 list: the goods of the list's tag, in the order bar's order, in a two-column
 * grid. The float views are the parent's. Null views are skipped.
 */
public class GoodsListPresenter2Impl implements GoodsListPresenter2 {

    /**
     * Load code of the first load (and of a new order or a reload).
     */
    private static final int LOAD_FIRST = 70002;

    private OrderedGoodsListView view;
    /**
     * Shared with the adapter and refilled in place; swapping in a new list would leave the
     * adapter showing the old one.
     */
    private List<GoodsNormalBean> goodsList = new ArrayList<>();
    private RecGoodsGridAdapter adapter;
    /**
     * An order code of the order bar, turned into the "sort" value by toSortParam.
     */
    private int order = GoodsListOrderByView.ORDER_DEFAULT;
    /**
     * Last visible row, headers included, as stored by the scroll listener; showFloat reads it.
     */
    private int position;

    public GoodsListPresenter2Impl(OrderedGoodsListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
        this.position = position;
        // Redraws the float button at rest; with 0, as after the to-top click, it hides because 0
        // is not past the threshold.
        showFloat(false);
    }

    @Override
    public void initList() {
        adapter = new RecGoodsGridAdapter(view.getHostActivity(), goodsList);
        RecyclerView recyclerView = view.getRecyclerView();
        recyclerView.setAdapter(adapter);
        // Each move stores the last visible row and shows the counter; stopping shows the to-top
        // button instead.
        recyclerView.addOnScrollListener(ListPresenterSupport.floatScrollListener(
                lastVisible -> position = lastVisible, this::showFloat));
        GoodsListOrderByView orderView = view.getOrderByView();
        if (orderView != null) {
            orderView.setOnOrderChangedListener(new GoodsListOrderByView.OnOrderChangedListener() {
                @Override
                public void onOrderChanged(int newOrder) {
                    order = newOrder;
                    // A new order reloads as a first load; the old rows stay until the answer
                    // replaces them.
                    loadData(LOAD_FIRST);
                }
            });
        }
        setOnClick(view.getErrorReloadButton(), () -> loadData(LOAD_FIRST));
    }

    @Override
    public void loadData(final int loadCode) {
        // Only a first load, a new order or a retry shows the loading layout.
        if (loadCode == LOAD_FIRST) {
            setVisible(view.getLoadingLayout(), true);
        }
        Map<String, String> map = new HashMap<>();
        // The tag is the view's list type, trimmed, or an empty value when null.
        map.put("tag", RequestParamUtil.toParam(view.getListType()));
        map.put("sort", RequestParamUtil.toParam(GoodsListOrderByView.toSortParam(order)));
        map.put("page", RequestParamUtil.toParam("1"));
        ListPresenterSupport.load(ApiClient.create("http://mapi.shop.example/")
                .getNineGoods(RequestParamUtil.buildRequest(map, view.getHostActivity())),
                goods -> {
                    // The load ends and the error layout hides before the grid takes the new
                    // goods.
                    endLoad(loadCode, true);
                    goodsList.clear();
                    goodsList.addAll(goods);
                    adapter.notifyDataSetChanged();
                }, () -> endLoad(loadCode, false));
    }

    /**
     * Ends the load (see {@link ListPresenterSupport#endLoad}) and shows the error layout when it
     * failed.
     */
    private void endLoad(int loadCode, boolean ok) {
        ListPresenterSupport.endLoad(loadCode, view.getLoadingLayout(), view.getSwipeToLoadLayout());
        // A later success hides the error layout again, so a retry that works clears it.
        setVisible(view.getErrorReloadLayout(), !ok);
    }

    /**
     * Shows the float button for the last visible item (see {@link ListPresenterSupport#showFloat}).
     */
    private void showFloat(boolean scrolling) {
        // The to-top click resets position to 0 through setCurrentPosition, which hides the
        // button.
        ListPresenterSupport.showFloat(position, scrolling, adapter, goodsList, view.getFloatButtonLayout(),
                view.getFloatNumLayout(), view.getFloatCurrentText(), view.getFloatTotalText(),
                view.getFloatToTopLayout(), view.getRecyclerView(), () -> setCurrentPosition(0));
    }
}
