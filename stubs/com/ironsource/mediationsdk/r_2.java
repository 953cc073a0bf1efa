// Stand-in for ironSource's per-instance ad unit wrapper ("smash", mediationsdk.r_2).
package com.ironsource.mediationsdk;

import app.auction.AuctionManager;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.model.NetworkSettings;

import java.util.Arrays;
import java.util.Map;

public class r_2 {
    private final String instanceId;
    private final NetworkSettings settings;

    public r_2(String instanceId, String appKey, NetworkSettings settings, AuctionManager manager,
               int loadTimeout, AbstractAdapter adapter, int sessionDepth) {
        this.instanceId = instanceId;
        this.settings = settings;
    }

    /** The instance key. */
    public String c() {
        return instanceId;
    }

    /** The provider's instance name. */
    public String g() {
        return settings.getProviderInstanceName();
    }

    /** Whether the instance bids; no bidding adapter exists here. */
    public boolean p() {
        return false;
    }

    /** The bidding data; none without a bidding adapter. */
    public Map<String, Object> a(AdData adData) {
        return null;
    }

    /** Reports an instance event. */
    public void a(int eventId, Object[][] data) {
        IronLog.INTERNAL.verbose(instanceId + " event " + eventId + " " + Arrays.deepToString(data));
    }
}
