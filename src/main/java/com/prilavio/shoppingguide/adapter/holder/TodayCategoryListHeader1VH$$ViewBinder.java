/*
 * Binds the toCategoryDesc field of TodayCategoryListHeader1VH to the view with id
 * image_category_list_header1, failing with an error naming that field if the id is missing, and
 * clears the field on unbind.
 */
package com.prilavio.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavio.shoppingguide.R;

public class TodayCategoryListHeader1VH$$ViewBinder<T extends TodayCategoryListHeader1VH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(butterknife.ButterKnife.Finder finder , T target , Object source) {
        View view;
        view = finder.findRequiredView(source , R.id.image_category_list_header1 , "field 'toCategoryDesc'");
        target.toCategoryDesc = finder.castView(view , R.id.image_category_list_header1 , "field 'toCategoryDesc'");
    }

    @Override
    public void unbind(T target) {
        target.toCategoryDesc = null;
    }
}
