package com.garrivio.ubertee.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

/**
 * Binds InfoFragment's licenses field and its five click handlers to views in the inflated layout.
 */
public class InfoFragment$$ViewInjector<T extends InfoFragment> implements Injector<T>  {

  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the view is absent, so every one of these rows must exist in the
    // layout.
    view = finder.findRequiredView(source, 2131427438, "field 'mLicensesLayout' and method 'onLicensesClick'");
    target.mLicensesLayout = finder.castView(view, 2131427438, "field 'mLicensesLayout'");
    view.setOnClickListener(new InfoLicensesClickListener(this, target));
    view = finder.findRequiredView(source, 2131427430, "method 'onAboutDevClick'");
    view.setOnClickListener(new InfoAboutDevClickListener(this, target));
    view = finder.findRequiredView(source, 2131427432, "method 'onDonateClick'");
    view.setOnClickListener(new InfoDonateClickListener(this, target));
    view = finder.findRequiredView(source, 2131427434, "method 'onRestoreClick'");
    view.setOnClickListener(new InfoRestoreClickListener(this, target));
    view = finder.findRequiredView(source, 2131427436, "method 'onFeedbackClick'");
    view.setOnClickListener(new InfoFeedbackClickListener(this, target));
  }

  /**
   * Only the field is cleared; the click listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.mLicensesLayout = null;
  }
}
