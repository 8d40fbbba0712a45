/*
 * Lists footprint goods in a RecyclerView, with one extra last row for clearing invalid goods.
 * setData keeps the list by reference, copies the goods whose overdue is 1 into a second list, and
 * redraws. getItemViewType then picks a failure row for those goods, a normal row for the rest,
 * and the clear row for the position just past the list. Every goods row, valid or not, reports
 * its click to the same ItemActionListener with the clicked view and the row's current position;
 * the clear row gets the listener and the invalid list when it is bound.
 */
package com.prilavio.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.adapter.holder.BrowseGoodsListClearVH;
import com.prilavio.shoppingguide.adapter.holder.BrowseGoodsListFailureVH;
import com.prilavio.shoppingguide.adapter.holder.BrowseGoodsListVH;
import com.prilavio.shoppingguide.model.db.Foot_Goods_Local;

import java.util.ArrayList;
import java.util.List;

/**
 * The footprint list: one row a goods (invalid ones, overdue == 1, as failure rows), then the
 * clear-invalid row, shown while any invalid goods is listed. A row click and the clear button go
 * to the {@link ItemActionListener}.
 */
public class RecBrowseGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The three view types: a normal goods row, an invalid goods row, and the single clear row at
     * the end.
     */
    private static final int TYPE_GOODS = 0;
    private static final int TYPE_FAILURE = 1;
    private static final int TYPE_CLEAR = 2;

    private Activity activity;
    private ItemActionListener listener;
    private List<Foot_Goods_Local> goodsList = new ArrayList<>();
    /**
     * The goods from goodsList whose overdue is 1. It is rebuilt on each setData and passed to the
     * clear row when that row is bound.
     */
    private List<Foot_Goods_Local> invalidList = new ArrayList<>();

    /**
     * Told of a click on a goods row or on the clear button (the view clicked, the row's position).
     */
    public interface ItemActionListener {
        void onAction(View view, int position);
    }

    public RecBrowseGoodsListAdapter(Activity activity, ItemActionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * goodsList must not be null, and a null element would throw in the loop. invalidList is
     * rebuilt before notifyDataSetChanged so the clear row binds the current invalid goods.
     */
    public void setData(List<Foot_Goods_Local> goodsList) {
        this.goodsList = goodsList;
        invalidList = new ArrayList<>();
        for (Foot_Goods_Local goods : goodsList) {
            if (goods.getOverdue() == 1) {
                invalidList.add(goods);
            }
        }
        notifyDataSetChanged();
    }

    public Foot_Goods_Local getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public int getItemCount() {
        // The count is one more than the goods because the clear row is always counted, so an
        // empty list still shows a single row: the clear row at position 0.
        return goodsList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The position just past the goods is the clear row; for example, with 3 goods, positions
        // 0 to 2 are goods and 3 is the clear row.
        if (position == goodsList.size()) {
            return TYPE_CLEAR;
        }
        return goodsList.get(position).getOverdue() == 1 ? TYPE_FAILURE : TYPE_GOODS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == TYPE_CLEAR) {
            return new BrowseGoodsListClearVH(inflater.inflate(R.layout.item_browse_goods_list_clear, parent, false), activity);
        }
        final RecyclerView.ViewHolder holder = viewType == TYPE_FAILURE
                ? new BrowseGoodsListFailureVH(inflater.inflate(R.layout.item_browse_goods_list_failure, parent, false), activity)
                : new BrowseGoodsListVH(inflater.inflate(R.layout.item_browse_goods_list, parent, false), activity);
        // The click listener is set once per holder, and the position is read only at click time,
        // so it follows moved rows; it can be -1 (NO_POSITION) while the row is being removed.
        holder.itemView.setOnClickListener(v -> listener.onAction(v, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row kind is chosen by holder class, not by view type.
        if (holder instanceof BrowseGoodsListClearVH) {
            ((BrowseGoodsListClearVH) holder).bindClearListener(invalidList, listener);
        } else if (holder instanceof BrowseGoodsListFailureVH) {
            ((BrowseGoodsListFailureVH) holder).bindGoods(goodsList.get(position));
        } else {
            ((BrowseGoodsListVH) holder).bindGoods(goodsList.get(position));
        }
    }
}
