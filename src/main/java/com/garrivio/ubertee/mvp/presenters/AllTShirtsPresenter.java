package com.garrivio.ubertee.mvp.presenters;

/**
 * Presenter for the all t-shirts screen.
 */
public interface AllTShirtsPresenter extends MVPPresenter {

    /**
     * Discards loaded t-shirts and requests every scraped page again.
     */
    void refresh();
}
