/*
 * A mutable 2D vector; the setters and the subtraction change it in place and return it, so calls
 * can be chained.
 */
package com.badlogic.androidgames.framework.b;

/**
 * A 2D vector with x in c and y in d.
 */
public class c {
    public float c, d;

    public c() {
    }

    public c(float x, float y) {
        this.c = x;
        this.d = y;
    }

    public c a(float x, float y) {
        this.c = x;
        this.d = y;
        return this;
    }

    /**
     * Subtracts other from this vector in place.
     */
    public c a(c other) {
        this.c -= other.c;
        this.d -= other.d;
        return this;
    }

    /** The angle to the x axis in degrees, 0..360. */
    public float a() {
        // atan2 returns -180 to 180 degrees, and negative angles are shifted by 360, so (0, -1)
        // gives 270 and (-1, 0) gives 180.
        float angle = (float) Math.toDegrees(Math.atan2(d, c));
        return angle < 0 ? angle + 360 : angle;
    }
}
