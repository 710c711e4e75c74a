/*
 * Looks up the interstitial ad unit id from string resources.
 */
package com.garrivio.ubertee.utils;

import android.content.Context;

import com.garrivio.ubertee.R;

/**
 * The ad unit of the details screen's interstitial.
 */
public final class MopubConstant {

    /**
     * No instances; only the static lookup is meant for use.
     */
    private MopubConstant() {
    }

    public static String getId(Context context) {
        return context.getString(R.string.mopub_interstitial_id);
    }
}
