/*
 * Copies the list fragment's two bound views out of the inflated layout and clears them again.
 * bind looks each id up as a required view and casts it to the field's type. unbind nulls both
 * fields so the fragment stops holding the old views.
 */
package com.prilavio.shoppingguide.ui.fragment.every;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.ui.widget.BetterRecyclerView;

public class EveryRushReadyListFragmentTest$$ViewBinder<T extends EveryRushReadyListFragmentTest> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The list is looked up under the swipe_target id, not under an id named after the field.
        target.recyclerGoodsList = (BetterRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'"), R.id.swipe_target, "field 'recyclerGoodsList'");
        target.linear_float_rush_to_top = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_float_rush_to_top, "field 'linear_float_rush_to_top'"), R.id.linear_float_rush_to_top, "field 'linear_float_rush_to_top'");
    }

    public void unbind(T target) {
        target.recyclerGoodsList = null;
        target.linear_float_rush_to_top = null;
    }
}
