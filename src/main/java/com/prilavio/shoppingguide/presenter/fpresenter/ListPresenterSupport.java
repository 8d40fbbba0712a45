package com.prilavio.shoppingguide.presenter.fpresenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.prilavio.shoppingguide.adapter.RecGoodsGridAdapter;
import com.prilavio.shoppingguide.model.response.ResponseData;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loading, view and float-button steps that the presenters share. Null views are skipped.
 */
final class ListPresenterSupport {

    /**
     * Load code of a pull to refresh.
     */
    private static final int LOAD_REFRESH = 70001;
    /**
     * The float button shows once the last visible row is past this position.
     */
    private static final int FLOAT_MIN_POSITION = 4;

    private ListPresenterSupport() {
    }

    /**
     * Runs the request on the io thread and answers on the main thread: the data of a good answer
     * (status 0 with data) goes to show, a bad answer or an error runs showFailure. Without
     * showFailure (null) a bad answer is passed over and an error is printed.
     */
    static <T> void load(Observable<ResponseData<T>> request, final Action1<T> show, final Action0 showFailure) {
        // Both callbacks touch views, so answers must arrive on the main thread.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Status 0 with null data counts as a bad answer.
                    if (response != null && response.getStatus() == 0 && response.getData() != null) {
                        show.call(response.getData());
                    } else if (showFailure != null) {
                        showFailure.call();
                    }
                }, throwable -> {
                    if (showFailure != null) {
                        showFailure.call();
                    } else {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Hides the loading layout, and ends the refresh of a pull to refresh.
     */
    static void endLoad(int loadCode, View loadingLayout, SwipeToLoadLayout swipeToLoadLayout) {
        setVisible(loadingLayout, false);
        // Only LOAD_REFRESH stops the refresh indicator. Presenters' own load codes must differ
        // from 70001, or their loads would stop it too.
        if (loadCode == LOAD_REFRESH) {
            endRefresh(swipeToLoadLayout);
        }
    }

    /**
     * Ends the refresh of a pull to refresh.
     */
    static void endRefresh(SwipeToLoadLayout swipeToLoadLayout) {
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    /**
     * Shows or hides the view.
     */
    static void setVisible(View view, boolean visible) {
        if (view != null) {
            // GONE rather than INVISIBLE, so hidden views take no space.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Makes a click on the button run action; a null button is skipped.
     */
    static void setOnClick(View button, final Action0 action) {
        if (button != null) {
            button.setOnClickListener(v -> action.call());
        }
    }

    /**
     * A scroll listener for a list with a float button: showFloat learns whether the list moves
     * when it starts or stops, and each move first gives the last visible row to movedTo.
     */
    static RecyclerView.OnScrollListener floatScrollListener(final Action1<Integer> movedTo,
                                                             final Action1<Boolean> showFloat) {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The counter shows while the list drags or settles, the to-top button once it is
                // idle.
                showFloat.call(newState != RecyclerView.SCROLL_STATE_IDLE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The list must use a LinearLayoutManager or a subclass such as GridLayoutManager;
                // any other manager fails this cast.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // dy is 0 after a layout, which can come while another page is shown.
                if (dy != 0 && layoutManager != null) {
                    movedTo.call(layoutManager.findLastVisibleItemPosition());
                    showFloat.call(true);
                }
            }
        };
    }

    /**
     * Shows the float button of a goods grid once the list is past its first rows: the counter
     * (the goods up to the last visible row / all goods) while the list scrolls, the to-top button
     * when it rests. A click on the to-top button scrolls the list to the top and runs onTop. The
     * float views may be shared by several pages: the page that shows the button last takes it.
     *
     * @param position the last visible row, headers included
     * @param adapter  the grid's adapter (null before the list is set up)
     * @param goods    all goods of the grid
     */
    static void showFloat(int position, boolean scrolling, RecGoodsGridAdapter adapter, List<?> goods,
                          View floatButton, View counter, TextView currentText, TextView totalText,
                          View toTop, final RecyclerView list, final Action0 onTop) {
        // The button shows from row 5 on (position > 4), counting headers.
        boolean shown = position > FLOAT_MIN_POSITION;
        setVisible(floatButton, shown);
        setVisible(counter, shown && scrolling);
        setVisible(toTop, shown && !scrolling);
        int headerCount = adapter == null ? 0 : adapter.getHeaderCount();
        if (currentText != null) {
            // With one header, last visible row 9 gives 9 - 1 + 1 = 9. The result is clamped to
            // 0..size: header rows give 0, and a footer past 10 goods gives 10, not 11.
            currentText.setText(String.valueOf(Math.max(0, Math.min(goods.size(), position - headerCount + 1))));
        }
        if (totalText != null) {
            totalText.setText(String.valueOf(goods.size()));
        }
        if (shown && toTop != null) {
            // The listener is set again on every call, so the click scrolls the list of the page
            // that showed the button last.
            toTop.setOnClickListener(v -> {
                // A running fling is stopped first; otherwise it could carry the list away from
                // the top again.
                list.stopScroll();
                list.scrollToPosition(0);
                // onTop resets the stored position, which hides the button until the list moves
                // past row 4.
                onTop.call();
            });
        }
    }
}
