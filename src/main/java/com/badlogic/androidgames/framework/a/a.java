/*
 * Maps the fixed 480 x 800 world, y up, onto the whole view and turns touch pixels into world
 * points, using the view size that h reads. The two axes scale separately, so the world stretches
 * to fit any aspect ratio.
 */
package com.badlogic.androidgames.framework.a;

import com.badlogic.androidgames.framework.impl.h;

import javax.microedition.khronos.opengles.GL10;

/**
 * A 2D camera over the 480 x 800 world, y up.
 */
public class a {
    private final h a;

    public a(h glGraphics) {
        this.a = glGraphics;
    }

    /**
     * Reads the GL10 that GLGame stores in onSurfaceCreated, so this only works after the first
     * surface exists.
     */
    public void a() {
        GL10 gl = a.a();
        gl.glViewport(0, 0, a.b(), a.c());
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        gl.glOrthof(0, 480, 0, 800, 1, -1);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
    }

    /** Turns a touch in view pixels into world coordinates, in place. */
    public void a(com.badlogic.androidgames.framework.b.c touch) {
        // On a 960 x 1600 view, pixel (480, 0) becomes world (240, 800): x scales by 0.5, and y is
        // flipped so the top of the view is 800.
        touch.c = touch.c / a.b() * 480;
        touch.d = (1 - touch.d / a.c()) * 800;
    }
}
