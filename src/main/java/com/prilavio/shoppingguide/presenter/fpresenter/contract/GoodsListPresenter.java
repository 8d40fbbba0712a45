package com.prilavio.shoppingguide.presenter.fpresenter.contract;

/**
 * Presenter of a one-column goods list of one tab.
 */
public interface GoodsListPresenter {

    /**
     * Keeps the list position (the last visible item) that a load keeps in view.
     */
    void setPosition(int position);

    /**
     * Gives the list its adapter and the error layout's button its reload.
     */
    void initList();

    /**
     * Loads the tab's goods.
     *
     * @param loadCode 70004 for the first load (shows the loading layout), 70001 for a pull to
     *                 refresh (ends the refresh)
     */
    void loadGoods(int loadCode);
}
