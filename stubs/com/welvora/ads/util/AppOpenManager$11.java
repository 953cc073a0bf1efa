// Stand-in for the ads SDK's inner app-open listener AppOpenManager$11; only its outer manager (this$0) is read.
package com.welvora.ads.util;

public class AppOpenManager$11 {
    public final AppOpenManager this$0;

    public AppOpenManager$11(AppOpenManager outer) {
        this.this$0 = outer;
    }
}
