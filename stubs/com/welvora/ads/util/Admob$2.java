// Stand-in for the ads SDK's inner ad listener Admob$2; only its outer Admob (this$0) is read.
package com.welvora.ads.util;

public class Admob$2 {
    public final Admob this$0;

    public Admob$2(Admob outer) {
        this.this$0 = outer;
    }
}
