package com.prilavio.shoppingguide.presenter.fpresenter.contract;

import android.view.KeyEvent;

/**
 * Presenter of the editor tab: the editor page in a web view.
 */
public interface EditorSayPresenter {

    /**
     * Sets the web view up: JavaScript, progress into the progress bar, a failed page shows the
     * error layout whose button reloads.
     */
    void init();

    /**
     * Asks the backend for the links and opens the editor page.
     */
    void load();

    /**
     * Reloads the page and ends the pull.
     */
    void refresh();

    /**
     * On back, steps back in the page's history if it can.
     *
     * @return whether the key was taken
     */
    boolean handleKeyEvent(int keyCode, KeyEvent event);
}
