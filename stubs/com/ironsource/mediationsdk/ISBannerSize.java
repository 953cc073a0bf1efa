// Stand-in for ironSource's ISBannerSize (a fixed banner size, in dp).
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public final ISContainerParams containerParams;

    public ISBannerSize(int width, int height) {
        this.containerParams = new ISContainerParams(width, height);
    }

    /** Fixed sizes only here. */
    public boolean isAdaptive() {
        return false;
    }
}
