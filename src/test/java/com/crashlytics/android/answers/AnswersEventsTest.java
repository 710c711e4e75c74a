/*
 * Robolectric tests of the event and file classes in this package, run against shared fixtures.
 * The metadata strings, the settings values and a clock fixed at 1234 reappear in the expected
 * results, which ties each assertion to its input.
 */
package com.crashlytics.android.answers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import io.fabric.sdk.android.services.settings.AnalyticsSettingsData;

import java.util.Collections;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnswersEventsTest {

    /**
     * The eleven values are distinct, so the expected toString proves each one lands under its own
     * key in this order.
     */
    private final SessionEventMetadata metadata = new SessionEventMetadata("bundle", "exec",
            "install", "android", "ad", "beta", "build", "os", "model", "7", "1.0");
    /**
     * Its 5000 is what the size assertions look for after the settings are passed.
     */
    private final AnalyticsSettingsData settings = new AnalyticsSettingsData("https://a.test/e", 60, 5000);

    private f filesManager() {
        // The clock always answers 1234, which is why file names end in _1234.
        return new f(RuntimeEnvironment.getApplication(), new m(), () -> 1234L, null);
    }

    @Test
    public void eventsCarryTypeDetailsAndTimeAndPrintThem() {
        long before = System.currentTimeMillis();
        k error = k.a(metadata, "err-1");
        assertEquals(l.ERROR, error.c);
        assertEquals(Collections.singletonMap("sessionId", "err-1"), error.d);
        // The time is bracketed by readings taken before and after, so the test does not depend on
        // an exact clock value.
        assertTrue(error.b >= before && error.b <= System.currentTimeMillis());
        assertEquals(l.CRASH, k.b(metadata, "crash-1").c);
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // An activity-based event is expected to record the activity's class name as its only
        // detail.
        assertEquals(Collections.singletonMap("activity", Activity.class.getName()),
                k.a(metadata, l.ERROR, activity).d);
        assertEquals("[k: appBundleId=bundle, executionId=exec, installationId=install, androidId=android, "
                + "advertisingId=ad, betaDeviceToken=beta, buildId=build, osVersion=os, deviceModel=model, "
                + "appVersionCode=7, appVersionName=1.0, timestamp=" + error.b
                + ", type=ERROR, details={sessionId=err-1}]", error.toString());
    }

    @Test
    public void rolloverFilesAreNamedWithUuidAndTime() {
        f files = filesManager();
        String name = files.generateUniqueRollOverFileName();
        // Expects sa_, a lowercase UUID, _1234 and .tap; the failure message is the name itself.
        assertTrue(name, name.matches("sa_[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}_1234\\.tap"));
        // With the clock fixed, only the UUID part can make two names differ.
        assertNotEquals(name, files.generateUniqueRollOverFileName());
    }

    @Test
    public void sizeLimitFollowsSettingsOnceGiven() {
        f files = filesManager();
        // Checked before any settings, so the next assertion shows that the settings value
        // replaced it.
        assertEquals(8000, files.getMaxByteSizePerFile());
        files.a(settings);
        assertEquals(5000, files.getMaxByteSizePerFile());
    }

    @Test
    public void senderExistsOnceSettingsArrived() {
        f files = filesManager();
        e strategy = new e(RuntimeEnvironment.getApplication(),
                Executors.newSingleThreadScheduledExecutor(), files, null);
        // No sender exists before settings have been passed.
        assertNull(strategy.getFilesSender());
        strategy.a(settings, "installation");
        c sender = (c) strategy.getFilesSender();
        assertEquals("installation", sender.b);
        assertEquals("https://a.test/e", sender.c);
        // Passing settings to the strategy also updates the files manager it was given.
        assertEquals(5000, files.getMaxByteSizePerFile());
    }
}
