// Stand-in for the ad library's app event listener (the ad service is not rebuilt here).
package com.google.android.gms.ads.b;

public interface b {
}
