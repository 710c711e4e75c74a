package com.garrivio.ubertee.mvp.presenters;

/**
 * Base interface of every presenter
 */
public interface MVPPresenter {

    /**
     * Callback for the start of the presentation.
     */
    void onStart();

    /**
     * Callback for the end of the presentation.
     */
    void onStop();
}
