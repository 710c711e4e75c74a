/*
 * Muzei art source that, on each update, picks one of three shirt feeds at random, fetches it
 * through the shared Volley queue and publishes a random shirt as artwork. onTryUpdate passes each
 * listener the current artwork token. The Ubertee RSS and scraper listeners send results to
 * publishRandomShirt and, on failure, reschedule through scheduleUpdateAt. The rotate interval, in
 * hours, comes from MuzeiPreferencesWrapper.
 */
package com.garrivio.ubertee.muzei;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.garrivio.ubertee.muzei.preferences.MuzeiPreferencesWrapper;
import com.garrivio.ubertee.mvp.model.TShirt;
import com.garrivio.ubertee.network.VolleySingleton;
import com.garrivio.ubertee.network.request.qwertee.RssRequest;
import com.garrivio.ubertee.network.request.ubertee.AllTShirtsScraperRequest;
import com.google.android.apps.muzei.api.Artwork;
import com.google.android.apps.muzei.api.RemoteMuzeiArtSource;

import java.util.Random;

public class UberteeMuzeiSource extends RemoteMuzeiArtSource {

    public UberteeMuzeiSource() {
        super("UberteeMuzeiSource");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Adds Muzei's built-in next-artwork command so the user can ask for a new shirt.
        setUserCommands(BUILTIN_COMMAND_ID_NEXT_ARTWORK);
    }

    @Override
    protected void onTryUpdate(int reason) {
        // The token of the shown artwork is a shirt title, as set in publishRandomShirt; it is
        // null when nothing has been published yet.
        String currentToken = getCurrentArtwork() != null ? getCurrentArtwork().getToken() : null;

        boolean justDeals = MuzeiPreferencesWrapper.getInstance(this).isJustDealsEnabled();

        // With just deals on, the range is 0..1, the two RssRequest sources; otherwise 0..2 adds
        // the all-shirts scraper, with each case equally likely.
        switch (randomInRange(0, (justDeals ? 1 : 2))) {
            case 0:
                VolleySingleton.getInstance(this)
                        .addToRequestQueue(new RssRequest(
                                new QwerteeRssSuccessListener(this, currentToken),
                                new QwerteeRssErrorListener(this)));
                break;
            case 1:
                VolleySingleton.getInstance(this)
                        .addToRequestQueue(new com.garrivio.ubertee.network.request.ubertee.RssRequest(
                                new UberteeRssSuccessListener(this, currentToken),
                                new UberteeRssErrorListener(this)));
                break;
            case 2:
                VolleySingleton.getInstance(this)
                        .addToRequestQueue(new AllTShirtsScraperRequest(
                                new ScraperSuccessListener(this, currentToken),
                                new ScraperErrorListener(this)));
                break;
        }
        // Scheduled at once, whatever the request outcome; an error listener later schedules again
        // from its own finish time.
        scheduleUpdate(System.currentTimeMillis() + getRotateIntervalMillis());
    }

    /*package*/ final int getRotateIntervalMillis() {
        int hours = MuzeiPreferencesWrapper.getInstance(this).getRotateHours();
        // Example: 3 hours gives 3 * 3600 * 1000 = 10,800,000 ms. The int arithmetic overflows
        // above about 596 hours.
        return hours * 60 * 60 * 1000;
    }

    // scheduleUpdate is protected, so the request listeners of this package go through here
    /*package*/ void scheduleUpdateAt(long time) {
        scheduleUpdate(time);
    }

    private static int randomInRange(int min, int max) {
        Random random = new Random();
        // nextInt(max - min + 1) yields 0..max - min, so both ends are included; for example, (0,
        // 2) gives 0, 1 or 2.
        return random.nextInt((max - min) + 1) + min;
    }

    /*package*/ void publishRandomShirt(TShirt[] tShirts, String currentTitle) {
        // An empty feed publishes nothing and only waits one interval.
        if (tShirts.length == 0) {
            scheduleUpdate(System.currentTimeMillis() + getRotateIntervalMillis());
            return;
        }
        TShirt tShirt;
        String title;
        // Draws again while the pick has the current artwork's title, unless the feed holds a
        // single shirt, which is then republished.
        do {
            tShirt = tShirts[randomInRange(0, tShirts.length - 1)];
            title = tShirt.title();
        } while (tShirts.length > 1 && TextUtils.equals(title, currentTitle));
        // The title doubles as the token so the next update can avoid this shirt.
        publishArtwork(new Artwork.Builder()
                .title(tShirt.title())
                .byline(tShirt.description())
                .imageUri(Uri.parse(tShirt.imageUrl()))
                .token(title)
                .viewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(tShirt.url())))
                .build());
    }
}
