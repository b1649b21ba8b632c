/*
 * An immutable category entry. The three strings are fixed in the constructor and only read back
 * through getters; nothing is checked, so null values pass through unchanged.
 */
package com.obnetra.bollywoodgirls_viewpager;

/**
 * One entry of the category list: its id, name and image URL.
 */
public class Category {

    private String singer_id;
    private String singer;
    private String thumbnail_singer;

    public Category(String singer_id, String singer, String thumbnail_singer) {
        this.singer_id = singer_id;
        this.singer = singer;
        this.thumbnail_singer = thumbnail_singer;
    }

    public String getSinger_id() {
        return singer_id;
    }

    public String getSinger() {
        return singer;
    }

    public String getThumbnail_singer() {
        return thumbnail_singer;
    }
}
