package com.prilavio.shoppingguide.util.picload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads pictures from a URL into image views with Glide.
 */
public class PicLoader {

    /**
     * Loads the picture at url into imageView; the request follows the lifecycle of context.
     *
     * @param context  the context the request is bound to (an Activity or the application)
     * @param url      the picture's URL
     * @param imageView the view that shows the picture
     */
    public static void load(Context context, String url, ImageView imageView) {
        // Bound to an Activity, the request ends when that Activity is destroyed, and Glide throws
        // if it already is. Bound to the application context, the load outlives screens.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Same as {@link #load(Context, String, ImageView)}.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }
}
