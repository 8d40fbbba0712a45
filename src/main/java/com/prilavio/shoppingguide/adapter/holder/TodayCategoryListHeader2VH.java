/*
 * Second header row of a category list, holding a GoodsListOrderByView that it finds by id and
 * that showOrderView makes visible.
 */
package com.prilavio.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * 今日分类列表-ViewHolder-Header-2
 */
public class TodayCategoryListHeader2VH extends RecyclerView.ViewHolder {

    /*控件绑定*/
    public GoodsListOrderByView orderView ;

    /*引用*/
    private Context context;
    private Activity activity;

    public TodayCategoryListHeader2VH(View itemView , Activity activity) {
        super(itemView);
        ButterKnife.bind(this , itemView);
        context = activity.getApplicationContext();
        this.activity = activity;

        // Found by findViewById rather than @Bind, so a changed id must be updated here. The field
        // is public so the adapter can reach it.
        orderView  = (GoodsListOrderByView)itemView.findViewById(R.id.item_order_view_today_category) ;

    }

    /**
     * Only ever sets VISIBLE; nothing in this class hides the view again.
     */
    public void showOrderView() {
        orderView.setVisibility(View.VISIBLE);
    }
}
