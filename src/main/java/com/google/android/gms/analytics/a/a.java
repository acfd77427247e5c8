/*
 * Keeps entries in a map field; a(String) builds a new map whose keys are the originals with a
 * prefix prepended, and toString passes the map to l.a.
 */
package com.google.android.gms.analytics.a;

import com.google.android.gms.analytics.l;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class a
{
    Map a = new HashMap();

    public final Map a(String prefix)
    {
        Map map = new HashMap();
        java.util.Map.Entry entry;
        // Each key is cast to String, so a non-String key throws ClassCastException; prefix "x"
        // with key "1" gives "x1", and a null prefix becomes "null" through String.valueOf.
        for(Iterator iterator = a.entrySet().iterator(); iterator.hasNext(); map.put((new StringBuilder(String.valueOf(prefix))).append((String)entry.getKey()).toString(), entry.getValue()))
            entry = (java.util.Map.Entry)iterator.next();

        return map;
    }

    public final String toString()
    {
        return l.a(a);
    }

    public a()
    {
    }
}
