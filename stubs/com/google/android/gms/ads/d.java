// Stand-in for the ad library's ad request (the ad service is not rebuilt here).
package com.google.android.gms.ads;

public final class d {
    /** The request in the form the ad client takes. */
    public d a() {
        return this;
    }
}
