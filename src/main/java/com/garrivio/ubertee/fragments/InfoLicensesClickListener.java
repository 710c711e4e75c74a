/*
 * Forwards a click to InfoFragment.onLicensesClick. The ButterKnife DebouncingOnClickListener base
 * calls doClick only for clicks it does not debounce, so a burst of taps opens it once.
 */
package com.garrivio.ubertee.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InfoLicensesClickListener extends DebouncingOnClickListener {
    final InfoFragment$$ViewInjector injector;
    final InfoFragment fragment;

    InfoLicensesClickListener(InfoFragment$$ViewInjector injector, InfoFragment target) {
        this.injector = injector;
        this.fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onLicensesClick();
    }
}
