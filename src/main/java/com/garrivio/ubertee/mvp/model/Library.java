/*
 * Immutable value holding one library's display name, licence text and page address, as shown in
 * the licences list.
 */
package com.garrivio.ubertee.mvp.model;

/**
 * A library this app uses: its name, its licence and the address of its page.
 */
public final class Library {

    private final String name;
    private final String license;
    private final String url;

    public Library(String name, String license, String url) {
        this.name = name;
        this.license = license;
        this.url = url;
    }

    public String name() {
        return name;
    }

    public String license() {
        return license;
    }

    public String url() {
        return url;
    }
}
