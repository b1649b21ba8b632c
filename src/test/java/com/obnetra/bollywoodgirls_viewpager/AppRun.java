/*
 * Runs the app end to end for inspection, with no assertions; main runs this class through
 * JUnitCore and exits with 0 or 1. The test starts the stub server and visits tabs 0, 1, 2 and
 * then 0 again. Each time it waits until the list has an adapter and every visible card has a
 * drawable, then prints the cards. At the end it draws the decor view into a bitmap, and native
 * graphics mode makes that drawing render real pixels.
 */
package com.obnetra.bollywoodgirls_viewpager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start as a user runs it: the stub API server, then the launcher under Robolectric. Prints the
 * cards of each tab and saves the main screen as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun extends AppTestBase {

    /**
     * Indexed by pager position, in the same order as MainActivity's getItem.
     */
    private static final Class<?>[] TABS = {RecyclerViewFragmentCategory.class, RecyclerViewFragmentRecent.class,
            RecyclerViewFragmentFavorites.class};

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppRun.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        serve("stubs/server");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = pager(activity);
        // Tab 0 comes last because ViewPager keeps one page on either side of the current one. At
        // position 2 the categories page was destroyed, so it is built and loaded again, and that
        // page ends up in the screenshot.
        for (int tab : new int[] {0, 1, 2, 0}) {
            pager.setCurrentItem(tab, false);
            RecyclerView list = list(activity, TABS[tab]);
            waitFor(() -> list.getAdapter() != null && imagesShown(list));
            System.out.println(pager.getAdapter().getPageTitle(tab) + ": " + cards(list));
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target folder is missing; PNG is lossless and ignores the
        // quality of 100.
        try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Returns true for a list with no visible cards, so an empty tab passes as soon as its adapter
     * is set.
     */
    private static boolean imagesShown(RecyclerView list) {
        for (View card : cardViews(list)) {
            if (((ImageView) card.findViewById(R.id.imageView)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }
}
