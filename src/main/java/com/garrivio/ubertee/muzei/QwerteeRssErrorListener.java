/*
 * Handles a failed feed request by publishing nothing and scheduling the source's next update one
 * rotate interval after now.
 */
package com.garrivio.ubertee.muzei;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed qwertee feed request publishes nothing and only schedules the next rotation.
 */
class QwerteeRssErrorListener implements Response.ErrorListener {
    final UberteeMuzeiSource source;

    QwerteeRssErrorListener(UberteeMuzeiSource service) {
        this.source = service;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The interval is measured from the failure, not from the request, so the next attempt
        // waits a full interval.
        source.scheduleUpdateAt(System.currentTimeMillis() + source.getRotateIntervalMillis());
    }
}
