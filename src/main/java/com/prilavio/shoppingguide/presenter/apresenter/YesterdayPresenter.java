package com.prilavio.shoppingguide.presenter.apresenter;

import com.prilavio.shoppingguide.presenter.fpresenter.NewsArrivalPresenterImpl;

/**
 * Loads yesterday's arrivals for the footer button of the new-arrivals list, into the list of the
 * presenter that set itself here last.
 */
public class YesterdayPresenter {

    /**
     * Only the last presenter set is kept; an earlier one no longer receives the footer's loads.
     */
    private static NewsArrivalPresenterImpl arrivalPresenter;

    /**
     * Makes the footer button load into this presenter's list.
     */
    public static void setArrivalPresenter(NewsArrivalPresenterImpl presenter) {
        arrivalPresenter = presenter;
    }

    /**
     * Adds yesterday's arrivals to the new-arrivals list.
     */
    public static void loadYesterday() {
        // Until a presenter has set itself, the button does nothing.
        if (arrivalPresenter != null) {
            arrivalPresenter.loadYesterday();
        }
    }
}
