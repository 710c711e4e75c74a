/*
 * Base contract that every view interface here extends, so presenters can always get an Android
 * Context from a view.
 */
package com.garrivio.ubertee.mvp.views;

import android.content.Context;

public interface MVPView {

    Context getContext();
}
