package com.garrivio.ubertee.mvp.presenters;

/**
 * Presenter for the daily deals screen.
 */
public interface DailyDealsPresenter extends MVPPresenter {
    /**
     * Discards loaded deals and requests both feeds again.
     */
    void refresh();
}
