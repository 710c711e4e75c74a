/*
 * Base for app tests. Before each test it serves a temporary folder as the site, clears the app's
 * singletons and resets static state in Glide and Butter Knife left over from the last test. Tests
 * write pages with serve and serveImage, build feed and listing markup with the static helpers,
 * launch the main activity and wait for a page to answer.
 */
package com.garrivio.ubertee;

import android.support.v4.app.Fragment;
import android.view.View;

import com.garrivio.ubertee.activities.MainActivity;
import com.garrivio.ubertee.muzei.preferences.MuzeiPreferencesWrapper;
import com.garrivio.ubertee.network.VolleySingleton;
import com.garrivio.ubertee.preferences.DonationPreferencesWrapper;
import com.garrivio.ubertee.start.Host;

import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.Glide;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shops.SiteServer;

/**
 * Runs the app against the shops' site stand-in, serving pages that each test writes; the app's
 * singletons start afresh for every test, as they do for every process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Rule
    public TemporaryFolder site = new TemporaryFolder();

    @Before
    public void serveAndReset() throws Exception {
        // Served before any reset or launch, so the app's first requests already find this test's
        // pages.
        SiteServer.serve(site.getRoot());
        for (Class<?> type : new Class<?>[]{VolleySingleton.class, DonationPreferencesWrapper.class,
                MuzeiPreferencesWrapper.class}) {
            // Each class must keep its single instance in a static field named instance, or
            // getDeclaredField throws.
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            // The Volley queue is stopped before it is dropped, so its threads stop serving the
            // old test.
            if (instance.get(null) instanceof VolleySingleton) {
                ((VolleySingleton) instance.get(null)).getRequestQueue().stop();
            }
            // Null makes the next getInstance build afresh, with this test's context.
            instance.set(null, null);
        }
        // Glide's engine would join a new load to a job of the last test, whose answer died with
        // that test's looper.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        // Butter Knife's debounce re-enables taps from a task that dies with the last test's looper.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Serves content at host/path[?query]. */
    protected void serve(String url, String content) throws Exception {
        // The url is used as a path under the site root, so host and path become folders.
        File file = new File(site.getRoot(), url);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    protected void serveImage(String url) throws Exception {
        File file = new File(site.getRoot(), url);
        file.getParentFile().mkdirs();
        // Always the same image file. Replacing an existing file lets a test serve a url more than
        // once.
        Files.copy(new File("stubs/site/pages/www.qwertee.com/images/zoom/night-owl.jpg").toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    public static String rss(String... items) {
        // Wraps items in an RSS 2.0 document with a channel title, so each item is a direct child
        // of the channel.
        return "<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>t</title>"
                + String.join("", items) + "</channel></rss>";
    }

    /** An item whose image is https://HOST/images/zoom/NAME.jpg. */
    public static String item(String title, String tags, String host, String name) {
        // CDATA keeps the tags and the img tag as raw text inside the description.
        return "<item><title>" + title + "</title><description><![CDATA[" + tags
                + " <img src=\"https://" + host + "/images/zoom/" + name + ".jpg\" />]]></description>"
                + "<guid>https://" + host + "/product/" + name + "</guid></item>";
    }

    public static String listing(String... names) {
        StringBuilder html = new StringBuilder("<html><body><ul>");
        for (String name : names) {
            // Each name yields one list item with a shop link, a zoom image, the name, an author
            // and a price of 15.
            html.append("<li class=\"tee-list-item\"><a href=\"/shop/").append(name)
                    .append("\"><img src=\"https://www.ubertee.com/images/zoom/").append(name)
                    .append(".jpg\"></a><a class=\"name\">").append(name)
                    .append("</a><span class=\"author\">Ana</span><span class=\"value\">15</span></li>");
        }
        return html.append("</ul></body></html>").toString();
    }

    protected MainActivity launch() {
        // setup() drives the activity through create, start and resume, so the pager and its pages
        // exist on return.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The launcher's page of that type, once it shows rows or an error. */
    protected <T extends Fragment> View page(MainActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                // Runs the main looper until the fragment's view reports an answer, within the
                // 20000 limit.
                Host.runUntil(() -> Host.answered(fragment.getView()), 20000);
                Host.settle();
                return fragment.getView();
            }
        }
        // Reached when no fragment of that type is attached, for example a page the pager has not
        // created.
        throw new AssertionError("no page " + type.getSimpleName());
    }
}
