package com.prilavio.shoppingguide.presenter.fpresenter.contract;

/**
 * Presenter of the personal tab.
 */
public interface PersonalPresenter {

    /**
     * Shows the cache size and the version name.
     */
    void loadData();

    /**
     * Opens a personal page: 20005 footprint, 20006 suggestion, 20007 service, 20008 about us.
     */
    void openPage(int page);

    /**
     * Opens an order page: 30001 cart, 30002 my orders, 30003 logistics, 30004 after-sale.
     */
    void openOrderPage(int page);

    /**
     * Empties the app's cache and shows the new size.
     */
    void clearCache();

    /**
     * Opens the share popup; a pick sends the app's link.
     */
    void share();

    /**
     * Asks the backend for the latest version and says whether it is newer than this one.
     */
    void checkUpdate();
}
