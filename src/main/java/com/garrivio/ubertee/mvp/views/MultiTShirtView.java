/*
 * Generic shirt-list contract: show shirts, show an error message, toggle a loading flag, and
 * clear the error.
 */
package com.garrivio.ubertee.mvp.views;

import com.garrivio.ubertee.mvp.model.TShirt;

public interface MultiTShirtView extends MVPView {
    void showTShirts(TShirt[] tShirtArray);
    void showError(String errorMessage);
    void showLoading(boolean isLoading);
    void hideError();
}
