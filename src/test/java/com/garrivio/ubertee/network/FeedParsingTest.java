/*
 * Parses canned bodies with the app's Volley requests, without a network. parse calls
 * parseNetworkResponse by reflection on a NetworkResponse that holds the body's UTF-8 bytes, and
 * the tests check the resulting TShirt values or the ParseError. Listeners are passed as null,
 * since nothing is delivered. Both RssRequest classes and AllTShirtsScraperRequest are covered.
 */
package com.garrivio.ubertee.network;

import static com.garrivio.ubertee.AppTest.item;
import static com.garrivio.ubertee.AppTest.listing;
import static com.garrivio.ubertee.AppTest.rss;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.garrivio.ubertee.mvp.model.TShirt;
import com.garrivio.ubertee.network.request.qwertee.RssRequest;
import com.garrivio.ubertee.network.request.ubertee.AllTShirtsScraperRequest;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedParsingTest {

    private static Response<TShirt[]> parse(Request<TShirt[]> request, String body) throws Exception {
        // parseNetworkResponse is protected, so it is looked up on Request and made accessible;
        // invoke still runs the subclass's override.
        Method parse = Request.class.getDeclaredMethod("parseNetworkResponse", NetworkResponse.class);
        parse.setAccessible(true);
        @SuppressWarnings("unchecked")
        Response<TShirt[]> response = (Response<TShirt[]>) parse.invoke(request,
                new NetworkResponse(body.getBytes(StandardCharsets.UTF_8)));
        return response;
    }

    /**
     * The first description runs across a newline with indentation and contains an escaped
     * ampersand. The parser must collapse the whitespace and unescape it to "Tags: owls, night &
     * stars".
     */
    private static final String FEED = rss(
            item("Night Owl", "Tags: owls,\n   night &amp; stars", "www.qwertee.com", "owl"),
            item("Tea Rex", "Tags: tea", "www.qwertee.com", "rex"));

    @Test
    public void qwerteeFeedGivesTagsImagesAndTheLastItemsPrice() throws Exception {
        TShirt[] shirts = parse(new RssRequest(null, null), FEED).result;
        // From the slug owl and its domain, the parser builds the /product/owl link and the zoom,
        // mens and womens image URLs over https; the first item is priced 10.
        assertEquals(TShirt.create("Night Owl", "Tags: owls, night & stars", "https://www.qwertee.com/product/owl",
                "https://www.qwertee.com/images/zoom/owl.jpg", "https://www.qwertee.com/images/mens/owl.jpg",
                "https://www.qwertee.com/images/womens/owl.jpg", "10"), shirts[0]);
        assertEquals("Tea Rex", shirts[1].title());
        // The last item is priced 12, unlike the first item's 10.
        assertEquals("12", shirts[1].price());
    }

    @Test
    public void uberteeFeedRewritesImagesToHttpAtOnePrice() throws Exception {
        // The other RssRequest reads the same feed, but it rewrites the image URLs to http and
        // prices every item at 12.
        TShirt[] shirts = parse(new com.garrivio.ubertee.network.request.ubertee.RssRequest(null, null), FEED).result;
        assertEquals("http://www.qwertee.com/images/zoom/owl.jpg", shirts[0].imageUrl());
        assertEquals("http://www.qwertee.com/images/womens/rex.jpg", shirts[1].womensImageUrl());
        assertEquals("Tags: owls, night & stars", shirts[0].description());
        assertEquals("12", shirts[0].price());
        assertEquals("12", shirts[1].price());
    }

    @Test
    public void feedsWithoutAnImageOrXmlFail() throws Exception {
        // An item without an image makes the whole feed fail, and so does a body that is not XML,
        // while an empty channel gives an empty array rather than an error.
        String noImage = rss("<item><title>t</title><description>Tags: none</description><guid>g</guid></item>");
        assertTrue(parse(new RssRequest(null, null), noImage).error instanceof ParseError);
        assertTrue(parse(new RssRequest(null, null), "<html>").error instanceof ParseError);
        assertEquals(0, parse(new RssRequest(null, null), rss()).result.length);
    }

    @Test
    public void scraperReadsEachListedShirt() throws Exception {
        // From the slug retro, the scraper builds the shop/retro link and the http image URLs, and
        // it reads the price 15 from the value span.
        TShirt[] shirts = parse(new AllTShirtsScraperRequest(null, null, 1), listing("retro", "moon")).result;
        assertEquals(2, shirts.length);
        assertEquals(TShirt.create("retro", "Ana", "https://www.ubertee.com/shop/retro",
                "http://www.ubertee.com/images/zoom/retro.jpg", "http://www.ubertee.com/images/mens/retro.jpg",
                "http://www.ubertee.com/images/womens/retro.jpg", "15"), shirts[0]);
        // Removing the price span makes parsing fail; this request is built with the two-argument
        // constructor.
        String noPrice = listing("retro").replaceAll("<span class=\"value\">15</span>", "");
        assertTrue(parse(new AllTShirtsScraperRequest(null, null), noPrice).error instanceof ParseError);
    }
}
