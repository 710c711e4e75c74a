/*
 * Success callback of the ubertee request. It merges the shirts into the presenter's shared list
 * and shows the list when the other feed has already answered.
 */
package com.garrivio.ubertee.mvp.presenters;

import com.android.volley.Response;
import com.garrivio.ubertee.mvp.model.TShirt;

import java.util.Collections;

/**
 * Reads and writes the presenter's fields directly, so it must run on the same thread as the other
 * feed's listener.
 */
class UberteeSuccessListener implements Response.Listener<TShirt[]> {
    final DailyDealsPresenterImpl presenter;

    UberteeSuccessListener(DailyDealsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Marks this feed as done. Only the later of the two replies shows the merged list.
     */
    public void onShirtsLoaded(TShirt[] shirts) {
        // Appends, so the merged list's order follows which feed answered first.
        Collections.addAll(presenter.tShirts, shirts);
        presenter.uberteeLoaded = true;
        if (presenter.qwerteeLoaded) presenter.showShirts();
    }

    @Override
    public void onResponse(TShirt[] shirts) {
        // Volley's callback simply delegates, so the same path can be entered without a network
        // reply.
        onShirtsLoaded(shirts);
    }
}
