/*
 * Hosts the game in a full-screen Activity whose only content is a GLSurfaceView rendered by this
 * class. onCreate builds the graphics, input, audio and file helpers. The GL thread then calls
 * onSurfaceCreated, which hands the GL10 to h, and onDrawFrame, which passes the seconds since the
 * last frame to the current screen. Pausing tells the screen first, then the surface view. Screens
 * change through a(j).
 */
package com.badlogic.androidgames.framework.impl;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Window;
import android.view.WindowManager;

import com.badlogic.androidgames.framework.b_2;
import com.badlogic.androidgames.framework.c;
import com.badlogic.androidgames.framework.d;
import com.badlogic.androidgames.framework.f;
import com.badlogic.androidgames.framework.j;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * An Activity that shows a GLSurfaceView and renders it: the first surface makes c() the screen,
 * and each frame updates and presents the screen.
 */
public abstract class GLGame extends Activity implements GLSurfaceView.Renderer, c {
    private GLSurfaceView a;
    private h b;
    private f d;
    private d e;
    private b_2 f;
    private j g;
    /**
     * uptimeMillis at the last frame or surface creation, used to compute the frame time.
     */
    private long h;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature only works before any content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        a = new GLSurfaceView(this);
        a.setRenderer(this);
        setContentView(a);
        // h and f both need the view, so they are created after it.
        b = new h(a);
        d = new f(a);
        e = new d(this);
        f = new b_2(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        a.onResume();
    }

    @Override
    public void onPause() {
        // g is null before the first surface, when there is no screen to pause yet.
        if (g != null) {
            g.b();
        }
        a.onPause();
        super.onPause();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Each new surface replaces the GL10 that every helper reads through h.
        b.a = gl;
        // Only the first surface creates the start screen; later surfaces keep the current screen.
        if (g == null) {
            g = c();
        }
        // Restarting the clock here keeps the time spent without a surface out of the first
        // frame's delta.
        h = SystemClock.uptimeMillis();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        long now = SystemClock.uptimeMillis();
        // 100 ms between frames gives a deltaTime of 0.1.
        float deltaTime = (now - h) / 1000f;
        h = now;
        // The update runs before the present, so each frame draws the state it has just computed.
        g.a(deltaTime);
        g.a();
    }

    @Override
    public f a() {
        return d;
    }

    @Override
    public void a(j screen) {
        // If a screen switches during its update, the new screen's present runs in that same
        // frame, before its first update. The old screen gets no pause call here.
        g = screen;
    }

    @Override
    public b_2 b() {
        return f;
    }

    public h d() {
        return b;
    }

    public d e() {
        return e;
    }
}
