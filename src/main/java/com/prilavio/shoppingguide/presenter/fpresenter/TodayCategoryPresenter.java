package com.prilavio.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.adapter.RecGoodsGridAdapter;
import com.prilavio.shoppingguide.adapter.holder.TodayCategoryListHeader1VH;
import com.prilavio.shoppingguide.adapter.holder.TodayCategoryListHeader2VH;
import com.prilavio.shoppingguide.model.GoodsNormalBean;
import com.prilavio.shoppingguide.model.db.Today_Classify;
import com.prilavio.shoppingguide.model.response.ResponseData;
import com.prilavio.shoppingguide.network.ApiClient;
import com.prilavio.shoppingguide.network.RequestParamUtil;
import com.prilavio.shoppingguide.presenter.fpresenter.contract.CategoryPresenter;
import com.prilavio.shoppingguide.ui.fragment.view.OrderedGridListView;
import com.prilavio.shoppingguide.ui.widget.GoodsListOrderByView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presenter of a category page of the home tab: the category's picture and an order bar as header
 * rows over a two-column grid of the category's goods in the chosen order. The page's own order
 * bar shows over the list once the header's bar has scrolled away; either bar reorders the goods.
 * <p>
 * The views come from the page's getters as the page maps them: getFooterLayout() is the error
 * layout, getErrorReloadLayout() the loading layout; getRelativeEmptyBase() is the float button,
 * getHeaderContainer() its counter, getErrorTitleView() / getErrorMessageView() the counter's
 * current and total numbers, getLoadingLayout() the to-top button. Null views are skipped.
 */
public class TodayCategoryPresenter implements CategoryPresenter {

    /**
     * Load code of the first load (and of a new order).
     */
    private static final int LOAD_FIRST = 70002;
    /**
     * Load code of a pull to refresh.
     */
    private static final int LOAD_REFRESH = 70001;
    /**
     * Position of the header row that holds the order bar.
     */
    private static final int ORDER_ROW = 1;
    /**
     * The float button shows once the last visible row is past this position.
     */
    private static final int FLOAT_MIN_POSITION = 4;

    private OrderedGridListView view;
    private List<GoodsNormalBean> goodsList = new ArrayList<>();
    private RecGoodsGridAdapter adapter;
    private TodayCategoryListHeader2VH orderHeader;
    private int order = GoodsListOrderByView.ORDER_DEFAULT;
    private int position;

    public TodayCategoryPresenter(OrderedGridListView view) {
        this.view = view;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        showFloat(false);
    }

    @Override
    public void initList() {
        Activity activity = view.getHostActivity();
        RecyclerView recyclerView = view.getRecyclerView();
        LayoutInflater inflater = LayoutInflater.from(activity);
        TodayCategoryListHeader1VH imageHeader = new TodayCategoryListHeader1VH(
                inflater.inflate(R.layout.item_today_category_header1, recyclerView, false), activity);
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
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                showFloat(newState != RecyclerView.SCROLL_STATE_IDLE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                GridLayoutManager layoutManager = view.getGridLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                setVisible(view.getOrderByView(), layoutManager.findFirstVisibleItemPosition() > ORDER_ROW);
                // dy is 0 after a layout, which can come while another page is shown.
                if (dy != 0) {
                    position = layoutManager.findLastVisibleItemPosition();
                    showFloat(true);
                }
            }
        });
        Button reload = view.getErrorReloadButton();
        if (reload != null) {
            reload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadGoods(LOAD_FIRST);
                }
            });
        }
    }

    @Override
    public void initSort() {
        GoodsListOrderByView.OnOrderChangedListener listener = new GoodsListOrderByView.OnOrderChangedListener() {
            @Override
            public void onOrderChanged(int newOrder) {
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
        if (loadCode == LOAD_FIRST) {
            setVisible(view.getErrorReloadLayout(), true);
        }
        Map<String, String> map = new HashMap<>();
        map.put("cid", RequestParamUtil.toParam(view.getListType()));
        map.put("sort", RequestParamUtil.toParam(GoodsListOrderByView.toSortParam(order)));
        map.put("page", RequestParamUtil.toParam("1"));
        ApiClient.create("http://mapi.shop.example/")
                .getCategoryGoods(RequestParamUtil.buildRequest(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseData<List<GoodsNormalBean>>>() {
                    @Override
                    public void call(ResponseData<List<GoodsNormalBean>> response) {
                        if (response != null && response.getStatus() == 0 && response.getData() != null) {
                            showGoods(loadCode, response.getData());
                        } else {
                            showFailure(loadCode);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showFailure(loadCode);
                    }
                });
    }

    private void showGoods(int loadCode, List<GoodsNormalBean> goods) {
        endLoad(loadCode);
        setVisible(view.getFooterLayout(), false);
        goodsList.clear();
        goodsList.addAll(goods);
        adapter.notifyDataSetChanged();
    }

    private void showFailure(int loadCode) {
        endLoad(loadCode);
        setVisible(view.getFooterLayout(), true);
    }

    /**
     * Hides the loading layout, and ends the refresh of a pull to refresh.
     */
    private void endLoad(int loadCode) {
        setVisible(view.getErrorReloadLayout(), false);
        SwipeToLoadLayout swipeToLoadLayout = view.getSwipeToLoadLayout();
        if (loadCode == LOAD_REFRESH && swipeToLoadLayout != null) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    /**
     * The picture of this page's category among today's categories, or null.
     */
    private String categoryImage() {
        for (Today_Classify category : TodayNewsPresenter.todayClassifyList) {
            if (category.getCid().equals(view.getListType())) {
                return category.getImage();
            }
        }
        return null;
    }

    /**
     * Shows the float button once the list is past its first rows: the counter (the goods at the
     * last visible row / all goods) while the list scrolls, the to-top button when it rests.
     */
    private void showFloat(boolean scrolling) {
        boolean shown = position > FLOAT_MIN_POSITION;
        setVisible(view.getRelativeEmptyBase(), shown);
        setVisible(view.getHeaderContainer(), shown && scrolling);
        setVisible(view.getLoadingLayout(), shown && !scrolling);
        int headerCount = adapter == null ? 0 : adapter.getHeaderCount();
        int current = Math.max(0, Math.min(goodsList.size(), position - headerCount + 1));
        TextView currentText = view.getErrorTitleView();
        if (currentText != null) {
            currentText.setText(String.valueOf(current));
        }
        TextView totalText = view.getErrorMessageView();
        if (totalText != null) {
            totalText.setText(String.valueOf(goodsList.size()));
        }
        LinearLayout toTop = view.getLoadingLayout();
        if (toTop != null) {
            toTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RecyclerView recyclerView = view.getRecyclerView();
                    recyclerView.stopScroll();
                    recyclerView.scrollToPosition(0);
                    position = 0;
                    showFloat(false);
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
