package com.garrivio.ubertee.mvp.presenters;

import android.content.Context;

import com.garrivio.ubertee.R;
import com.garrivio.ubertee.mvp.model.TShirt;
import com.garrivio.ubertee.mvp.views.MultiTShirtView;
import com.garrivio.ubertee.network.VolleySingleton;
import com.garrivio.ubertee.network.request.ubertee.RssRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Merges two RSS feeds into one list. Each listener sets its own flag, and whichever feed answers
 * second decides what is shown.
 */
public class DailyDealsPresenterImpl implements DailyDealsPresenter {

    static final String TAG = DailyDealsPresenterImpl.class.getSimpleName();

    private final MultiTShirtView view;
    private final Context context;

    /**
     * Set once the respective feed has answered, whether it succeeded or failed.
     */
    boolean qwerteeLoaded;
    boolean uberteeLoaded;

    final List<TShirt> tShirts;

    public DailyDealsPresenterImpl(MultiTShirtView view) {
        this.view = view;
        this.context = view.getContext();
        qwerteeLoaded = false;
        uberteeLoaded = false;
        tShirts = new ArrayList<>();
    }

    /**
     * Both requests share TAG, so onStop cancels them together.
     */
    private void requestDeals() {
        VolleySingleton.getInstance(context)
                .addToRequestQueue(new RssRequest(
                                new UberteeSuccessListener(this),
                                new UberteeErrorListener(this)
                        ).setTag(TAG)
                );
        VolleySingleton.getInstance(context)
                .addToRequestQueue(new com.garrivio.ubertee.network.request.qwertee.RssRequest(
                                new QwerteeSuccessListener(this),
                                new QwerteeErrorListener(this)
                        ).setTag(TAG)
                );
    }

    final void showShirts() {
        view.hideError();
        view.showTShirts(tShirts.toArray(new TShirt[tShirts.size()]));
        view.showLoading(false);
    }

    final void showLoadError() {
        view.showError(context.getString(R.string.error_timeout));
    }

    @Override
    public void onStart() {
        // A return to the screen keeps the earlier results only once both feeds have answered; a
        // load that failed empty or that onStop cut short starts afresh, from clear flags.
        if (tShirts.size() == 0 || !uberteeLoaded || !qwerteeLoaded) {
            view.showLoading(true);
            refresh();
        }
    }

    @Override
    public void onStop() {
        VolleySingleton.getInstance(context).getRequestQueue().cancelAll(TAG);
    }

    @Override
    public void refresh() {
        // Requests still in flight are cancelled, so their replies add nothing. Both flags must be
        // cleared here, or the first reply would show a partial list.
        VolleySingleton.getInstance(context).getRequestQueue().cancelAll(TAG);
        tShirts.clear();
        uberteeLoaded = false;
        qwerteeLoaded = false;
        requestDeals();
    }
}
