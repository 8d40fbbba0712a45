package com.prilavio.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Contract for views that show an error or notice: title, subtitle, message, action, icon and
 * container.
 */
public interface ErrorReminderView {

    Activity getHostActivity();

    TextView getTitleView();

    TextView getSubtitleView();

    TextView getMessageView();

    TextView getActionView();

    LinearLayout getContainerLayout();

    ImageView getIconView();

}
