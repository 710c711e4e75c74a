/*
 * Checks the t-shirt details screen under Robolectric. openFromList serves feeds holding one
 * shirt, launches the main screen and taps the first daily-deals row, then builds DetailsActivity
 * from the intent that the tap recorded. create builds the screen directly from a parcelled TShirt
 * and two colour extras. The tests read the activity's view fields, and they reach its private
 * interstitial field and the share chooser model by reflection, so renaming those members breaks
 * the tests.
 */
package com.garrivio.ubertee.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcel;
import android.support.v7.widget.ShareActionProvider;
import android.view.View;

import com.garrivio.ubertee.AppTest;
import com.garrivio.ubertee.R;
import com.garrivio.ubertee.fragments.DailyDealsFragment;
import com.garrivio.ubertee.mvp.model.TShirt;
import com.garrivio.ubertee.preferences.DonationPreferencesWrapper;
import com.garrivio.ubertee.start.Host;
import com.mopub.mobileads.MoPubInterstitial;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DetailsTest extends AppTest {

    /**
     * Both the buy intent and the share text must carry this product link, which the feed parser
     * builds from the slug "owl"; create reuses it as the shirt's link.
     */
    private static final String URL = "https://www.qwertee.com/product/owl";

    /** Opens the details of the daily deals' first row, as a tap on it does. */
    private DetailsActivity openFromList() throws Exception {
        // The first feed is served empty so the daily-deals list holds only Night Owl, and row 0
        // is certainly that shirt.
        serve("www.ubertee.com/rss", rss());
        serve("www.qwertee.com/rss", rss(item("Night Owl", "Tags: owls", "www.qwertee.com", "owl")));
        serveImage("www.qwertee.com/images/mens/owl.jpg");
        MainActivity main = launch();
        View page = page(main, DailyDealsFragment.class);
        ((android.support.v7.widget.RecyclerView) page.findViewById(R.id.recycler_view))
                .getChildAt(0).findViewById(R.id.touch_area).performClick();
        // The click only records the intent under Robolectric, so the details screen is built by
        // hand from it, with setup running the lifecycle through resume.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    /**
     * Reads the private interstitial field; a null result means the screen made no ad.
     */
    private static MoPubInterstitial interstitial(DetailsActivity activity) throws Exception {
        Field field = DetailsActivity.class.getDeclaredField("interstitial");
        field.setAccessible(true);
        return (MoPubInterstitial) field.get(activity);
    }

    @Test
    public void detailsShowTheShirt() throws Exception {
        DetailsActivity activity = openFromList();
        assertEquals("Night Owl", activity.titleTextView.getText().toString());
        assertEquals("Tags: owls", activity.descriptionTextView.getText().toString());
        // The feed holds a single item, which is therefore also its last item, and so it carries
        // the price 12, as in FeedParsingTest; the screen shows that price with a euro sign.
        assertEquals("12\u20ac", activity.priceTextView.getText().toString());
        // The men's image loads off the main thread, so the looper is run until the drawable
        // appears, for up to 20 seconds; settle then lets the card animations finish before the
        // visibility checks.
        assertTrue(Host.runUntil(() -> activity.mensImageView.getDrawable() != null, 20000));
        Host.settle();
        assertEquals(View.VISIBLE, activity.mensCardView.getVisibility());
        // Only the men's image is served here, and the women's card is expected to stay hidden.
        assertEquals(View.GONE, activity.womensCardView.getVisibility());
    }

    @Test
    public void buyAndShareGiveTheirIntents() throws Exception {
        DetailsActivity activity = openFromList();
        activity.mFloatingActionButton.performClick();
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, buy.getAction());
        assertEquals(URL, buy.getDataString());

        // ShareActionProvider keeps its share intent in ActivityChooserModel, which is not public,
        // so the model is fetched by reflection under the default share history file name.
        Method model = Class.forName("android.support.v7.widget.ActivityChooserModel")
                .getMethod("get", Context.class, String.class);
        model.setAccessible(true);
        Object chooser = model.invoke(null, activity, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME);
        Method getIntent = chooser.getClass().getMethod("getIntent");
        getIntent.setAccessible(true);
        Intent share = (Intent) getIntent.invoke(chooser);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The share text is the title, then " - ", then the product link.
        assertEquals("Night Owl - " + URL, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void nonDonorsGetAnInterstitialAndDonorsNone() throws Exception {
        DetailsActivity activity = openFromList();
        assertTrue(interstitial(activity).isShown());
        // The flag is set before the second details screen is built, so that screen reads it when
        // it is created and leaves the interstitial field null.
        DonationPreferencesWrapper.getInstance(activity).setDonated(true);
        assertNull(interstitial(openFromList()));
    }

    /**
     * Builds the screen without the list, and a colour of -1 stands for a missing extra. The
     * parcel round trip first checks that a TShirt comes back equal through writeToParcel and
     * CREATOR, which is how it travels as an intent extra.
     */
    private DetailsActivity create(int light, int dark) {
        TShirt shirt = TShirt.create("t", "d", URL, "https://www.qwertee.com/none.jpg", "m", "w", "10");
        Parcel parcel = Parcel.obtain();
        shirt.writeToParcel(parcel, 0);
        // The position is rewound to 0, because reading would otherwise start at the end of what
        // was written and find nothing.
        parcel.setDataPosition(0);
        assertEquals(shirt, TShirt.CREATOR.createFromParcel(parcel));
        Intent intent = new Intent().putExtra(DetailsActivity.TSHIRT_EXTRA_KEY, shirt)
                .putExtra(DetailsActivity.LIGHT_COLOR_EXTRA_KEY, light)
                .putExtra(DetailsActivity.DARK_COLOR_EXTRA_KEY, dark);
        // Only onCreate runs, which is enough for the colours and the placeholder that the tests
        // read.
        return Robolectric.buildActivity(DetailsActivity.class, intent).create().get();
    }

    @Test
    public void missingColoursTakeTheGreyDefaults() {
        // With both colours missing, the screen uses the grey placeholder drawable on a grey
        // default background, grey light for the title and grey dark for the scroll view.
        DetailsActivity none = create(-1, -1);
        int greyLight = none.getResources().getColor(R.color.grey_light_background);
        int greyDark = none.getResources().getColor(R.color.grey_dark_background);
        assertEquals(R.drawable.grey_placeholder, shadowOf(none.topImageView.getDrawable()).getCreatedFromResId());
        assertEquals(none.getResources().getColor(R.color.grey_default_placeholder),
                ((ColorDrawable) none.topImageView.getBackground()).getColor());
        assertEquals(greyLight, none.titleTextView.getCurrentTextColor());
        assertEquals(greyDark, ((ColorDrawable) none.mScrollView.getBackground()).getColor());

        // With only the light colour missing, no placeholder drawable is set, and the title falls
        // back to grey light. The given dark colour 0xff123456 still paints the scroll view, so
        // each colour falls back to grey on its own.
        DetailsActivity oneMissing = create(-1, 0xff123456);
        assertNull(oneMissing.topImageView.getDrawable());
        assertEquals(greyLight, oneMissing.titleTextView.getCurrentTextColor());
        assertEquals(0xff123456, ((ColorDrawable) oneMissing.mScrollView.getBackground()).getColor());
    }
}
