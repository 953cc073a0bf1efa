// Stand-in for ironSource's auction candidate (z1).
package com.ironsource;

import com.ironsource.mediationsdk.r_2;

public class z1 {
    public final String name;
    public final String instanceKey;
    public final Object biddingData;
    public final r_2 smash;
    public final Object extra1;
    public final Object extra2;

    public z1(String name, String instanceKey, Object biddingData, r_2 smash, Object extra1, Object extra2) {
        this.name = name;
        this.instanceKey = instanceKey;
        this.biddingData = biddingData;
        this.smash = smash;
        this.extra1 = extra1;
        this.extra2 = extra2;
    }
}
