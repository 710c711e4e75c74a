package com.crashlytics.android.answers;

import io.fabric.sdk.android.services.events.EventTransform;

/**
 * Stand-in for a part of the answers package that the first commit lacks (Fabric is not served
 * here): only what e, f and k call.
 */
class m implements EventTransform<k> {
}
