package com.prilavio.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavio.shoppingguide.R;

/**
 * The order bar over a goods list: one option per order (default, sales, price ascending, price
 * descending), built in code as text views of equal width. A tap on an option that is not selected
 * selects it and reports the new order to the {@link OnOrderChangedListener}.
 */
public class GoodsListOrderByView extends LinearLayout {

    public static final int ORDER_DEFAULT = 0;
    public static final int ORDER_SALES = 1;
    public static final int ORDER_PRICE_ASC = 2;
    public static final int ORDER_PRICE_DESC = 3;

    /** Labels of the options, in order-code order (the option at index i has order code i). */
    private static final int[] LABELS = {
            R.string.order_default, R.string.order_sales, R.string.order_price_asc, R.string.order_price_desc
    };

    private int order = ORDER_DEFAULT;
    private OnOrderChangedListener onOrderChangedListener;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < LABELS.length; i++) {
            final int optionOrder = i;
            TextView option = new TextView(context);
            option.setText(LABELS[i]);
            option.setGravity(Gravity.CENTER);
            option.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    getResources().getDisplayMetrics());
            option.setPadding(0, padding, 0, padding);
            option.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (optionOrder != order) {
                        setOrder(optionOrder);
                        if (onOrderChangedListener != null) {
                            onOrderChangedListener.onOrderChanged(optionOrder);
                        }
                    }
                }
            });
            addView(option, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setOrder(ORDER_DEFAULT);
    }

    /**
     * The value of the backend's {@code sort} parameter for an order code.
     *
     * @param order one of the {@code ORDER_*} codes
     * @return "default", "sales", "price_asc" or "price_desc"
     */
    public static String toSortParam(int order) {
        switch (order) {
            case ORDER_SALES:
                return "sales";
            case ORDER_PRICE_ASC:
                return "price_asc";
            case ORDER_PRICE_DESC:
                return "price_desc";
            default:
                return "default";
        }
    }

    public void setOnOrderChangedListener(OnOrderChangedListener listener) {
        this.onOrderChangedListener = listener;
    }

    /**
     * Marks the option of the given order as selected without reporting it (to keep two bars of one
     * list in step, or to reset the bar).
     *
     * @param order one of the {@code ORDER_*} codes
     */
    public void setOrder(int order) {
        this.order = order;
        int normal = getResources().getColor(R.color.widget_order_text_normal);
        int selected = getResources().getColor(R.color.widget_order_text_selected);
        for (int i = 0; i < getChildCount(); i++) {
            TextView option = (TextView) getChildAt(i);
            option.setSelected(i == order);
            option.setTextColor(i == order ? selected : normal);
        }
    }

    /**
     * Told when the user picks another order.
     */
    public interface OnOrderChangedListener {
        void onOrderChanged(int order);
    }
}
