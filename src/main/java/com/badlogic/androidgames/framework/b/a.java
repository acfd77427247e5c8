/*
 * Tests whether a point lies inside a rectangle, edges included, by comparing it with the lower
 * left corner and with that corner plus the size.
 */
package com.badlogic.androidgames.framework.b;

/**
 * Overlap tests.
 */
public class a {
    public static boolean a(b rectangle, c point) {
        return rectangle.a <= point.c && rectangle.a + rectangle.c >= point.c
                && rectangle.b <= point.d && rectangle.b + rectangle.d >= point.d;
    }
}
