/*
 * Shows one T-shirt's details. onCreate reads theme colours and the TShirt parcelable from the
 * launching intent, colours the views, names them for shared-element transitions, attaches a
 * scroll parallax listener, prepares a share intent and creates a DetailsPresenterImpl. The
 * presenter then drives the screen through DetailsView callbacks such as showTShirt,
 * setLightColor, setDarkColor, showFab and hideFab, and it receives onStart, onStop and buy
 * clicks. Users who have not donated also get an interstitial ad, which is loaded in onCreate,
 * shown once ready and destroyed in onDestroy.
 */
package com.garrivio.ubertee.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.garrivio.ubertee.R;
import com.garrivio.ubertee.mvp.model.TShirt;
import com.garrivio.ubertee.mvp.presenters.DetailsPresenter;
import com.garrivio.ubertee.mvp.presenters.DetailsPresenterImpl;
import com.garrivio.ubertee.mvp.views.DetailsView;
import com.garrivio.ubertee.preferences.DonationPreferencesWrapper;
import com.garrivio.ubertee.utils.MopubConstant;
import com.garrivio.ubertee.utils.ViewUtils;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class DetailsActivity extends ActionBarActivity implements DetailsView, MoPubInterstitial.InterstitialAdListener {

    /**
     * These are the intent extra keys: two int colours and the parcelable TShirt that the screen
     * requires.
     */
    public static final String LIGHT_COLOR_EXTRA_KEY = "LIGHT_COLOR_EXTRA_KEY";
    public static final String DARK_COLOR_EXTRA_KEY = "DARK_COLOR_EXTRA_KEY";
    public static final String TSHIRT_EXTRA_KEY = "TSHIRT_EXTRA_KEY";
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.normal_scroll)
    ScrollView mScrollView;
    @InjectView(R.id.top_imageview)
    ImageView topImageView;
    @InjectView(R.id.bottom_relative_layout)
    RelativeLayout detailsRelativeLayout;
    @InjectView(R.id.title_textview)
    TextView titleTextView;
    @InjectView(R.id.description_textview)
    TextView descriptionTextView;
    @InjectView(R.id.price_textview)
    TextView priceTextView;
    @InjectView(R.id.mens_imageview)
    ImageView mensImageView;
    @InjectView(R.id.womens_imageview)
    ImageView womensImageView;
    @InjectView(R.id.mens_cardview)
    CardView mensCardView;
    @InjectView(R.id.womens_cardview)
    CardView womensCardView;
    @InjectView(R.id.fab_buy)
    FloatingActionButton mFloatingActionButton;
    /**
     * Created in onCreate; onStart, onStop and onBuy rely on it already being set.
     */
    private DetailsPresenter presenter;
    private Intent shareIntent;
    /**
     * Stays null when the user has donated, hence the null check in onDestroy.
     */
    private MoPubInterstitial interstitial;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void hideFab() {
        // The field is null before ButterKnife.inject runs. The animation shrinks the button to
        // zero scale over 300 ms, while showFab grows it back over 600 ms.
        if (mFloatingActionButton != null) {
            mFloatingActionButton.animate().scaleX(0.0f).scaleY(0.0f).setInterpolator(new
                    AccelerateInterpolator()).setDuration(300);
        }
    }

    @OnClick(R.id.fab_buy)
    public void onBuy() {
        presenter.onBuy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // Must run before any injected field is used, starting with mToolbar on the next line.
        ButterKnife.inject(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();

        // A missing extra falls back to the grey resource colour, while an explicit -1 is treated
        // as "no colour" by the checks below.
        int lightColor = intent.getIntExtra(LIGHT_COLOR_EXTRA_KEY, getResources().getColor(R.color
                .grey_light_background));
        int darkColor = intent.getIntExtra(DARK_COLOR_EXTRA_KEY, getResources().getColor(R.color
                .grey_dark_background));

        // The grey placeholder appears only when both colours are -1; for example, light -1 with a
        // real dark colour just swaps light for grey_light_background.
        if (lightColor == -1 && darkColor == -1) {
            topImageView.setImageDrawable(getResources().getDrawable(R.drawable
                    .grey_placeholder));
            topImageView.setBackgroundColor(getResources().getColor(R.color.grey_default_placeholder));
        }
        lightColor = lightColor == -1 ? getResources().getColor(R.color
                .grey_light_background) : lightColor;
        darkColor = darkColor == -1 ? getResources().getColor(R.color
                .grey_dark_background) : darkColor;

        setLightColor(lightColor);
        setDarkColor(darkColor);
        // Raises the button in its parent's drawing order so that sibling views do not cover it.
        mFloatingActionButton.bringToFront();
        ViewUtils.addElevator(mFloatingActionButton);

        Bundle extras = intent.getExtras();
        // Throws if the intent has no extras, and a missing TShirt fails at the share text below,
        // so launchers must supply TSHIRT_EXTRA_KEY.
        TShirt tShirt = extras.getParcelable(TSHIRT_EXTRA_KEY);

        // Shared-element transitions match views by transition name, and these names come from
        // string resources.
        ViewCompat.setTransitionName(topImageView, getString(R.string.transition_tshirt));
        ViewCompat.setTransitionName(detailsRelativeLayout, getString(R.string.transition_details));

        mScrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollParallaxListener(this));

        shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The shared text is "<title> - <url>".
        shareIntent.putExtra(Intent.EXTRA_TEXT, tShirt.title() + " - " + tShirt.url());
        shareIntent.setType("text/plain");

        presenter = new DetailsPresenterImpl(tShirt, this);

        // Ads are loaded only for users whose donation flag is not set.
        boolean ads = DonationPreferencesWrapper.getInstance(this).isDonated();
        ads = !ads;
        if (ads) {
            interstitial = new MoPubInterstitial(this, MopubConstant.getId(this));
            interstitial.setInterstitialAdListener(this);
            // Loading is asynchronous, and onInterstitialLoaded shows the ad when it arrives.
            interstitial.load();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_details, menu);
        MenuItem item = menu.findItem(R.id.menu_item_share);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        ShareActionProvider mShareActionProvider =
                (ShareActionProvider) MenuItemCompat.getActionProvider(item);
        // onCreateOptionsMenu runs after onCreate, so shareIntent is already built here.
        mShareActionProvider.setShareIntent(shareIntent);

        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases the ad's resources before the activity goes away.
        if(interstitial != null) interstitial.destroy();
        super.onDestroy();
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
        //ignored
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        //ignored
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        //ignored
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        // Shows the ad as soon as it has loaded and reports ready.
        if(interstitial.isReady()) interstitial.show();
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
        //ignored
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up navigation plays the reverse shared-element transition where the platform
            // supports it, instead of simply finishing.
            ActivityCompat.finishAfterTransition(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Presenter lifecycle calls follow the activity's own, after super.
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void setDarkColor(int color) {
        mScrollView.setBackgroundColor(color);
        detailsRelativeLayout.setBackgroundColor(color);
        // Window bar colours exist only from API 21, so older devices keep their default bars.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(color);
            getWindow().setNavigationBarColor(color);
        }
    }

    @Override
    public void setLightColor(int color) {
        titleTextView.setTextColor(color);
        descriptionTextView.setTextColor(color);
        priceTextView.setTextColor(color);
        // -1 means no colour here: the text views still get -1, but the button falls back to the
        // fab_color resource.
        if(color != -1) {
            mFloatingActionButton.setColorNormal(color);
        } else {
            mFloatingActionButton.setColorNormal(getResources().getColor(R.color.fab_color));
        }
    }

    @Override
    public void showFab() {
        if (mFloatingActionButton != null) {
            mFloatingActionButton.animate().scaleX(1.0f).scaleY(1.0f).setInterpolator(new
                    AccelerateInterpolator()).setDuration(600);
        }
    }

    @Override
    public void showTShirt(TShirt tShirt) {
        // The main image goes into topImageView with ImageLoadListener observing the result, while
        // the men's and women's images load at normal and low priority into custom targets.
        Glide.with(this).load(tShirt.imageUrl()).listener(new ImageLoadListener(this)).into
                (topImageView);
        Glide.with(this).load(tShirt.mensImageUrl()).priority(Priority.NORMAL).into(new
                MensImageTarget(this));
        Glide.with(this).load(tShirt.womensImageUrl()).priority(Priority.LOW).into(new
                WomensImageTarget(this));
        titleTextView.setText(tShirt.title());
        descriptionTextView.setText(tShirt.description());
        // Appends the euro sign, so a price of 25 shows as "25€".
        priceTextView.setText(tShirt.price() + "\u20ac");

    }
}
