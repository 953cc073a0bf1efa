// Stand-in for the ads SDK's AdCallback (splash and app-open ads; empty defaults).
package com.welvora.ads.callback;

public class AdCallback {
    public void onNextAction() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
