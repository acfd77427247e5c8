package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.b.b;
import com.google.android.gms.ads.internal.client.a;
import com.google.android.gms.ads.internal.client.o;

/**
 * Every method forwards to the wrapped ad client; this class adds no state of its own.
 */
public final class h {

    private final o client;

    public h(final Context context) {
        client = new o(context);
    }


    public final void a()
    {
        this.client.b();
    }

    /**
     * The listener is registered as an ad listener and, when it is also of the client type a, as
     * that too; otherwise the client listener is cleared.
     */
    public final void a(final com.google.android.gms.ads.a adListener) {
        this.client.a(adListener);
        this.client.a(adListener instanceof a ? (a) adListener : null);
    }

    public final void a(final b appEventListener) {
        this.client.a(appEventListener);
    }

    public final void a(d adRequest)
    {
        this.client.a(adRequest.a());
    }

    public final void a(String adUnitId) {
        this.client.a(adUnitId);
    }

    public final void b()
    {
        this.client.a();
    }
}
