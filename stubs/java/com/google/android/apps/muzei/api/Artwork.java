/*
 * Keeps an artwork's title, byline, image Uri, token and view intent, copied from a chained
 * Builder; Muzei's own Artwork also has an attribution and Bundle and JSON conversion, which this
 * one lacks.
 */
package com.google.android.apps.muzei.api;

import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for Muzei's artwork (Muzei is not served here): what an art source publishes.
 */
public class Artwork {

    private final String title;
    private final String byline;
    private final Uri imageUri;
    private final String token;
    private final Intent viewIntent;

    private Artwork(Builder builder) {
        title = builder.title;
        byline = builder.byline;
        imageUri = builder.imageUri;
        token = builder.token;
        viewIntent = builder.viewIntent;
    }

    public String getTitle() {
        return title;
    }

    public String getByline() {
        return byline;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public String getToken() {
        return token;
    }

    public Intent getViewIntent() {
        return viewIntent;
    }

    public static class Builder {
        private String title;
        private String byline;
        private Uri imageUri;
        private String token;
        private Intent viewIntent;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder byline(String byline) {
            this.byline = byline;
            return this;
        }

        public Builder imageUri(Uri imageUri) {
            this.imageUri = imageUri;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder viewIntent(Intent viewIntent) {
            this.viewIntent = viewIntent;
            return this;
        }

        public Artwork build() {
            return new Artwork(this);
        }
    }
}
