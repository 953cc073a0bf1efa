// Stand-in for the ads SDK's inner app-open listener AppOpenManager$9; only its outer manager (this$0) is read.
package com.welvora.ads.util;

public class AppOpenManager$9 {
    public final AppOpenManager this$0;

    public AppOpenManager$9(AppOpenManager outer) {
        this.this$0 = outer;
    }
}
