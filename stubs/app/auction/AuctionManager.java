// Stand-in for ironSource's progressive mediation manager that app.auction's tasks drive; no network adapter exists, so nothing loads.
package app.auction;

import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.r_2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AuctionManager {
    /** Tells whether a smash belongs to a group. */
    public interface SmashFilter {
        boolean b(r_2 smash);
    }

    /** Time of the last waterfall request. */
    public long n;
    /** The registered smashes by key. */
    public final Map<String, r_2> s = new ConcurrentHashMap<>();
    /** Capped smashes: no caps exist here. */
    public final SmashFilter t = smash -> false;
    /** Smashes that may take part: all of them. */
    public final SmashFilter e = smash -> true;
    /** Whether bidders go through an auction request. */
    public boolean E;
    /** Auction timeout, ms. */
    public int F;
    /** Session depth handed to each smash. */
    public int u;

    public void p(String message) {
        IronLog.INTERNAL.verbose(message);
    }

    public void n(int eventId) {
        e(eventId, null, false, false);
    }

    public void e(int eventId, Map<String, Object> data, boolean isError, boolean isTrigger) {
        IronLog.INTERNAL.verbose("event " + eventId + " " + data);
    }

    /** The waterfall would be loaded here; with no network adapter nothing loads. */
    public void l(Map<String, Object> biddingData, List<String> nonBidders, String fallback) {
        p("waterfall: " + fallback + " (no network adapter, nothing loads)");
    }
}
