/*
 * Static lists and an index that every screen shares for the life of the process. Loaders replace
 * the lists wholesale, adapters and tap handlers read them, and IMAGE_NUMBER records the position
 * last tapped.
 */
package com.obnetra.bollywoodgirls_viewpager;

import java.util.ArrayList;

/**
 * Lists and the selected index shared by the tabs and the screens they open.
 */
public class ApplicaionConstants {

    public static ArrayList<Category> CATEGORY_LIST = new ArrayList<Category>();
    public static ArrayList<ItemSong> SONGS_LIST = new ArrayList<ItemSong>();
    public static ArrayList<ItemSong> SONGS_LIST_RECENT = new ArrayList<ItemSong>();
    public static int IMAGE_NUMBER;
}
