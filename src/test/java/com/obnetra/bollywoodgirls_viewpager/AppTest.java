/*
 * Drives the real activities under Robolectric. Each test starts the stub server, builds
 * MainActivity, waits for a tab's adapter with loaded, and reads or taps cards through
 * AppTestBase. Robolectric only records a started activity, so next takes the recorded Intent and
 * the test builds the target activity from it by hand. The selection a tap stores is checked
 * through the same "SONGLISTURL" preferences the app uses.
 */
package com.obnetra.bollywoodgirls_viewpager;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** The app from its launcher, against the stub API server: the tabs and the screens their taps open. */
@RunWith(RobolectricTestRunner.class)
public class AppTest extends AppTestBase {

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("SONGLISTURL", Context.MODE_PRIVATE);

    @Test
    public void startShowsTheThreeTabsAndLoadsThem() throws Exception {
        serve("stubs/server");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = pager(activity);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(asList("Categories", "Recent", "Favorites"), asList(pager.getAdapter().getPageTitle(0),
                pager.getAdapter().getPageTitle(1), pager.getAdapter().getPageTitle(2)));
        // Only positions 0 and 1 exist after setup, because ViewPager keeps one page beside the
        // current one. The favorites list can be found only after moving to position 2.
        loaded(list(activity, RecyclerViewFragmentCategory.class));
        loaded(list(activity, RecyclerViewFragmentRecent.class));
        // Each tab that loads from the API showed its progress dialog until the load was done.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        for (Dialog progress : ShadowDialog.getShownDialogs()) {
            assertEquals("Loading…", shadowOf((ProgressDialog) progress).getMessage().toString());
            assertFalse(progress.isShowing());
        }
    }

    @Test
    public void categoryTapOpensItsWallpapers() throws Exception {
        serve("stubs/server");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView categories = loaded(list(activity, RecyclerViewFragmentCategory.class));
        assertEquals(asList("Portraits", "Festival Looks", "Classic Stills"), cards(categories));
        tap(categories, "Festival Looks");
        // The tapped category's id, "280" here, is appended to URL_SONG_BY_CAT and stored for
        // ListActivity's loader.
        assertEquals(Constant.URL_SONG_BY_CAT + "280", prefs.getString("URL", null));
        assertEquals("Festival Looks", prefs.getString("CATEGORYNAME", null));

        // Built from the Intent that MainActivity recorded, so it reads the preferences the tap
        // just wrote.
        ListActivity listActivity = Robolectric.buildActivity(ListActivity.class, next(activity, ListActivity.class)).setup().get();
        RecyclerView wallpapers = loaded(listActivity.findViewById(R.id.recyclerView));
        assertEquals("Festival Looks", listActivity.getTitle().toString());
        assertEquals(asList("Festival One", "Festival Two"), cards(wallpapers));
        tap(wallpapers, "Festival Two");
        // The small and large paths both hold w5's URL, because ListActivity writes the small
        // image to both keys.
        assertSelection("Festival Two", "http://api.example/images/w5.png", "Studio Festival");
        next(listActivity, LargeScreenActivity.class);
    }

    @Test
    public void categoriesTabWithTheServerDownShowsNoCards() throws Exception {
        serve("stubs/server");
        // Stopped before the activity is built, so every request from the tabs fails to connect.
        server.stop(0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The loader catches the connection error and hands back an empty list.
        assertEquals(Collections.emptyList(), cards(loaded(list(activity, RecyclerViewFragmentCategory.class))));
    }

    @Test
    public void recentWallpaperOpensLargeAndIsKeptAsFavorite() throws Exception {
        serve("stubs/server");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView recent = loaded(list(activity, RecyclerViewFragmentRecent.class));
        assertEquals(2, ((GridLayoutManager) recent.getLayoutManager()).getSpanCount());
        assertEquals(asList("Portrait One", "Portrait Two", "Portrait Three"), cards(recent));
        tap(recent, "Portrait Two");
        assertSelection("Portrait Two", "http://api.example/images/w2.png", "Studio Portraits");

        Intent large = next(activity, LargeScreenActivityRecent.class);
        // LargeScreenActivityRecent inherits onCreate, so it shows the stored name, artist and
        // image just as LargeScreenActivity does.
        LargeScreenActivity largeScreen = Robolectric.buildActivity(LargeScreenActivityRecent.class, large).setup().get();
        assertEquals("Portrait Two", ((TextView) largeScreen.findViewById(R.id.textView)).getText().toString());
        assertEquals("Studio Portraits", ((TextView) largeScreen.findViewById(R.id.artistView)).getText().toString());
        // Glide loads off the main thread; waitFor idles the looper until the drawable arrives.
        waitFor(() -> ((ImageView) largeScreen.findViewById(R.id.imageView)).getDrawable() != null);
        // Adds a favorites row whose title is "Portrait Two" and whose mp3 and thumbnail are the
        // large path.
        largeScreen.findViewById(R.id.favoriteButton).performClick();

        // A fresh MainActivity in the same test reads the same database file, so the new row is
        // there; moving to position 2 creates the favorites fragment that list needs.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager(again).setCurrentItem(2, false);
        RecyclerView favorites = loaded(list(again, RecyclerViewFragmentFavorites.class));
        assertEquals(asList("Portrait Two"), cards(favorites));
        // Cleared so that the assertions below can pass only if the favorites tap wrote the
        // selection itself.
        prefs.edit().clear().commit();
        tap(favorites, "Portrait Two");
        // The artist is empty because the favorites table has no column for one.
        assertSelection("Portrait Two", "http://api.example/images/w2.png", "");
        next(again, LargeScreenActivity.class);
    }

    /**
     * Waits for the adapter only, not for images, and returns the list for chaining.
     */
    private static RecyclerView loaded(RecyclerView list) throws Exception {
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static Intent next(Activity activity, Class<?> expected) {
        // getNextStartedActivity removes the Intent it returns; when nothing was started it gives
        // null, and the test fails on getComponent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void assertSelection(String name, String image, String artist) {
        assertEquals(name, prefs.getString("currentImageName", null));
        assertEquals(image, prefs.getString("currentImagePathSmall", null));
        assertEquals(image, prefs.getString("currentImagePathLarge", null));
        assertEquals(artist, prefs.getString("currentImageArtistName", null));
    }
}
