// Stand-in for the common library's preconditions: a null reference throws NullPointerException.
package com.google.android.gms.common.internal;

public final class e {
    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
