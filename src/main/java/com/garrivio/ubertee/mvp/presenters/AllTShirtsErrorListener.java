/*
 * Logs a failed page request for the all t-shirts presenter under its tag and asks it to show its
 * timeout error.
 */
package com.garrivio.ubertee.mvp.presenters;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AllTShirtsErrorListener implements Response.ErrorListener {
    final AllTShirtsPresenterImpl presenter;

    AllTShirtsErrorListener(AllTShirtsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(AllTShirtsPresenterImpl.TAG, error.toString());
        // The page's loaded flag stays unset, so a later onStart requests every page again.
        presenter.showLoadError();
    }
}
