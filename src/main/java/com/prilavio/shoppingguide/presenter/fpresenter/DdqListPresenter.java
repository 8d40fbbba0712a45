package com.prilavio.shoppingguide.presenter.fpresenter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.prilavio.shoppingguide.adapter.RecSnapUpGoodsListAdapter;
import com.prilavio.shoppingguide.model.GoodsNormalBean;
import com.prilavio.shoppingguide.model.db.Foot_Goods_Local;
import com.prilavio.shoppingguide.model.response.ResponseData;
import com.prilavio.shoppingguide.network.ApiClient;
import com.prilavio.shoppingguide.network.RequestParamUtil;
import com.prilavio.shoppingguide.presenter.fpresenter.contract.GoodsListPresenter;
import com.prilavio.shoppingguide.store.BrowseHistoryStore;
import com.prilavio.shoppingguide.ui.fragment.view.LinearListView;
import com.prilavio.shoppingguide.util.launch.UrlLauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the goods of a rush-hour round (the name of the list's indicator) into a one-column list of
 * {@link com.prilavio.shoppingguide.adapter.holder.SnapUpGoodsListLinearVH} rows. A goods click opens
 * its link and records it in the footprint. Null views from the list's getters are skipped.
 */
public class DdqListPresenter implements GoodsListPresenter {

    /**
     * Load code of the first load.
     */
    private static final int LOAD_FIRST = 70004;
    /**
     * Load code of a pull to refresh.
     */
    private static final int LOAD_REFRESH = 70001;
    /**
     * Request code of a goods page opened from the list.
     */
    private static final int REQUEST_OPEN_GOODS = 30000;

    private LinearListView view;
    private RecSnapUpGoodsListAdapter adapter;
    private int position;

    public DdqListPresenter(LinearListView view) {
        this.view = view;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void initList() {
        adapter = new RecSnapUpGoodsListAdapter(view.getHostActivity(), new ArrayList<GoodsNormalBean>());
        adapter.setOnItemClickListener(new RecSnapUpGoodsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                openGoods(adapter.getItem(position));
            }
        });
        view.getRecyclerView().setAdapter(adapter);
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
    public void loadGoods(final int loadCode) {
        if (loadCode == LOAD_FIRST) {
            setVisible(view.getLoadingLayout(), true);
            showError(false);
        }
        Map<String, String> map = new HashMap<>();
        map.put("round", RequestParamUtil.toParam(view.getIndicator().getName()));
        map.put("page", RequestParamUtil.toParam("1"));
        ApiClient.create("http://mapi.shop.example/")
                .getRushGoods(RequestParamUtil.buildRequest(map, view.getHostActivity()))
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
        showError(false);
        setVisible(view.getRelativeEmptyBase(), goods.isEmpty());
        setVisible(view.getEmptyContainer(), goods.isEmpty());
        adapter.setData(goods);
        LinearLayoutManager layoutManager = view.getLayoutManager();
        if (layoutManager != null && position < goods.size()) {
            layoutManager.scrollToPosition(position);
        }
    }

    private void showFailure(int loadCode) {
        endLoad(loadCode);
        setVisible(view.getRelativeEmptyBase(), false);
        setVisible(view.getEmptyContainer(), false);
        showError(true);
    }

    /**
     * Hides the loading layout, and ends the refresh of a pull to refresh.
     */
    private void endLoad(int loadCode) {
        setVisible(view.getLoadingLayout(), false);
        SwipeToLoadLayout swipeToLoadLayout = view.getSwipeToLoadLayout();
        if (loadCode == LOAD_REFRESH && swipeToLoadLayout != null) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    private void showError(boolean visible) {
        setVisible(view.getErrorReloadLayout(), visible);
        setVisible(view.getErrorContainer(), visible);
    }

    /**
     * Opens the goods' link and adds the goods to the footprint.
     */
    private void openGoods(GoodsNormalBean goods) {
        UrlLauncher.open(view.getHostActivity(), goods.getLink(), REQUEST_OPEN_GOODS);
        Foot_Goods_Local footGoods = new Foot_Goods_Local();
        footGoods.setId(goods.getId());
        footGoods.setPic(goods.getImage());
        footGoods.setTitle(goods.getTitle());
        footGoods.setCoupon_value(goods.getCoupon_value());
        footGoods.setSell_num(goods.getSell_num());
        footGoods.setPrice(goods.getPrice());
        footGoods.setLink(goods.getLink());
        new BrowseHistoryStore().add(footGoods, System.currentTimeMillis());
    }

    private static void setVisible(View layout, boolean visible) {
        if (layout != null) {
            layout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
