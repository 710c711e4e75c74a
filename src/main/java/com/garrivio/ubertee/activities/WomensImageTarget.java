/*
 * Same card behaviour as the men's target, bound to the activity's women's image and card.
 */
package com.garrivio.ubertee.activities;

/**
 * Puts the loaded women's image in its card and shows the card, which stays hidden otherwise.
 */
class WomensImageTarget extends MensImageTarget {

    WomensImageTarget(DetailsActivity activity) {
        super(activity.womensImageView, activity.womensCardView);
    }
}
