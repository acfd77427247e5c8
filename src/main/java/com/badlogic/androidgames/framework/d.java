/*
 * Loads sound assets into one SoundPool that plays up to 20 streams at once on the music stream.
 * The constructor also ties the device's volume keys to that stream. Each load returns a k that
 * plays its sound by the pool's id.
 */
package com.badlogic.androidgames.framework;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

/**
 * Audio: sounds from the assets, played through one SoundPool.
 */
public class d {
    private final AssetManager a;
    private final SoundPool b = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);

    public d(Activity activity) {
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.a = activity.getAssets();
    }

    public k a(String assetPath) {
        try (AssetFileDescriptor descriptor = a.openFd(assetPath)) {
            // load returns the id before the sound is decoded, and the descriptor is closed as
            // soon as load returns.
            return new k(b, b.load(descriptor, 1));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + assetPath + "'", e);
        }
    }
}
