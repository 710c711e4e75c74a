package com.garrivio.ubertee.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the four annotated views from the inflated layout. Each lookup is required, so a missing
 * view makes injection fail.
 */
public class RecyclerViewTShirtFragment$$ViewInjector<T extends RecyclerViewTShirtFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427464, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, 2131427464, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, 2131427440, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131427440, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131427465, "field 'mErrorTextView'");
    target.mErrorTextView = finder.castView(view, 2131427465, "field 'mErrorTextView'");
    view = finder.findRequiredView(source, 2131427466, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, 2131427466, "field 'mProgressBar'");
  }

  /**
   * Clears the bindings so the fragment no longer refers to views of a destroyed layout.
   */
  @Override public void reset(T target) {
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mErrorTextView = null;
    target.mProgressBar = null;
  }
}
