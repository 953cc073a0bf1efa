// Stand-in for the Facebook SDK's GraphRequest (only its KeyValueSerializer is named).
package com.facebook;

public class GraphRequest {
    public interface KeyValueSerializer {
        void writeString(String key, String value);
    }
}
