package com.prilavio.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.adapter.holder.GoodsGridVH;
import com.prilavio.shoppingguide.model.GoodsNormalBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A two-column goods grid ({@link GoodsGridVH} cells) under header rows and above an optional
 * footer row. Headers and the footer are holders made by the caller; each takes a whole row.
 * The goods list is held by reference: change it, then notify the adapter.
 */
public class RecGoodsGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GOODS = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * View type of the first header; header i has TYPE_HEADER + i.
     */
    private static final int TYPE_HEADER = 100;

    private Activity activity;
    private List<GoodsNormalBean> goodsList;
    private List<RecyclerView.ViewHolder> headers = new ArrayList<>();
    private RecyclerView.ViewHolder footer;

    public RecGoodsGridAdapter(Activity activity, List<GoodsNormalBean> goodsList) {
        this.activity = activity;
        this.goodsList = goodsList;
    }

    /**
     * Neither this nor setFooter notifies the adapter. Add headers and the footer before the list
     * shows, or notify afterwards.
     */
    public void addHeader(RecyclerView.ViewHolder header) {
        headers.add(header);
    }

    public void setFooter(RecyclerView.ViewHolder footer) {
        this.footer = footer;
    }

    public int getHeaderCount() {
        return headers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER + position;
        }
        // For example, with 2 headers and 10 goods, positions 0-1 are headers, 2-11 goods, and 12
        // the footer.
        return position - headers.size() < goodsList.size() ? TYPE_GOODS : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER) {
            // The caller's holder is returned as it is. Because each header has its own view type,
            // one holder a header is enough.
            return headers.get(viewType - TYPE_HEADER);
        }
        if (viewType == TYPE_FOOTER) {
            return footer;
        }
        return new GoodsGridVH(LayoutInflater.from(activity).inflate(R.layout.item_goods_grid, parent, false), activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Headers and the footer are bound by their maker. Only goods cells are bound here, at
        // their position minus the header count.
        if (holder instanceof GoodsGridVH) {
            ((GoodsGridVH) holder).bindGoods(goodsList.get(position - headers.size()));
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + goodsList.size() + (footer == null ? 0 : 1);
    }

    /**
     * Headers and the footer take all the columns of a grid.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only a grid manager gets the span lookup; other managers lay out as they do.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // A goods cell takes one column; headers and the footer take the whole row.
                    return getItemViewType(position) == TYPE_GOODS ? 1 : layoutManager.getSpanCount();
                }
            });
        }
    }
}
