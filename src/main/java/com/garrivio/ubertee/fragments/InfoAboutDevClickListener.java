/*
 * Forwards a click to InfoFragment.onAboutDevClick. The ButterKnife DebouncingOnClickListener base
 * calls doClick only for clicks it does not debounce, so rapid repeat taps are dropped.
 */
package com.garrivio.ubertee.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InfoAboutDevClickListener extends DebouncingOnClickListener {
    final InfoFragment$$ViewInjector injector;
    final InfoFragment fragment;

    InfoAboutDevClickListener(InfoFragment$$ViewInjector injector, InfoFragment target) {
        this.injector = injector;
        this.fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onAboutDevClick();
    }
}
