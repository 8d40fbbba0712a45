package com.prilavio.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The goods lists' RecyclerView, declared by name in the list layouts (bound to {@code swipe_target}).
 * It behaves as a plain {@link RecyclerView}; only the constructors for XML inflation are declared.
 */
public class BetterRecyclerView extends RecyclerView {

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
