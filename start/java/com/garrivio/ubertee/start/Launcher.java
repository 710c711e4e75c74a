/*
 * Runs the app headless as a command. main passes the folder path to the test method open through
 * a system property. open serves that folder with SiteServer, launches MainActivity with the
 * launcher intent, and waits for each list page to show rows or an error. It then prints the
 * page's name with the error, or with the shirt count and titles, and the exit code is 0 only when
 * the run succeeded.
 */
package com.garrivio.ubertee.start;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.garrivio.ubertee.activities.MainActivity;
import com.garrivio.ubertee.fragments.AllTShirtsFragment;
import com.garrivio.ubertee.fragments.DailyDealsFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shops.SiteServer;

/**
 * The start: opens the app from the launcher, as a user does, under Robolectric, with the shops'
 * site stand-in serving a folder (args[0]), and prints what the daily deals and all t-shirts pages
 * show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class Launcher {

    public static void main(String[] args) {
        // Robolectric loads this class anew, so the folder goes through a property.
        System.setProperty("site", args[0]);
        // JUnitCore runs open under RobolectricTestRunner, as the RunWith annotation asks.
        Result result = new JUnitCore().run(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exits explicitly, with 1 on any failure, so the command's status reflects the run.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void open() throws Exception {
        // Started inside Robolectric's JVM set-up, whose TLS provider the server must share.
        SiteServer.serve(new File(System.getProperty("site")));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // The fragment list is copied before the loop, so changes the manager makes while the
        // looper runs cannot disturb the iteration.
        for (Fragment page : new ArrayList<>(activity.getSupportFragmentManager().getFragments())) {
            if (page instanceof DailyDealsFragment || page instanceof AllTShirtsFragment) {
                // The wait's result is ignored, so a page that never answers is still printed, as
                // 0 shirts.
                Host.runUntil(() -> Host.answered(page.getView()), 20000);
                Host.settle();
                String error = Host.error(page.getView());
                List<String> titles = Host.titles(page.getView());
                // For example, this prints "DailyDeals: 3 shirts" followed by each title indented
                // two spaces, or "AllTShirts: " followed by the error text.
                System.out.println(page.getClass().getSimpleName().replace("Fragment", "") + ": "
                        + (error != null ? error : titles.size() + " shirts"));
                titles.forEach(title -> System.out.println("  " + title));
            }
        }
    }
}
