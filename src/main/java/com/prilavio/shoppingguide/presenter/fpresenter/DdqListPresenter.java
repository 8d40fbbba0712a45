/*
 * Fetches page 1 of one rush-hour round's goods and shows it in a one-column list, moving the host
 * between its loading, empty and error layouts. initList must run before loadGoods, because
 * showGoods hands each answer to the adapter that initList creates. Each answer replaces the whole
 * list. The kept position, set from outside through setPosition, is applied again after each
 * answer, and a first load resets it to 0.
 */
package com.prilavio.shoppingguide.presenter.fpresenter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.prilavio.shoppingguide.adapter.RecSnapUpGoodsListAdapter;
import com.prilavio.shoppingguide.adapter.holder.GoodsGridVH;
import com.prilavio.shoppingguide.model.GoodsNormalBean;
import com.prilavio.shoppingguide.network.ApiClient;
import com.prilavio.shoppingguide.network.RequestParamUtil;
import com.prilavio.shoppingguide.presenter.fpresenter.contract.GoodsListPresenter;
import com.prilavio.shoppingguide.ui.fragment.view.LinearListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.prilavio.shoppingguide.presenter.fpresenter.ListPresenterSupport.endLoad;
import static com.prilavio.shoppingguide.presenter.fpresenter.ListPresenterSupport.setOnClick;
import static com.prilavio.shoppingguide.presenter.fpresenter.ListPresenterSupport.setVisible;

/**
 * Loads the goods of a rush-hour round (the name of the list's indicator) into a one-column list of
 * {@link com.prilavio.shoppingguide.adapter.holder.SnapUpGoodsListLinearVH} rows. A goods click opens
 * its link and records it in the footprint. A first load shows the list from its first goods, a later
 * load scrolls to the kept position. Null views from the list's getters are skipped.
 */
public class DdqListPresenter implements GoodsListPresenter {

    /**
     * Load code of the first load.
     */
    private static final int LOAD_FIRST = 70004;

    private LinearListView view;
    private RecSnapUpGoodsListAdapter adapter;
    /**
     * Row to scroll to after an answer; set by setPosition and reset to 0 by a first load.
     */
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
        // Starts empty; setData swaps in each answer's goods.
        adapter = new RecSnapUpGoodsListAdapter(view.getHostActivity(), new ArrayList<GoodsNormalBean>());
        adapter.setOnItemClickListener(new RecSnapUpGoodsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // This position is the clicked row, not the kept field; it picks the goods from
                // the adapter's current data.
                GoodsGridVH.openGoods(view.getHostActivity(), adapter.getItem(position));
            }
        });
        view.getRecyclerView().setAdapter(adapter);
        // A retry is a full first load, so the loading layout shows again and the kept position
        // goes back to 0.
        setOnClick(view.getErrorReloadButton(), () -> loadGoods(LOAD_FIRST));
    }

    @Override
    public void loadGoods(final int loadCode) {
        // Only a first load shows the loading layout and clears the error; other load codes leave
        // the screen as it is until the answer comes.
        if (loadCode == LOAD_FIRST) {
            position = 0;
            setVisible(view.getLoadingLayout(), true);
            showError(false);
        }
        Map<String, String> map = new HashMap<>();
        // The round is the indicator's name, trimmed; a null name is sent as an empty value.
        map.put("round", RequestParamUtil.toParam(view.getIndicator().getName()));
        map.put("page", RequestParamUtil.toParam("1"));
        // Both outcomes carry loadCode so endLoad can also stop a pull-to-refresh.
        ListPresenterSupport.load(ApiClient.create("http://mapi.shop.example/")
                .getRushGoods(RequestParamUtil.buildRequest(map, view.getHostActivity())),
                goods -> showGoods(loadCode, goods), () -> showFailure(loadCode));
    }

    private void showGoods(int loadCode, List<GoodsNormalBean> goods) {
        endLoad(loadCode, view.getLoadingLayout(), view.getSwipeToLoadLayout());
        showError(false);
        setVisible(view.getRelativeEmptyBase(), goods.isEmpty());
        setVisible(view.getEmptyContainer(), goods.isEmpty());
        adapter.setData(goods);
        LinearLayoutManager layoutManager = view.getLayoutManager();
        // Scrolls only to a row that exists in this answer: with a kept position of 25 and 20
        // goods, nothing moves.
        if (layoutManager != null && position < goods.size()) {
            layoutManager.scrollToPosition(position);
        }
    }

    private void showFailure(int loadCode) {
        // The empty layouts are hidden so that only the error layout shows.
        endLoad(loadCode, view.getLoadingLayout(), view.getSwipeToLoadLayout());
        setVisible(view.getRelativeEmptyBase(), false);
        setVisible(view.getEmptyContainer(), false);
        showError(true);
    }

    private void showError(boolean visible) {
        setVisible(view.getErrorReloadLayout(), visible);
        setVisible(view.getErrorContainer(), visible);
    }
}
