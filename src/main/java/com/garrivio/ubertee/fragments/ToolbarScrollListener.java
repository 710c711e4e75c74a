/*
 * Hides the host toolbar while the list scrolls down and shows it while it scrolls up.
 */
package com.garrivio.ubertee.fragments;

import android.support.v7.widget.RecyclerView;

class ToolbarScrollListener extends RecyclerView.OnScrollListener {
    final RecyclerViewTShirtFragment fragment;

    ToolbarScrollListener(RecyclerViewTShirtFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // dy > 0 means scrolling toward the end of the list and dy < 0 toward the start; dy == 0,
        // or a toolbar already in the wanted state, changes nothing.
        if (dy > 0 && fragment.toolbarActivity.toolbarIsShown()) {
            fragment.toolbarActivity.hideToolbar();
        } else if (dy < 0 && !fragment.toolbarActivity.toolbarIsShown()) {
            fragment.toolbarActivity.showToolbar();
        }
    }
}
