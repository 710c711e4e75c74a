/*
 * Presents one t-shirt on the details screen. The constructor checks its arguments and builds a
 * view intent for the shirt's url. onStart shows the shirt, and onBuy opens that url through the
 * view's context.
 */
package com.garrivio.ubertee.mvp.presenters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.garrivio.ubertee.mvp.model.TShirt;
import com.garrivio.ubertee.mvp.views.DetailsView;

/**
 * Implementation of the {@link DetailsPresenter}.
 */
public class DetailsPresenterImpl implements DetailsPresenter {

    private TShirt tShirt;
    private DetailsView detailsView;

    private Context context;
    private Intent buyIntent;

    /**
     * Creates a new instance of DetailsPresenterImpl.
     *
     * @param tShirt        the t-shirt whose details must be shown.
     * @param detailsView   the target view.
     */
    public DetailsPresenterImpl(TShirt tShirt, DetailsView detailsView) {
        // Both arguments are checked before any field is set, so a null fails at construction
        // rather than later in onStart or onBuy.
        if (tShirt == null) {
            throw new NullPointerException("tShirt cannot be null");
        }
        if (detailsView == null) {
            throw new NullPointerException("detailsView cannot be null");
        }
        this.tShirt = tShirt;
        this.detailsView = detailsView;
        context = detailsView.getContext();

        // The intent is built once, so every onBuy call launches the same intent.
        buyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(tShirt.url()));
    }

    @Override
    public void onBuy() {
        if (buyIntent != null) {
            context.startActivity(buyIntent);
        }
    }

    @Override
    public void onStart() {
        detailsView.showTShirt(tShirt);
    }

    @Override
    public void onStop() {

    }
}
