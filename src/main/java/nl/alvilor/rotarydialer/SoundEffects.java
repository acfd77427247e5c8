/*
 * Plays the selection sound, logging any exception instead of letting it propagate.
 */
package nl.alvilor.rotarydialer;

import android.util.Log;

public final class SoundEffects {

	public static void playSelectSound() {
		try {
			GameAssets.playSoundIfEnabled(GameAssets.selectSound);
		} catch(Exception e) {
			Log.e("TEST", "PlaySelectSoundEffect failed", e);
		}
	}

}
