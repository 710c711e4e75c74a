package com.garrivio.ubertee.mvp.presenters;

import com.garrivio.ubertee.mvp.model.Library;

/**
 * Presenter for the libraries screen.
 */
public interface LibrariesPresenter extends MVPPresenter {

    /**
     * Called with the library the user selected.
     */
    void onLibraryClicked(Library library);
}
