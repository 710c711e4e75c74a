/*
 * Stores the context, executor and files manager for a subclass, which must supply the files
 * sender.
 */
package io.fabric.sdk.android.services.events;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for Fabric's SDK (not served here): only what the answers package calls.
 */
public abstract class EnabledEventsStrategy<T> {

    protected final Context context;
    protected final ScheduledExecutorService executorService;
    protected final EventsFilesManager<T> filesManager;
    protected volatile int rolloverIntervalSeconds = -1;

    public EnabledEventsStrategy(Context context, ScheduledExecutorService executorService,
                                 EventsFilesManager<T> filesManager) {
        this.context = context;
        this.executorService = executorService;
        this.filesManager = filesManager;
    }

    protected void configureRollover(int rolloverIntervalSeconds) {
        this.rolloverIntervalSeconds = rolloverIntervalSeconds;
    }

    public abstract FilesSender getFilesSender();
}
