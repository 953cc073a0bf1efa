// Stand-in for ironSource's auction result for one instance (d2).
package com.ironsource;

public interface d2 {
    /** The bid data, or null when the instance did not bid. */
    Object a();

    /** Why the instance did not bid. */
    String b();

    /** The instance key. */
    String c();

    /** The instance's network name. */
    String d();

    /** How long the instance took, in ms. */
    long e();
}
