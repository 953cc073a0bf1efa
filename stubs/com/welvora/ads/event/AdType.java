// Stand-in for the ads SDK's AdType (ad formats named in paid-impression events).
package com.welvora.ads.event;

public enum AdType {
    BANNER, INTERSTITIAL, NATIVE, REWARDED, APP_OPEN
}
