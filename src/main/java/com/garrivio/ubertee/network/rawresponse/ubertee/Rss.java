/*
 * Simple XML root for an RSS document. It holds only the channel and skips the rest.
 */
package com.garrivio.ubertee.network.rawresponse.ubertee;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The root of an RSS 2.0 feed; elements other than the channel are ignored.
 */
@Root(name = "rss", strict = false)
public class Rss {

    /**
     * Required by default, so a document without a channel fails to parse instead of giving null.
     */
    @Element(name = "channel")
    private Channel channel;

    public Channel getChannel() {
        return channel;
    }
}
