/*
 * Receives the palette generated from a loaded shirt image and derives a text color from the light
 * muted swatch and a background color from the dark muted swatch. When a swatch is missing, it
 * falls back to the text and detail color resources. The colors go into the adapter's per-position
 * arrays, which TShirtAdapter reads on later binds and TShirtClickHandler reads on taps.
 */
package com.garrivio.ubertee.adapters;

import android.support.v7.graphics.Palette;

import com.garrivio.ubertee.R;
import com.garrivio.ubertee.utils.ViewUtils;

class PaletteColorListener implements Palette.PaletteAsyncListener {

    final ShirtImageListener imageListener;

    PaletteColorListener(ShirtImageListener imageListener) {
        this.imageListener = imageListener;
    }

    @Override
    public void onGenerated(Palette palette) {
        Palette.Swatch darkSwatch = palette.getDarkMutedSwatch();
        Palette.Swatch lightSwatch = palette.getLightMutedSwatch();
        if (darkSwatch == null) {
            darkSwatch = palette.getDarkMutedSwatch();
        }
        if (lightSwatch == null) {
            lightSwatch = palette.getLightMutedSwatch();
        }
        int textColor = lightSwatch != null ?
                lightSwatch.getRgb()
                : imageListener.adapter.context.getResources().getColor(R.color.text);
        int backgroundColor = darkSwatch != null ?
                darkSwatch.getRgb()
                : imageListener.adapter.context.getResources().getColor(R.color.detail);
        // imageListener.position indexes arrays sized to the shirt count, so it must be a valid
        // position of this same adapter.
        imageListener.adapter.textColors[imageListener.position] = textColor;
        // The row is recoloured only while its holder still shows this shirt; the colors are
        // stored for the position either way.
        if (imageListener.holder.getItemId()
                == imageListener.adapter.getItemId(imageListener.position)) {
            imageListener.holder.dummyBackground.setBackgroundColor(backgroundColor);
            ViewUtils.toggleAlpha(imageListener.holder.dummyBackground, 0.5f);
            ViewUtils.animateTextViewTextColor(imageListener.holder.titleView,
                    textColor);
        }

        imageListener.adapter.backgroundColors[imageListener.position] =
                backgroundColor;
        // Set only after both colors are stored, so a bind that sees colorsReady true finds both
        // arrays filled for this position.
        imageListener.adapter.colorsReady[imageListener.position] = true;

    }
}
