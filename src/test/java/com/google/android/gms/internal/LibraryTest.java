/*
 * Robolectric tests that call library classes the way app code would and check the effects they
 * can observe: a list read by reflection from a private field, a map reached by reflection, values
 * stored in shared preferences, and the last data a WebView shadow recorded.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.ads.d;
import com.google.android.gms.ads.h;
import com.google.android.gms.ads.internal.client.o;
import com.google.android.gms.analytics.a.a;
import com.google.android.gms.auth.api.signin.a.b;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The library fragments' public calls, made as a caller would. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * Listener has both types and no members of its own, so one object fits where either type is
     * accepted.
     */
    static class Listener extends com.google.android.gms.ads.a implements com.google.android.gms.ads.internal.client.a {
    }

    @Test
    public void adCallsReachTheAdClient() throws Exception {
        h ad = new h(RuntimeEnvironment.getApplication());
        Listener listener = new Listener();
        com.google.android.gms.ads.b.b appEvents = new com.google.android.gms.ads.b.b() {
        };
        d request = new d();
        // Every argument or marker is expected in client's list c in call order, and one assertion
        // at the end checks them all.
        ad.a(listener);
        ad.a(appEvents);
        ad.a(request);
        ad.a("unit");
        ad.a();
        ad.b();
        // client is private, so the test opens it by reflection and casts it to o to read its list
        // c.
        Field client = h.class.getDeclaredField("client");
        client.setAccessible(true);
        com.google.android.gms.ads.a plain = new com.google.android.gms.ads.a() {
        };
        ad.a(plain);
        // The expected list has listener twice for a single call, "b()" for ad.a() and "a()" for
        // ad.b(), and plain, which has only the ads.a type, followed by null.
        assertEquals(Arrays.asList(listener, listener, appEvents, request, "unit", "b()", "a()", plain, null), ((o) client.get(ad)).c);
    }

    @Test
    public void analyticsPrefixesACopyOfTheFieldMap() throws Exception {
        a fields = new a();
        // The map is in the private field a, so the test writes to it by reflection.
        Field field = a.class.getDeclaredField("a");
        field.setAccessible(true);
        Map<String, String> map = (Map<String, String>) field.get(fields);
        map.put("cd", "x");
        // a("&") is expected to return a new map with every key prefixed, while the stored map
        // keeps its unprefixed key; toString joins entries as key=value.
        assertEquals(Collections.singletonMap("&cd", "x"), fields.a("&"));
        assertEquals(Collections.singletonMap("cd", "x"), map);
        assertEquals("cd=x", fields.toString());
    }

    @Test
    public void signInGivesTheStoredDefaultAccount() {
        Context context = RuntimeEnvironment.getApplication();
        // The default account is "abc", which has a parsable entry; the entry "bad" holds JSON
        // that stops after its opening brace.
        context.getSharedPreferences("com.google.android.gms.signin", 0).edit()
                .putString("defaultGoogleSignInAccount", "abc").putString("googleSignInAccount:abc", "{\"id\":\"abc\"}")
                .putString("googleSignInAccount:bad", "{").commit();
        b store = b.a(context);
        // store is created once and still sees the later edits, so the test expects every a() call
        // to read the preferences again.
        assertNotNull(store.a());
        context.getSharedPreferences("com.google.android.gms.signin", 0).edit().putString("defaultGoogleSignInAccount", "bad").commit();
        // A default that points at broken JSON is expected to give null, not an exception.
        assertNull(store.a());
        context.getSharedPreferences("com.google.android.gms.signin", 0).edit().putString("defaultGoogleSignInAccount", "").commit();
        assertNull(store.a());
    }

    @Test
    public void webViewLoadsTheHtml() {
        lh owner = new lh();
        owner.a = new WebView(RuntimeEnvironment.getApplication());
        // run() is called directly, so the load can be checked at once: the HTML as data, the type
        // text/html and the encoding UTF-8.
        new ll(owner, "<p>hi</p>").run();
        assertEquals("<p>hi</p>", shadowOf(owner.a).getLastLoadData().data);
        assertEquals("text/html", shadowOf(owner.a).getLastLoadData().mimeType);
        assertEquals("UTF-8", shadowOf(owner.a).getLastLoadData().encoding);
    }
}
