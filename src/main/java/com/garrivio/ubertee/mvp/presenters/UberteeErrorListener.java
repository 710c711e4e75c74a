/*
 * Error callback of the ubertee request within the two-feed load.
 */
package com.garrivio.ubertee.mvp.presenters;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Shares the presenter's loaded flags with the success listeners and writes the ubertee flag.
 */
class UberteeErrorListener implements Response.ErrorListener {
    final DailyDealsPresenterImpl presenter;

    UberteeErrorListener(DailyDealsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Logged under the presenter's tag so both feeds' errors appear together.
        Log.e(DailyDealsPresenterImpl.TAG, error.toString());
        // A failure still counts as answered. If the other feed finished first, the error is shown
        // instead of its shirts.
        presenter.uberteeLoaded = true;
        // If qwertee has not answered yet, nothing is shown here and the outcome is left to that
        // later reply.
        if (presenter.qwerteeLoaded) presenter.showLoadError();
    }
}
