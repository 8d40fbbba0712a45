/*
 * Holder type for a category list whose only view field, toCategoryDesc, is an ImageView filled by
 * its binder; the holder also implements View.OnClickListener.
 */
package com.prilavio.shoppingguide.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.prilavio.shoppingguide.R;

public class CategoryListHeader1VH extends RecyclerView.ViewHolder implements View.OnClickListener {


    @Bind(R.id.image_category_list_header1)
    ImageView toCategoryDesc;

    protected CategoryListHeader1VH() {
        super(null);
    }

    @Override
    public void onClick(View view) {

    }
}
