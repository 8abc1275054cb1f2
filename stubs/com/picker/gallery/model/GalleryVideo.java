// Stand-in for the gallery picker library, which no registry here serves: one video from the device's media store (title, file path, duration in ms as text).
package com.picker.gallery.model;

public class GalleryVideo {
    private String TITLE;
    private String DATA;
    private String DURATION;

    public GalleryVideo() {
    }

    public String getTITLE() { return TITLE; }

    public void setTITLE(String TITLE) { this.TITLE = TITLE; }

    public String getDATA() { return DATA; }

    public void setDATA(String DATA) { this.DATA = DATA; }

    public String getDURATION() { return DURATION; }

    public void setDURATION(String DURATION) { this.DURATION = DURATION; }
}
