/*
 * Looks up the recycler_view id in source and stores it in target.mRecyclerView, failing if that
 * view is missing; reset clears the field again.
 */
package com.garrivio.ubertee.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.garrivio.ubertee.R;

public class LibrariesFragment$$ViewInjector<T extends LibrariesFragment> implements Injector<T>  {

  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
  }
}
