// Stand-in for the ad library's ad client (the ad service is not rebuilt here): it keeps, in
// order, what each call hands it, and "a()" / "b()" for the calls without arguments.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.d;

import java.util.ArrayList;
import java.util.List;

public final class o {
    public final List<Object> c = new ArrayList<Object>();

    public o(Context context) {
    }

    public void a(com.google.android.gms.ads.a adListener) {
        c.add(adListener);
    }

    public void a(a clickListener) {
        c.add(clickListener);
    }

    public void a(com.google.android.gms.ads.b.b appEventListener) {
        c.add(appEventListener);
    }

    public void a(d adRequest) {
        c.add(adRequest);
    }

    public void a(String adUnitId) {
        c.add(adUnitId);
    }

    public void a() {
        c.add("a()");
    }

    public void b() {
        c.add("b()");
    }
}
