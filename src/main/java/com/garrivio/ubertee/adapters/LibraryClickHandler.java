/*
 * Click listener for one library row that forwards the Library captured at bind time to the
 * adapter's clickListener, which the adapter's constructor requires to be non-null.
 */
package com.garrivio.ubertee.adapters;

import android.view.View;

import com.garrivio.ubertee.mvp.model.Library;

class LibraryClickHandler implements View.OnClickListener {

    final LibraryAdapter adapter;
    final Library library;

    LibraryClickHandler(LibraryAdapter adapter, Library library) {
        this.adapter = adapter;
        this.library = library;
    }

    @Override
    public void onClick(View v) {
        adapter.clickListener.libraryClicked(library);
    }
}
