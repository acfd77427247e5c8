// Stand-in for the analytics library's map formatter: "key=value" pairs sorted by key, joined by ", ".
package com.google.android.gms.analytics;

import java.util.Map;
import java.util.TreeMap;

public final class l {
    public static String a(Map map) {
        StringBuilder text = new StringBuilder();
        for (Object entry : new TreeMap<Object, Object>(map).entrySet()) {
            text.append(text.length() > 0 ? ", " : "").append(entry);
        }
        return text.toString();
    }
}
