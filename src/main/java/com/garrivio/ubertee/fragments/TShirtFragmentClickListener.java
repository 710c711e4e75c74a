/*
 * Opens DetailsActivity for a clicked shirt with a shared-element transition. It finds the clicked
 * row in the fragment's RecyclerView and pairs that row's image and background views with
 * transition names from resources. It passes the shirt and its light and dark colours as intent
 * extras.
 */
package com.garrivio.ubertee.fragments;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.view.View;

import com.garrivio.ubertee.R;
import com.garrivio.ubertee.activities.DetailsActivity;
import com.garrivio.ubertee.adapters.TShirtAdapter;
import com.garrivio.ubertee.mvp.model.TShirt;

class TShirtFragmentClickListener implements TShirtAdapter.TShirtClickListener {

    final RecyclerViewTShirtFragment fragment;

    TShirtFragmentClickListener(RecyclerViewTShirtFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void tShirtClicked(TShirt tShirt, int lightColor, int darkColor) {
        // The row is found by item id, so the adapter's ids must equal TShirt.hashCode for this
        // lookup to return the clicked row.
        TShirtAdapter.ViewHolder vh = (TShirtAdapter.ViewHolder) fragment.mRecyclerView
                .findViewHolderForItemId(tShirt.hashCode());

        String imageTransitionName = fragment.getString(R.string.transition_image);
        String backgroundTransitionName = fragment.getString(R.string.transition_dummy_background);

        Pair<View,String> image = Pair.create(vh.getImageView(), imageTransitionName);
        Pair<View,String> background = Pair.create(vh.getDummyBackground(), backgroundTransitionName);

        // Both pairs go into one options object, so the image and the background animate into the
        // matching named views of the details screen.
        ActivityOptionsCompat options = ActivityOptionsCompat
                .makeSceneTransitionAnimation(fragment.getActivity(), image, background);

        Intent i = new Intent(fragment.getContext(), DetailsActivity.class);
        i.putExtra(DetailsActivity.DARK_COLOR_EXTRA_KEY, darkColor);
        i.putExtra(DetailsActivity.LIGHT_COLOR_EXTRA_KEY, lightColor);
        i.putExtra(DetailsActivity.TSHIRT_EXTRA_KEY, tShirt);

        // The options bundle carries the shared-element pairs to the new activity.
        ActivityCompat.startActivity(fragment.getActivity(), i, options.toBundle());
    }

}
