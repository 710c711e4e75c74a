/*
 * Lazily created, process-wide access to the Muzei settings file. The first getInstance binds the
 * shared preferences, and the getters read them with fixed fallbacks.
 */
package com.garrivio.ubertee.muzei.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class MuzeiPreferencesWrapper {

    /**
     * Static and assigned only inside getInstance, so the getters need getInstance to have run at
     * least once.
     */
    private static SharedPreferences preferences;
    private static MuzeiPreferencesWrapper instance;

    /**
     * Preferences are bound once from the first caller's context. Contexts passed later are
     * ignored.
     */
    public static synchronized MuzeiPreferencesWrapper getInstance(Context context) {

        if (instance == null) {
            instance = new MuzeiPreferencesWrapper();
            // Storage is app-private, and the file name is fixed, so every caller reads the same
            // settings.
            preferences = context.getSharedPreferences("MUZEI_PREFERENCES", Context
                    .MODE_PRIVATE);
        }
        return instance;
    }

    public boolean isJustDealsEnabled() {
        // Returns false until a value has been stored.
        return preferences.getBoolean("JUST_DEALS_KEY", false);
    }

    public int getRotateHours() {
        // Returns 3 until a value has been stored.
        return preferences.getInt("ROTATE_HOURS_KEY", 3);
    }
}
