/*
 * A mutable wallpaper record filled from the constructor's eleven strings; composer and index are
 * set only by their setters and start as null. The list screens use mp3Name as the card's name,
 * imageSmall as the image URL and artist as the subtitle. Entries mapped from the favorites table
 * use the fields differently: mp3Url holds the card image and imageSmall the large one, as
 * LoadersTest asserts.
 */
package com.obnetra.bollywoodgirls_viewpager;

/**
 * One wallpaper of a list, from the web API or from the favorites table.
 */
public class ItemSong {

    private String id;
    private String catId;
    private String categoryName;
    private String artist;
    private String mp3Url;
    private String imageSmall;
    private String imageBig;
    private String mp3Name;
    private String duration;
    private String ringtone;
    private String detail;
    private String composer;
    private String index;

    /**
     * All parameters are Strings, so swapped arguments still compile and silently land in the
     * wrong fields.
     */
    public ItemSong(String id, String catId, String categoryName, String artist, String mp3Url,
                    String imageSmall, String imageBig, String mp3Name, String duration,
                    String ringtone, String detail) {
        this.id = id;
        this.catId = catId;
        this.categoryName = categoryName;
        this.artist = artist;
        this.mp3Url = mp3Url;
        this.imageSmall = imageSmall;
        this.imageBig = imageBig;
        this.mp3Name = mp3Name;
        this.duration = duration;
        this.ringtone = ringtone;
        this.detail = detail;
    }

    public String getArtist() {
        return artist;
    }

    public String getMp3Url() {
        return mp3Url;
    }

    public String getImageSmall() {
        return imageSmall;
    }

    public String getMp3Name() {
        return mp3Name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMp3Url(String mp3Url) {
        this.mp3Url = mp3Url;
    }

    public void setImageSmall(String imageSmall) {
        this.imageSmall = imageSmall;
    }

    public void setImageBig(String imageBig) {
        this.imageBig = imageBig;
    }

    public void setMp3Name(String mp3Name) {
        this.mp3Name = mp3Name;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setComposer(String composer) {
        this.composer = composer;
    }

    public void setIndex(String index) {
        this.index = index;
    }
}
