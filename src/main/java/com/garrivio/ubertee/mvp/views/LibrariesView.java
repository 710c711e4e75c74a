/*
 * Screen contract that receives an array of Library entries to display.
 */
package com.garrivio.ubertee.mvp.views;

import com.garrivio.ubertee.mvp.model.Library;

public interface LibrariesView extends MVPView {

    void showLibraries(Library[] libraries);
}
