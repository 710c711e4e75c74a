package com.garrivio.ubertee.mvp.presenters;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class QwerteeErrorListener implements Response.ErrorListener {
    final DailyDealsPresenterImpl presenter;

    QwerteeErrorListener(DailyDealsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(DailyDealsPresenterImpl.TAG, error.toString());
        // Counts as answered. The error appears only when the ubertee feed replied first.
        presenter.qwerteeLoaded = true;
        if (presenter.uberteeLoaded) presenter.showLoadError();
    }
}
