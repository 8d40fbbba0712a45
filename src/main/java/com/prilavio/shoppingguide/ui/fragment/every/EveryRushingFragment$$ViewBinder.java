/*
 * Copies the host fragment's seven bound views out of the inflated layout and clears them again:
 * the banner image and the two tab headers with their icons and titles. bind looks each id up as a
 * required view and casts it to the field's type, so a layout lacking one of them fails at bind
 * time. unbind sets all seven fields back to null so the fragment stops holding the destroyed
 * views.
 */
package com.prilavio.shoppingguide.ui.fragment.every;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavio.shoppingguide.R;

public class EveryRushingFragment$$ViewBinder<T extends EveryRushingFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field uses the id of the same name, and the field name goes into the message for a
     * missing or wrongly typed view.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.iv_every_rushing_banner = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_every_rushing_banner, "field 'iv_every_rushing_banner'"), R.id.iv_every_rushing_banner, "field 'iv_every_rushing_banner'");
        target.linear_rushing_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_rushing_base, "field 'linear_rushing_base'"), R.id.linear_rushing_base, "field 'linear_rushing_base'");
        target.iv_rushing_icon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_rushing_icon, "field 'iv_rushing_icon'"), R.id.iv_rushing_icon, "field 'iv_rushing_icon'");
        target.tv_rushing_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_rushing_title, "field 'tv_rushing_title'"), R.id.tv_rushing_title, "field 'tv_rushing_title'");
        target.linear_to_rush_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_to_rush_base, "field 'linear_to_rush_base'"), R.id.linear_to_rush_base, "field 'linear_to_rush_base'");
        target.iv_to_rush_icon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_to_rush_icon, "field 'iv_to_rush_icon'"), R.id.iv_to_rush_icon, "field 'iv_to_rush_icon'");
        target.tv_to_rush_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_to_rush_title, "field 'tv_to_rush_title'"), R.id.tv_to_rush_title, "field 'tv_to_rush_title'");
    }

    /**
     * Reached through ButterKnife.unbind in the fragment's onDestroyView; the static views the
     * fragment finds itself are cleared there by hand.
     */
    public void unbind(T target) {
        target.iv_every_rushing_banner = null;
        target.linear_rushing_base = null;
        target.iv_rushing_icon = null;
        target.tv_rushing_title = null;
        target.linear_to_rush_base = null;
        target.iv_to_rush_icon = null;
        target.tv_to_rush_title = null;
    }
}
