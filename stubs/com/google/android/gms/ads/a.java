// Stand-in for the ad library's ad listener (the ad service is not rebuilt here).
package com.google.android.gms.ads;

public abstract class a {
}
