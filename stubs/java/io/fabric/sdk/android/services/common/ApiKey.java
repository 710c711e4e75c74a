package io.fabric.sdk.android.services.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in for Fabric's SDK (not served here): only what the answers package calls.
 */
public class ApiKey {

    /**
     * The app's Fabric API key from its manifest meta-data io.fabric.ApiKey, or null without one.
     */
    public static String getApiKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("io.fabric.ApiKey");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
