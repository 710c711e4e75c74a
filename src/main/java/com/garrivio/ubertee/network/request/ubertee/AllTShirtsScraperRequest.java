/*
 * Volley GET request that scrapes the ubertee shop listing, either the base page or a numbered
 * page, into an array of TShirt. parseNetworkResponse runs off the main thread: it parses the HTML
 * with Jsoup and, for each li.tee-list-item, reads a link, an image, a name, an author and a
 * price. deliverResponse passes the array to the listener. If any item lacks one of these
 * elements, get(0) throws and the whole page fails as a ParseError.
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

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class AllTShirtsScraperRequest extends Request<TShirt[]> {

    private static final String tag = AllTShirtsScraperRequest.class.getSimpleName();

    private final Response.Listener<TShirt[]> responseListener;

    public AllTShirtsScraperRequest(Response.Listener<TShirt[]> responseListener, Response.ErrorListener listener) {
        super(Method.GET, "https://www.ubertee.com/shop/all", listener);

        this.responseListener = responseListener;
    }

    /**
     * @param page page of the shop listing to fetch
     */
    public AllTShirtsScraperRequest(Response.Listener<TShirt[]> responseListener, Response.ErrorListener listener, int page) {
        // The page becomes the p query parameter, so page 2 requests /shop/all?p=2.
        super(Method.GET, "https://www.ubertee.com/shop/all?p=" + page, listener);

        this.responseListener = responseListener;
    }

    @Override
    protected void deliverResponse(TShirt[] tShirts) {
        responseListener.onResponse(tShirts);
    }

    @Override
    protected Response<TShirt[]> parseNetworkResponse(NetworkResponse response) {

        try {
            // The body is decoded as UTF-8 whatever charset the response headers declare.
            Document document = Jsoup.parse(new String(response.data, "UTF-8"));

            Elements listItems = document.select("li.tee-list-item");
            int length = listItems.size();
            // The array is sized to the item count, so a page with no items yields an empty array,
            // which is still a success.
            TShirt[] tShirtsArray = new TShirt[length];

            for (int i = 0; i < length; i++) {
                // The first link's href is treated as a path from the site root and prefixed with
                // the host.
                String url = "https://www.ubertee.com" + listItems.get(i).select("a").get(0).attr("href");
                String imgUrl = listItems.get(i).select("img").get(0).absUrl("src")
                        .replace("https", "http");
                String name = listItems.get(i).select("a.name").get(0).text();
                String author = listItems.get(i).select("span.author").get(0).text();
                String price = listItems.get(i).select("span.value").get(0).text();

                // The author text is run through Html.fromHtml to unescape entities. The price is
                // kept as the page's display text.
                TShirt tShirt = TShirt.create(name, Html.fromHtml(author).toString(),
                        url, imgUrl, imgUrl.replace("zoom", "mens"),
                        imgUrl.replace("zoom", "womens"), price);
                tShirtsArray[i] = tShirt;
            }
            return Response.success(tShirtsArray, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            Log.e(tag, e.getLocalizedMessage());
            return Response.error(new ParseError(e));
        }
    }
}
