/*
 * Taps the rows of the main screen's info page and checks the intents, toasts and donation flag
 * that follow. tap launches MainActivity once per test and keeps it in main, moves the pager to
 * the info page, then finds the InfoFragment among the attached fragments. donated reads the flag
 * through that same activity, so it needs a tap first. ownNothing clears the owned state of the
 * donation product after every test, so that a restore in one test cannot carry into the next.
 */
package com.garrivio.ubertee.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.InAppBilling;
import com.garrivio.ubertee.AppTest;
import com.garrivio.ubertee.R;
import com.garrivio.ubertee.fragments.InfoFragment;
import com.garrivio.ubertee.preferences.DonationPreferencesWrapper;
import com.garrivio.ubertee.start.Host;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class InfoTest extends AppTest {

    /**
     * Null until the first tap. Later taps reuse the same activity, so getNextStartedActivity
     * keeps reading one shadow's queue of started intents.
     */
    private MainActivity main;

    /** Taps a row of the launcher's info page. */
    private void tap(int row) {
        if (main == null) {
            main = launch();
            ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2);
            Host.settle();
        }
        // The manager lists the fragments of every page, so the info page is picked out by its
        // type; the AssertionError is raised only if no InfoFragment is attached.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InfoFragment) {
                fragment.getView().findViewById(row).performClick();
                // Settling after the click runs any posted work, such as billing results and
                // toasts, before the test asserts.
                Host.settle();
                return;
            }
        }
        throw new AssertionError("no info page");
    }

    /**
     * Uses main, so it is valid only after tap has launched the activity.
     */
    private boolean donated() {
        return DonationPreferencesWrapper.getInstance(main).isDonated();
    }

    @After
    public void ownNothing() {
        InAppBilling.setOwned(RuntimeEnvironment.getApplication().getString(R.string.donation_product_id), false);
    }

    @Test
    public void aboutAndFeedbackGiveTheirIntents() {
        tap(R.id.info_about_layout);
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, about.getAction());
        assertEquals(main.getString(R.string.link_dev_url), about.getDataString());

        // The second tap reuses main, and getNextStartedActivity pops intents in order, so this
        // reads the feedback intent rather than the about intent again.
        tap(R.id.info_feedback_layout);
        Intent feedback = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, feedback.getAction());
        assertEquals("message/rfc822", feedback.getType());
        assertArrayEquals(new String[]{main.getString(R.string.link_feedback_address)},
                feedback.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(main.getString(R.string.link_feedback_subject), feedback.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void licensesListTheLibrariesAndOpenTheirPages() {
        tap(R.id.info_licenses_layout);
        Intent licenses = shadowOf(main).getNextStartedActivity();
        // The licenses intent is only recorded, so LibrariesActivity is built from it by hand.
        LibrariesActivity screen = Robolectric.buildActivity(LibrariesActivity.class, licenses).setup().get();
        Host.settle();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
        String[] names = screen.getResources().getStringArray(R.array.library_names);
        // There is one row per library name. The names, licenses and URLs arrays are read at the
        // same index, so they must stay in the same order and length.
        assertEquals(names.length, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals(names[0], ((TextView) row.findViewById(R.id.library_name)).getText().toString());
        assertEquals(screen.getResources().getStringArray(R.array.library_licenses)[0],
                ((TextView) row.findViewById(R.id.library_license)).getText().toString());
        row.findViewById(R.id.touch_area).performClick();
        assertEquals(screen.getResources().getStringArray(R.array.library_urls)[0],
                shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void donationIsUnpaidAndLeavesTheFlagUnset() {
        // Nothing is owned, so the purchase is reported as not paid and the flag stays false.
        tap(R.id.info_donate_layout);
        assertFalse(donated());
        assertEquals(main.getString(R.string.donation_not_paid), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restoreStoresWhatTheStoreSaysIsOwned() {
        tap(R.id.info_restore_layout);
        assertFalse(donated());
        assertEquals(main.getString(R.string.donation_not_found), ShadowToast.getTextOfLatestToast());

        // The first restore finds nothing. Once the product is marked as owned, a second tap on
        // the same screen sets the flag and shows the restored toast.
        InAppBilling.setOwned(main.getString(R.string.donation_product_id), true);
        tap(R.id.info_restore_layout);
        assertTrue(donated());
        assertEquals(main.getString(R.string.donation_restored), ShadowToast.getTextOfLatestToast());
    }
}
