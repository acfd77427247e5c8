/*
 * A plain touch record that f.onTouch fills and screens read; the type uses MotionEvent's action
 * codes.
 */
package com.badlogic.androidgames.framework;

/**
 * A touch event: type a (0 down, 1 up, 2 drag) at b, c in view pixels.
 */
public class g {
    public int a, b, c;
}
