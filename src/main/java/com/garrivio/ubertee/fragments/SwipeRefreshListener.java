/*
 * Passes the SwipeRefreshLayout pull-to-refresh gesture to the fragment's abstract onRefresh, so
 * each subclass decides how to reload.
 */
package com.garrivio.ubertee.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final RecyclerViewTShirtFragment fragment;

    SwipeRefreshListener(RecyclerViewTShirtFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.onRefresh();
    }
}
