package com.garrivio.ubertee.activities;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.garrivio.ubertee.utils.ViewUtils;

/**
 * Puts the loaded women's image in its card and shows the card, which stays hidden otherwise.
 */
class WomensImageTarget extends SimpleTarget<GlideDrawable> {

    final DetailsActivity activity;

    WomensImageTarget(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
        activity.womensImageView.setImageDrawable(resource);
        ViewUtils.toggleAlpha(activity.womensCardView, true);
    }
}
