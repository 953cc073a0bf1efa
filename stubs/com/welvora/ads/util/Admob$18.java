// Stand-in for the ads SDK's inner ad listener Admob$18; only its outer Admob (this$0) is read.
package com.welvora.ads.util;

public class Admob$18 {
    public final Admob this$0;

    public Admob$18(Admob outer) {
        this.this$0 = outer;
    }
}
