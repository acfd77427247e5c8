package com.google.android.gms.internal;

final class ll
  implements Runnable
{
  final lh b;
  final String a;
  
  ll(lh owner, String html)
  {
    this.b = owner;
    this.a = html;
  }
  
  public final void run()
  {
    // Loads the stored HTML into the owner's a as UTF-8 "text/html".
    b.a.loadData(a, "text/html", "UTF-8");
  }
}
