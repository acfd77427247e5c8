/*
 * When run, loads the stored HTML into owner.a through loadData, as UTF-8 text/html.
 */
package com.google.android.gms.internal;

final class ll
  implements Runnable
{
  final lh owner;
  final String html;
  
  ll(lh owner, String html)
  {
    this.owner = owner;
    this.html = html;
  }
  
  public final void run()
  {
    owner.a.loadData(html, "text/html", "UTF-8");
  }
}
