/*
 * Fetches a song list as JSON from one fixed API address and turns each entry into an ItemSong,
 * using the same field mapping as UtilFunctions.listOfSongs. The preferences are opened and stored
 * in the static prefs field. The address, however, comes neither from them nor from the URL
 * field's initial value, because every call overwrites it with a constant. A network or parse
 * failure is printed, and the entries read before it are kept. The class also offers the same
 * running-service check as the other list helpers.
 */
package com.obnetra.bollywoodgirls_viewpager;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UtilFunctionsForRecents {

	static String LOG_CLASS = "UtilFunctions";

	// Songs list URL
	static String URL = "http://media.example/wallpaper/gallery/random.xml";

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

	public static SharedPreferences prefs;

	static FileCache fileCache;

	public static boolean isServiceRunning(
			final String serviceClassNameIncludingPackage, Context ctx) {
		// Matches class names exactly over every running service and returns false when none
		// matches.
		for (ActivityManager.RunningServiceInfo rs : ((ActivityManager) ctx
				.getSystemService(Context.ACTIVITY_SERVICE))
				.getRunningServices(Integer.MAX_VALUE))
			if (serviceClassNameIncludingPackage.equals(rs.service
					.getClassName()))
				return true;
		return false;
	}

	public static ArrayList<ItemSong> listOfSongs(Context mContext) {

		ArrayList<ItemSong> songsList = new ArrayList<ItemSong>();

		prefs = mContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
		// Assigned on every call, replacing the field's initial value, so this list is always
		// fetched from this one address.
		URL = "http://api.example/api.php?aid=32&cat_id=279";
		System.out.println("------------------------------>" + URL);

		// Parsing the json online from url to list

		try {
			String JSON_String = JsonUtils.getJSONString(URL);

			JSONObject root = new JSONObject(JSON_String);
			// getJSONArray throws when "ONLINE_MP3" is absent, and the catch then leaves an empty
			// list.
			JSONArray _array = root.getJSONArray("ONLINE_MP3");
			for (int i = 0; i < _array.length(); i++) {

				JSONObject obj = _array.getJSONObject(i);

				String id = "", catId = "", categoryName = "", artist = "", mp3Name = "", mp3Url = "", detail = "", duration = "", ringtone = "", imageSmall = "", imageBig = "";

				// A missing key makes getString throw and stops the loop, keeping only the earlier
				// entries.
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
				// Spaces in the thumbnail path become %20, e.g. "x y.png" becomes "x%20y.png";
				// both image fields are read from "mp3_thumbnail_b".
				imageSmall = imageSmall.replace(" ", "%20");
				imageBig = obj.getString("mp3_thumbnail_b");
				imageBig = imageBig.replace(" ", "%20");

				ItemSong musicItem = new ItemSong(id, catId, categoryName,
						artist, mp3Url, imageSmall, imageBig, mp3Name,
						duration, ringtone, detail);
				songsList.add(musicItem);

			}

		} catch (JSONException e) {

			// Fetch and parse errors are printed, not rethrown, so callers get a possibly empty
			// list instead of an exception.
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.d("SIZE", "SIZE: " + songsList.size());

		// return song list array
		return songsList;

	}
}
