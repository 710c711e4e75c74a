/*
 * Volley GET request that turns the qwertee RSS feed into an array of TShirt. parseNetworkResponse
 * runs on a Volley worker thread: Simple XML maps the body into Rss and Item objects, and each
 * item's HTML description is cut into tag text and an image URL. deliverResponse then hands the
 * array to the response listener on the main thread. Any exception in parsing becomes a ParseError
 * for the error listener.
 */
package com.garrivio.ubertee.network.request.qwertee;

import android.text.Html;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.garrivio.ubertee.mvp.model.TShirt;
import com.garrivio.ubertee.network.rawresponse.ubertee.Item;
import com.garrivio.ubertee.network.rawresponse.ubertee.Rss;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class RssRequest extends Request<TShirt[]> {

    private static final String tag = RssRequest.class.getSimpleName();

    private final Response.Listener<TShirt[]> responseListener;

    public RssRequest(Response.Listener<TShirt[]> responseListener, Response.ErrorListener listener) {
        super(Method.GET, "https://www.qwertee.com/rss", listener);

        this.responseListener = responseListener;
    }

    @Override
    protected void deliverResponse(TShirt[] tShirts) {
        responseListener.onResponse(tShirts);
    }

    @Override
    protected Response<TShirt[]> parseNetworkResponse(NetworkResponse response) {
        Serializer serializer = new Persister();

        try {

            Rss rss = serializer.read(Rss.class, new String(response.data));
            List<Item> rssList = rss.getChannel().getList();
            ArrayList<TShirt> tShirts = new ArrayList<>(rssList.size());

            for (Item item : rssList) {

                // Dropping newlines, turning each "<br" into a space and collapsing whitespace
                // runs puts the description on one line, which the index arithmetic below relies
                // on.
                String cleanDescription = item.getDescription()
                        .replace("\n", "")
                        .replace("<br", " ")
                        .replaceAll("\\s+", " ");

                int imgMarkIndex = cleanDescription.indexOf("<img ");
                // The text before the img tag, minus the one character just before it, is the HTML
                // tag text. If "<img " is absent, indexOf gives -1, substring throws, and the
                // whole feed fails as a ParseError.
                String cleanTags = cleanDescription.substring(0, imgMarkIndex - 1);
                // Skipping 10 characters passes over '<img src="' (10 characters), and the end
                // index stops just after the first ".jpg" in the description.
                String imageUrl = cleanDescription.substring(imgMarkIndex + 10,
                        cleanDescription.indexOf(".jpg") + 4);
                // indexOf finds the item's position by equals, so only the entry at the final
                // position gets "12". For example, with 5 items only index 4 does.
                String price = rssList.indexOf(item) == rssList.size() - 1 ? "12" : "10"; // last feed item has a different price

                // The mens and womens image URLs are the feed URL with every "zoom" substring
                // replaced.
                TShirt tShirt = TShirt.create(item.getTitle(), Html.fromHtml(cleanTags).toString(), item.getGuid(),
                        imageUrl, imageUrl.replace("zoom", "mens"),
                        imageUrl.replace("zoom", "womens"), price);
                tShirts.add(tShirt);
            }
            return Response.success(tShirts.toArray(new TShirt[tShirts.size()]), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            Log.e(tag, e.getLocalizedMessage());
            return Response.error(new ParseError(e));
        }
    }
}
