/*
 * Holds the footer row of a browse-history list, which offers a button for clearing entries.
 * bindClearListener hides the row when the given list is empty. Otherwise it shows the row and
 * wires the button to the listener supplied through RecBrowseGoodsListAdapter. The views are
 * looked up by id in the constructor rather than through bound fields.
 */
package com.prilavio.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.adapter.RecBrowseGoodsListAdapter;
import com.prilavio.shoppingguide.store.contract.FootGoodsStore;
import com.prilavio.shoppingguide.store.BrowseHistoryStore;
import com.prilavio.shoppingguide.model.db.Foot_Goods_Local;

import java.util.List;

/**
 * 功能描述： 底部清空按钮view Holder
 */

public class BrowseGoodsListClearVH extends RecyclerView.ViewHolder {

    private Context appContext;
    private Activity activity;
    private LinearLayout failureLayout;
    private Button clearButton;

    private FootGoodsStore localStore;

    public BrowseGoodsListClearVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        appContext = activity.getApplicationContext();
        this.activity = activity;
        localStore = new BrowseHistoryStore();

        clearButton = (Button) itemView.findViewById(R.id.item_browse_btn_clear_failure);
        failureLayout = (LinearLayout) itemView.findViewById(R.id.item_browse_linear_clear_failure);
    }

    /**
     * goodsData must not be null; only its size is read, so the contents of the list make no
     * difference here.
     */
    public void bindClearListener(List<Foot_Goods_Local> goodsData, final RecBrowseGoodsListAdapter.ItemActionListener listener){

        // 清空无效按钮控制
        if (goodsData.size() == 0) {
            // 不展示
            failureLayout.setVisibility(View.GONE);
        } else {
            // 展示
            failureLayout.setVisibility(View.VISIBLE);
            // getAdapterPosition is read when the click happens, not when the listener is set, so
            // it reflects any later moves in the adapter.
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The view and the holder's adapter position are passed to the listener.
                    listener.onAction(view, getAdapterPosition());
                }
            });
        }
    }

}
