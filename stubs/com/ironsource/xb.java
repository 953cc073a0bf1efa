// Stand-in for ironSource's mediation listener (xb) that hands out the load timeout.
package com.ironsource;

public interface xb {
    /** The load timeout, in seconds. */
    int h();
}
