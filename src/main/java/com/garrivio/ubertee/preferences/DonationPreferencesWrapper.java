/*
 * Stores whether the user has donated as one boolean in a private SharedPreferences file, behind a
 * lazily created singleton. getInstance must be called before isDonated or setDonated, because it
 * is the only place the static preferences field is set.
 */
package com.garrivio.ubertee.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class DonationPreferencesWrapper {

    private static SharedPreferences preferences;
    private static DonationPreferencesWrapper instance;

    public static synchronized DonationPreferencesWrapper getInstance(Context context) {

        if (instance == null) {
            instance = new DonationPreferencesWrapper();
            // Only the first caller's context opens the file; contexts passed on later calls are
            // ignored.
            preferences = context.getSharedPreferences("DONATION_PREFERENCES", Context
                    .MODE_PRIVATE);
        }
        return instance;
    }

    public boolean isDonated() {
        // Returns false when nothing has been stored yet.
        return preferences.getBoolean("DONATED_KEY", false);
    }

    public void setDonated(boolean isDonated) {

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("DONATED_KEY", isDonated);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following isDonated already sees the new value.
        editor.apply();
    }
}
