/*
 * Scroll listener for the details screen. It shifts the top image by half the scroll offset and
 * shows or hides the buy button by comparing each offset with the last one seen.
 */
package com.garrivio.ubertee.activities;

import android.view.ViewTreeObserver;

/**
 * Moves the top image at half the scroll, and hides the buy button while scrolling down and shows
 * it while scrolling up.
 */
class ScrollParallaxListener implements ViewTreeObserver.OnScrollChangedListener {

    final DetailsActivity activity;
    /**
     * Starts at 0, so the first scroll away from the top counts as scrolling down.
     */
    private int lastScrollY;

    ScrollParallaxListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged() {
        int scrollY = activity.mScrollView.getScrollY();
        // Scrolling 200 px moves the image 100 px down, so it appears to move at half the
        // content's speed.
        activity.topImageView.setTranslationY(scrollY / 2f);
        // An unchanged offset triggers neither branch, so the button keeps its state.
        if (scrollY > lastScrollY) {
            activity.hideFab();
        } else if (scrollY < lastScrollY) {
            activity.showFab();
        }
        lastScrollY = scrollY;
    }
}
