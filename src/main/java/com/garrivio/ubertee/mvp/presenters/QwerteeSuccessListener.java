/*
 * Receives the qwertee daily deals feed and adds its shirts to the daily deals presenter's shared
 * list. The merged list is shown only if the ubertee feed has already answered.
 */
package com.garrivio.ubertee.mvp.presenters;

import com.android.volley.Response;
import com.garrivio.ubertee.mvp.model.TShirt;

import java.util.Collections;

class QwerteeSuccessListener implements Response.Listener<TShirt[]> {
    final DailyDealsPresenterImpl presenter;

    QwerteeSuccessListener(DailyDealsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Shows the merged list only if the ubertee feed has already answered.
     */
    public void onShirtsLoaded(TShirt[] shirts) {
        Collections.addAll(presenter.tShirts, shirts);
        // The flag is set before the check, so this answer is recorded even when the list is not
        // shown yet.
        presenter.qwerteeLoaded = true;
        if (presenter.uberteeLoaded) presenter.showShirts();
    }

    @Override
    public void onResponse(TShirt[] shirts) {
        onShirtsLoaded(shirts);
    }
}
