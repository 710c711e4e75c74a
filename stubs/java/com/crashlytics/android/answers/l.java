package com.crashlytics.android.answers;

/**
 * Stand-in for a part of the answers package that the first commit lacks (Fabric is not served
 * here): only what e, f and k call.
 */
enum l {
    ERROR,
    CRASH
}
