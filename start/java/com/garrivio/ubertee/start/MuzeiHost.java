/*
 * Drives the art source as a one-test JUnit run under Robolectric, started from main with the site
 * folder as args[0]. The folder reaches run through the system property "site", since JUnitCore
 * creates the test instance itself. Each of the two rounds keeps the artwork held before, sends an
 * update and waits for a different object.
 */
package com.garrivio.ubertee.start;

import android.content.Intent;

import com.garrivio.ubertee.muzei.UberteeMuzeiSource;
import com.google.android.apps.muzei.api.Artwork;
import com.google.android.apps.muzei.api.RemoteMuzeiArtSource;

import java.io.File;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import shops.SiteServer;

/**
 * Does what Muzei does with the art source, under Robolectric, with the shops' site stand-in
 * serving a folder (args[0]): creates the service, sends it an update, prints the published
 * artwork and the next scheduled update, then sends a second update.
 */
@RunWith(RobolectricTestRunner.class)
public class MuzeiHost {

    public static void main(String[] args) {
        System.setProperty("site", args[0]);
        // Exit status is 0 only when the test passed, otherwise 1.
        System.exit(new JUnitCore().run(MuzeiHost.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        SiteServer.serve(new File(System.getProperty("site")));
        // One instance serves both rounds, so update 2 starts from the artwork update 1 left.
        ServiceController<UberteeMuzeiSource> controller = Robolectric.buildService(UberteeMuzeiSource.class).create();
        UberteeMuzeiSource source = controller.get();
        for (int update = 1; update <= 2; update++) {
            Artwork before = source.getCurrentArtwork();
            controller.withIntent(new Intent(RemoteMuzeiArtSource.ACTION_UPDATE)).startCommand(0, update);
            // References are compared, so any newly published object counts, even one equal to the
            // old.
            Host.runUntil(() -> source.getCurrentArtwork() != before, 20000);
            Artwork artwork = source.getCurrentArtwork();
            System.out.println("Update " + update + ":");
            // Still the same object as before, such as null on update 1 when nothing was
            // published.
            if (artwork == before) {
                System.out.println("  nothing published");
            } else {
                System.out.println("  title:   " + artwork.getTitle());
                System.out.println("  byline:  " + artwork.getByline());
                System.out.println("  image:   " + artwork.getImageUri());
                System.out.println("  token:   " + artwork.getToken());
                System.out.println("  view:    " + artwork.getViewIntent().getAction() + " " + artwork.getViewIntent().getDataString());
            }
            // With nothing scheduled, the stub's default of 0 prints as the epoch date.
            System.out.println("  next update: " + new Date(source.getScheduledUpdateTime()));
        }
    }
}
