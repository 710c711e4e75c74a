/*
 * Contract a presenter uses to show loaded shirts, show an error message, toggle a loading
 * indicator, or clear the error.
 */
package com.garrivio.ubertee.mvp.views;

import com.garrivio.ubertee.mvp.model.TShirt;

public interface AllTShirtsView extends MVPView {
    void showTShirts(TShirt[] tShirtArray);
    void showError(String errorMessage);
    void showLoading(boolean isLoading);
    void hideError();
}
