// Stand-in for Google Analytics v3 (an analytics service, not served): MapBuilder makes the
// parameter map of an exception hit.
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {
    private final Map<String, String> map = new HashMap<String, String>();

    public static MapBuilder createException(String description, Boolean fatal) {
        MapBuilder builder = new MapBuilder();
        builder.map.put("&t", "exception");
        builder.map.put("&exd", description);
        builder.map.put("&exf", fatal != null && fatal ? "1" : "0");
        return builder;
    }

    public Map<String, String> build() {
        return new HashMap<String, String>(map);
    }
}
