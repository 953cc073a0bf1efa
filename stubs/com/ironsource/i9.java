// Stand-in for ironSource's event-data helper (i9): key/value pairs into a map.
package com.ironsource;

import java.util.HashMap;
import java.util.Map;

public final class i9 {
    private i9() {
    }

    public static Map<String, Object> a(Object[][] pairs) {
        Map<String, Object> data = new HashMap<>();
        for (Object[] pair : pairs) {
            data.put(String.valueOf(pair[0]), pair[1]);
        }
        return data;
    }
}
