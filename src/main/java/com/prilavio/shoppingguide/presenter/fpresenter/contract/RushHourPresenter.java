package com.prilavio.shoppingguide.presenter.fpresenter.contract;

/**
 * Presenter of the rush-hour tab: the rounds become the tabs over a pager of round lists.
 */
public interface RushHourPresenter {

    /**
     * Loads the rounds and shows one tab and one list page per round, on the round that is on now.
     */
    void load();
}
