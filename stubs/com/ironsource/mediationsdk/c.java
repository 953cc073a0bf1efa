// Stand-in for ironSource's adapter repository (mediationsdk.c): no network adapter is bundled here.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.model.NetworkSettings;

import org.json.JSONObject;

public class c {
    private static final c INSTANCE = new c();

    public static c b() {
        return INSTANCE;
    }

    /** The adapter for a provider; none exists here. */
    public AbstractAdapter a(NetworkSettings settings, JSONObject adUnitSettings, boolean isDemand) {
        return null;
    }
}
