// Stand-in for the ads SDK's inner interstitial-show listener Admob$21 (this$0 and admob are read).
package com.welvora.ads.util;

public class Admob$21 {
    public final Admob this$0;
    public final Admob admob;

    public Admob$21(Admob outer, Admob admob) {
        this.this$0 = outer;
        this.admob = admob;
    }
}
