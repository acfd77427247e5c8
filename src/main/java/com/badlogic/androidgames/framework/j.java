/*
 * Base class for screens. GLGame calls a(float) with the frame time in seconds, then a() to draw,
 * and calls b() when the Activity pauses.
 */
package com.badlogic.androidgames.framework;

/**
 * A screen: updated, then presented, each frame; paused with the game.
 */
public abstract class j {
    protected final c a_3;

    public j(c game) {
        this.a_3 = game;
    }

    public abstract void a(float deltaTime);

    public abstract void a();

    public abstract void b();
}
