/*
 * Cuts ten digit regions from the items texture and draws a digit string through a batcher, one 18
 * x 27 sprite per digit.
 */
package com.badlogic.androidgames.framework.a;

/**
 * The digits 0-9 on the items sheet, each in a 32 x 48 cell of its top row, drawn 18 apart.
 */
public class b {
    private final e[] a = new e[10];

    public b(d items) {
        for (int i = 0; i < a.length; i++) {
            a[i] = new e(items, i * 32, 0, 32, 48);
        }
    }

    /** Draws the digits centred on the number strip at y. */
    public void a(c batcher, String digits, float y) {
        // Centres the run on x 248. For "123" the first digit sits at 248 - 18 = 230 and the last
        // at 266.
        float x = 248 - (digits.length() - 1) * 18 / 2f;
        for (int i = 0; i < digits.length(); i++, x += 18) {
            // charAt(i) - '0' picks the region, so every character must be '0' to '9'.
            batcher.a(x, y, 18, 27, a[digits.charAt(i) - '0']);
        }
    }
}
