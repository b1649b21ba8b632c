/*
 * Stores favorites in an SQLite file "favorites.db" at schema version 1. openDataBase must run
 * first, because the record methods use the db field, which stays null until then. addRecord
 * inserts one row per call, and getAllrecord returns every row in id order, each as a map from
 * column name to string.
 */
package com.obnetra.bollywoodgirls_viewpager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The local favorites table. Each row is read back as a map keyed by column name.
 */
public class MyDataBaseHelper extends SQLiteOpenHelper {

    private static final String TABLE = "favorites";
    private SQLiteDatabase db;

    public MyDataBaseHelper(Context context) {
        super(context, "favorites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // "index" is quoted because INDEX is an SQL keyword. id INTEGER PRIMARY KEY is the rowid,
        // so inserts get increasing ids.
        db.execSQL("CREATE TABLE favorites (id INTEGER PRIMARY KEY, title TEXT, mp3 TEXT, duration TEXT,"
                + " thumbnail TEXT, thumb_url_small TEXT, \"index\" TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Creates the database and its table on first use. */
    public void createDataBase() throws IOException {
        // The returned database is dropped; the call matters for its side effect of running
        // onCreate when the file is new.
        getWritableDatabase();
    }

    public void openDataBase() {
        db = getWritableDatabase();
    }

    public int getRecordCount() {
        return (int) DatabaseUtils.queryNumEntries(db, TABLE);
    }

    public ArrayList<HashMap<String, String>> getAllrecord() {
        ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
        Cursor cursor = db.query(TABLE, null, null, null, null, null, "id");
        while (cursor.moveToNext()) {
            HashMap<String, String> row = new HashMap<String, String>();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                // getString gives text for every column, for example id 1 as "1", and null for the
                // columns addRecord never sets (duration, index).
                row.put(cursor.getColumnName(i), cursor.getString(i));
            }
            rows.add(row);
        }
        cursor.close();
        return rows;
    }

    public void addRecord(String title, String mp3, String thumbnail, String thumbUrlSmall) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("mp3", mp3);
        values.put("thumbnail", thumbnail);
        values.put("thumb_url_small", thumbUrlSmall);
        // Nothing checks for duplicates: the same values passed twice make two rows. A failed
        // insert returns -1 without throwing, and the result is not read.
        db.insert(TABLE, null, values);
    }
}
