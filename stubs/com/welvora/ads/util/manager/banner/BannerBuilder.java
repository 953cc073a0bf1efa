// Stand-in for the ads SDK's BannerBuilder (which banner ids a screen asks for).
package com.welvora.ads.util.manager.banner;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class BannerBuilder {
    List<String> listId = new ArrayList<>();

    public BannerBuilder(Activity activity, LifecycleOwner lifecycleOwner) {
    }

    /** The ids come from the app (no ad-id server exists), so this changes nothing. */
    public BannerBuilder isIdApi() {
        return this;
    }

    public void setListId(List<String> listId) {
        this.listId = listId;
    }
}
