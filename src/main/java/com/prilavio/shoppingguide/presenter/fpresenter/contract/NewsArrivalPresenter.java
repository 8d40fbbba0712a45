package com.prilavio.shoppingguide.presenter.fpresenter.contract;

/**
 * Presenter of the new-arrivals page: banner, navigation grid and today's goods.
 */
public interface NewsArrivalPresenter {

    /**
     * Keeps the list position (the last visible item) and shows it in the float counter.
     */
    void setCurrentPosition(int position);

    /**
     * Gives the list its header, footer and adapter.
     */
    void initList();

    /**
     * Loads the banner, the navigation grid and today's arrivals (also on a pull to refresh).
     */
    void loadData();
}
