/*
 * Gson model for a keyed response with a message and a nested list of further Item objects, each
 * field bound to its JSON key by @SerializedName. SubItem models one video entry with an id and
 * title from JSON, plus an image id and view type set through setters. Both classes implement
 * Serializable, so every field must hold serializable values, which String, int and ArrayList are.
 */
package com.fentefen.tiktcok.video.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Item implements Serializable {


    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("item")
    @Expose
    private ArrayList<Item> item = null;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ArrayList<Item> getItem() {
        return item;
    }

    public void setItem(ArrayList<Item> item) {
        this.item = item;
    }


    public static class SubItem implements Serializable {


        @SerializedName("videoId")
        @Expose
        private String videoId;
        @SerializedName("title")
        @Expose
        private String title;


        String imageId;
        int viewType = 0;

        public String getImageId() {
            return imageId;
        }

        public void setImageId(String image) {
            this.imageId = image;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
