/*
 * Success callback of a feed request. It passes the parsed shirts and a token captured when the
 * request was built to the source's publishRandomShirt.
 */
package com.garrivio.ubertee.muzei;

import com.android.volley.Response;
import com.garrivio.ubertee.mvp.model.TShirt;

/**
 * Publishes a random shirt from the qwertee feed, avoiding the title shown when the request was
 * made.
 */
class QwerteeRssSuccessListener implements Response.Listener<TShirt[]> {
    final UberteeMuzeiSource source;
    /**
     * Fixed at construction, so it reflects what was current when the request was made, even if
     * that changed before the reply.
     */
    final String token;

    QwerteeRssSuccessListener(UberteeMuzeiSource service, String currentToken) {
        this.source = service;
        this.token = currentToken;
    }

    @Override
    public void onResponse(TShirt[] tShirts) {
        source.publishRandomShirt(tShirts, this.token);
    }
}
