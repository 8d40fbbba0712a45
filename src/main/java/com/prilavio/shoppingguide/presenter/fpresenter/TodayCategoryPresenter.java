/*
 * Runs one category page of the home tab. initList must run before initSort, since the order
 * listener writes to the order header that initList creates. loadGoods always asks for page 1 with
 * the current cid and order, and showGoods refills goodsList in place, the same list object the
 * adapter was built with. The field position is shared by the scroll listeners, setPosition and
 * the float button.
 */
package com.prilavio.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.adapter.RecGoodsGridAdapter;
import com.prilavio.shoppingguide.adapter.holder.TodayCategoryListHeader1VH;
import com.prilavio.shoppingguide.adapter.holder.TodayCategoryListHeader2VH;
import com.prilavio.shoppingguide.model.GoodsNormalBean;
import com.prilavio.shoppingguide.model.db.Today_Classify;
import com.prilavio.shoppingguide.network.ApiClient;
import com.prilavio.shoppingguide.network.RequestParamUtil;
import com.prilavio.shoppingguide.presenter.fpresenter.contract.CategoryPresenter;
import com.prilavio.shoppingguide.ui.fragment.view.OrderedGridListView;
import com.prilavio.shoppingguide.ui.widget.GoodsListOrderByView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.prilavio.shoppingguide.presenter.fpresenter.ListPresenterSupport.endLoad;
import static com.prilavio.shoppingguide.presenter.fpresenter.ListPresenterSupport.setOnClick;
import static com.prilavio.shoppingguide.presenter.fpresenter.ListPresenterSupport.setVisible;

/**
 * Presenter of a category page of the home tab: the category's picture and an order bar as header
 * rows over a two-column grid of the category's goods in the chosen order. The page's own order
 * bar shows over the list once the header's bar has scrolled away; either bar reorders the goods.
 * Null views are skipped.
 */
public class TodayCategoryPresenter implements CategoryPresenter {

    /**
     * Load code of the first load (and of a new order).
     */
    private static final int LOAD_FIRST = 70002;
    /**
     * Position of the header row that holds the order bar.
     */
    private static final int ORDER_ROW = 1;

    private OrderedGridListView view;
    /**
     * Never reassigned; only cleared and refilled so the adapter keeps seeing it.
     */
    private List<GoodsNormalBean> goodsList = new ArrayList<>();
    private RecGoodsGridAdapter adapter;
    /**
     * Null until initList runs.
     */
    private TodayCategoryListHeader2VH orderHeader;
    /**
     * Changed by either order bar and read by every loadGoods.
     */
    private int order = GoodsListOrderByView.ORDER_DEFAULT;
    /**
     * Last visible item, written by the scroll listener and by setPosition.
     */
    private int position;

    public TodayCategoryPresenter(OrderedGridListView view) {
        this.view = view;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        // Refreshes the float button as not scrolling; showFloat's to-top action calls this with
        // 0.
        showFloat(false);
    }

