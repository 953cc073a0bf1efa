// Stand-in for Google Mobile Ads' AdValue (paid-event value); no ad loads here, so none is ever made.
package com.google.android.gms.ads;

public final class AdValue {
    private final long valueMicros;

    private AdValue(long valueMicros) {
        this.valueMicros = valueMicros;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
