package com.garrivio.ubertee.fragments;

import android.graphics.Bitmap;

/**
 * Contract every host activity must implement. onAttach checks it and throws otherwise.
 */
public interface RecyclerViewTShirtFragment$BackgroundManager {
    boolean isBackgroundSet();
    void onBackgroundLoaded(Bitmap background);
}
