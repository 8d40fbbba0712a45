/*
 * Header row of a category list that shows a single image from a URL, or hides the image when no
 * URL is given.
 */
package com.prilavio.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.util.picload.PicLoader;

/**
 * 今日分类列表-ViewHolder-Header-1
 */
public class TodayCategoryListHeader1VH extends RecyclerView.ViewHolder {

    /*控件绑定*/
    @Bind(R.id.image_category_list_header1)
    ImageView toCategoryDesc;

    /*数据*/
    private String imageUrl;

    /*引用*/
    private Context context;
    private Activity activity;

    public TodayCategoryListHeader1VH(View itemView , Activity activity) {
        super(itemView);
        ButterKnife.bind(this , itemView);
        this.activity = activity;
        // Keeps the activity's application context for image loading, so it relies on the activity
        // being non-null when the holder is built.
        context = this.activity.getApplicationContext();
    }

    public void bindImage(String linkUrl) {
        imageUrl = linkUrl;
        // Null and empty URLs both hide the image with GONE, which collapses the header. Any other
        // value makes it visible again, which matters when a recycled holder was hidden by an
        // earlier bind.
        if (imageUrl == null || imageUrl.equals("")) {
            toCategoryDesc.setVisibility(View.GONE);
        } else {
            toCategoryDesc.setVisibility(View.VISIBLE);
            PicLoader.loadImage(context , imageUrl , toCategoryDesc);
        }
    }
}
