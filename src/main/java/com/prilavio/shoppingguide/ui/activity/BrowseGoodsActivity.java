package com.prilavio.shoppingguide.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.adapter.RecBrowseGoodsListAdapter;
import com.prilavio.shoppingguide.model.db.Foot_Goods_Local;
import com.prilavio.shoppingguide.network.ApiClient;
import com.prilavio.shoppingguide.network.RequestParamUtil;
import com.prilavio.shoppingguide.store.BrowseHistoryStore;
import com.prilavio.shoppingguide.store.contract.FootGoodsStore;
import com.prilavio.shoppingguide.util.launch.UrlLauncher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The footprint page: the goods the user opened, newest first. Goods the backend no longer knows
 * are marked invalid. A row opens the goods' link; the clear button removes the invalid goods.
 */
public class BrowseGoodsActivity extends Activity implements RecBrowseGoodsListAdapter.ItemActionListener {

    private static final int REQUEST_OPEN_GOODS = 30000;

    private FootGoodsStore store;
    private RecBrowseGoodsListAdapter adapter;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_goods);
        store = new BrowseHistoryStore();
        emptyView = findViewById(R.id.tv_browse_empty);
        RecyclerView recycler = (RecyclerView) findViewById(R.id.recycler_browse_goods);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecBrowseGoodsListAdapter(this, this);
        recycler.setAdapter(adapter);
        showGoods();
        checkGoods();
    }

    /**
     * Asks the backend for the link of each valid goods; one it answers status 1 for (unknown) is
     * marked invalid and the list shown again. A failed request marks nothing.
     */
    private void checkGoods() {
        for (Foot_Goods_Local goods : store.list()) {
            if (goods.getOverdue() == 1) {
                continue;
            }
            final String id = goods.getId();
            Map<String, String> map = new HashMap<>();
            map.put("", RequestParamUtil.toParam(id));
            ApiClient.create("http://mapi.shop.example/")
                    .getEveryRushIntentData(RequestParamUtil.buildRequest(map, this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (response != null && response.getStatus() == 1) {
                            store.markInvalid(id);
                            showGoods();
                        }
                    }, Throwable::printStackTrace);
        }
    }

    private void showGoods() {
        List<Foot_Goods_Local> goods = store.list();
        adapter.setData(goods);
        emptyView.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAction(View view, int position) {
        if (view.getId() == R.id.item_browse_btn_clear_failure) {
            store.clearInvalid();
            showGoods();
        } else if (position != RecyclerView.NO_POSITION) {
            UrlLauncher.open(this, adapter.getItem(position).getLink(), REQUEST_OPEN_GOODS);
        }
    }
}
