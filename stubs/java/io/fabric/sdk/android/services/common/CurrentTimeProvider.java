package io.fabric.sdk.android.services.common;

/**
 * Stand-in for Fabric's SDK (not served here): only what the answers package calls.
 */
public interface CurrentTimeProvider {
    long getCurrentTimeMillis();
}
