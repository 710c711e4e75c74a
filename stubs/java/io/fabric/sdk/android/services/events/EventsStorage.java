package io.fabric.sdk.android.services.events;

/**
 * Stand-in for Fabric's SDK (not served here): only what the answers package calls.
 */
public interface EventsStorage {
}
