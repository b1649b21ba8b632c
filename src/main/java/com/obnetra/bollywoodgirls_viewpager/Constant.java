/*
 * API addresses. A category id string is appended to URL_SONG_BY_CAT, so id "280" gives that
 * address ending in &cat_id=280.
 */
package com.obnetra.bollywoodgirls_viewpager;

/**
 * Addresses of the wallpaper API: the category list, and one category's list when its id is
 * appended.
 */
public class Constant {

    public static final String URL_CAT = "http://api.example/api.php?aid=32";
    public static final String URL_SONG_BY_CAT = "http://api.example/api.php?aid=32&cat_id=";
}
