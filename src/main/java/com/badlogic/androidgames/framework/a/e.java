/*
 * Stores a region as texture coordinates from 0 to 1, dividing its pixel edges by the texture
 * size, and keeps its pixel size for the batcher. For example, x 32 and width 32 on a
 * 320-pixel-wide texture give b 0.1 and d 0.2.
 */
package com.badlogic.androidgames.framework.a;

/**
 * A region of a texture, given in texture pixels: texture coordinates b..d, c..e, size f x g.
 */
public class e {
    final d a;
    final float b, c, d, e, f, g;

    public e(d texture, float x, float y, float width, float height) {
        this.a = texture;
        this.b = x / texture.b;
        this.c = y / texture.c;
        this.d = (x + width) / texture.b;
        this.e = (y + height) / texture.c;
        this.f = width;
        this.g = height;
    }
}
