/*
 * Shows LibrariesFragment as the whole content of a screen, with an up arrow that simply finishes
 * it.
 */
package com.garrivio.ubertee.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import com.garrivio.ubertee.fragments.LibrariesFragment;

/**
 * Holds the licenses list as a screen of its own; up goes back.
 */
public class LibrariesActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Only on a fresh start: after recreation the fragment manager restores the earlier
        // fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new LibrariesFragment()).commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing returns to whichever screen started this one, not to a fixed parent.
        finish();
        return true;
    }
}
