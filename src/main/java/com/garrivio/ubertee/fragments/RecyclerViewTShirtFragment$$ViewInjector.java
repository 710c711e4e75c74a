/*
 * Binds the four views of RecyclerViewTShirtFragment's layout into its fields by resource id, and
 * clears them again. inject looks up each id in source through the ButterKnife Finder, which
 * throws when a required view is absent, and then casts the view to the field's type. reset nulls
 * the same four fields so the fragment stops holding the views.
 */
package com.garrivio.ubertee.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrivio.ubertee.R;

public class RecyclerViewTShirtFragment$$ViewInjector<T extends RecyclerViewTShirtFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted field description only labels the exception the Finder raises if this id is
    // missing or the cast fails.
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.text_error, "field 'mErrorTextView'");
    target.mErrorTextView = finder.castView(view, R.id.text_error, "field 'mErrorTextView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
  }

  @Override public void reset(T target) {
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mErrorTextView = null;
    target.mProgressBar = null;
  }
}
