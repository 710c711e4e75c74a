/*
 * Volley GET request that turns the ubertee RSS feed into an array of TShirt, each priced "12". On
 * a worker thread, Simple XML maps the body into Rss and Item objects, and each item's HTML
 * description is flattened and split at its img tag into tag text and an image URL.
 * deliverResponse passes the array to the listener, and any exception is reported as a ParseError.
 */
package com.garrivio.ubertee.network.request.ubertee;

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
        super(Method.GET, "https://www.ubertee.com/rss", listener);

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

                // Dropping newlines, replacing "<br" with a space and collapsing whitespace gives
                // one line with single spaces, which the fixed offsets below depend on.
                String cleanDescription = item.getDescription()
                        .replace("\n", "")
                        .replace("<br", " ")
                        .replaceAll("\\s+", " ");

                int imgMarkIndex = cleanDescription.indexOf("<img ");
                // Everything before the img tag, minus one preceding character, is the tag HTML. A
                // description without "<img " makes indexOf return -1, substring throws, and the
                // whole feed fails.
                String cleanTags = cleanDescription.substring(0, imgMarkIndex - 1);

                // The offset 10 skips '<img src="'. The URL ends just after the first ".jpg", and
                // any "https" in it becomes "http".
                String imageUrl = cleanDescription.substring(imgMarkIndex + 10,
                        cleanDescription.indexOf(".jpg") + 4)
                        .replace("https", "http");

                // The gender variants come from replacing every "zoom" in the URL with "mens" or
                // "womens".
                TShirt tShirt = TShirt.create(item.getTitle(), Html.fromHtml(cleanTags).toString(), item.getGuid(),
                        imageUrl, imageUrl.replace("zoom", "mens"),
                        imageUrl.replace("zoom", "womens"), "12");
                tShirts.add(tShirt);
            }
            return Response.success(tShirts.toArray(new TShirt[tShirts.size()]), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            Log.e(tag, e.getLocalizedMessage());
            return Response.error(new ParseError(e));
        }
    }
}
