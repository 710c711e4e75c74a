/*
 * Simple XML mapping of an RSS channel to its list of items in feed order.
 */
package com.garrivio.ubertee.network.rawresponse.ubertee;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.ArrayList;
import java.util.List;

/**
 * A feed's channel: its items in feed order, empty when it has none.
 */
@Root(name = "channel", strict = false)
public class Channel {

    /**
     * Inline means items are direct children of the channel. Optional with a ready list, so a
     * channel with no items gives an empty list rather than null.
     */
    @ElementList(entry = "item", inline = true, required = false)
    private List<Item> list = new ArrayList<>();

    public List<Item> getList() {
        return list;
    }
}
