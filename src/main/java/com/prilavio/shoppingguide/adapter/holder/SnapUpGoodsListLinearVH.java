/*
 * Holds one row of a goods list in a RecyclerView and fills it from a GoodsNormalBean. The
 * constructor fills the annotated fields through ButterKnife and keeps the context used for image
 * loading. bindData then loads the picture and sets the title, coupon, sales and price text; both
 * the title and a flag layout depend on is_tmall.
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
import com.prilavio.shoppingguide.model.GoodsNormalBean;
import com.prilavio.shoppingguide.util.format.PriceFormatter;
import com.prilavio.shoppingguide.util.picload.PicLoader;

public class SnapUpGoodsListLinearVH extends RecyclerView.ViewHolder {

    @Bind(R.id.item_snap_recycler_image_goods_pic)
    ImageView item_snap_recycler_image_goods_pic;
    @Bind(R.id.item_snap_recycler_tv_goods_coupon)
    TextView item_snap_recycler_tv_goods_coupon;
    @Bind(R.id.item_snap_recycler_linear_new_flag)
    LinearLayout item_snap_recycler_linear_new_flag;
    @Bind(R.id.item_snap_recycler_tv_goods_name)
    TextView item_snap_recycler_tv_goods_name;
    @Bind(R.id.item_snap_recycler_tv_goods_price)
    TextView item_snap_recycler_tv_goods_price;
    @Bind(R.id.item_snap_recycler_tv_sale_num)
    TextView item_snap_recycler_tv_sale_num;

    /**
     * Context passed in by the adapter; within this class it is read only by PicLoader.
     */
    private Context context;

    public SnapUpGoodsListLinearVH(View itemView, Context context) {
        super(itemView);
        // This has to run before bindData is called, because bindData writes to the fields it
        // fills.
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    public void bindData(GoodsNormalBean goodsNormalBean , int position) {
        //绑定商品图片
        PicLoader.loadImage(context , goodsNormalBean.getImage() , item_snap_recycler_image_goods_pic);
        //绑定商品名称（特殊显示）
        if (goodsNormalBean.getIs_tmall() == 0) {
            // When is_tmall is 0, the title gets two full-width spaces and a tab in front and the
            // flag layout is shown. Any other value shows the bare title and sets the flag to
            // GONE, so it takes no space. Both branches set the visibility because recycled rows
            // keep their state from an earlier bind.
            item_snap_recycler_tv_goods_name.setText("\u3000\u3000\t" + goodsNormalBean.getTitle());
            item_snap_recycler_linear_new_flag.setVisibility(View.VISIBLE);
        } else {
            item_snap_recycler_tv_goods_name.setText(goodsNormalBean.getTitle());
            item_snap_recycler_linear_new_flag.setVisibility(View.GONE);
        }
        //绑定优惠券
        item_snap_recycler_tv_goods_coupon.setText(PriceFormatter.format(goodsNormalBean.getCoupon_value()));
        //绑定销量
        item_snap_recycler_tv_sale_num.setText(goodsNormalBean.getSell_num());
        //绑定价格
        item_snap_recycler_tv_goods_price.setText(PriceFormatter.format(goodsNormalBean.getPrice()));
    }
}
