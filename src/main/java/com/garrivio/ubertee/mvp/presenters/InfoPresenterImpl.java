/*
 * Turns info screen clicks into actions. The about-developer and feedback clicks start intents
 * through the view's context. Donate, restore and licenses clicks are passed straight to the
 * listener the caller supplies. onStart and onStop do nothing.
 */
package com.garrivio.ubertee.mvp.presenters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.garrivio.ubertee.R;
import com.garrivio.ubertee.mvp.views.InfoView;

/**
 * Implementation of the {@link InfoPresenter}.
 */
public class InfoPresenterImpl implements InfoPresenter {

    /**
     * The target view.
     */
    private InfoView infoView;

    private Context context;

    /**
     * Creates a new instance of InfoPresenterImpl.
     *
     * @param infoView  the info view.
     */
    public InfoPresenterImpl(InfoView infoView) {
        // A null view fails here, before getContext would be called on it.
        if(infoView == null){
            throw new NullPointerException();
        }
        this.infoView = infoView;

        context = infoView.getContext();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onAboutDevClick() {
        final Intent linkIntent = new Intent(Intent.ACTION_VIEW);
        // The developer link is read from string resources and opened by whichever app handles
        // ACTION_VIEW for it.
        linkIntent.setData(Uri.parse(context.getString(R.string.link_dev_url)));

        context.startActivity(linkIntent);
    }

    @Override
    public void onDonateClick(InfoView.OnDonateClickListener listener) {
        listener.onDonateClick();
    }

    @Override
    public void onFeedbackClick() {
        final Intent feedbackIntent = new Intent(Intent.ACTION_SEND);
        // The address goes in an array because EXTRA_EMAIL takes a list of recipients.
        feedbackIntent.putExtra(Intent.EXTRA_EMAIL,
                new String[]{context.getString(R.string.link_feedback_address)});
        feedbackIntent.putExtra(Intent.EXTRA_SUBJECT,
                context.getString(R.string.link_feedback_subject));

        // The message/rfc822 type limits the choice to apps that handle email, with the address
        // and subject already filled in.
        feedbackIntent.setType("message/rfc822");

        context.startActivity(feedbackIntent);
    }

    @Override
    public void onLicensesClick(InfoView.OnLicensesClickListener listener) {
        listener.onLicensesClick();
    }
    @Override
    public void onRestoreClick(InfoView.OnRestoreDonationClickListener listener) {
        listener.onRestoreDonationClick();
    }
}
