package com.google.android.apps.muzei.api;

import android.app.IntentService;
import android.content.Intent;

/**
 * Stand-in for Muzei's remote art source (Muzei is not served here): a service that Muzei drives.
 * An update intent calls onTryUpdate; the published artwork and the next scheduled update are kept
 * here for Muzei's stand-in to read.
 */
public abstract class RemoteMuzeiArtSource extends IntentService {

    public static final String ACTION_UPDATE = "com.google.android.apps.muzei.api.action.UPDATE";
    public static final String EXTRA_REASON = "com.google.android.apps.muzei.api.extra.REASON";
    public static final int UPDATE_REASON_OTHER = 0;
    public static final int BUILTIN_COMMAND_ID_NEXT_ARTWORK = 1001;

    private Artwork currentArtwork;
    private long scheduledUpdateTime;

    public RemoteMuzeiArtSource(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Other actions are ignored here, unlike Muzei's source, which also handles commands and
        // subscriptions.
        if (intent != null && ACTION_UPDATE.equals(intent.getAction())) {
            onTryUpdate(intent.getIntExtra(EXTRA_REASON, UPDATE_REASON_OTHER));
        }
    }

    protected abstract void onTryUpdate(int reason);

    /**
     * Muzei would show these commands to the user; its stand-in offers none.
     */
    protected void setUserCommands(int... commands) {
    }

    protected void publishArtwork(Artwork artwork) {
        currentArtwork = artwork;
    }

    public Artwork getCurrentArtwork() {
        return currentArtwork;
    }

    /**
     * Only stored here; Muzei's source also sets an alarm that runs the update later.
     */
    protected void scheduleUpdate(long scheduledUpdateTimeMillis) {
        scheduledUpdateTime = scheduledUpdateTimeMillis;
    }

    public long getScheduledUpdateTime() {
        return scheduledUpdateTime;
    }
}
