// Stand-in for the SwipeToLoadLayout library (com.aspsine:swipetoloadlayout), which no registry here
// serves: the refresh callback that SwipeToLoadLayout runs.
package com.aspsine.swipetoloadlayout;

/**
 * Told when a refresh starts, by a pull or by {@link SwipeToLoadLayout#setRefreshing(boolean)}.
 */
public interface OnRefreshListener {

    /** A refresh has started. */
    void onRefresh();
}
