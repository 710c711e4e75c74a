/*
 * Shirt list screen driven by an AllTShirtsPresenter created in onCreate. Refreshes are forwarded
 * to the presenter, it is started and stopped with the fragment, and it delivers shirts through
 * showTShirts. Each delivery builds a fresh TShirtAdapter, so every new list starts with empty
 * color caches.
 */
package com.garrivio.ubertee.fragments;

import android.os.Bundle;

import com.garrivio.ubertee.adapters.TShirtAdapter;
import com.garrivio.ubertee.mvp.model.TShirt;
import com.garrivio.ubertee.mvp.presenters.AllTShirtsPresenter;
import com.garrivio.ubertee.mvp.presenters.AllTShirtsPresenterImpl;
import com.garrivio.ubertee.utils.ViewUtils;

public class AllTShirtsFragment extends RecyclerViewTShirtFragment {

    private AllTShirtsPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new AllTShirtsPresenterImpl(this);
    }

    @Override
    protected void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void showTShirts(TShirt[] shirts) {
        // The list is revealed before the new adapter is attached.
        ViewUtils.revealCircularOrAlpha(mRecyclerView);
        TShirtAdapter adapter = new TShirtAdapter(getContext(), shirts, mTShirtClickListener,
                backgroundManager);
        if (mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(adapter);
        } else {
            // An adapter already exists, so it is swapped; false asks RecyclerView not to recycle
            // all current views at once.
            mRecyclerView.swapAdapter(adapter, false);
        }
    }
}
