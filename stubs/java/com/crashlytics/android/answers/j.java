package com.crashlytics.android.answers;

import io.fabric.sdk.android.services.settings.AnalyticsSettingsData;

/**
 * Stand-in for a part of the answers package that the first commit lacks (Fabric is not served
 * here): only what e, f and k call.
 */
interface j<T> {
    void a(AnalyticsSettingsData settingsData, String installationKey);
}
