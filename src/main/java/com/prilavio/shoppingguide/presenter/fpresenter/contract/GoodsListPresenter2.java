package com.prilavio.shoppingguide.presenter.fpresenter.contract;

/**
 * Presenter of a 9.9 list: one tag's goods in a two-column grid under an order bar.
 */
public interface GoodsListPresenter2 {

    /**
     * Keeps the list position (the last visible item) that the float counter shows.
     */
    void setCurrentPosition(int position);

    /**
     * Gives the list its adapter, the order bar its reorder and the error layout's button its reload.
     */
    void initList();

    /**
     * Loads the tag's goods in the chosen order.
     *
     * @param loadCode 70002 for the first load (shows the loading layout), 70001 for a pull to
     *                 refresh (ends the refresh)
     */
    void loadData(int loadCode);
}
