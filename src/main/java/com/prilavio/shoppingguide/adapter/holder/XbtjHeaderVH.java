/*
 * Header row that shows a list of image URLs in a ConvenientBanner. bindBanner stores the list and
 * sets looping and the page indicator from the list's size. It then gives the banner a creator
 * that builds one XbtjBannerHolder per page, each with a click listener that does nothing.
 */
package com.prilavio.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.prilavio.shoppingguide.R;

import java.util.List;

/**
 * Xbtj-ViewHolder-Header
 */
public class XbtjHeaderVH extends RecyclerView.ViewHolder {

    /*控件绑定*/
    public ConvenientBanner banner;

    /*数据*/
    private List<String> imageUrls;

    /*引用*/
    private Context context;
    private Activity activity;

    public XbtjHeaderVH(View itemView , Activity activity) {
        super(itemView);
        ButterKnife.bind(this , itemView);

        //Banner
        banner = (ConvenientBanner) itemView.findViewById(R.id.banner_header_xbtj);

        this.activity = activity;
        this.context = this.activity.getApplicationContext();
    }

    /**
     * 绑定banner数据
     * @param imageUrls 图片地址list
     */
    public void bindBanner(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        // An empty list leaves the banner as it was, keeping whatever it showed before. The list
        // must not be null, because size() is called on it.
        if (this.imageUrls.size() > 0) {
            //是否允许循环
            if (this.imageUrls.size() > 1) {
                // With two or more URLs the banner loops and gets a centred indicator built from
                // the normal and selected drawables. With exactly one URL looping is off and no
                // indicator is set here.
                banner.setCanLoop(true);

                //指示器位置及样式
                banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal , R.drawable.shape_oval_radius_ad_selected});
            } else
                banner.setCanLoop(false);

            //绑定数据
            banner.setPages(new CBViewHolderCreator<XbtjBannerHolder>() {
                @Override
                public XbtjBannerHolder createHolder() {
                    // The banner calls createHolder for its pages. Every holder gets a listener
                    // because XbtjBannerHolder calls its listener on each tap, so without one a
                    // tap would fail.
                    XbtjBannerHolder newBannerHolder = new XbtjBannerHolder();
                    newBannerHolder.setListener(new XbtjBannerHolder.XbtjItemClickListener() {
                        @Override
                        public void onItemClick(View view , int position) {
                            //无点击处理
                        }
                    });
                    return newBannerHolder;
                }
            } , this.imageUrls);
        }
    }
}
