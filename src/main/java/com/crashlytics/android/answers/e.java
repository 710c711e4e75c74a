/*
 * Enabled upload strategy for k events. Each settings call builds a fresh sender that posts event
 * files to the settings' analytics URL with the app's API key. It hands the same settings to the f
 * files manager so that its per-file size cap follows them, and it reschedules rollover to the
 * settings' flush interval.
 */
package com.crashlytics.android.answers;

import android.content.Context;

import io.fabric.sdk.android.services.common.ApiKey;
import io.fabric.sdk.android.services.events.EnabledEventsStrategy;
import io.fabric.sdk.android.services.events.FilesSender;
import io.fabric.sdk.android.services.network.HttpRequestFactory;
import io.fabric.sdk.android.services.settings.AnalyticsSettingsData;

import java.util.concurrent.ScheduledExecutorService;

class e extends EnabledEventsStrategy<k> implements j<k> {
    FilesSender a;
    private final HttpRequestFactory b;

    public e(Context context, ScheduledExecutorService executor, f filesManager, HttpRequestFactory requestFactory) {
        super(context, executor, filesManager);
        this.b = requestFactory;
    }

    @Override
    public void a(AnalyticsSettingsData settingsData, String installationKey) {
        // A new sender replaces this one on each call, and getFilesSender returns null until the
        // first call.
        this.a = new c(Answers.getInstance(), installationKey, settingsData.analyticsURL, this.b, ApiKey.getApiKey(this.context));
        ((f) this.filesManager).a(settingsData);
        configureRollover(settingsData.flushIntervalSeconds);
    }

    @Override
    public FilesSender getFilesSender() {
        return this.a;
    }
}
