/*
 * Looks up seventeen views inside a given source by resource id and stores each one in the
 * matching field of an IndexPersonalFragment. ButterKnife passes bind a Finder that searches the
 * source, and later passes the same target to unbind, which clears those fields. Both methods
 * cover the same seventeen fields, so adding a bound view means changing both. Each
 * lookup-and-cast pair writes exactly one field, and nothing else on the target is touched.
 */
package com.prilavio.shoppingguide.ui.fragment.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavio.shoppingguide.R;

/**
 * The bound on T lets bind and unbind write the fragment's fields directly. This works only
 * because those fields are package-visible and this class is in the same package.
 */
public class IndexPersonalFragment$$ViewBinder<T extends com.prilavio.shoppingguide.ui.fragment.index.IndexPersonalFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // A single temporary is reused for every lookup. Each value is consumed by the castView on
        // the next line before it is overwritten.
        View view;
        view = finder.findRequiredView(source, R.id.linear_to_myorder, "field 'linearToMyorder'");
        // castView converts the found View to the field's declared type, here LinearLayout. If the
        // layout puts a different widget at this id, the cast fails at bind time rather than when
        // the field is first used.
        target.linearToMyorder = finder.castView(view, R.id.linear_to_myorder, "field 'linearToMyorder'");
        view = finder.findRequiredView(source, R.id.linear_to_mycar, "field 'linearToMycar'");
        target.linearToMycar = finder.castView(view, R.id.linear_to_mycar, "field 'linearToMycar'");
        view = finder.findRequiredView(source, R.id.linear_to_logistics, "field 'linearToLogistics'");
        target.linearToLogistics = finder.castView(view, R.id.linear_to_logistics, "field 'linearToLogistics'");
        view = finder.findRequiredView(source, R.id.linear_to_after_sale, "field 'linearToAfterSale'");
        target.linearToAfterSale = finder.castView(view, R.id.linear_to_after_sale, "field 'linearToAfterSale'");
        view = finder.findRequiredView(source, R.id.linear_personal_foot, "field 'linearPersonalFoot'");
        target.linearPersonalFoot = finder.castView(view, R.id.linear_personal_foot, "field 'linearPersonalFoot'");
        view = finder.findRequiredView(source, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'");
        target.linearPersonalSuggestion = finder.castView(view, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'");
        view = finder.findRequiredView(source, R.id.linear_personal_service, "field 'linearPersonalService'");
        target.linearPersonalService = finder.castView(view, R.id.linear_personal_service, "field 'linearPersonalService'");
        view = finder.findRequiredView(source, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'");
        target.linearPersonalAboutUs = finder.castView(view, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'");
        view = finder.findRequiredView(source, R.id.linear_personal_clear_cache, "field 'linearPersonalClearCache'");
        target.linearPersonalClearCache = finder.castView(view, R.id.linear_personal_clear_cache, "field 'linearPersonalClearCache'");
        view = finder.findRequiredView(source, R.id.linear_personal_share, "field 'linearPersonalShare'");
        target.linearPersonalShare = finder.castView(view, R.id.linear_personal_share, "field 'linearPersonalShare'");
        view = finder.findRequiredView(source, R.id.linear_personal_update, "field 'linearPersonalUpdate'");
        target.linearPersonalUpdate = finder.castView(view, R.id.linear_personal_update, "field 'linearPersonalUpdate'");
        // This is the only ImageView. The four lookups after it assign TextViews through the same
        // castView call, with the result type taken from each field.
        view = finder.findRequiredView(source, R.id.image_personal_top_logo, "field 'imagePersonalTopLogo'");
        target.imagePersonalTopLogo = finder.castView(view, R.id.image_personal_top_logo, "field 'imagePersonalTopLogo'");
        view = finder.findRequiredView(source, R.id.tv_personal_cache_size, "field 'tvPersonalCacheSize'");
        target.tvPersonalCacheSize = finder.castView(view, R.id.tv_personal_cache_size, "field 'tvPersonalCacheSize'");
        view = finder.findRequiredView(source, R.id.tv_personal_version_name_remind, "field 'tvPersonalVersionNameRemind'");
        target.tvPersonalVersionNameRemind = finder.castView(view, R.id.tv_personal_version_name_remind, "field 'tvPersonalVersionNameRemind'");
        view = finder.findRequiredView(source, R.id.tv_personal_version_name, "field 'tvPersonalVersionName'");
        target.tvPersonalVersionName = finder.castView(view, R.id.tv_personal_version_name, "field 'tvPersonalVersionName'");
        view = finder.findRequiredView(source, R.id.tv_personal_version_name_notification, "field 'tvPersonalVersionNameNotification'");
        target.tvPersonalVersionNameNotification = finder.castView(view, R.id.tv_personal_version_name_notification, "field 'tvPersonalVersionNameNotification'");
        // Last lookup. This container is bound like the rows above, but the fragment never gives
        // it a click listener.
        view = finder.findRequiredView(source, R.id.linear_version_name, "field 'linearVersionName'");
        target.linearVersionName = finder.castView(view, R.id.linear_version_name, "field 'linearVersionName'");
    }

    @Override
    public void unbind(T target) {
        // Resets every field written in bind to null. It does not touch the views themselves or
        // the listeners set on them.
        target.linearToMyorder = null;
        target.linearToMycar = null;
        target.linearToLogistics = null;
        target.linearToAfterSale = null;
        target.linearPersonalFoot = null;
        target.linearPersonalSuggestion = null;
        target.linearPersonalService = null;
        target.linearPersonalAboutUs = null;
        target.linearPersonalClearCache = null;
        target.linearPersonalShare = null;
        target.linearPersonalUpdate = null;
        target.imagePersonalTopLogo = null;
        target.tvPersonalCacheSize = null;
        target.tvPersonalVersionNameRemind = null;
        target.tvPersonalVersionName = null;
        target.tvPersonalVersionNameNotification = null;
        target.linearVersionName = null;
    }
}
