/*
 * Displays one browse-history goods record in a RecyclerView row. The constructor binds the
 * annotated view fields through ButterKnife, which requires each id to exist in itemView, and
 * keeps the context for image loading. bindGoods then writes a Foot_Goods_Local record's picture,
 * title, formatted coupon value and price, sales figure and formatted browse time, and toggles the
 * status and video markers.
 */
package com.prilavio.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.model.db.Foot_Goods_Local;
import com.prilavio.shoppingguide.util.format.BrowseTimeFormatter;
import com.prilavio.shoppingguide.util.format.PriceFormatter;
import com.prilavio.shoppingguide.util.picload.PicLoader;

public class BrowseGoodsListVH extends RecyclerView.ViewHolder {

    private Context context;

    /**
     * The fields are package-private so that the binder class in the same package can assign them.
     */
    @Bind(R.id.item_recycler_goods_pic)
    ImageView item_recycler_goods_pic;
    @Bind(R.id.item_recycler_goods_name)
    TextView item_recycler_goods_name;
    @Bind(R.id.item_recycler_goods_price_coupon)
    TextView item_recycler_goods_price_coupon;
    @Bind(R.id.item_recycler_goods_volume)
    TextView item_recycler_goods_volume;
    @Bind(R.id.item_recycler_goods_price1)
    TextView item_recycler_goods_price1;
    @Bind(R.id.item_recycler_browse_time)
    TextView item_recycler_browse_time;
    @Bind(R.id.item_linear_status_failure)
    LinearLayout item_linear_status_failure;
    @Bind(R.id.item_browse_recycler_linear_video_tag)
    LinearLayout item_browse_recycler_linear_video_tag;

    public BrowseGoodsListVH(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    //商品信息绑定
    public void bindGoods(Foot_Goods_Local goods) {

        // 图片
        PicLoader.load(context, goods.getPic(), item_recycler_goods_pic);
        //标题
        item_recycler_goods_name.setText(goods.getTitle());
        //优惠券
        item_recycler_goods_price_coupon.setText(PriceFormatter.format(goods.getCoupon_value()));
        //销量
        item_recycler_goods_volume.setText(goods.getSell_num());
        //价格
        item_recycler_goods_price1.setText(PriceFormatter.format(goods.getPrice()));
        //浏览时间
        item_recycler_browse_time.setText(BrowseTimeFormatter.format(goods.getBrowsing_time()));
        //失效控制是否展示
        if (goods.getOverdue() == 1) {
            // An overdue value of exactly 1 shows the status overlay, and every other value hides
            // it; setting it on both paths keeps a reused holder from showing the previous
            // record's state.
            item_linear_status_failure.setVisibility(View.VISIBLE);
        } else {
            item_linear_status_failure.setVisibility(View.GONE);
        }
        // 是否展示 视频 icon
        if (goods.getIs_video() == 1){
            // is_video follows the same rule: only 1 makes the video tag visible.
            item_browse_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        }else {
            item_browse_recycler_linear_video_tag.setVisibility(View.GONE);
        }
    }
}
