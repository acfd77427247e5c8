/*
 * Collects textured quads in a float array and draws the whole batch with one glDrawElements call.
 * Calls must come in order: a(d) binds the texture and empties the batch, the sprite overloads
 * append corners through the private a, and a() uploads the floats and draws. Every sprite in a
 * batch shares the texture bound at a(d). The index buffer is built once in the constructor for
 * max sprites and is never rewritten.
 */
package com.badlogic.androidgames.framework.a;

import com.badlogic.androidgames.framework.impl.h;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Batches sprites of one texture: four vertices (x, y, u, v) and six indices each, drawn at a().
 */
public class c {
    private final h a;
    /**
     * Holds the staged vertices: 16 floats per sprite, with x, y, u, v interleaved for four
     * corners.
     */
    private final float[] b;
    /**
     * A direct, native-order buffer that GL reads at draw time; max * 64 bytes is 16 floats of 4
     * bytes per sprite.
     */
    private final FloatBuffer c;
    /**
     * Holds six shorts, 12 bytes, per sprite.
     */
    private final ShortBuffer d;
    /**
     * The next free float in b; it is also the count that a() uploads.
     */
    private int e;
    /**
     * The number of sprites in the batch; a() draws f * 6 indices.
     */
    private int f;

    public c(h glGraphics, int max) {
        this.a = glGraphics;
        this.b = new float[max * 16];
        this.c = ByteBuffer.allocateDirect(max * 64).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.d = ByteBuffer.allocateDirect(max * 12).order(ByteOrder.nativeOrder()).asShortBuffer();
        // Sprite i uses vertices 4i to 4i+3 as triangles (0,1,2) and (2,3,0); sprite 1 gives
        // 4,5,6,6,7,4. Short indices hold vertex numbers up to 32767, so max must stay at or below
        // 8192.
        for (int i = 0, v = 0; i < max; i++, v += 4) {
            d.put(new short[] {(short) v, (short) (v + 1), (short) (v + 2), (short) (v + 2), (short) (v + 3), (short) v});
        }
        // Sets the limit to the indices written and the position to 0, so GL reads them from the
        // start.
        d.flip();
    }

    /**
     * Binds the texture, reloading it if it was released, and zeroes both counters, so whatever
     * the last batch held is dropped.
     */
    public void a(d texture) {
        texture.b();
        e = 0;
        f = 0;
    }

    /** A sprite centred at x, y, width x height. */
    public void a(float x, float y, float width, float height, e region) {
        // Corners go counter-clockwise from the lower left, matching the index order.
        float halfWidth = width / 2, halfHeight = height / 2;
        a(x - halfWidth, y - halfHeight, x + halfWidth, y - halfHeight, x + halfWidth, y + halfHeight,
                x - halfWidth, y + halfHeight, region);
    }

    /** A sprite centred at x, y in the region's own size, turned by angle degrees. */
    public void a(float x, float y, float angle, e region) {
        // The size is the region's pixel size f x g, so one texture pixel covers one world unit.
        float halfWidth = region.f / 2, halfHeight = region.g / 2;
        // Each corner offset (plus or minus half the width, plus or minus half the height) is
        // turned counter-clockwise. At 90 degrees the lower left offset (-w/2, -h/2) lands at
        // (h/2, -w/2).
        float cos = (float) Math.cos(Math.toRadians(angle)), sin = (float) Math.sin(Math.toRadians(angle));
        a(x + (-halfWidth * cos + halfHeight * sin), y + (-halfWidth * sin - halfHeight * cos),
                x + (halfWidth * cos + halfHeight * sin), y + (halfWidth * sin - halfHeight * cos),
                x + (halfWidth * cos - halfHeight * sin), y + (halfWidth * sin + halfHeight * cos),
                x + (-halfWidth * cos - halfHeight * sin), y + (-halfWidth * sin + halfHeight * cos), region);
    }

    private void a(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4, e region) {
        // The bottom corners take v = region.e, the region's larger v, and the top corners take
        // region.c, so the image's top row is drawn at the top.
        float[] corners = {x1, y1, region.b, region.e, x2, y2, region.d, region.e,
                x3, y3, region.d, region.c, x4, y4, region.b, region.c};
        // At most max sprites fit between a(d) and a(); the copy for one more runs past b and
        // throws ArrayIndexOutOfBoundsException.
        System.arraycopy(corners, 0, b, e, 16);
        e += 16;
        f++;
    }

    public void a() {
        GL10 gl = a.a();
        // clear, put and flip leave exactly e floats readable from position 0.
        c.clear();
        c.put(b, 0, e);
        c.flip();
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        // Both pointers read the same interleaved buffer with a 16-byte stride: positions start at
        // float 0 and texture coordinates at float 2. GL10 takes each pointer from the buffer's
        // current position.
        c.position(0);
        gl.glVertexPointer(2, GL10.GL_FLOAT, 16, c);
        c.position(2);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 16, c);
        // Indices are read from the start; each sprite uses six of them.
        d.position(0);
        gl.glDrawElements(GL10.GL_TRIANGLES, f * 6, GL10.GL_UNSIGNED_SHORT, d);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
    }
}