    @Override
    public void initList() {
        Activity activity = view.getHostActivity();
        RecyclerView recyclerView = view.getRecyclerView();
        LayoutInflater inflater = LayoutInflater.from(activity);
        TodayCategoryListHeader1VH imageHeader = new TodayCategoryListHeader1VH(
                inflater.inflate(R.layout.item_today_category_header1, recyclerView, false), activity);
        // Null when this cid is not among today's categories yet.
        imageHeader.bindImage(categoryImage());
        orderHeader = new TodayCategoryListHeader2VH(
                inflater.inflate(R.layout.item_today_category_header2, recyclerView, false), activity);
        orderHeader.showOrderView();
        adapter = new RecGoodsGridAdapter(activity, goodsList);
        adapter.addHeader(imageHeader);
        adapter.addHeader(orderHeader);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                GridLayoutManager layoutManager = view.getGridLayoutManager();
                if (layoutManager != null) {
                    // Rows 0 and 1 are the headers: with first visible 1 the header's bar is still
                    // on screen, so the page bar hides; from 2 on it shows.
                    setVisible(view.getOrderByView(), layoutManager.findFirstVisibleItemPosition() > ORDER_ROW);
                }
            }
        });
        // The first action stores the value it receives as position, the second is showFloat.
        recyclerView.addOnScrollListener(ListPresenterSupport.floatScrollListener(
                lastVisible -> position = lastVisible, this::showFloat));
        // A reload is a first load, so the loading layout shows again.
        setOnClick(view.getErrorReloadButton(), () -> loadGoods(LOAD_FIRST));
    }

    @Override
    public void initSort() {
        GoodsListOrderByView.OnOrderChangedListener listener = new GoodsListOrderByView.OnOrderChangedListener() {
            @Override
            public void onOrderChanged(int newOrder) {
                // Stored before loadGoods, which reads it for the sort parameter.
                order = newOrder;
                // Both bars show the same order.
                orderHeader.orderView.setOrder(newOrder);
                if (view.getOrderByView() != null) {
                    view.getOrderByView().setOrder(newOrder);
                }
                loadGoods(LOAD_FIRST);
            }
        };
        orderHeader.orderView.setOnOrderChangedListener(listener);
        if (view.getOrderByView() != null) {
            view.getOrderByView().setOnOrderChangedListener(listener);
        }
    }

    @Override
    public void loadGoods(final int loadCode) {
        // Only a first load shows the loading layout; a pull to refresh relies on its own
        // indicator.
        if (loadCode == LOAD_FIRST) {
            setVisible(view.getLoadingLayout(), true);
        }
        Map<String, String> map = new HashMap<>();
        map.put("cid", RequestParamUtil.toParam(view.getListType()));
        map.put("sort", RequestParamUtil.toParam(GoodsListOrderByView.toSortParam(order)));
        // Always page 1, so every load replaces the grid rather than appending.
        map.put("page", RequestParamUtil.toParam("1"));
        ListPresenterSupport.load(ApiClient.create("http://mapi.shop.example/")
                .getCategoryGoods(RequestParamUtil.buildRequest(map, view.getHostActivity())),
                goods -> showGoods(loadCode, goods), () -> showFailure(loadCode));
    }

    private void showGoods(int loadCode, List<GoodsNormalBean> goods) {
        // Both the loading layout and the refresh layout go to endLoad, with the code the load
        // started with.
        endLoad(loadCode, view.getLoadingLayout(), view.getSwipeToLoadLayout());
        setVisible(view.getErrorReloadLayout(), false);
        // An empty answer leaves an empty grid with the error layout hidden.
        goodsList.clear();
        goodsList.addAll(goods);
        adapter.notifyDataSetChanged();
    }

    private void showFailure(int loadCode) {
        endLoad(loadCode, view.getLoadingLayout(), view.getSwipeToLoadLayout());
        setVisible(view.getErrorReloadLayout(), true);
    }

    /**
     * The picture of this page's category among today's categories, or null.
     */
    private String categoryImage() {
        // The first entry whose cid matches wins; before TodayNewsPresenter has loaded, the list
        // is empty and this returns null.
        for (Today_Classify category : TodayNewsPresenter.todayClassifyList) {
            if (category.getCid().equals(view.getListType())) {
                return category.getImage();
            }
        }
        return null;
    }

    /**
     * Shows the float button for the last visible row (see {@link ListPresenterSupport#showFloat}).
     */
    private void showFloat(boolean scrolling) {
        // The to-top action resets position to 0 through setPosition.
        ListPresenterSupport.showFloat(position, scrolling, adapter, goodsList, view.getFloatButtonLayout(),
                view.getFloatNumLayout(), view.getFloatCurrentText(), view.getFloatTotalText(),
                view.getFloatToTopLayout(), view.getRecyclerView(), () -> setPosition(0));
    }
}
