/*
 * Draws one DdqBannerBean page for a ConvenientBanner. createView inflates item_banner_ddq and
 * keeps its ImageView. UpdateUI loads the bean's url into that view and sends taps, with the page
 * position, to the listener given through setListener. That listener has to be set before a page
 * is tapped, because the click handler calls it without a check.
 */
package com.prilavio.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.model.DdqBannerBean;
import com.prilavio.shoppingguide.util.picload.PicLoader;

/**
 * Ddq-Banner-ViewHolder
 */
public class DdqBannerHolder implements Holder<DdqBannerBean> {

    /*绑定控件*/
    private View rootView;
    private ImageView imageView;

    /*设置引用*/
    private DdqItemClickListener listener;//设置点击监听

    @Override
    public View createView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_ddq , null);
        imageView = (ImageView) rootView.findViewById(R.id.img_new_banner);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context , final int position , DdqBannerBean raw) {

        // A new listener is installed on every bind, capturing that bind's position, so a reused
        // page never reports a stale index.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v , position);
            }
        });
        PicLoader.loadImage(context , raw.getUrl() , imageView);
    }

    //设置监听
    public void setListener(DdqItemClickListener listener) {
        this.listener = listener;
    }

    //item点击监听
    public static interface DdqItemClickListener {
        //单项点击
        void onItemClick(View view , int position);
    }
}
