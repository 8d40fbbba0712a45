/*
 * Footer row of a list, holding a layout and a button for loading yesterday's data. The
 * constructor finds both views by id and fixes the row's layout params. The adapter then calls
 * bindLoadButton so that a tap calls YesterdayPresenter.loadYesterday.
 */
package com.prilavio.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.presenter.apresenter.YesterdayPresenter;

/**
 * Xbtj-ViewHolder-Footer
 */
public class XbtjFooterVH extends RecyclerView.ViewHolder {

    /*控件绑定*/
    public LinearLayout yesterdayLayout;//加载昨日数据布局
    public Button loadYesterdayButton;//加载昨日数据按钮

    /*引用*/
    private Context context;
    private Activity activity;

    public XbtjFooterVH(View itemView , Activity activity) {
        super(itemView);
        ButterKnife.bind(this , itemView);
        this.activity = activity;
        context = this.activity.getApplicationContext();

        // Replaces the inflated view's params with RecyclerView params, so the footer spans the
        // full width and wraps its height.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT , RecyclerView.LayoutParams.WRAP_CONTENT));

        yesterdayLayout = (LinearLayout) itemView.findViewById(R.id.item_xbtj_linear_yesterday);

        loadYesterdayButton = (Button) itemView.findViewById(R.id.item_xbtj_btn_load_yesterday);

    }

    //绑定加载昨日数据按钮点击
    public void bindLoadButton() {
        // Each call installs a fresh listener that replaces the previous one, so binding
        // repeatedly leaves only one listener on the button.
        loadYesterdayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YesterdayPresenter.loadYesterday();
            }
        });
    }
}
