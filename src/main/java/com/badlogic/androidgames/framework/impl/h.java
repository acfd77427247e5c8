/*
 * Holds the GL10 of the current surface, which GLGame sets on each onSurfaceCreated, and reads the
 * view's size in pixels when asked. a() returns null until the first surface exists. The
 * constructor and field are package-private, so only this package creates h or sets the GL10.
 */
package com.badlogic.androidgames.framework.impl;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.opengles.GL10;

/**
 * GL graphics: the renderer's GL10 and the size of the view.
 */
public class h {
    private final GLSurfaceView b;
    GL10 a;

    h(GLSurfaceView view) {
        this.b = view;
    }

    public GL10 a() {
        return a;
    }

    public int b() {
        return b.getWidth();
    }

    public int c() {
        return b.getHeight();
    }
}
