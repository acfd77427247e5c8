/*
 * Stores a rectangle given by its centre as its lower left corner and size. Centre (96, 120) with
 * size 64 x 64 gives the corner (64, 88).
 */
package com.badlogic.androidgames.framework.b;

/**
 * A rectangle given by its centre x, y and its width and height; a, b is its lower left corner,
 * c, d its width and height.
 */
public class b {
    final float a, b, c, d;

    public b(float x, float y, float width, float height) {
        this.a = x - width / 2;
        this.b = y - height / 2;
        this.c = width;
        this.d = height;
    }
}
