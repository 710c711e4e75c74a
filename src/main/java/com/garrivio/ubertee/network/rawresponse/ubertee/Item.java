/*
 * Simple XML mapping of one RSS item. Only the title, description and guid are kept, and the parse
 * ignores every other element.
 */
package com.garrivio.ubertee.network.rawresponse.ubertee;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One feed item: title, description (HTML text) and guid, the shirt's page.
 */
@Root(name = "item", strict = false)
public class Item {

    /**
     * Each field is optional, so an item without that element parses with the field left null;
     * callers must allow for null.
     */
    @Element(name = "title", required = false)
    private String title;

    @Element(name = "description", required = false)
    private String description;

    @Element(name = "guid", required = false)
    private String guid;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getGuid() {
        return guid;
    }
}
