// Stand-in for ironSource's auction requester (c2): no auction server exists, so every request fails.
package com.ironsource;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class c2 {
    /** Receives an auction's outcome. */
    public interface b {
        void a(List<d2> results, long auctionDuration, List<String> nonResponsiveInstances);

        void onFailure(String errorMessage);
    }

    public void a(List<z1> candidates, b listener, long timeout, TimeUnit unit) {
        listener.onFailure("no auction server");
    }
}
