// Stand-in for the SwipeToLoadLayout library (com.aspsine:swipetoloadlayout), which no registry here
// serves: a layout over its content child (id swipe_target) that starts a refresh when the content,
// scrolled to its top, is dragged down far enough, or when the code says so.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh layout. It lays out its children as a FrameLayout does; the child named
 * {@code swipe_target} (else the first child) is the content that must be at its top for a pull.
 */
public class SwipeToLoadLayout extends FrameLayout {

    /** Distance in dp that a downward drag must pass to start a refresh. */
    private static final int REFRESH_DISTANCE_DP = 64;

    private OnRefreshListener refreshListener;
    private boolean refreshEnabled = true;
    private boolean refreshing;

    private View target;
    private final int touchSlop;
    private final float refreshDistance;
    private float downY;
    private boolean dragging;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = REFRESH_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
    }

    /**
     * true starts a refresh as a pull does (the listener's onRefresh() runs at once), if refresh is
     * enabled and none is running; false ends the running refresh.
     */
    public void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            this.refreshing = false;
            return;
        }
        if (!refreshEnabled || this.refreshing) {
            return;
        }
        // Here onRefresh runs at once and no header is shown; the library first scrolls its
        // refresh header into view and calls onRefresh when that scroll ends.
        this.refreshing = true;
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (canPull() && event.getY() - downY > touchSlop) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = canPull();
                return dragging;
            case MotionEvent.ACTION_MOVE:
                return dragging;
            case MotionEvent.ACTION_UP:
                if (dragging && event.getY() - downY > refreshDistance) {
                    setRefreshing(true);
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** A pull may start: refresh enabled, none running, and the content at its top. */
    private boolean canPull() {
        if (!refreshEnabled || refreshing) {
            return false;
        }
        View content = findTarget();
        return content == null || !content.canScrollVertically(-1);
    }

    /** The child whose id is named swipe_target, else the first child. */
    private View findTarget() {
        if (target != null && target.getParent() == this) {
            return target;
        }
        target = null;
        Resources resources = getResources();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int id = child.getId();
            if (id == View.NO_ID) {
                continue;
            }
            try {
                if ("swipe_target".equals(resources.getResourceEntryName(id))) {
                    target = child;
                    return target;
                }
            } catch (Resources.NotFoundException e) {
                // an id made in code has no name
            }
        }
        if (getChildCount() > 0) {
            target = getChildAt(0);
        }
        return target;
    }
}
