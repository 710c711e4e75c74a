/*
 * Adds no view methods beyond getContext; it only holds three single-method click listeners, for
 * licenses, restoring a donation and donating.
 */
package com.garrivio.ubertee.mvp.views;

public interface InfoView extends MVPView {

    interface OnLicensesClickListener {
        void onLicensesClick();
    }

    interface OnRestoreDonationClickListener {
        void onRestoreDonationClick();
    }

    interface OnDonateClickListener {
        void onDonateClick();
    }


}
