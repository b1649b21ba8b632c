/*
 * Downloads the category list from the address in Constant.URL_CAT and turns each JSON entry into
 * a Category of id, name and image. No stored preference can change this address. A fetch or parse
 * failure is printed, and the entries read before it are kept.
 */
package com.obnetra.bollywoodgirls_viewpager;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UtilFunctionsCategory {

	static String LOG_CLASS = "UtilFunctions";

	MediaItem mediaItem;

	static FileCache fileCache;

	// Songs list URL

	static String URL;
	
	static String prefName = "SONGLISTURL";

	
	static final String KEY_SINGER_ID = "id";
	static final String KEY_SINGER = "singer";
	static final String KEY_THUMBNAIL_SINGER = "thumbnail_singer";
	static final String KEY_TOTAL_PLAYS = "totalplays";
	static final String KEY_FAVORITE = "favorite";
	static final String KEY_SONG = "song"; // parent node

	public static SharedPreferences prefs;

	public static ArrayList<Category> listOfSongs(Context mContext) {

		ArrayList<Category> songsList = new ArrayList<Category>();

		// Reassigned on every call, so the static field only records the last address used.
		URL = Constant.URL_CAT;

		System.out.println("------------------------------>" + URL);

		// Parsing the json online from url to list

		try {
			String JSON_String = JsonUtils.getJSONString(URL);

			JSONObject root = new JSONObject(JSON_String);
			// Uses the same "ONLINE_MP3" wrapper as the song feed; each entry must carry "cid",
			// "category_name" and "category_image", or getString throws and the loop stops with
			// the earlier categories kept.
			JSONArray _array = root.getJSONArray("ONLINE_MP3");
			for (int i = 0; i < _array.length(); i++) {

				JSONObject obj = _array.getJSONObject(i);

				String cid = "", categoryName = "", category_image = "";

				cid = obj.getString("cid");

				categoryName = obj.getString("category_name");

				category_image = obj.getString("category_image");

				System.out.println("tester :category_name");
				System.out.println("tester :category_image");

				Category musicItem = new Category(cid, categoryName,
						category_image);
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

}
