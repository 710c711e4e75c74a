package com.garrivio.ubertee.mvp.presenters;

import com.garrivio.ubertee.mvp.views.InfoView;

/**
 * Presenter for the info screen.
 */
public interface InfoPresenter extends MVPPresenter {

    /**
     * Handles clicking the about developer link.
     */
    void onAboutDevClick();

    /**
     * Handles clicking the donate button.
     */
    void onDonateClick(InfoView.OnDonateClickListener listener);

    /**
     * Handles clicking the restore donation link.
     */
    void onRestoreClick(InfoView.OnRestoreDonationClickListener listener);

    /**
     * Handles clicking the feedback link.
     */
    void onFeedbackClick();

    /**
     * Handles clicking the licenses link.
     */
    void onLicensesClick(InfoView.OnLicensesClickListener listener);
}
