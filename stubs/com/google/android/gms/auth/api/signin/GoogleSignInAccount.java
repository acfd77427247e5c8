// Stand-in for the sign-in library's account (the sign-in service is not rebuilt here): an account
// read from its stored JSON.
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public final class GoogleSignInAccount {
    private final JSONObject a;

    private GoogleSignInAccount(JSONObject json) {
        this.a = json;
    }

    public static GoogleSignInAccount a(String json) throws JSONException {
        return new GoogleSignInAccount(new JSONObject(json));
    }
}
