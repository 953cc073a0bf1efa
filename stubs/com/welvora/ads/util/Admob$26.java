// Stand-in for the ads SDK's inner ad listener Admob$26; only its outer Admob (this$0) is read.
package com.welvora.ads.util;

public class Admob$26 {
    public final Admob this$0;

    public Admob$26(Admob outer) {
        this.this$0 = outer;
    }
}
