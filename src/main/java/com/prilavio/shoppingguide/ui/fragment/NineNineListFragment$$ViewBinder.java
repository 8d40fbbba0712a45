/*
 * Connects the eight view fields of NineNineListFragment to views in its inflated layout and
 * clears them on unbind. Besides the list, refresh layout and error views, it binds the sort bar
 * and the loading layout. bind finds each id with findRequiredView and casts it to the field's
 * type. Unlike the list on the today's-new-arrivals page, the list here must be a
 * BetterRecyclerView, since that is the declared field type. unbind nulls all eight fields so no
 * reference to the destroyed view tree remains.
 */
package com.prilavio.shoppingguide.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.ui.widget.BetterRecyclerView;
import com.prilavio.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * 首页-九块九二级分类视图绑定类
 */

public class NineNineListFragment$$ViewBinder<T extends NineNineListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The goods list is found under swipe_target, so the layout must give the list that id,
        // whatever the field is called.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
        // The cast targets BetterRecyclerView; a plain RecyclerView under this id makes binding
        // fail here.
        target.recyclerGoodsList =  finder.castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout =  finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.imageErrorReminder =  finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.tvErrorReminder =  finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        view = finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
        target.btnErrorReload =  finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
        target.linearErrorReload =  finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");
        // The sort bar must be a GoodsListOrderByView with this id; the presenter later gets it
        // through getOrderByView.
        view = finder.findRequiredView(source, R.id.order_view_nine_nine_list, "field 'orderView'");
        target.orderView =  finder.castView(view, R.id.order_view_nine_nine_list, "field 'orderView'");
        // The loading layout is bound here so that getLoadingLayout has something to return once
        // the view is created.
        view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
        target.linearLoading =  finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
    }

    @Override
    public void unbind(T target) {
        // Called through ButterKnife.unbind in onDestroyView; each of the eight fields bound above
        // is cleared, and later use throws NullPointerException.
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.orderView = null;
        target.linearLoading = null;
    }
}
