package io.fabric.sdk.android.services.network;

/**
 * Stand-in for Fabric's SDK (not served here): only what the answers package calls.
 */
public interface HttpRequestFactory {
}
