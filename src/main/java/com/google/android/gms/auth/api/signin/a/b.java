package com.google.android.gms.auth.api.signin.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.e;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public final class b {
    /**
     * The static lock guards creation of the shared instance; the instance lock c separately
     * guards preference reads.
     */
    private static final Lock a = new ReentrantLock();
    private static b b;

    private final Lock c = new ReentrantLock();
    private final SharedPreferences d;

    private b(Context context) {
        this.d = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    private GoogleSignInAccount a(String s) {
        GoogleSignInAccount googleSignInAccount = null;
        // A null or empty id yields null without touching preferences.
        if (!TextUtils.isEmpty(s)) {
            String valueOf = String.valueOf(":");
            // The key is "googleSignInAccount:" plus the id, e.g. id "abc" gives
            // "googleSignInAccount:abc".
            String accountPref = b(new StringBuilder((valueOf.length() + "googleSignInAccount".length()) + String.valueOf(s).length()).append("googleSignInAccount").append(valueOf).append(s).toString());
            if (accountPref != null) {
                // Stored JSON that fails to parse is treated as no account, so null is returned.
                try {
                    googleSignInAccount = GoogleSignInAccount.a(accountPref);
                } catch (JSONException e) {
                }
            }
        }
        return googleSignInAccount;
    }

    public static b a(Context context) {
        e.a(context);
        a.lock();
        try {
            if (b == null) {
                // Only the first caller's context is used, and its application context is kept
                // rather than the context passed in.
                b = new b(context.getApplicationContext());
            }
            return b;
        } finally {
            a.unlock();
        }
    }

    private String b(String s) {
        this.c.lock();
        try {
            String string = this.d.getString(s, null);
            return string;
        } finally {
            this.c.unlock();
        }
    }

    /**
     * Two lookups: the default key holds an id, and that id keys the stored account JSON.
     */
    public final GoogleSignInAccount a() {
        return a(b("defaultGoogleSignInAccount"));
    }
}
