package com.prilavio.shoppingguide.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.adapter.RecBrowseGoodsListAdapter;
import com.prilavio.shoppingguide.model.db.Foot_Goods_Local;
import com.prilavio.shoppingguide.store.BrowseHistoryStore;
import com.prilavio.shoppingguide.store.contract.FootGoodsStore;
import com.prilavio.shoppingguide.util.launch.UrlLauncher;

import java.util.List;

/**
 * The footprint page: the goods the user opened, newest first. A row opens the goods' link; the
 * clear button removes the goods that are no longer valid.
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
