/*
 * When the scraper request fails, publishes nothing and reschedules the Muzei source's next update
 * one rotate interval from now.
 */
package com.garrivio.ubertee.muzei;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ScraperErrorListener implements Response.ErrorListener {
    final UberteeMuzeiSource source;

    ScraperErrorListener(UberteeMuzeiSource service) {
        this.source = service;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        source.scheduleUpdateAt(System.currentTimeMillis() + source.getRotateIntervalMillis());
    }
}
