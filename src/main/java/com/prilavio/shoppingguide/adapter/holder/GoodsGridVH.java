package com.prilavio.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.model.GoodsNormalBean;
import com.prilavio.shoppingguide.model.db.Foot_Goods_Local;
import com.prilavio.shoppingguide.store.BrowseHistoryStore;
import com.prilavio.shoppingguide.util.format.PriceFormatter;
import com.prilavio.shoppingguide.util.launch.UrlLauncher;
import com.prilavio.shoppingguide.util.picload.PicLoader;

/**
 * One cell of a two-column goods grid (layout item_goods_grid): picture, title, price, coupon
 * value and number sold. A click opens the goods' link and adds the goods to the footprint.
 */
public class GoodsGridVH extends RecyclerView.ViewHolder {

    /**
     * Request code of a goods page opened from a list.
     */
    private static final int REQUEST_OPEN_GOODS = 30000;

    private View base;
    private ImageView pic;
    private TextView name;
    private TextView price;
    private TextView coupon;
    private TextView sellNum;

    private Activity activity;

    public GoodsGridVH(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        // The click is set on this view, not on itemView, so only its area opens the goods.
        base = itemView.findViewById(R.id.item_goods_grid_base);
        pic = (ImageView) itemView.findViewById(R.id.item_goods_grid_pic);
        name = (TextView) itemView.findViewById(R.id.item_goods_grid_name);
        price = (TextView) itemView.findViewById(R.id.item_goods_grid_price);
        coupon = (TextView) itemView.findViewById(R.id.item_goods_grid_coupon);
        sellNum = (TextView) itemView.findViewById(R.id.item_goods_grid_sell_num);
    }

    /**
     * Shows the goods and makes a click open it.
     */
    public void bindGoods(final GoodsNormalBean goods) {
        PicLoader.loadImage(activity, goods.getImage(), pic);
        name.setText(goods.getTitle());
        price.setText(PriceFormatter.format(goods.getPrice()));
        coupon.setText(PriceFormatter.format(goods.getCoupon_value()));
        // getSell_num is a String, so it is shown as text. An int here would be taken as a string
        // resource id.
        sellNum.setText(goods.getSell_num());
        base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGoods(activity, goods);
            }
        });
    }

    /**
     * Opens the goods' link and adds the goods to the footprint.
     */
    public static void openGoods(Context context, GoodsNormalBean goods) {
        // Opens the link first, then records the footprint. Both happen on every click.
        UrlLauncher.open(context, goods.getLink(), REQUEST_OPEN_GOODS);
        addToFootprint(goods.getId(), goods.getImage(), goods.getTitle(), goods.getCoupon_value(),
                goods.getSell_num(), goods.getPrice(), goods.getLink());
    }

    /**
     * Adds the goods to the footprint, opened now.
     */
    public static void addToFootprint(String id, String pic, String title, double couponValue, String sellNum,
                                      double price, String link) {
        // A new record on every call. overdue and is_video stay 0.
        Foot_Goods_Local footGoods = new Foot_Goods_Local();
        footGoods.setId(id);
        footGoods.setPic(pic);
        footGoods.setTitle(title);
        footGoods.setCoupon_value(couponValue);
        footGoods.setSell_num(sellNum);
        footGoods.setPrice(price);
        footGoods.setLink(link);
        // The opening time is the wall clock in epoch milliseconds.
        new BrowseHistoryStore().add(footGoods, System.currentTimeMillis());
    }
}
