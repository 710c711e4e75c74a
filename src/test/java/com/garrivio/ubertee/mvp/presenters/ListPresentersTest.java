package com.garrivio.ubertee.mvp.presenters;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.android.volley.VolleyError;
import com.garrivio.ubertee.R;
import com.garrivio.ubertee.mvp.model.TShirt;
import com.garrivio.ubertee.mvp.views.MultiTShirtView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What the list presenters show as their feeds or pages answer in each order.
 */
@RunWith(RobolectricTestRunner.class)
public class ListPresentersTest {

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
        DailyDealsPresenterImpl failedFirst = new DailyDealsPresenterImpl(view);
        new QwerteeErrorListener(failedFirst).onErrorResponse(new VolleyError());
        new DailyDealsSuccessListener(failedFirst).onResponse(shirts("a"));

        DailyDealsPresenterImpl failedSecond = new DailyDealsPresenterImpl(view);
        new DailyDealsSuccessListener(failedSecond).onResponse(shirts("b"));
        new QwerteeErrorListener(failedSecond).onErrorResponse(new VolleyError());

        DailyDealsPresenterImpl both = new DailyDealsPresenterImpl(view);
        new QwerteeSuccessListener(both).onResponse(shirts("c"));
        new DailyDealsErrorListener(both).onErrorResponse(new VolleyError());
        assertEquals(Arrays.asList("[a]", error(), error()), shown);
    }

    @Test
    public void allTShirtsShowBothPagesOnlyOnceBothArrived() {
        AllTShirtsPresenterImpl presenter = new AllTShirtsPresenterImpl(view);
        new AllTShirtsSuccessListener(presenter, 2).onResponse(shirts("c"));
        assertEquals(0, shown.size());
        new AllTShirtsSuccessListener(presenter, 1).onResponse(shirts("a", "b"));
        new AllTShirtsErrorListener(presenter).onErrorResponse(new VolleyError());
        assertEquals(Arrays.asList("[c, a, b]", error()), shown);
    }
}
