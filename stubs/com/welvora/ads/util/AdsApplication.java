// Stand-in for the ads SDK's AdsApplication: the Application base that asks the app for its ad settings.
package com.welvora.ads.util;

import android.app.Application;

public abstract class AdsApplication extends Application {
    public abstract Boolean buildDebug();

    public abstract String getFacebookID();

    public abstract String getAppTokenAdjust();
}
