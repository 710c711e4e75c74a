package com.garrivio.ubertee.activities;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the injected view fields and the onBuy click handler of DetailsActivity; each quoted
 * string names the member in error messages.
 */
public class DetailsActivity$$ViewInjector<T extends com.garrivio.ubertee.activities.DetailsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is absent from the inflated layout, so every view listed
    // here must exist there.
    view = finder.findRequiredView(source, 2131427406, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131427406, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131427399, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, 2131427399, "field 'mScrollView'");
    view = finder.findRequiredView(source, 2131427400, "field 'topImageView'");
    target.topImageView = finder.castView(view, 2131427400, "field 'topImageView'");
    view = finder.findRequiredView(source, 2131427402, "field 'detailsRelativeLayout'");
    target.detailsRelativeLayout = finder.castView(view, 2131427402, "field 'detailsRelativeLayout'");
    view = finder.findRequiredView(source, 2131427403, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, 2131427403, "field 'titleTextView'");
    view = finder.findRequiredView(source, 2131427404, "field 'descriptionTextView'");
    target.descriptionTextView = finder.castView(view, 2131427404, "field 'descriptionTextView'");
    view = finder.findRequiredView(source, 2131427405, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, 2131427405, "field 'priceTextView'");
    view = finder.findRequiredView(source, 2131427421, "field 'mensImageView'");
    target.mensImageView = finder.castView(view, 2131427421, "field 'mensImageView'");
    view = finder.findRequiredView(source, 2131427423, "field 'womensImageView'");
    target.womensImageView = finder.castView(view, 2131427423, "field 'womensImageView'");
    view = finder.findRequiredView(source, 2131427420, "field 'mensCardView'");
    target.mensCardView = finder.castView(view, 2131427420, "field 'mensCardView'");
    view = finder.findRequiredView(source, 2131427422, "field 'womensCardView'");
    target.womensCardView = finder.castView(view, 2131427422, "field 'womensCardView'");
    // This one view fills the button field and also receives the onBuy click handler.
    view = finder.findRequiredView(source, 2131427401, "field 'mFloatingActionButton' and method 'onBuy'");
    target.mFloatingActionButton = finder.castView(view, 2131427401, "field 'mFloatingActionButton'");
    // The debouncing listener suppresses clicks in quick succession, so rapid taps do not call
    // onBuy repeatedly.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onBuy();
      }
    });
  }

  /**
   * Nulls every injected field; hideFab and showFab check for this before touching the button.
   */
  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mScrollView = null;
    target.topImageView = null;
    target.detailsRelativeLayout = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.priceTextView = null;
    target.mensImageView = null;
    target.womensImageView = null;
    target.mensCardView = null;
    target.womensCardView = null;
    target.mFloatingActionButton = null;
  }
}
