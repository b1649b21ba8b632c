/*
 * Helpers shared by the Robolectric tests. serve keeps one stub HttpServer in a static field
 * across tests. waitFor alternates real sleeps with looper idling, so background loads and their
 * main-thread callbacks both make progress. pager, list, cards and tap find the pager, a tab's
 * RecyclerView and its visible cards.
 */
package com.obnetra.bollywoodgirls_viewpager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.florent37.materialviewpager.MaterialViewPager;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** What the tests and the run share: the stub API server, waiting for loads, reading the cards. */
public abstract class AppTestBase {

    /**
     * Static, so it outlives a test; the next serve call stops it first.
     */
    static HttpServer server;

    /** Starts the stub API server over a data folder, in place of the one before. */
    static void serve(String folder) throws Exception {
        if (server != null) {
            server.stop(0);
        }
        server = ApiServer.start(new File(folder));
    }

    /** Runs the main looper, as the app's loads finish off it, until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round checks the condition, checks the 20 s deadline, idles the looper for 50 ms
        // and sleeps 20 ms. Once the deadline has passed, it fails with "timed out".
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Idles once more after the condition holds, even if it held at once, so callbacks posted
        // by the step that satisfied it also run before the caller reads the views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static ViewPager pager(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // MainActivity passes the MaterialViewPager to setContentView, so it is the content view's
        // first child.
        return ((MaterialViewPager) content.getChildAt(0)).getViewPager();
    }

    static RecyclerView list(FragmentActivity activity, Class<?> tab) {
        // getFragments lists only the fragments currently added, so a tab the pager has not
        // created fails with "is not shown".
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError(tab.getSimpleName() + " is not shown");
    }

    /** The names on the list's visible cards, in the order they are shown. */
    static List<String> cards(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (View card : cardViews(list)) {
            names.add(((TextView) card.findViewById(R.id.textView)).getText().toString());
        }
        return names;
    }

    static void tap(RecyclerView list, String name) {
        for (View card : cardViews(list)) {
            if (((TextView) card.findViewById(R.id.textView)).getText().toString().equals(name)) {
                card.performClick();
                return;
            }
        }
        throw new AssertionError("no card " + name);
    }

    static List<View> cardViews(RecyclerView list) {
        List<View> cards = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Skips rows with no crad_view or a hidden one. Only bound children exist, so
            // off-screen items are never read.
            View card = list.getChildAt(i).findViewById(R.id.crad_view);
            if (card != null && card.getVisibility() == View.VISIBLE) {
                cards.add(card);
            }
        }
        return cards;
    }
}
