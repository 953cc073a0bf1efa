// Stand-in for the mediation SDK's adx interstitial callback (inter$Callback): holds the listener it reports to.
package com.welvora.admobMeditationSdk.adx;

import com.welvora.ads.callback.AdCallback;

public class inter$Callback {
    public final AdCallback val$listener;

    public inter$Callback(AdCallback listener) {
        this.val$listener = listener;
    }
}
