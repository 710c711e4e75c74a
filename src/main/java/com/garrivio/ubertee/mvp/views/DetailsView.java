/*
 * Contract for a screen that shows one shirt, shows or hides a floating action button, and
 * receives a light and a dark color as ints.
 */
package com.garrivio.ubertee.mvp.views;

import com.garrivio.ubertee.mvp.model.TShirt;

public interface DetailsView extends MVPView {

    void showTShirt(TShirt tshirt);
    void showFab();
    void hideFab();
    void setLightColor(int lightColor);
    void setDarkColor(int darkColor);
}
