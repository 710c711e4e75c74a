package com.garrivio.ubertee.mvp.presenters;

import android.content.Context;

import com.garrivio.ubertee.R;
import com.garrivio.ubertee.mvp.model.TShirt;
import com.garrivio.ubertee.mvp.views.MultiTShirtView;
import com.garrivio.ubertee.network.VolleySingleton;
import com.garrivio.ubertee.network.request.ubertee.AllTShirtsScraperRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Loads two scraped pages of t-shirts in parallel and shows them only after both pages have
 * arrived.
 */
public class AllTShirtsPresenterImpl implements AllTShirtsPresenter {

    static final String TAG = AllTShirtsPresenterImpl.class.getSimpleName();

    private final MultiTShirtView view;
    private final Context context;

    final List<TShirt> tShirts;

    // One flag per scraped page, set once that page has been received.
    final boolean[] pageLoaded;

    public AllTShirtsPresenterImpl(MultiTShirtView view) {
        this.view = view;
        this.context = view.getContext();

        tShirts = new ArrayList<>();

        // The size must match the page count in requestShirts, because the listeners index this
        // array with page - 1.
        pageLoaded = new boolean[2];
    }

    private void requestShirts() {
        // Pages are 1-based, so page 1 sets pageLoaded[0] and page 2 sets pageLoaded[1].
        for (int page = 1; page <= 2; page++) {
            VolleySingleton.getInstance(context)
                    .addToRequestQueue(new AllTShirtsScraperRequest(
                                    new AllTShirtsSuccessListener(this, page),
                                    new AllTShirtsErrorListener(this),
                                    page
                            ).setTag(TAG)
                    );
        }
    }

    /**
     * Called after each page arrives. The list is shown only once every page flag is set.
     */
    final void notifyIfAllLoaded() {
        boolean isAllLoaded = true;
        for (boolean loaded : pageLoaded) {
            if (!loaded) {
                isAllLoaded = false;
                break;
            }
        }

        if (isAllLoaded) {
            showShirts();
        }
    }

    private void showShirts() {
        view.hideError();
        view.showTShirts(tShirts.toArray(new TShirt[tShirts.size()]));
        view.showLoading(false);
    }

    final void showLoadError() {
        view.showError(context.getString(R.string.error_timeout));
    }

    @Override
    public void onStart() {
        // A return to the screen reuses the earlier results only once every page has arrived; a
        // load that failed empty or that onStop cut short starts afresh.
        if (tShirts.size() == 0 || !pageLoaded[0] || !pageLoaded[1]) {
            view.showLoading(true);
            refresh();
        }
    }

    @Override
    public void onStop() {
        // Cancels every request tagged with TAG, so their listeners are not called after the
        // screen stops.
        VolleySingleton.getInstance(context).getRequestQueue().cancelAll(TAG);
    }

    @Override
    public void refresh() {
        // Requests still in flight are cancelled and the list and flags reset before requesting,
        // so new pages are not mixed with old ones.
        VolleySingleton.getInstance(context).getRequestQueue().cancelAll(TAG);
        tShirts.clear();
        Arrays.fill(pageLoaded, false);
        requestShirts();
    }
}
