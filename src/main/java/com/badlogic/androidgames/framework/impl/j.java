/*
 * Base class for screens that draw with GL. It casts the game to GLGame to reach the graphics, so
 * passing any other c throws ClassCastException.
 */
package com.badlogic.androidgames.framework.impl;

/**
 * A screen drawn with GL: b_3 is the GL graphics, c the GLGame.
 */
public abstract class j extends com.badlogic.androidgames.framework.j {
    protected final h b_3;
    protected final GLGame c;

    public j(com.badlogic.androidgames.framework.c game) {
        super(game);
        this.c = (GLGame) game;
        // Runs after c is assigned, because the graphics come from the GLGame.
        this.b_3 = c.d();
    }
}
