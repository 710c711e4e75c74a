/*
 * Binds InfoFragment's views: it looks up five views by id in source and keeps the licenses layout
 * in target.mLicensesLayout. It attaches a click listener, built from this injector and the
 * target, to each of the five. The description strings name the field or method tied to each id,
 * and reset clears the only stored field.
 */
package com.garrivio.ubertee.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.garrivio.ubertee.R;

public class InfoFragment$$ViewInjector<T extends InfoFragment> implements Injector<T>  {

  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, so all five ids must be present in
    // the inflated layout.
    view = finder.findRequiredView(source, R.id.info_licenses_layout, "field 'mLicensesLayout' and method 'onLicensesClick'");
    target.mLicensesLayout = finder.castView(view, R.id.info_licenses_layout, "field 'mLicensesLayout'");
    view.setOnClickListener(new InfoLicensesClickListener(this, target));
    view = finder.findRequiredView(source, R.id.info_about_layout, "method 'onAboutDevClick'");
    view.setOnClickListener(new InfoAboutDevClickListener(this, target));
    view = finder.findRequiredView(source, R.id.info_donate_layout, "method 'onDonateClick'");
    view.setOnClickListener(new InfoDonateClickListener(this, target));
    view = finder.findRequiredView(source, R.id.info_restore_layout, "method 'onRestoreClick'");
    view.setOnClickListener(new InfoRestoreClickListener(this, target));
    view = finder.findRequiredView(source, R.id.info_feedback_layout, "method 'onFeedbackClick'");
    view.setOnClickListener(new InfoFeedbackClickListener(this, target));
  }

  /**
   * Only the field is cleared; the click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.mLicensesLayout = null;
  }
}
