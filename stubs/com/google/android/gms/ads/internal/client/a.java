// Stand-in for the ad library's ad click listener (the ad service is not rebuilt here).
package com.google.android.gms.ads.internal.client;

public interface a {
}
