/*
 * Base activity that turns R.id.toolbar of its layout into the support action bar when the content
 * is set. It lets subclasses slide that toolbar up out of view and back, keeping a flag that
 * callers read to avoid repeating a slide.
 */
package com.garrivio.ubertee.activities;

import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.garrivio.ubertee.R;

/**
 * Base of screens whose toolbar (R.id.toolbar of the content) is the action bar and slides out of
 * view while their lists scroll down.
 */
public abstract class MultiLineToolbarActivity extends ActionBarActivity {

    /**
     * Null until setContentView(int) has run, so hideToolbar and showToolbar need that call first.
     */
    protected Toolbar mToolbar;
    /**
     * Changes as soon as a slide is requested, not when the animation ends.
     */
    private boolean toolbarShown = true;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The layout passed in must contain a Toolbar with this id.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
    }

    public boolean toolbarIsShown() {
        return toolbarShown;
    }

    public void hideToolbar() {
        toolbarShown = false;
        // Moving up by the toolbar's bottom edge puts it fully above the screen top: a toolbar
        // ending at 168 px moves to -168.
        mToolbar.animate().translationY(-mToolbar.getBottom())
                .setInterpolator(new AccelerateInterpolator(2));
    }

    public void showToolbar() {
        toolbarShown = true;
        mToolbar.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
    }
}
