// Stand-in for the ads SDK's inner ad listener Admob$1; only its outer Admob (this$0) is read.
package com.welvora.ads.util;

public class Admob$1 {
    public final Admob this$0;

    public Admob$1(Admob outer) {
        this.this$0 = outer;
    }
}
