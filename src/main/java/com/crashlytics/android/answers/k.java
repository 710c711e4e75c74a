/*
 * Immutable event record pairing session metadata with a creation time, an l type and a string
 * details map. The static factories stamp System.currentTimeMillis() and build the details: an
 * activity event stores the activity's class name under "activity", while error and crash events
 * store their id under "sessionId". toString builds a long diagnostic string once and caches it.
 */
package com.crashlytics.android.answers;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;

final class k {
    public final SessionEventMetadata a;
    public final Map<String, String> d;
    public final long b;
    public final l c;
    private String e;

    public static k a(SessionEventMetadata sessionEventMetadataCopy, l type, Activity activity) {
        // A null activity throws NullPointerException here; an activity of class com.example.Main
        // yields details {activity=com.example.Main}.
        return a(sessionEventMetadataCopy, type, Collections.singletonMap("activity", activity.getClass().getName()));
    }

    public static k a(SessionEventMetadata sessionEventMetadataCopy, l type, Map<String, String> details) {
        return new k(sessionEventMetadataCopy, System.currentTimeMillis(), type, details);
    }

    public static k a(SessionEventMetadata sessionEventMetadataCopy, String errorId) {
        // ERROR and CRASH events share the sessionId key and differ only in their type.
        return a(sessionEventMetadataCopy, l.ERROR, Collections.singletonMap("sessionId", errorId));
    }

    public static k b(SessionEventMetadata sessionEventMetadataCopy, String crashId) {
        return a(sessionEventMetadataCopy, l.CRASH, Collections.singletonMap("sessionId", crashId));
    }

    private k(SessionEventMetadata metadata, long timestamp, l type, Map<String, String> details) {
        this.a = metadata;
        this.b = timestamp;
        this.c = type;
        this.d = details;
    }

    @Override
    public String toString() {
        // The string is built on the first call and then reused, so a details map changed
        // afterwards would not show in the cached text.
        if (this.e == null) {
            this.e = "[" + getClass().getSimpleName() + ": appBundleId=" + this.a.appBundleId + ", executionId=" + this.a.executionId + ", installationId=" + this.a.installationId + ", androidId=" + this.a.androidId + ", advertisingId=" + this.a.advertisingId + ", betaDeviceToken=" + this.a.betaDeviceToken + ", buildId=" + this.a.buildId + ", osVersion=" + this.a.osVersion + ", deviceModel=" + this.a.deviceModel + ", appVersionCode=" + this.a.appVersionCode + ", appVersionName=" + this.a.appVersionName + ", timestamp=" + this.b + ", type=" + this.c + ", details=" + this.d.toString() + "]";
        }
        return this.e;
    }
}
