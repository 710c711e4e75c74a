/*
 * Binds the views of DetailsActivity's layout to its fields by resource id and wires the buy
 * button's click to onBuy. inject looks up each view with findRequiredView, so a layout lacking
 * any of these ids fails at inject time, and the quoted text names the field in the error.
 * castView then converts each view to the field's declared type, and reset nulls every bound field
 * again.
 */
package com.garrivio.ubertee.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.garrivio.ubertee.R;

public class DetailsActivity$$ViewInjector<T extends com.garrivio.ubertee.activities.DetailsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.normal_scroll, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.normal_scroll, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.top_imageview, "field 'topImageView'");
    target.topImageView = finder.castView(view, R.id.top_imageview, "field 'topImageView'");
    view = finder.findRequiredView(source, R.id.bottom_relative_layout, "field 'detailsRelativeLayout'");
    target.detailsRelativeLayout = finder.castView(view, R.id.bottom_relative_layout, "field 'detailsRelativeLayout'");
    view = finder.findRequiredView(source, R.id.title_textview, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_textview, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.description_textview, "field 'descriptionTextView'");
    target.descriptionTextView = finder.castView(view, R.id.description_textview, "field 'descriptionTextView'");
    view = finder.findRequiredView(source, R.id.price_textview, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.price_textview, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.mens_imageview, "field 'mensImageView'");
    target.mensImageView = finder.castView(view, R.id.mens_imageview, "field 'mensImageView'");
    view = finder.findRequiredView(source, R.id.womens_imageview, "field 'womensImageView'");
    target.womensImageView = finder.castView(view, R.id.womens_imageview, "field 'womensImageView'");
    view = finder.findRequiredView(source, R.id.mens_cardview, "field 'mensCardView'");
    target.mensCardView = finder.castView(view, R.id.mens_cardview, "field 'mensCardView'");
    view = finder.findRequiredView(source, R.id.womens_cardview, "field 'womensCardView'");
    target.womensCardView = finder.castView(view, R.id.womens_cardview, "field 'womensCardView'");
    // The description names both the field and the onBuy method because the same view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.fab_buy, "field 'mFloatingActionButton' and method 'onBuy'");
    target.mFloatingActionButton = finder.castView(view, R.id.fab_buy, "field 'mFloatingActionButton'");
    // DebouncingOnClickListener drops clicks that follow one another too closely, so a quick
    // double tap calls onBuy once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onBuy();
      }
    });
  }

  /**
   * Clearing the references stops the activity's fields from holding its views; the click listener
   * stays on the button view itself.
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
