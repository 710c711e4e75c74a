package com.crashlytics.android.answers;

import io.fabric.sdk.android.services.events.FilesSender;
import io.fabric.sdk.android.services.network.HttpRequestFactory;

/**
 * Stand-in for a part of the answers package that the first commit lacks (Fabric is not served
 * here): only what e, f and k call.
 */
class c implements FilesSender {
    final Answers a;
    final String b;
    final String c;
    final HttpRequestFactory d;
    final String e;

    c(Answers kit, String installationKey, String url, HttpRequestFactory requestFactory, String apiKey) {
        this.a = kit;
        this.b = installationKey;
        this.c = url;
        this.d = requestFactory;
        this.e = apiKey;
    }
}
