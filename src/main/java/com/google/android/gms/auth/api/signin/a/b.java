/*
 * Lazily creates one process-wide instance over the sign-in SharedPreferences, then finds the
 * default account by first reading its stored id and then parsing the JSON stored under that id.
 */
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
     * instanceLock guards creation of the shared instance; preferencesLock separately guards
     * preference reads.
     */
    private static final Lock instanceLock = new ReentrantLock();
    private static b instance;

    private final Lock preferencesLock = new ReentrantLock();
    private final SharedPreferences preferences;

    private b(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    private GoogleSignInAccount getAccount(String id) {
        GoogleSignInAccount googleSignInAccount = null;
        // A null or empty id, as when no default is stored, yields null without a second
        // preference read.
        if (!TextUtils.isEmpty(id)) {
            String accountPref = getPreference("googleSignInAccount:" + id);
            if (accountPref != null) {
                try {
                    // Malformed JSON is swallowed, so the caller gets null just as for a missing
                    // entry.
                    googleSignInAccount = GoogleSignInAccount.a(accountPref);
                } catch (JSONException e) {
                }
            }
        }
        return googleSignInAccount;
    }

    public static b a(Context context) {
        e.a(context);
        instanceLock.lock();
        try {
            if (instance == null) {
                // The instance keeps the application context, and the context passed on any later
                // call is ignored.
                instance = new b(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    private String getPreference(String key) {
        this.preferencesLock.lock();
        try {
            // Returns null when the key is absent.
            return this.preferences.getString(key, null);
        } finally {
            this.preferencesLock.unlock();
        }
    }

    public final GoogleSignInAccount a() {
        // The two reads each take and release the preferences lock on their own.
        return getAccount(getPreference("defaultGoogleSignInAccount"));
    }
}
