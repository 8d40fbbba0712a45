/*
 * Connects the six view fields of SnapUpGoodsListLinearVH to the views with matching ids under a
 * source object, and clears them again. ButterKnife.bind in the holder's constructor reaches bind
 * with a Finder that searches the given source. unbind sets the same fields back to null so the
 * holder no longer refers to those views.
 */
package com.prilavio.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavio.shoppingguide.R;

public class SnapUpGoodsListLinearVH$$ViewBinder<T extends SnapUpGoodsListLinearVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(butterknife.ButterKnife.Finder finder , T target , Object source) {
        // A single local is reused for every lookup: each pair of lines first finds the view by id
        // and then casts it to the field's declared type.
        View view;
        // findRequiredView fails with an error naming the quoted field if the id is not in the
        // layout, so all six ids must exist in the item layout.
        view = finder.findRequiredView(source , R.id.item_snap_recycler_image_goods_pic , "field 'item_snap_recycler_image_goods_pic'");
        target.item_snap_recycler_image_goods_pic = finder.castView(view , R.id.item_snap_recycler_image_goods_pic , "field 'item_snap_recycler_image_goods_pic'");
        view = finder.findRequiredView(source , R.id.item_snap_recycler_tv_goods_coupon , "field 'item_snap_recycler_tv_goods_coupon'");
        target.item_snap_recycler_tv_goods_coupon = finder.castView(view , R.id.item_snap_recycler_tv_goods_coupon , "field 'item_snap_recycler_tv_goods_coupon'");
        view = finder.findRequiredView(source , R.id.item_snap_recycler_linear_new_flag , "field 'item_snap_recycler_linear_new_flag'");
        target.item_snap_recycler_linear_new_flag = finder.castView(view , R.id.item_snap_recycler_linear_new_flag , "field 'item_snap_recycler_linear_new_flag'");
        view = finder.findRequiredView(source , R.id.item_snap_recycler_tv_goods_name , "field 'item_snap_recycler_tv_goods_name'");
        target.item_snap_recycler_tv_goods_name = finder.castView(view , R.id.item_snap_recycler_tv_goods_name , "field 'item_snap_recycler_tv_goods_name'");
        view = finder.findRequiredView(source , R.id.item_snap_recycler_tv_goods_price , "field 'item_snap_recycler_tv_goods_price'");
        target.item_snap_recycler_tv_goods_price = finder.castView(view , R.id.item_snap_recycler_tv_goods_price , "field 'item_snap_recycler_tv_goods_price'");
        view = finder.findRequiredView(source , R.id.item_snap_recycler_tv_sale_num , "field 'item_snap_recycler_tv_sale_num'");
        target.item_snap_recycler_tv_sale_num = finder.castView(view , R.id.item_snap_recycler_tv_sale_num , "field 'item_snap_recycler_tv_sale_num'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind sets. Adding a @Bind field to the holder needs both
        // a lookup above and a matching null here.
        target.item_snap_recycler_image_goods_pic = null;
        target.item_snap_recycler_tv_goods_coupon = null;
        target.item_snap_recycler_linear_new_flag = null;
        target.item_snap_recycler_tv_goods_name = null;
        target.item_snap_recycler_tv_goods_price = null;
        target.item_snap_recycler_tv_sale_num = null;
    }
}
