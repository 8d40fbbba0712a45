/*
 * Shows the goods of one rush-hour round as single-column rows of one view type. Each bind hands
 * the goods and its position to SnapUpGoodsListLinearVH.bindData and sets a fresh click listener.
 * That listener passes the row's current adapter position to the optional OnItemClickListener.
 * setData replaces the list reference and redraws every row.
 */
package com.prilavio.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.adapter.holder.SnapUpGoodsListLinearVH;
import com.prilavio.shoppingguide.model.GoodsNormalBean;

import java.util.List;

/**
 * One-column goods list of a rush-hour round: one {@link SnapUpGoodsListLinearVH} row a goods.
 */
public class RecSnapUpGoodsListAdapter extends RecyclerView.Adapter<SnapUpGoodsListLinearVH> {

    private Context context;
    /**
     * The list is held by reference, not copied. It must not be null, since getItemCount reads its
     * size.
     */
    private List<GoodsNormalBean> data;
    private OnItemClickListener onItemClickListener;

    public RecSnapUpGoodsListAdapter(Context context, List<GoodsNormalBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Replaces the goods and redraws the list.
     */
    public void setData(List<GoodsNormalBean> data) {
        // notifyDataSetChanged rebinds every visible row, with no per-item animation.
        this.data = data;
        notifyDataSetChanged();
    }

    public GoodsNormalBean getItem(int position) {
        return data.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public SnapUpGoodsListLinearVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_snap_up_goods_linear, parent, false);
        return new SnapUpGoodsListLinearVH(itemView, context);
    }

    @Override
    public void onBindViewHolder(final SnapUpGoodsListLinearVH holder, int position) {
        // The position given to bindData is the one at bind time, which goes stale if rows move
        // without a rebind; the click path reads the live position instead.
        holder.bindData(data.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks do nothing. getAdapterPosition can be -1
                // (RecyclerView.NO_POSITION) while the row is being removed.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Told when a goods row is clicked.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
