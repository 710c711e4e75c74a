/*
 * Glide request listener for one shirt row, holding the adapter, the holder and the position the
 * row was bound to. When the image arrives, it is converted to a bitmap and offered to the shared
 * background manager if no background is set yet. It is then handed to asynchronous palette
 * generation, whose result PaletteColorListener applies.
 */
package com.garrivio.ubertee.adapters;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garrivio.ubertee.utils.ViewUtils;

class ShirtImageListener implements RequestListener<String, GlideDrawable> {

    final TShirtAdapter adapter;
    final TShirtAdapter.ViewHolder holder;
    final int position;

    ShirtImageListener(TShirtAdapter adapter, TShirtAdapter.ViewHolder holder,
                       int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target,
                               boolean isFirstResource) {
        // No colors are stored on failure, so colorsReady stays false and the next bind of this
        // position requests the image with a listener again.
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model,
                                   Target<GlideDrawable> target, boolean isFromMemoryCache,
                                   boolean isFirstResource) {
        Bitmap bitmap = ViewUtils.drawableToBitmap(resource);
        // Only an image that finishes while no background is set supplies the background.
        if (!adapter.backgroundManager.isBackgroundSet()) {
            adapter.backgroundManager.onBackgroundLoaded(bitmap);
        }
        Palette.generateAsync(bitmap, new PaletteColorListener(this));
        // Returning false leaves Glide to put the drawable into the ImageView itself.
        return false;
    }

}
