// Stand-in for the Facebook Audience Network SDK, which no registry here serves: banner sizes, holding the height in dp.
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(250);

    private final int height;

    private AdSize(int height) { this.height = height; }

    public int getHeight() { return height; }
}
