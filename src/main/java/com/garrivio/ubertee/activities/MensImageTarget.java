/*
 * Glide target for one image card. It puts the loaded drawable into the image view and then fades
 * the card in. The card becomes visible only through this path.
 */
package com.garrivio.ubertee.activities;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.garrivio.ubertee.utils.ViewUtils;

/**
 * Puts the loaded men's image in its card and shows the card, which stays hidden otherwise.
 */
class MensImageTarget extends SimpleTarget<GlideDrawable> {

    /**
     * Both views are taken once at construction, so later changes to the activity's fields do not
     * reach this target.
     */
    final ImageView imageView;
    final View cardView;

    /**
     * Reads the activity's men's views at construction time, so they must already be bound when
     * this runs.
     */
    MensImageTarget(DetailsActivity activity) {
        this(activity.mensImageView, activity.mensCardView);
    }

    MensImageTarget(ImageView imageView, View cardView) {
        this.imageView = imageView;
        this.cardView = cardView;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
        imageView.setImageDrawable(resource);
        // toggleAlpha makes the card VISIBLE before fading it in. This is why a hidden card can
        // appear at all.
        ViewUtils.toggleAlpha(cardView, true);
    }
}
