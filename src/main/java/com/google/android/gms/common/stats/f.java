/*
 * Stores a long, an int and an empty SimpleArrayMap: 60000, 10 and capacity 10 by default, or the
 * given long with 1024.
 */
package com.google.android.gms.common.stats;

import android.support.v4.util.SimpleArrayMap;

public final class f
{
    private final SimpleArrayMap c;
    private final int b;
    private final long a;

    public f()
    {
        a = 60000L;
        b = 10;
        c = new SimpleArrayMap(10);
    }

    public f(long l)
    {
        a = l;
        b = 1024;
        c = new SimpleArrayMap();
    }
}
