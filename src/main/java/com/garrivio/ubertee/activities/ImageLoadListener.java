/*
 * Reacts to the Glide request for the top image. On success it turns the loaded drawable into a
 * bitmap and asks Palette for swatches, with itself as the callback. When the palette is ready it
 * calls the activity's setLightColor and then setDarkColor, once each. A missing swatch falls back
 * to a resource colour, so neither setter is ever skipped.
 */
package com.garrivio.ubertee.activities;

import android.support.v7.graphics.Palette;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garrivio.ubertee.R;
import com.garrivio.ubertee.utils.ViewUtils;

/**
 * Lets Glide set the top image; once loaded, colours the screen from the image's palette: the
 * light muted swatch for text and button, the dark muted one for the background.
 */
class ImageLoadListener implements RequestListener<String, GlideDrawable>, Palette.PaletteAsyncListener {

    final DetailsActivity activity;

    ImageLoadListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target,
                               boolean isFirstResource) {
        // Returning false leaves the failure to Glide's own target handling. No colour setter is
        // called, because onGenerated never runs without a loaded image.
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model,
                                   Target<GlideDrawable> target, boolean isFromMemoryCache,
                                   boolean isFirstResource) {
        // generateAsync computes the palette off the main thread and calls onGenerated on this
        // same listener later, so colours change only after the image has been handed over.
        Palette.generateAsync(ViewUtils.drawableToBitmap(resource), this);
        // False lets Glide go on and put the drawable into its target. The palette work above runs
        // alongside it and does not replace it.
        return false;
    }

    @Override
    public void onGenerated(Palette palette) {
        Palette.Swatch dark = palette.getDarkMutedSwatch();
        Palette.Swatch light = palette.getLightMutedSwatch();
        activity.setLightColor(light != null ? light.getRgb()
                : activity.getResources().getColor(R.color.text));
        activity.setDarkColor(dark != null ? dark.getRgb()
                : activity.getResources().getColor(R.color.detail));
    }
}
