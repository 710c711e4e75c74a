package com.mopub.mobileads;

import android.app.Activity;

/**
 * Stand-in for MoPub's interstitial (the ad network is not served here): load() reports the ad
 * loaded and ready at once, show() reports it shown. Nothing goes over the network.
 */
public class MoPubInterstitial {

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private InterstitialAdListener listener;
    private boolean ready;
    private boolean shown;
    private boolean destroyed;

    /**
     * Both arguments are ignored here, unlike MoPub's class.
     */
    public MoPubInterstitial(Activity activity, String adUnitId) {
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Succeeds at once with no request, unlike MoPub, which fetches an ad and reports later.
     */
    public void load() {
        if (destroyed) {
            return;
        }
        ready = true;
        if (listener != null) {
            listener.onInterstitialLoaded(this);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public boolean show() {
        if (!ready || destroyed) {
            return false;
        }
        ready = false;
        shown = true;
        if (listener != null) {
            listener.onInterstitialShown(this);
        }
        return true;
    }

    public boolean isShown() {
        return shown;
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        listener = null;
    }
}
