/*
 * Calls the presenters' Volley listeners directly, in chosen orders, and records in shown each
 * list, as its titles' toString, or each error message that the shared MultiTShirtView receives.
 * The last test also runs real loads against served feeds, to show that onStop or refresh cuts off
 * a half-finished load and that onStart starts over. All presenters in a test share one view and
 * one shown list, so each expected list reads across the presenters in the order they were used.
 */
package com.garrivio.ubertee.mvp.presenters;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.android.volley.VolleyError;
import com.garrivio.ubertee.AppTest;
import com.garrivio.ubertee.R;
import com.garrivio.ubertee.mvp.model.TShirt;
import com.garrivio.ubertee.mvp.views.MultiTShirtView;
import com.garrivio.ubertee.start.Host;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * What the list presenters show as their feeds or pages answer in each order.
 */
public class ListPresentersTest extends AppTest {

    /**
     * Gets one entry per showTShirts or showError call; loading changes and hideError are not
     * recorded.
     */
    private final List<String> shown = new ArrayList<>();
    private final MultiTShirtView view = new MultiTShirtView() {
        @Override
        public Context getContext() {
            return RuntimeEnvironment.getApplication();
        }

        @Override
        public void showTShirts(TShirt[] shirts) {
            List<String> titles = new ArrayList<>();
            for (TShirt shirt : shirts) {
                titles.add(shirt.title());
            }
            shown.add(titles.toString());
        }

        @Override
        public void showError(String errorMessage) {
            shown.add(errorMessage);
        }

        @Override
        public void showLoading(boolean isLoading) {
        }

        @Override
        public void hideError() {
        }
    };

    /**
     * Builds shirts that carry only a title; every other field is empty.
     */
    private static TShirt[] shirts(String... titles) {
        TShirt[] shirts = new TShirt[titles.length];
        for (int i = 0; i < titles.length; i++) {
            shirts[i] = TShirt.create(titles[i], "", "", "", "", "", "");
        }
        return shirts;
    }

    private String error() {
        return RuntimeEnvironment.getApplication().getString(R.string.error_timeout);
    }

    @Test
    public void dailyDealsShowWhatTheSecondAnswerDecides() {
        // The answer that arrives second decides what is shown. An error followed by a success
        // shows [a], while a success followed by an error shows the error and drops b; the third
        // presenter likewise shows the error and drops c.
        DailyDealsPresenterImpl failedFirst = new DailyDealsPresenterImpl(view);
        new QwerteeErrorListener(failedFirst).onErrorResponse(new VolleyError());
        new UberteeSuccessListener(failedFirst).onResponse(shirts("a"));

        DailyDealsPresenterImpl failedSecond = new DailyDealsPresenterImpl(view);
        new UberteeSuccessListener(failedSecond).onResponse(shirts("b"));
        new QwerteeErrorListener(failedSecond).onErrorResponse(new VolleyError());

        DailyDealsPresenterImpl both = new DailyDealsPresenterImpl(view);
        new QwerteeSuccessListener(both).onResponse(shirts("c"));
        new UberteeErrorListener(both).onErrorResponse(new VolleyError());
        // That gives three entries in all: [a] from the first presenter and one error from each of
        // the other two.
        assertEquals(Arrays.asList("[a]", error(), error()), shown);
    }

    @Test
    public void allTShirtsShowBothPagesOnlyOnceBothArrived() {
        AllTShirtsPresenterImpl presenter = new AllTShirtsPresenterImpl(view);
        // Page 2 alone shows nothing. Once page 1 arrives, both pages show as [c, a, b], in the
        // order they arrived rather than in page order. The later error is shown as a separate
        // entry.
        new AllTShirtsSuccessListener(presenter, 2).onResponse(shirts("c"));
        assertEquals(0, shown.size());
        new AllTShirtsSuccessListener(presenter, 1).onResponse(shirts("a", "b"));
        new AllTShirtsErrorListener(presenter).onErrorResponse(new VolleyError());
        assertEquals(Arrays.asList("[c, a, b]", error()), shown);
    }

    /** Lets the site answer until the view was shown that many times, and a second longer. */
    private void answer(int times) {
        Host.runUntil(() -> shown.size() >= times, 20000);
        Host.runUntil(() -> shown.size() > times, 1000);
    }

    @Test
    public void aLoadCutShortByStopOrRefreshLoadsAfresh() throws Exception {
        // Each feed and page lists one Owl, so a merged list reads the same in either order.
        serve("www.ubertee.com/rss", rss(item("Owl", "Tags: owls", "www.ubertee.com", "owl")));
        serve("www.qwertee.com/rss", rss(item("Owl", "Tags: owls", "www.qwertee.com", "owl")));
        serve("www.ubertee.com/shop/all?p=1", listing("Owl"));
        serve("www.ubertee.com/shop/all?p=2", listing("Owl"));

        DailyDealsPresenterImpl oneFeed = new DailyDealsPresenterImpl(view);
        // onStart begins a real load, and one feed's answer is injected before onStop. The next
        // onStart loads both feeds afresh, giving [Owl, Owl] rather than three Owls.
        oneFeed.onStart();
        new QwerteeSuccessListener(oneFeed).onResponse(shirts("Owl"));
        oneFeed.onStop();
        oneFeed.onStart();
        answer(1);

        // The two injected errors show the error at once, as the second entry. The restart then
        // loads afresh and shows [Owl, Owl] as the third entry.
        DailyDealsPresenterImpl bothFailed = new DailyDealsPresenterImpl(view);
        bothFailed.onStart();
        new UberteeErrorListener(bothFailed).onErrorResponse(new VolleyError());
        new QwerteeErrorListener(bothFailed).onErrorResponse(new VolleyError());
        bothFailed.onStop();
        bothFailed.onStart();
        answer(3);

        AllTShirtsPresenterImpl onePage = new AllTShirtsPresenterImpl(view);
        onePage.onStart();
        // Page 1 is injected and then cut off by onStop, so the restart fetches both pages and
        // shows one [Owl, Owl], as the fourth entry.
        new AllTShirtsSuccessListener(onePage, 1).onResponse(shirts("Owl"));
        onePage.onStop();
        onePage.onStart();
        answer(4);

        DailyDealsPresenterImpl refreshed = new DailyDealsPresenterImpl(view);
        refreshed.onStart();
        // refresh right after onStart drops the first load, so only one list appears, as the fifth
        // entry; the extra second of waiting in answer would catch a duplicate.
        refreshed.refresh();
        answer(5);
        assertEquals(Arrays.asList("[Owl, Owl]", error(), "[Owl, Owl]", "[Owl, Owl]", "[Owl, Owl]"), shown);
    }
}
