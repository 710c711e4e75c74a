/*
 * Presenter for the licences screen. On start it builds the list from three parallel string arrays
 * in resources and hands it to the view. A tap on a library opens the library's address with a
 * view intent. Nothing is held between start and stop.
 */
package com.garrivio.ubertee.mvp.presenters;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import com.garrivio.ubertee.R;
import com.garrivio.ubertee.mvp.model.Library;
import com.garrivio.ubertee.mvp.views.LibrariesView;

/**
 * Implementation of the {@link LibrariesPresenter}: the libraries this app uses, with their
 * licences, from resources.
 */
public class LibrariesPresenterImpl implements LibrariesPresenter {

    private final LibrariesView librariesView;

    public LibrariesPresenterImpl(LibrariesView librariesView) {
        // Fails at construction, so every later method can use the view without checking it.
        if (librariesView == null) {
            throw new NullPointerException();
        }
        this.librariesView = librariesView;
    }

    @Override
    public void onStart() {
        Resources resources = librariesView.getContext().getResources();
        String[] names = resources.getStringArray(R.array.library_names);
        String[] licenses = resources.getStringArray(R.array.library_licenses);
        String[] urls = resources.getStringArray(R.array.library_urls);
        // The size comes from names alone. licenses and urls need at least as many entries, paired
        // by index, and any extra entries are ignored.
        Library[] libraries = new Library[names.length];
        for (int i = 0; i < names.length; i++) {
            libraries[i] = new Library(names[i], licenses[i], urls[i]);
        }
        librariesView.showLibraries(libraries);
    }

    /**
     * Nothing to release: onStart keeps no state and starts no work.
     */
    @Override
    public void onStop() {

    }

    @Override
    public void onLibraryClicked(Library library) {
        Context context = librariesView.getContext();
        // The url string from resources is parsed as is. Which app opens it is left to the system.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(library.url())));
    }
}
