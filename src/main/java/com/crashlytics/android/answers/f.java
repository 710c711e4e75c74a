/*
 * Manages the on-disk files that buffer analytics events before upload: rollover files get a
 * random, timestamped name, and the per-file byte cap comes from the latest settings given to
 * a(...).
 */
package com.crashlytics.android.answers;

import android.content.Context;

import io.fabric.sdk.android.services.common.CurrentTimeProvider;
import io.fabric.sdk.android.services.events.EventsFilesManager;
import io.fabric.sdk.android.services.events.EventsStorage;
import io.fabric.sdk.android.services.settings.AnalyticsSettingsData;

import java.util.UUID;

class f extends EventsFilesManager {
    private AnalyticsSettingsData a;

    f(Context context, m eventTransform, CurrentTimeProvider currentTimeProvider, EventsStorage eventStorage) {
        // Passes 100 as the default maximum number of files to keep.
        this(context, eventTransform, currentTimeProvider, eventStorage, 100);
    }

    f(Context context, m eventTransform, CurrentTimeProvider currentTimeProvider, EventsStorage eventStorage, int defaultMaxFilesToKeep) {
        super(context, eventTransform, currentTimeProvider, eventStorage, defaultMaxFilesToKeep);
    }

    void a(AnalyticsSettingsData settingsData) {
        this.a = settingsData;
    }

    @Override
    protected String generateUniqueRollOverFileName() {
        // The name has the shape sa_<random UUID>_<current millis>.tap, and the UUID keeps names
        // distinct even within one millisecond.
        return "sa_" + UUID.randomUUID().toString() + "_" + this.currentTimeProvider.getCurrentTimeMillis() + ".tap";
    }

    @Override
    protected int getMaxByteSizePerFile() {
        // Until a(...) supplies settings, the cap is 8000 bytes.
        return this.a == null ? 8000 : this.a.maxByteSizePerFile;
    }
}
