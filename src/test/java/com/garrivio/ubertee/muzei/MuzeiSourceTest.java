/*
 * Exercises UberteeMuzeiSource through a Robolectric service controller. It covers a full update
 * started by ACTION_UPDATE, the listeners that the source hands feed results to, and the
 * just-deals preference. Every outcome (artwork published, empty result or failed request) must
 * leave an update scheduled three hours ahead.
 */
package com.garrivio.ubertee.muzei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.android.volley.VolleyError;
import com.garrivio.ubertee.AppTest;
import com.garrivio.ubertee.mvp.model.TShirt;
import com.garrivio.ubertee.network.VolleySingleton;
import com.garrivio.ubertee.start.Host;
import com.google.android.apps.muzei.api.Artwork;
import com.google.android.apps.muzei.api.RemoteMuzeiArtSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

public class MuzeiSourceTest extends AppTest {

    /**
     * Three hours in milliseconds: 3 × 60 × 60 × 1000 = 10,800,000.
     */
    private static final long THREE_HOURS = 3 * 60 * 60 * 1000;

    /**
     * JUnit makes a new instance for each test, so each test gets a freshly created service.
     */
    private final ServiceController<UberteeMuzeiSource> controller =
            Robolectric.buildService(UberteeMuzeiSource.class).create();
    private final UberteeMuzeiSource source = controller.get();

    /**
     * Builds a shirt whose link and image URL are derived from its title; the image URL ends in
     * .jpg, and the men's, women's and price fields are empty.
     */
    private static TShirt shirt(String title) {
        return TShirt.create(title, "d", "https://s.test/" + title, "https://s.test/" + title + ".jpg", "", "", "");
    }

    private void assertScheduledInThreeHours() {
        // The delay must fall within the last minute before three hours. For example, a schedule
        // at now plus 10,799,500 ms passes, which leaves room for the time that goes by between
        // scheduling and this check.
        long delay = source.getScheduledUpdateTime() - System.currentTimeMillis();
        assertTrue(String.valueOf(delay), delay > THREE_HOURS - 60000 && delay <= THREE_HOURS);
    }

    @Test
    public void anUpdatePublishesAServedShirtAndSchedulesTheNext() throws Exception {
        serve("www.qwertee.com/rss", rss(item("Night Owl", "Tags: owls", "www.qwertee.com", "owl")));
        serve("www.ubertee.com/rss", rss(item("Moon Diner", "Tags: moon", "www.ubertee.com", "moon")));
        serve("www.ubertee.com/shop/all", listing("retro"));
        // Any of the three served shirts may be picked, and the artwork is published only after
        // the network answers, so the test waits for it.
        controller.withIntent(new Intent(RemoteMuzeiArtSource.ACTION_UPDATE)).startCommand(0, 1);
        assertTrue(Host.runUntil(() -> source.getCurrentArtwork() != null, 20000));
        Artwork artwork = source.getCurrentArtwork();
        assertTrue(artwork.getTitle(), Arrays.asList("Night Owl", "Moon Diner", "retro").contains(artwork.getTitle()));
        // The published token equals the title.
        assertEquals(artwork.getTitle(), artwork.getToken());
        assertTrue(artwork.getImageUri().toString().endsWith(".jpg"));
        assertEquals(Intent.ACTION_VIEW, artwork.getViewIntent().getAction());
        assertScheduledInThreeHours();
    }

    @Test
    public void failedOrEmptyFeedsOnlySchedule() {
        // The listeners are called directly here, so no request is made.
        new QwerteeRssErrorListener(source).onErrorResponse(new VolleyError());
        assertNull(source.getCurrentArtwork());
        assertScheduledInThreeHours();
        // An empty array publishes nothing as well, yet it still schedules the next update.
        new ScraperSuccessListener(source, null).onResponse(new TShirt[0]);
        assertNull(source.getCurrentArtwork());
        assertScheduledInThreeHours();
    }

    @Test
    public void theCurrentTitleIsNotPickedAgainWhenThereIsAChoice() {
        // Repeated twenty times, so a pick that ignored the current title "A" would almost surely
        // land on A at least once.
        for (int i = 0; i < 20; i++) {
            new UberteeRssSuccessListener(source, "A").onResponse(new TShirt[]{shirt("A"), shirt("B")});
            assertEquals("B", source.getCurrentArtwork().getTitle());
        }
        // When A is the only shirt offered, A is published again.
        new QwerteeRssSuccessListener(source, "A").onResponse(new TShirt[]{shirt("A")});
        assertEquals("A", source.getCurrentArtwork().getTitle());
    }

    @Test
    public void justDealsNeverAsksTheShopListing() {
        // commit writes the preference synchronously, before the first onTryUpdate.
        source.getSharedPreferences("MUZEI_PREFERENCES", Context.MODE_PRIVATE).edit()
                .putBoolean("JUST_DEALS_KEY", true).commit();
        List<String> asked = new ArrayList<>();
        VolleySingleton.getInstance(source).getRequestQueue()
                .addRequestFinishedListener(request -> asked.add(request.getUrl()));
        // Each pass waits until the queue has finished exactly i requests, so updates never
        // overlap and every URL is counted once.
        for (int i = 1; i <= 20; i++) {
            source.onTryUpdate(0);
            int answered = i;
            assertTrue(Host.runUntil(() -> asked.size() == answered, 20000));
        }
        // Across twenty updates the shop listing is never requested, and exactly two distinct URLs
        // appear.
        assertFalse(asked.toString(), asked.contains("https://www.ubertee.com/shop/all"));
        assertEquals(2, new HashSet<>(asked).size());
    }
}
