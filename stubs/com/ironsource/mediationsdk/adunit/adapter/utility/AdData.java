// Stand-in for ironSource's AdData (ad request data handed to an adapter).
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdData {
}
