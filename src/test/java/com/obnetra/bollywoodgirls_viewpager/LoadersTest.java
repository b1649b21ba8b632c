/*
 * Calls the loaders directly, outside any activity. Each test points them at stub data with serve,
 * stores a list URL under "URL" the way a category tap would, and checks the returned ItemSong
 * lists. The favorites test writes through MyDataBaseHelper and reads through
 * UtilFunctionsForFavorites.
 */
package com.obnetra.bollywoodgirls_viewpager;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The rules the loaders rest on, against the stub API server and the favorites table. */
@RunWith(RobolectricTestRunner.class)
public class LoadersTest extends AppTestBase {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void recentListIgnoresTheStoredUrl() throws Exception {
        serve("stubs/server");
        // A category URL is stored, yet the recent loader still returns the three portraits, so it
        // does not read that key.
        storeUrl(Constant.URL_SONG_BY_CAT + "280");
        ArrayList<ItemSong> songs = UtilFunctionsForRecents.listOfSongs(context);
        assertEquals(3, songs.size());
        assertEquals("Portrait One", songs.get(0).getMp3Name());
        assertEquals("http://api.example/images/w1.png", songs.get(0).getImageSmall());
    }

    @Test
    public void incompleteAnswersKeepWhatCameBefore() throws Exception {
        serve("src/test/data");
        // The second entry has no mp3_title: the list ends there, the first entry stays.
        storeUrl(Constant.URL_SONG_BY_CAT + "279");
        ArrayList<ItemSong> songs = UtilFunctions.listOfSongs(context);
        assertEquals(1, songs.size());
        assertEquals("Kept", songs.get(0).getMp3Name());
        assertEquals("http://api.example/images/two%20words.png", songs.get(0).getImageSmall());
        assertEquals(1, UtilFunctionsForRecents.listOfSongs(context).size());
        // This data has no category list: the answer holds no ONLINE_MP3.
        assertEquals(0, UtilFunctionsCategory.listOfSongs(context).size());
        // A category the server does not hold is a 404.
        storeUrl(Constant.URL_SONG_BY_CAT + "999");
        // The 404 ends as an empty list, not an exception.
        assertEquals(0, UtilFunctions.listOfSongs(context).size());
    }

    @Test
    public void favoritesMapTheTableRows() {
        MyDataBaseHelper dbHelper = new MyDataBaseHelper(context);
        dbHelper.openDataBase();
        // Distinct values per column show the mapping: mp3 becomes getMp3Url and thumbnail becomes
        // getImageSmall. thumb_url_small is not checked.
        dbHelper.addRecord("Saved", "card.png", "large.png", "small.png");
        dbHelper.close();
        ArrayList<ItemSong> favorites = UtilFunctionsForFavorites.listOfSongs(context);
        assertEquals(1, favorites.size());
        assertEquals("Saved", favorites.get(0).getMp3Name());
        assertEquals("card.png", favorites.get(0).getMp3Url());
        assertEquals("large.png", favorites.get(0).getImageSmall());
    }

    private void storeUrl(String url) {
        // commit writes synchronously, so the loader called next sees the new URL.
        context.getSharedPreferences("SONGLISTURL", Context.MODE_PRIVATE).edit().putString("URL", url).commit();
    }
}
