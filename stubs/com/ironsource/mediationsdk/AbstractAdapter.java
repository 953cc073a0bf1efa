// Stand-in for ironSource's AbstractAdapter (a network adapter); none is bundled here.
package com.ironsource.mediationsdk;

public abstract class AbstractAdapter {
}
