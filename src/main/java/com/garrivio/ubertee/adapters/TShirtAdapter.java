/*
 * Shows an array of TShirt entries as tshirt_item rows with an image, a title and colors taken
 * from each image. Three parallel arrays, one slot per shirt, cache the text color, the background
 * color and a ready flag. ShirtImageListener and PaletteColorListener fill them after Glide loads
 * an image, and TShirtClickHandler reads them to pass the colors on when a row is tapped. Binding
 * a position whose colors are not ready loads the image with a listener attached, while a ready
 * position reuses the cached colors.
 */
package com.garrivio.ubertee.adapters;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garrivio.ubertee.R;
import com.garrivio.ubertee.fragments.RecyclerViewTShirtFragment.BackgroundManager;
import com.garrivio.ubertee.mvp.model.TShirt;
import com.garrivio.ubertee.utils.ViewUtils;

public class TShirtAdapter extends RecyclerView.Adapter<TShirtAdapter.ViewHolder> {

    private TShirt[] shirts;
    /**
     * Package-private so the listener and click handler classes in this package can read and write
     * them; each array has shirts.length slots indexed by adapter position.
     */
    int[] textColors;
    int[] backgroundColors;
    boolean[] colorsReady;
    TShirtClickListener clickListener;
    /**
     * Used for color resources and as the context of every Glide request.
     */
    Context context;
    /**
     * Passed on to ShirtImageListener, which asks it on each loaded image whether a background is
     * set.
     */
    BackgroundManager backgroundManager;


    /**
     * context, shirts and clickListener must be non-null or a NullPointerException is thrown;
     * backgroundManager is stored as passed.
     */
    public TShirtAdapter(Context context, TShirt[] shirts,
                         TShirtClickListener clickListener, BackgroundManager backgroundManager) {
        if (context == null) {
            throw new NullPointerException();
        }
        if (shirts == null) {
            throw new NullPointerException();
        }
        if (clickListener == null) {
            throw new NullPointerException();
        }
        this.context = context;
        this.shirts = shirts;
        textColors = new int[shirts.length];
        backgroundColors = new int[shirts.length];
        colorsReady = new boolean[shirts.length];
        // colors stay -1 until the palette of each image has been generated
        for (int i = 0; i < shirts.length; i++) {
            textColors[i] = -1;
            backgroundColors[i] = -1;
            colorsReady[i] = false;
        }
        this.clickListener = clickListener;
        this.backgroundManager = backgroundManager;
        // Stable ids give PaletteColorListener an id to compare with the holder's before
        // recolouring it.
        setHasStableIds(true);

    }
    @Override
    public int getItemCount() {
        return shirts.length;
    }

    @Override
    public long getItemId(int position) {
        // The shirt's hashCode widened to long; PaletteColorListener compares this value with the
        // holder's item id.
        return shirts[position].hashCode();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TShirt shirt = shirts[position];
        holder.titleView.setText(shirt.title());
        // The handler captures position, so a tap reads whatever colors are cached for that slot
        // at tap time, which are -1 until the palette arrives.
        holder.setOnClickListener(new TShirtClickHandler(this, shirt, position));
        // Transparent placeholder shown in the ImageView while Glide loads.
        ColorDrawable cd = new ColorDrawable(context.getResources().getColor(
                        android.R.color.transparent));
        // Runs the first time a position is shown, or again after a failed load; a CardView row
        // gets the primary color at half alpha, and the request carries a listener that will fill
        // the cache.
        if (!colorsReady[position]) {
            if (holder.view instanceof CardView) {
                ((CardView) holder.view).setCardBackgroundColor(
                        ViewUtils.adjustAlpha(context.getResources().getColor(
                                R.color.colorPrimary), 0.5f));
            } else {
                holder.view.setBackgroundColor(
                        ViewUtils.adjustAlpha(backgroundColors[position], 0.5f));
            }
            Glide.with(context)
                    .load(shirt.imageUrl())
                    .crossFade()
                    .placeholder(cd)
                    .listener(new ShirtImageListener(this, holder, position))
                    .into(holder.imageView);
        } else {
            // Cached colors are applied directly, following the same steps PaletteColorListener
            // performs after a first load: half-alpha card background, full color on
            // dummyBackground with its alpha toggled, then the text color animated.
            if (holder.view instanceof CardView) {
                ((CardView) holder.view).setCardBackgroundColor(
                        ViewUtils.adjustAlpha(backgroundColors[position], 0.5f));
            } else {
                holder.view.setBackgroundColor(
                        ViewUtils.adjustAlpha(backgroundColors[position], 0.5f));
            }
            // No listener here, so reloading a ready position neither recomputes the palette nor
            // offers its bitmap as the background.
            Glide.with(context)
                    .load(shirt.imageUrl())
                    .crossFade()
                    .placeholder(cd)
                    .into(holder.imageView);
            holder.dummyBackground.setBackgroundColor(backgroundColors[position]);
            ViewUtils.toggleAlpha(holder.dummyBackground, 0.5f);

            ViewUtils.animateTextViewTextColor(holder.titleView, textColors[position]);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tshirt_item, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Looks up the row's subviews by id once per inflated view, so later binds reuse them without
     * searching the layout.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final View view;
        final ImageView imageView;
        final TextView titleView;
        final View dummyBackground;
        private final View clickTarget;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            this.imageView = (ImageView) view.findViewById(R.id.tshirt_image);
            this.titleView = (TextView) view.findViewById(R.id.tshirt_title);
            this.dummyBackground = view.findViewById(R.id.tshirt_dummy_background);
            // Taps are delivered only through touch_area.
            this.clickTarget = view.findViewById(R.id.touch_area);
        }

        public View getDummyBackground() {
            return dummyBackground;
        }

        public View getImageView() {
            return imageView;
        }

        public View getTextView() {
            return titleView;
        }

        public void setOnClickListener(View.OnClickListener listener) {
            clickTarget.setOnClickListener(listener);
        }
    }

    public interface TShirtClickListener {
        void tShirtClicked(TShirt shirt, int textColor, int backgroundColor);
    }

}
