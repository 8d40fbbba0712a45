package com.prilavio.shoppingguide.presenter.fpresenter.contract;

/**
 * Presenter of a category page: header image, order bar and the category's goods.
 */
public interface CategoryPresenter {

    /**
     * Keeps the list position (the last visible item) and shows it in the float counter.
     */
    void setPosition(int position);

    /**
     * Gives the list its headers and adapter, and the error layout's button its reload.
     */
    void initList();

    /**
     * Makes a new order on either order bar reload the goods in that order.
     */
    void initSort();

    /**
     * Loads the category's goods in the chosen order.
     *
     * @param loadCode 70002 for the first load (shows the loading layout), 70001 for a pull to
     *                 refresh (ends the refresh)
     */
    void loadGoods(int loadCode);
}
