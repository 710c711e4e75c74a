package com.garrivio.ubertee.mvp.presenters;

/**
 * Presenter for the t-shirt details screen.
 */
public interface DetailsPresenter extends MVPPresenter {

    /**
     * Opens the t-shirt's page so the user can buy it.
     */
    void onBuy();
}
