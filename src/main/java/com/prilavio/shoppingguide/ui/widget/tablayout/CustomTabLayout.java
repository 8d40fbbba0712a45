package com.prilavio.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavio.shoppingguide.R;

import java.util.List;

/**
 * A scrollable strip of text tabs over a {@link ViewPager}. Each tab is a vertical
 * {@link LinearLayout} holding the indicator's name and, under it, its title (each line shown only
 * when set). A tap on a tab shows its page; a page change marks its tab selected and scrolls the
 * strip to it. When the tabs are narrower than the strip they share its width.
 */
public class CustomTabLayout extends HorizontalScrollView {

    private final LinearLayout tabContainer;
    private ViewPager viewPager;
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds one tab per indicator and ties the strip to the pager: a tab tap shows that page, a page
     * change selects its tab. A second call replaces the tabs (and the pager).
     *
     * @param viewPager  the pager whose pages the tabs stand for (tab i is page i)
     * @param indicators the tabs' names and titles
     */
    public void setViewPager(ViewPager viewPager, List<TabIndicator> indicators) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        tabContainer.removeAllViews();
        for (int i = 0; i < indicators.size(); i++) {
            tabContainer.addView(createTab(indicators.get(i), i),
                    new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(pageChangeListener);
        selectTab(viewPager.getCurrentItem());
    }

    /**
     * @return the number of tabs
     */
    public int getTabCount() {
        return tabContainer.getChildCount();
    }

    /**
     * @param position tab index
     * @return the tab's view (a vertical LinearLayout: name, then title)
     */
    public View getTabView(int position) {
        return tabContainer.getChildAt(position);
    }

    private View createTab(TabIndicator indicator, final int position) {
        Context context = getContext();
        int padding = dp(12);
        LinearLayout tab = new LinearLayout(context);
        tab.setOrientation(LinearLayout.VERTICAL);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(padding, 0, padding, 0);
        tab.addView(createText(indicator.getName(), 15));
        tab.addView(createText(indicator.getTitle(), 12));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(position);
            }
        });
        return tab;
    }

    private TextView createText(String text, int sizeSp) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        return textView;
    }

    /**
     * Marks the tab at the position selected (the others not), colours the texts and scrolls the
     * tab to the middle of the strip.
     */
    private void selectTab(int position) {
        int normal = getResources().getColor(R.color.widget_tab_text_normal);
        int selected = getResources().getColor(R.color.widget_tab_text_selected);
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) tabContainer.getChildAt(i);
            tab.setSelected(i == position);
            for (int j = 0; j < tab.getChildCount(); j++) {
                ((TextView) tab.getChildAt(j)).setTextColor(i == position ? selected : normal);
            }
        }
        final View tab = tabContainer.getChildAt(position);
        if (tab != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
