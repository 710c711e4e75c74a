/*
 * Checks the main screen's two list pages against served feeds and shop pages. Daily deals merges
 * both RSS feeds, all t-shirts merges shop pages 1 and 2, failed requests show error_timeout, pull
 * to refresh loads again, and row images colour the rows and the window. The screen is 2000dp tall
 * so that every row is laid out as a child of the RecyclerView, which is all Host.titles reads.
 * One test shrinks the screen to 470dp so that the list can scroll.
 */
package com.garrivio.ubertee.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garrivio.ubertee.AppTest;
import com.garrivio.ubertee.R;
import com.garrivio.ubertee.activities.MainActivity;
import com.garrivio.ubertee.start.Host;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "h2000dp")
public class ShirtListsTest extends AppTest {

    /**
     * Serves three shirts across two feeds, one in the first feed and two in the second, so a
     * merged list must draw from both.
     */
    private void serveDeals() throws Exception {
        serve("www.ubertee.com/rss", rss(item("Robot Picnic", "Tags: robots", "www.ubertee.com", "robot")));
        serve("www.qwertee.com/rss", rss(item("Night Owl", "Tags: owls", "www.qwertee.com", "owl"),
                item("Tea Rex", "Tags: tea", "www.qwertee.com", "rex")));
    }

    @Test
    public void dailyDealsShowsTheShirtsOfBothFeeds() throws Exception {
        serveDeals();
        View page = page(launch(), DailyDealsFragment.class);
        // The titles are compared as sets because the two feeds may answer in either order.
        assertEquals(new HashSet<>(Arrays.asList("Robot Picnic", "Night Owl", "Tea Rex")),
                new HashSet<>(Host.titles(page)));
        assertNull(Host.error(page));
    }

    @Test
    public void dailyDealsKeepsItsRowsAfterAVisitToTheInfoPage() throws Exception {
        serveDeals();
        MainActivity activity = launch();
        View page = page(activity, DailyDealsFragment.class);
        HashSet<String> titles = new HashSet<>(Host.titles(page));
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // Jumps to the info page and back without animation. The page is then looked up again,
        // because its fragment's view may have been rebuilt while it was away.
        pager.setCurrentItem(2, false);
        Host.settle();
        pager.setCurrentItem(0, false);
        Host.settle();
        assertEquals(titles, new HashSet<>(Host.titles(page(activity, DailyDealsFragment.class))));
    }

    @Test
    public void allTShirtsShowsPagesOneAndTwo() throws Exception {
        serve("www.ubertee.com/shop/all?p=1", listing("retro", "pixel"));
        serve("www.ubertee.com/shop/all?p=2", listing("moon"));
        View page = page(launch(), AllTShirtsFragment.class);
        assertEquals(new HashSet<>(Arrays.asList("retro", "pixel", "moon")), new HashSet<>(Host.titles(page)));
    }

    @Test
    public void failingFeedsShowTheTimeoutError() {
        // Nothing is served, so every request fails and both pages must show the same timeout
        // text.
        MainActivity activity = launch();
        String error = activity.getString(R.string.error_timeout);
        assertEquals(error, Host.error(page(activity, DailyDealsFragment.class)));
        assertEquals(error, Host.error(page(activity, AllTShirtsFragment.class)));
    }

    @Test
    public void pullToRefreshLoadsAgain() throws Exception {
        // Nothing is served yet, so the first load fails and leaves the list empty; the pages are
        // served only afterwards.
        View page = page(launch(), AllTShirtsFragment.class);
        assertTrue(Host.titles(page).isEmpty());
        serve("www.ubertee.com/shop/all?p=1", listing("retro"));
        serve("www.ubertee.com/shop/all?p=2", listing("moon"));
        // SwipeRefreshLayout keeps its listener in the private mListener field. Calling onRefresh
        // on it directly starts the same reload that a swipe gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(page.findViewById(R.id.swipe_refresh_layout))).onRefresh();
        // The wait's result is not checked here; if it times out, the set comparison below fails
        // instead.
        Host.runUntil(() -> !Host.titles(page).isEmpty(), 20000);
        Host.settle();
        assertEquals(new HashSet<>(Arrays.asList("retro", "moon")), new HashSet<>(Host.titles(page)));
        assertNull(Host.error(page));
    }

    @Test
    @Config(qualifiers = "h470dp")
    public void rowsTakeTheirImagesColoursAndTheToolbarFollowsTheScroll() throws Exception {
        serveDeals();
        for (String image : new String[]{"www.ubertee.com/images/zoom/robot.jpg",
                "www.qwertee.com/images/zoom/owl.jpg", "www.qwertee.com/images/zoom/rex.jpg"}) {
            serveImage(image);
        }
        MainActivity activity = launch();
        RecyclerView list = (RecyclerView) page(activity, DailyDealsFragment.class).findViewById(R.id.recycler_view);
        View row = list.getChildAt(0);
        // A row background alpha of 0.5 is taken as the sign that the row's image loaded and its
        // colours were applied; the looper is run for up to 20 seconds until then.
        assertTrue(Host.runUntil(() -> row.findViewById(R.id.tshirt_dummy_background).getAlpha() == 0.5f, 20000));
        assertTrue(activity.isBackgroundSet());
        assertTrue(activity.getWindow().getDecorView().getBackground() instanceof BitmapDrawable);

        // Scrolling down by 200 hides the toolbar, and scrolling back by only 100 shows it again,
        // so the toolbar follows the direction of the scroll rather than the top of the list.
        list.scrollBy(0, 200);
        assertFalse(activity.toolbarIsShown());
        list.scrollBy(0, -100);
        assertTrue(activity.toolbarIsShown());
    }
}
