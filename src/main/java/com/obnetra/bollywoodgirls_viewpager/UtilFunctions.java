/*
 * Fetches a song catalogue as JSON over the network and turns each entry into an ItemSong, checks
 * whether a named service is running, and decodes album art for a media-store album. Each
 * listOfSongs call replaces the built-in default address with the "URL" value in the "SONGLISTURL"
 * preferences when one is stored, and keeps the chosen address in the static URL field. A fetch or
 * parse failure is printed, and the list keeps whatever entries were parsed before the error.
 */
package com.obnetra.bollywoodgirls_viewpager;

import android.app.ActivityManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.FileDescriptor;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UtilFunctions {

    static String LOG_CLASS = "UtilFunctions";

    MediaItem mediaItem;

    static FileCache fileCache;

    // Songs list URL
    static String URL = "http://media.example/wallpaper/gallery/default.xml";
    /**
     * Name of the preferences store read by listOfSongs; the sibling list classes use the same
     * name, so they share one store.
     */
    static String prefName = "SONGLISTURL";

    static final String KEY_ID = "id";
    static final String KEY_TITLE = "title";
    static final String KEY_URL = "url";
    static final String KEY_MP3_URL = "mp3";
    static final String KEY_THUMB_URL = "thumb_url";
    static final String KEY_THUMB_URL_SMALL = "thumb_url_small";
    static final String KEY_RINGTONE = "ringtone";
    static final String KEY_ARTIST = "artist";
    static final String KEY_DURATION = "duration";
    static final String KEY_RATING = "rating";
    static final String KEY_INDEX = "index";

    static final String KEY_SONG = "song"; // parent node

    /**
     * Set again on each listOfSongs call; being public and static, it holds whichever preferences
     * the last call opened.
     */
    public static SharedPreferences prefs;

    public static boolean isServiceRunning(
            final String serviceClassNameIncludingPackage,
            Context ctx) {
        // Scans every running service the ActivityManager reports (Integer.MAX_VALUE asks for no
        // limit) and compares full class names exactly, returning true on the first match and
        // false when none matches.
        for (ActivityManager.RunningServiceInfo rs : ((ActivityManager) ctx
                .getSystemService(Context.ACTIVITY_SERVICE))
                .getRunningServices(Integer.MAX_VALUE))
            if (serviceClassNameIncludingPackage.equals(rs.service
                    .getClassName()))
                return true;
        return false;
    }

    public static ArrayList<ItemSong> listOfSongs(Context mContext) {

        ArrayList<ItemSong> songsList = new ArrayList<>();

        prefs = mContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // A stored "URL" preference wins over the current static value; because the result is
        // written back to the field, removing the preference later leaves the last address read as
        // the fallback.
        URL = prefs.getString("URL", URL);

        System.out.println("------------------------------>" + URL);

        // Parsing the json online from url to list

        try {
            String JSON_String = JsonUtils.getJSONString(URL);

            JSONObject root = new JSONObject(JSON_String);
            // A missing "ONLINE_MP3" array throws JSONException, and the method returns an empty
            // list.
            JSONArray _array = root.getJSONArray("ONLINE_MP3");
            for (int i = 0; i < _array.length(); i++) {

                JSONObject obj = _array.getJSONObject(i);

                String id = "", catId = "", categoryName = "", artist = "", mp3Name = "", mp3Url = "", detail = "", duration = "", ringtone = "", imageSmall = "", imageBig = "";

                // getString throws when a key is absent, which ends the loop: entries before the
                // bad one are kept and the rest are dropped.
                id = obj.getString("id");
                catId = obj.getString("cat_id");
                categoryName = obj.getString("category_name");

                artist = obj.getString("mp3_artist");
                mp3Name = obj.getString("mp3_title");
                mp3Url = obj.getString("mp3_url");

                detail = obj.getString("mp3_description");

                duration = obj.getString("mp3_duration");
                ringtone = obj.getString("mp3_ringtone");
                imageSmall = obj.getString("mp3_thumbnail_b");
                // Spaces are percent-encoded so the thumbnail can be loaded as a URL, e.g. "a
                // b.jpg" becomes "a%20b.jpg"; both image fields come from the same JSON key.
                imageSmall = imageSmall.replace(" ", "%20");
                imageBig = obj.getString("mp3_thumbnail_b");
                imageBig = imageBig.replace(" ", "%20");

                // The arguments follow the ItemSong constructor order, with the mp3 URL before the
                // images and the title after them.
                ItemSong musicItem = new ItemSong(id, catId, categoryName,
                        artist, mp3Url, imageSmall, imageBig, mp3Name,
                        duration, ringtone, detail);
                songsList.add(musicItem);


            }

        } catch (JSONException e) {

            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d("SIZE", "SIZE: " + songsList.size());

        // return song list array
        return songsList;

    }

    /**
     * Appends the album id to the media store's album-art URI, e.g. id 42 gives ".../albumart/42",
     * then opens it read-only and decodes it with default options. Returns null when no descriptor
     * is returned, when decoding fails, or when any exception or Error is thrown. That includes a
     * null album_id, which throws NullPointerException on unboxing.
     */
    public static Bitmap getAlbumart(Context context, Long album_id) {
        Bitmap bm = null;
        try {

            final BitmapFactory.Options options = new BitmapFactory.Options();

            Uri sArtworkUri = Uri
                    .parse("content://media/external/audio/albumart");

            Uri uri = ContentUris.withAppendedId(sArtworkUri, album_id);

            ParcelFileDescriptor pfd = context.getContentResolver()
                    .openFileDescriptor(uri, "r");

            if (pfd != null) {
                FileDescriptor fd = pfd.getFileDescriptor();
                bm = BitmapFactory.decodeFileDescriptor(fd, null, options);
                pfd.close();
            }
        } catch (Error ee) {
            ;

        } catch (Exception e) {
        }
        return bm;
    }

}
