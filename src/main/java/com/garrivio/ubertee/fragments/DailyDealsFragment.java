/*
 * Daily deals screen driven by a DailyDealsPresenter created in onCreate, which receives refresh
 * requests and is started and stopped along with the fragment. Shirts come back through
 * showTShirts, which wraps them in a new TShirtAdapter on every call, so colors computed for an
 * earlier list are not carried over.
 */
package com.garrivio.ubertee.fragments;

import android.os.Bundle;

import com.garrivio.ubertee.adapters.TShirtAdapter;
import com.garrivio.ubertee.mvp.model.TShirt;
import com.garrivio.ubertee.mvp.presenters.DailyDealsPresenter;
import com.garrivio.ubertee.mvp.presenters.DailyDealsPresenterImpl;
import com.garrivio.ubertee.utils.ViewUtils;

public class DailyDealsFragment extends RecyclerViewTShirtFragment {

    private DailyDealsPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new DailyDealsPresenterImpl(this);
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
        ViewUtils.revealCircularOrAlpha(mRecyclerView);
        TShirtAdapter adapter = new TShirtAdapter(getContext(), shirts, mTShirtClickListener,
                backgroundManager);
        // The first delivery sets the adapter; later ones swap it, keeping the existing views
        // rather than recycling them all immediately.
        if (mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(adapter);
        } else {
            mRecyclerView.swapAdapter(adapter, false);
        }
    }
}
