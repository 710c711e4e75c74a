/*
 * Takes one scraped page of t-shirts, appends it to the presenter's shared list and sets that
 * page's flag, so the list appears once every page has arrived.
 */
package com.garrivio.ubertee.mvp.presenters;

import com.android.volley.Response;
import com.garrivio.ubertee.mvp.model.TShirt;

import java.util.Collections;

class AllTShirtsSuccessListener implements Response.Listener<TShirt[]> {
    final AllTShirtsPresenterImpl presenter;
    final int page;

    AllTShirtsSuccessListener(AllTShirtsPresenterImpl presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    public void onShirtsLoaded(TShirt[] shirts) {
        Collections.addAll(presenter.tShirts, shirts);
        // Pages are numbered from 1, so page 1 sets index 0 and page 2 sets index 1.
        presenter.pageLoaded[page - 1] = true;
        presenter.notifyIfAllLoaded();
    }

    @Override
    public void onResponse(TShirt[] shirts) {
        onShirtsLoaded(shirts);
    }
}
