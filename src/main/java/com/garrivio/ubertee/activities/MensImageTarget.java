package com.garrivio.ubertee.activities;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.garrivio.ubertee.utils.ViewUtils;

/**
 * Puts the loaded men's image in its card and shows the card, which stays hidden otherwise.
 */
class MensImageTarget extends SimpleTarget<GlideDrawable> {

    final DetailsActivity activity;

    MensImageTarget(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
        activity.mensImageView.setImageDrawable(resource);
        ViewUtils.toggleAlpha(activity.mensCardView, true);
    }
}
