/*
 * Hands each Library clicked in a LibraryAdapter row, unchanged, to presenter.onLibraryClicked.
 * The fragment's presenter field is read at click time, not at construction, so it only has to be
 * set before the first click.
 */
package com.garrivio.ubertee.fragments;

import com.garrivio.ubertee.adapters.LibraryAdapter;
import com.garrivio.ubertee.mvp.model.Library;

class LibrariesClickListener implements LibraryAdapter.LibraryClickListener {

    final LibrariesFragment fragment;

    LibrariesClickListener(LibrariesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void libraryClicked(Library library) {
        fragment.presenter.onLibraryClicked(library);
    }
}
