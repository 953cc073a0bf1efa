// Stand-in for the ads SDK's BannerManager: no banner ever loads, so the screen's banner slot stays empty.
package com.welvora.ads.util.manager.banner;

import android.util.Log;

public class BannerManager {
    private final BannerBuilder builder;

    public BannerManager(BannerBuilder builder) {
        this.builder = builder;
        loadAds();
    }

    public void setReloadAds() {
        loadAds();
    }

    private void loadAds() {
        Log.d("BannerManager", "load " + builder.listId + ": no ad");
    }
}
