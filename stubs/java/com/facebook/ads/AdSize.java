/* Stand-in for Audience Network's banner sizes, in dp; a width of -1 fills the parent. */
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_320_50 = new AdSize(320, 50);
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(-1, 90);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
