// Stand-in for the ads SDK's inner ad listener Admob$28; only its outer Admob (this$0) is read.
package com.welvora.ads.util;

public class Admob$28 {
    public final Admob this$0;

    public Admob$28(Admob outer) {
        this.this$0 = outer;
    }
}
