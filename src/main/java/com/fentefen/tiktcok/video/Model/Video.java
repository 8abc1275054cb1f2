/*
 * Video record with id, title, thumbnail URL, video URL, and like and view counts kept as strings.
 * It is made Parcelable so it can be passed between Android components. The Parcel constructor and
 * writeToParcel must agree on field order, and CREATOR supplies instances through VideoCreator.
 */
package com.fentefen.tiktcok.video.Model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.VideoCreator;

public class Video implements Parcelable {

    private String id;
    private String title;
    private String vThumb;
    private String vUrl;
    private String likes;
    private String views;

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    /**
     * Returns the views field despite the singular name.
     */
    public String getView() {
        return views;
    }

    public void setView(String views) {
        this.views = views;
    }

    public Video() {
    }

    /**
     * Reads in the exact order writeToParcel writes: id, title, vThumb, vUrl. Reordering either
     * side shifts every value into the wrong field.
     */
    public Video(Parcel in){
        this.id = in.readString();
        this.title   = in.readString();
        this.vThumb   = in.readString();
        this.vUrl   = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.vThumb);
        dest.writeString(this.vUrl);

    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Video> CREATOR = new VideoCreator();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public String getvThumb() {
        return vThumb;
    }

    public void setvThumb(String vThumb) {
        this.vThumb = vThumb;
    }


    public String getvUrl() {
        return vUrl;
    }

    public void setvUrl(String vUrl) {
        this.vUrl = vUrl;
    }
}
