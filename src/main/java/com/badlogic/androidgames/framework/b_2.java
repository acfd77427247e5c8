/*
 * Opens streams on private files in the app's files directory, by name. The caller must close each
 * stream. Output uses MODE_PRIVATE, which replaces an existing file instead of appending to it.
 */
package com.badlogic.androidgames.framework;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File I/O in the app's files directory.
 */
public class b_2 {
    private final Context a;

    public b_2(Context context) {
        this.a = context;
    }

    /**
     * Throws FileNotFoundException, a kind of IOException, if the file does not exist yet.
     */
    public InputStream b(String name) throws IOException {
        return a.openFileInput(name);
    }

    public OutputStream c(String name) throws IOException {
        return a.openFileOutput(name, Context.MODE_PRIVATE);
    }
}
