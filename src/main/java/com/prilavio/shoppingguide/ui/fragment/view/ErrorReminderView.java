package com.prilavio.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Contract for the personal tab's views: cache size, version name, its remind and notification
 * texts, the version row and the top logo.
 */
public interface ErrorReminderView {

    Activity getHostActivity();

    TextView getCacheSizeView();

    TextView getSubtitleView();

    TextView getVersionNameView();

    TextView getVersionNotificationView();

    LinearLayout getContainerLayout();

    ImageView getIconView();

}
