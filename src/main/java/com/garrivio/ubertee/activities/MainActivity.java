/*
 * Builds a three-page pager whose titles and count come from one array, so adding a page means
 * extending both the array and getItem's switch. It acts as the pages' background manager: the
 * first bitmap reported becomes the window background and is remembered in a flag. Donation taps
 * go through the in-app billing object created in onCreate. Purchase results come back to
 * onPurchaseFinished, and both purchase and restore store the outcome in the donation preferences
 * before showing a toast.
 */
package com.garrivio.ubertee.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.android.vending.billing.InAppBilling;
import com.garrivio.ubertee.R;
import com.garrivio.ubertee.fragments.AllTShirtsFragment;
import com.garrivio.ubertee.fragments.DailyDealsFragment;
import com.garrivio.ubertee.fragments.InfoFragment;
import com.garrivio.ubertee.fragments.RecyclerViewTShirtFragment.BackgroundManager;
import com.garrivio.ubertee.mvp.views.InfoView.OnDonateClickListener;
import com.garrivio.ubertee.mvp.views.InfoView.OnLicensesClickListener;
import com.garrivio.ubertee.mvp.views.InfoView.OnRestoreDonationClickListener;
import com.garrivio.ubertee.preferences.DonationPreferencesWrapper;

/**
 * The launcher: daily deals, all t-shirts and info as pages under the toolbar. The first shirt
 * image loaded becomes the background, and the info page's donation and licenses rows end here.
 */
public class MainActivity extends MultiLineToolbarActivity implements BackgroundManager,
        OnDonateClickListener, OnRestoreDonationClickListener, OnLicensesClickListener,
        InAppBilling.PurchaseListener {

    /**
     * Only ever set to true, so one loaded background is kept for this instance. It is not saved,
     * so a recreated activity starts false again.
     */
    private boolean backgroundSet;
    private InAppBilling billing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Created before the pages exist, so it is ready before any donation tap on the info page
        // can reach this activity.
        billing = new InAppBilling(this);
        final int[] titles = {R.string.tab_daily_deals, R.string.tab_all_tshirts, R.string.tab_info};
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // Keeps every page's view, so a page's presenter can hand earlier results back to it.
        pager.setOffscreenPageLimit(titles.length - 1);
        // The adapter's getItem runs only when the fragment manager holds no fragment for a
        // position. After recreation the restored fragments are reused and these constructors are
        // not called again.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new DailyDealsFragment();
                    case 1:
                        return new AllTShirtsFragment();
                    // Covers position 2, the last of titles.length pages; the info page is built
                    // with true.
                    default:
                        return InfoFragment.newInstance(true);
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Uses the same index as getItem, so titles must stay in page order.
                return getString(titles[position]);
            }
        });
    }

    @Override
    public boolean isBackgroundSet() {
        return backgroundSet;
    }

    @Override
    public void onBackgroundLoaded(Bitmap background) {
        // The flag is set before the window changes, so any query after this call already reports
        // true.
        backgroundSet = true;
        getWindow().setBackgroundDrawable(new BitmapDrawable(getResources(), background));
    }

    @Override
    public void onDonateClick() {
        // Passes this activity as the listener, so the result returns to onPurchaseFinished below.
        billing.purchase(this, getString(R.string.donation_product_id), this);
    }

    @Override
    public void onPurchaseFinished(String productId, boolean paid) {
        // Only a paid result writes true. An unpaid result leaves an earlier donation as it was
        // stored.
        if (paid) {
            DonationPreferencesWrapper.getInstance(this).setDonated(true);
        }
        Toast.makeText(this, paid ? R.string.donation_thanks : R.string.donation_not_paid,
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRestoreDonationClick() {
        // Unlike a purchase, restore overwrites the stored flag either way, so a product that is
        // not owned clears a donation stored earlier.
        boolean owned = billing.isOwned(getString(R.string.donation_product_id));
        DonationPreferencesWrapper.getInstance(this).setDonated(owned);
        Toast.makeText(this, owned ? R.string.donation_restored : R.string.donation_not_found,
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onLicensesClick() {
        startActivity(new Intent(this, LibrariesActivity.class));
    }
}
