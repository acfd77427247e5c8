/*
 * Loads an image asset into a GL texture and records its pixel size in b and c, which the regions
 * in e divide by. The constructor loads at once. a() deletes the GL texture and sets the name to
 * 0, and the next bind through b() loads the asset again, so a released texture comes back on its
 * first use. Loading, binding and deleting all go through the current GL10, so they belong on the
 * renderer's thread.
 */
package com.badlogic.androidgames.framework.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.badlogic.androidgames.framework.impl.GLGame;
import com.badlogic.androidgames.framework.impl.h;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * A texture from an asset, b x c pixels. Once released it loads again when next bound.
 */
public class d {
    private final GLGame d;
    private final h e;
    private final String f;
    /**
     * The GL texture name; 0 marks a texture that is not loaded, which b() checks.
     */
    private int a;
    /**
     * Width and height in pixels, set on each load.
     */
    int b, c;

    public d(GLGame game, String assetPath) {
        this.d = game;
        this.e = game.d();
        this.f = assetPath;
        g();
    }

    /**
     * Makes a new texture name on every load, uploads the bitmap as level 0 with linear filtering,
     * then unbinds so loading leaves nothing bound.
     */
    private void g() {
        GL10 gl = e.a();
        int[] ids = new int[1];
        gl.glGenTextures(1, ids, 0);
        a = ids[0];
        try (InputStream in = d.getAssets().open(f)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            gl.glBindTexture(GL10.GL_TEXTURE_2D, a);
            GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
            gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
            b = bitmap.getWidth();
            c = bitmap.getHeight();
            // After texImage2D the pixels are in GL, so the bitmap is freed once its size has been
            // read.
            bitmap.recycle();
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception that names the path.
            throw new RuntimeException("Couldn't load texture '" + f + "'", e);
        }
    }

    void b() {
        if (a == 0) {
            g();
        }
        e.a().glBindTexture(GL10.GL_TEXTURE_2D, a);
    }

    /**
     * A later b() reloads the asset under a new name.
     */
    public void a() {
        e.a().glDeleteTextures(1, new int[] {a}, 0);
        a = 0;
    }
}
