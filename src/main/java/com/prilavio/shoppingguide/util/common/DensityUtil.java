package com.prilavio.shoppingguide.util.common;

import android.content.Context;

/**
 * Converts between density-independent pixels (dp) and pixels (px) with the display density of
 * the given context. Results are rounded to the nearest whole pixel (or dp).
 */
public class DensityUtil {

    /**
     * @param context any context; its resources give the display density
     * @param dp      a length in dp
     * @return the length in px, rounded to the nearest pixel
     */
    public static int dp2px(Context context, double dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Math.round on a double returns a long, hence the cast. For example, 10 dp at density
        // 2.75 is 27.5, which gives 28 px.
        return (int) Math.round(dp * density);
    }

    /**
     * @param context any context; its resources give the display density
     * @param px      a length in px
     * @return the length in dp, rounded to the nearest dp
     */
    public static int px2dp(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        // Float division and Math.round(float), which returns an int. For example, 27 px at
        // density 2.75 is 9.8, which gives 10 dp.
        return Math.round(px / density);
    }
}
