/*
 * Stores the context, transform, clock, storage and file limit for a subclass, which must supply a
 * rollover file name and a maximum byte size per file.
 */
package io.fabric.sdk.android.services.events;

import android.content.Context;

import io.fabric.sdk.android.services.common.CurrentTimeProvider;

/**
 * Stand-in for Fabric's SDK (not served here): only what the answers package calls.
 */
public abstract class EventsFilesManager<T> {

    protected final Context context;
    protected final EventTransform<T> transform;
    protected final CurrentTimeProvider currentTimeProvider;
    protected final EventsStorage eventStorage;
    protected final int defaultMaxFilesToKeep;

    public EventsFilesManager(Context context, EventTransform<T> transform,
                              CurrentTimeProvider currentTimeProvider, EventsStorage eventStorage,
                              int defaultMaxFilesToKeep) {
        this.context = context;
        this.transform = transform;
        this.currentTimeProvider = currentTimeProvider;
        this.eventStorage = eventStorage;
        this.defaultMaxFilesToKeep = defaultMaxFilesToKeep;
    }

    protected abstract String generateUniqueRollOverFileName();

    protected abstract int getMaxByteSizePerFile();
}
