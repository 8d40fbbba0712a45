package com.prilavio.shoppingguide.presenter.apresenter;

import com.prilavio.shoppingguide.presenter.fpresenter.NewsArrivalPresenterImpl;

/**
 * Loads yesterday's arrivals for the footer button of the new-arrivals list. The footer's button
 * is static (the last footer made), so the list it loads into is the one that made it last.
 */
public class YesterdayPresenter {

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
        if (arrivalPresenter != null) {
            arrivalPresenter.loadYesterday();
        }
    }
}
