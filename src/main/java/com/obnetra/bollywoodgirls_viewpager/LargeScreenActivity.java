/*
 * Shows a large view of the current selection. The name, artist and large image path are read from
 * the "SONGLISTURL" preferences that the list taps write, and Glide loads the image. The favorite
 * button copies that selection into MyDataBaseHelper's table.
 */
package com.obnetra.bollywoodgirls_viewpager;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

/**
 * Shows the wallpaper selected by the last tap, as stored in the "SONGLISTURL" preferences, and
 * keeps it as a favorite on request.
 */
public class LargeScreenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_large);

        // Missing keys read as "", so with nothing stored the texts are blank.
        final SharedPreferences prefs = getSharedPreferences("SONGLISTURL", MODE_PRIVATE);
        final String name = prefs.getString("currentImageName", "");
        final String image = prefs.getString("currentImagePathLarge", "");
        ((TextView) findViewById(R.id.textView)).setText(name);
        ((TextView) findViewById(R.id.artistView)).setText(prefs.getString("currentImageArtistName", ""));
        Glide.with(this).load(image).into((ImageView) findViewById(R.id.imageView));

        findViewById(R.id.favoriteButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The favorites tab shows the "mp3" column on its card and opens "thumbnail" large.
                MyDataBaseHelper dbHelper = new MyDataBaseHelper(LargeScreenActivity.this);
                dbHelper.openDataBase();
                // The large path goes into both mp3 and thumbnail. Each tap inserts a new row, so
                // tapping twice saves the wallpaper twice. The helper is opened for each click and
                // closed right after.
                dbHelper.addRecord(name, image, image, prefs.getString("currentImagePathSmall", ""));
                dbHelper.close();
                Toast.makeText(LargeScreenActivity.this, R.string.favorite_added, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
