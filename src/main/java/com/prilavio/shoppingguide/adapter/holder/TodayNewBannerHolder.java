/*
 * Renders one TodayNewBannerBean page in a ConvenientBanner, using the item_banner_new layout.
 * createView inflates the page once and keeps its ImageView. UpdateUI then loads the bean's image
 * into it and routes taps, with the page position, to the listener. setListener must be called
 * before the first tap, because the click handler calls it directly.
 */
package com.prilavio.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.model.TodayNewBannerBean;
import com.prilavio.shoppingguide.util.picload.PicLoader;

public class TodayNewBannerHolder implements Holder<TodayNewBannerBean> {

    /*绑定控件*/
    private View rootView;
    private ImageView imageView;

    /*设置监听*/
    private TodayNewItemClickListener listener;

    @Override
    public View createView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_new , null);
        imageView = (ImageView) rootView.findViewById(R.id.img_new_banner);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context , final int position , TodayNewBannerBean raw) {
        // Reinstalled on every bind, so the position passed to the listener is always that of the
        // currently shown item.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v , position);
            }
        });
        PicLoader.loadImage(context , raw.getImage() , imageView);
    }

    //设置监听
    public void setListener(TodayNewItemClickListener listener) {
        this.listener = listener;
    }

    //item点击监听
    public static interface TodayNewItemClickListener {
        //单项点击
        void onItemClick(View view , int position);
    }
}
