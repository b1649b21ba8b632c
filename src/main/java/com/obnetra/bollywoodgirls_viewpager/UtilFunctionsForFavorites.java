/*
 * Builds the favourites list from the local database rather than the network. listOfSongs creates
 * a MyDataBaseHelper, calls createDataBase and then openDataBase, and reads all records as string
 * maps when the count is positive. It copies selected fields from those maps into ItemSong objects
 * and closes the helper. The raw maps stay in the static songsList field, which each call
 * replaces, so other code reading it sees the last load.
 */
package com.obnetra.bollywoodgirls_viewpager;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class UtilFunctionsForFavorites {

	static String LOG_CLASS = "UtilFunctionsForFavorites";

	ItemSong mediaItem;

	static FileCache fileCache;

	// Songs list URL

	static String URL = "http://media.example/images/song_list.xml";

	static String prefName = "SONGLISTURL";
	/**
	 * Replaced by an empty list at the start of each listOfSongs call, then by the database result
	 * when there are records.
	 */
	static ArrayList<HashMap<String, String>> songsList = new ArrayList<HashMap<String, String>>();

	static MyDataBaseHelper mDbHelper;

	static final String KEY_ID = "id";
	static final String KEY_TITLE = "title";
	static final String KEY_URL = "url";
	static final String KEY_MP3_URL = "mp3";
	static final String KEY_THUMB_URL = "thumbnail";
	static final String KEY_THUMB_URL_SMALL = "thumb_url_small";
	static final String KEY_RINGTONE = "ringtone";
	static final String KEY_ARTIST = "artist";
	static final String KEY_DURATION = "duration";
	static final String KEY_RATING = "rating";
	static final String KEY_INDEX = "index";

	static final String KEY_RATED_USER_COUNT = "user_rated_count";

	static final String KEY_SONG = "song"; // parent node

	public static SharedPreferences prefs;

	public static boolean isServiceRunning(
			final String serviceClassNameIncludingPackage, Context ctx) {
		// Uses the same exact class-name scan as UtilFunctions and returns true on the first
		// running match.
		for (ActivityManager.RunningServiceInfo rs : ((ActivityManager) ctx
				.getSystemService(Context.ACTIVITY_SERVICE))
				.getRunningServices(Integer.MAX_VALUE))
			if (serviceClassNameIncludingPackage.equals(rs.service
					.getClassName()))
				return true;
		return false;
	}

	public static ArrayList<ItemSong> listOfSongs(Context mContext) {

		ArrayList<ItemSong> itemList = new ArrayList<ItemSong>();
		songsList = new ArrayList<HashMap<String, String>>();

		prefs = mContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
		URL = prefs.getString("URL", URL);

		System.out.println("------------------------------>" + URL);

		mDbHelper = new MyDataBaseHelper(mContext);
		try {
			// An IOException here is only printed; openDataBase is still called next.
			mDbHelper.createDataBase();

		} catch (IOException e) {

			e.printStackTrace();
		}

		mDbHelper.openDataBase();
		// With zero records the loop is skipped, and an empty list is returned after the helper is
		// closed.
		if (mDbHelper.getRecordCount() > 0) {
			songsList = mDbHelper.getAllrecord();

			for (int i = 0; i < songsList.size(); i++) {

				// Starts from empty strings, so fields not copied from the record, such as artist
				// and ringtone, stay "" rather than null.
				ItemSong musicItem = new ItemSong("", "", "", "", "", "", "",
						"", "", "", "");

				String id = songsList.get(i).get(KEY_ID);

				String mp3Name = songsList.get(i).get(KEY_TITLE);

				String mp3Path = songsList.get(i).get(KEY_MP3_URL);

				String duration = songsList.get(i).get(KEY_DURATION);

				// The small image is read from the "thumbnail" column and the big one from
				// "thumb_url_small"; a key missing from a record's map gives null.
				String imageSmall = songsList.get(i).get(KEY_THUMB_URL);

				String imageBig = songsList.get(i).get(KEY_THUMB_URL_SMALL);

				musicItem.setId(id);
				musicItem.setMp3Name(mp3Name);
				musicItem.setDuration(duration);
				musicItem.setMp3Url(mp3Path);

				musicItem.setImageSmall(imageSmall);
				musicItem.setImageBig(imageBig);
				musicItem.setId(id);
				// The composer field receives the title.
				musicItem.setComposer(mp3Name);
				musicItem.setIndex(songsList.get(i).get(KEY_INDEX));

				itemList.add(musicItem);

			}

		}

		mDbHelper.close();

		// return song list array
		return itemList;

	}

}
