/*
 * Holds eleven strings describing an app session, each set once by the constructor and read
 * through public final fields.
 */
package com.crashlytics.android.answers;

/**
 * Stand-in for a part of the answers package that the first commit lacks (Fabric is not served
 * here): only what e, f and k call.
 */
final class SessionEventMetadata {
    public final String appBundleId;
    public final String executionId;
    public final String installationId;
    public final String androidId;
    public final String advertisingId;
    public final String betaDeviceToken;
    public final String buildId;
    public final String osVersion;
    public final String deviceModel;
    public final String appVersionCode;
    public final String appVersionName;

    SessionEventMetadata(String appBundleId, String executionId, String installationId,
                         String androidId, String advertisingId, String betaDeviceToken,
                         String buildId, String osVersion, String deviceModel,
                         String appVersionCode, String appVersionName) {
        this.appBundleId = appBundleId;
        this.executionId = executionId;
        this.installationId = installationId;
        this.androidId = androidId;
        this.advertisingId = advertisingId;
        this.betaDeviceToken = betaDeviceToken;
        this.buildId = buildId;
        this.osVersion = osVersion;
        this.deviceModel = deviceModel;
        this.appVersionCode = appVersionCode;
        this.appVersionName = appVersionName;
    }
}
