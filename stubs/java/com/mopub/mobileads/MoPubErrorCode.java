package com.mopub.mobileads;

/**
 * Stand-in for MoPub's error codes (the ad network is not served here).
 */
public enum MoPubErrorCode {
    /**
     * MoPub's own enum has many more codes.
     */
    NO_FILL
}
