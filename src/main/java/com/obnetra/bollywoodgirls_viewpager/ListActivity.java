/*
 * Shows the second-level list for one category. onCreate titles the screen from "CATEGORYNAME" and
 * starts LoadSongs. LoadSongs replaces ApplicaionConstants.SONGS_LIST in its background step and
 * binds that list to a one-column grid in its main-thread step. A tap writes the chosen item to
 * the shared preferences and then starts LargeScreenActivity, which reads those keys back.
 */
package com.obnetra.bollywoodgirls_viewpager;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The wallpapers of the category chosen in the categories tab, which stored its list URL and name.
 * A tap stores the selection and opens LargeScreenActivity.
 */
public class ListActivity extends Activity {

    private RecyclerView mRecyclerView;
    /**
     * Kept from onCreate so the tap handler writes to the same preferences file that the large
     * screen reads.
     */
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recyclerview);
        mRecyclerView = findViewById(R.id.recyclerView);
        // One span gives one card per row, unlike the recent tab's two-span grid.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        SharedPreferences prefs = getSharedPreferences("SONGLISTURL", MODE_PRIVATE);
        editor = prefs.edit();
        setTitle(prefs.getString("CATEGORYNAME", ""));

        new LoadSongs().execute();
    }

    private class LoadSongs extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            // Runs off the main thread. LoadersTest stores the list address under "URL" before
            // calling this loader, and expects an empty list for an unknown category.
            ApplicaionConstants.SONGS_LIST = UtilFunctions.listOfSongs(ListActivity.this);
            return "1";
        }

        @Override
        protected void onPostExecute(String result) {
            TestRecyclerViewAdapter adapter = new TestRecyclerViewAdapter(ListActivity.this, ApplicaionConstants.SONGS_LIST);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new TestRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    // No header row here: the layout position is the index.
                    ApplicaionConstants.IMAGE_NUMBER = position;
                    ItemSong item = ApplicaionConstants.SONGS_LIST.get(position);
                    editor.putString("currentImageName", item.getMp3Name());
                    editor.putString("currentImagePathSmall", item.getImageSmall());
                    // Both paths get the small image, so the large screen loads the same URL as
                    // the card.
                    editor.putString("currentImagePathLarge", item.getImageSmall());
                    editor.putString("currentImageArtistName", item.getArtist());
                    // commit writes synchronously, so the values are in place before the next
                    // activity reads them.
                    editor.commit();

                    startActivity(new Intent(ListActivity.this, LargeScreenActivity.class));
                }
            });
        }
    }
}
