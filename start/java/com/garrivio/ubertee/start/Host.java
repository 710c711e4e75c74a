/*
 * Test helpers that drive the main looper and read what a list page shows. runUntil and settle
 * advance the looper, so network callbacks and posted UI work can run. titles, error and answered
 * read a page's RecyclerView and error TextView by their ids. Callers wait with runUntil, often on
 * answered, then settle, then read.
 */
package com.garrivio.ubertee.start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garrivio.ubertee.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part under Robolectric: lets the network and the main looper run, and reads what a
 * list page shows.
 */
public final class Host {

    private Host() {
    }

    /**
     * Runs the main looper, its clock following real time, until done or the deadline passed.
     */
    public static boolean runUntil(BooleanSupplier done, long millis) {
        // The deadline is in wall-clock time. The condition is tested before the deadline, so a
        // condition that already holds returns true at once, even with millis of 0.
        long deadline = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            // Each step advances the looper's clock by 20 ms and then sleeps 20 ms of real time.
            // This gives worker threads time to post their results back, and lets delayed messages
            // fire roughly in step with real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and reports false, as on a timeout.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    /**
     * Lets animations and posted work finish.
     */
    public static void settle() {
        // Advances one second of looper time at once without sleeping, so it does not wait for
        // network answers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The titles of the rows that a list page shows.
     */
    public static List<String> titles(View page) {
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_view);
        List<String> titles = new ArrayList<>();
        // Counts laid-out children rather than adapter items, so rows off screen are missed; this
        // is why the tests use tall screens.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tshirt_title)).getText().toString());
        }
        return titles;
    }

    /**
     * The error text that a list page shows, or null while it shows none.
     */
    public static String error(View page) {
        TextView error = (TextView) page.findViewById(R.id.text_error);
        // A view that is visible but faded to alpha 0 counts as showing no error.
        return error.getVisibility() == View.VISIBLE && error.getAlpha() > 0
                ? error.getText().toString() : null;
    }

    /**
     * Whether a list page shows rows or an error.
     */
    public static boolean answered(View page) {
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_view);
        // True as soon as the page has at least one row or a visible error.
        return list.getChildCount() > 0 || error(page) != null;
    }
}
