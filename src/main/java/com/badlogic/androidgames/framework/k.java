/*
 * Plays one SoundPool sound by its id: full volume on both channels, priority 0, no loop and
 * normal rate. d.a creates it and passes in the pool.
 */
package com.badlogic.androidgames.framework;

import android.media.SoundPool;

/**
 * A sound loaded into the audio's SoundPool.
 */
public class k {
    private final SoundPool a;
    private final int b;

    k(SoundPool pool, int soundId) {
        this.a = pool;
        this.b = soundId;
    }

    public void a() {
        a.play(b, 1, 1, 0, 0, 1);
    }
}
