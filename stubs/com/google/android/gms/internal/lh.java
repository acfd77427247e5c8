// Stand-in for the library's web view owner: it holds the WebView in a.
package com.google.android.gms.internal;

import android.webkit.WebView;

public class lh {
    public WebView a;
}
