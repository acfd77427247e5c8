/*
 * Shows three sound options and a three by two grid of theme tiles, and the first hit on any of
 * them stores the choice in Settings and returns to a new DialScreen. The values captured at
 * construction let backToPrevious save and reload the theme only when something actually changed.
 * The bounds built in the constructor and the coordinates used while drawing follow the same
 * layout and must be changed together.
 */
package nl.alvilor.rotarydialer;

import android.util.Log;

import com.badlogic.androidgames.framework.g;
import com.badlogic.androidgames.framework.impl.j;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public final class SettingsScreen extends j {
	com.badlogic.androidgames.framework.b.b[] themeBounds = new com.badlogic.androidgames.framework.b.b[6];
	/**
	 * Settings values at construction, the baseline that decides whether leaving the screen must
	 * save or reload.
	 */
	int initialSoundSet;
	int initialSelectedIndex;
	com.badlogic.androidgames.framework.a.a camera = new com.badlogic.androidgames.framework.a.a(b_3);
	com.badlogic.androidgames.framework.a.c batcher = new com.badlogic.androidgames.framework.a.c(b_3, 10);
	com.badlogic.androidgames.framework.b.c touchPoint = new com.badlogic.androidgames.framework.b.c(); 
	com.badlogic.androidgames.framework.b.b option0Bounds = new com.badlogic.androidgames.framework.b.b(100,  640, 128, 44);
	com.badlogic.androidgames.framework.b.b option1Bounds = new com.badlogic.androidgames.framework.b.b(240,  640, 128, 44);
	com.badlogic.androidgames.framework.b.b option2Bounds = new com.badlogic.androidgames.framework.b.b(380,  640, 128, 44);

	public SettingsScreen(com.badlogic.androidgames.framework.c game) {
		super(game);
		initialSoundSet = Settings.soundSet;
		initialSelectedIndex = Settings.selectedIndex;
		int x = 90;
		int y = 440;
		for (int i = 0; i < themeBounds.length; i++) {
			// Tiles are 140 by 212 on a 150 by 225 pitch: i 0 to 2 sit at x 90, 240 and 390 with y
			// 440, then i 3 to 5 repeat those x values at y 215.
			themeBounds[i] = new com.badlogic.androidgames.framework.b.b(x, y, 140, 212);	// 150, 225
			if (i == 2) {
				y = 440 - 225;
				x = 90; 
			} else {
				x += 150;
			}
		}
	}

	/**
	 * Saves only when a value differs from its baseline, reloads theme assets only when the theme
	 * index changed, then replaces this screen with a fresh DialScreen.
	 */
	private void backToPrevious() {
		try {
			SoundEffects.playSelectSound();
			if (Settings.soundSet != initialSoundSet || themeChanged())
				Settings.save(a_3.b());
			// Theme assets are reloaded before the DialScreen is built so the new screen draws
			// with the new theme.
			if (themeChanged())
				GameAssets.loadTheme(c, Settings.selectedIndex);
			a_3.a(new DialScreen(a_3));
		} catch(Exception e) {
			Log.e("TEST", "BackToPreviousScreen (settings) failed", e);
		}
	}

	private boolean themeChanged() {
		return Settings.selectedIndex != initialSelectedIndex; 
	}
	
	@Override
	public void a(float deltaTime) {
		try {
			List<g> touchEvents = a_3.a().b();
			// only process down events
			int touchEventCount = touchEvents.size();
			for(int i = 0; i < touchEventCount; i++) { 
				g touchEvent = touchEvents.get(i);
				// Only a == 0 events are handled; each sound option returns at once, and theme
				// tiles are tested only when no sound option was hit.
				if (touchEvent.a == 0) {
					camera.a(touchPoint.a(touchEvent.b, touchEvent.c));
					if (com.badlogic.androidgames.framework.b.a.a(option0Bounds, touchPoint)) {
						// sound off
						Settings.soundSet = 0;		
						backToPrevious();
					} else {
						// check if sound setting changed
						if (com.badlogic.androidgames.framework.b.a.a(option1Bounds, touchPoint)) {
							Settings.soundSet = 1;	
							backToPrevious();
						} else if (com.badlogic.androidgames.framework.b.a.a(option2Bounds, touchPoint)) {
							Settings.soundSet = 2;	
							backToPrevious();
						} else {
							// check if theme changed
							for (int j = 0; j < themeBounds.length; j++) {
								if (com.badlogic.androidgames.framework.b.a.a(themeBounds[j], touchPoint)) {
									// The tile's position in themeBounds becomes the theme index,
									// so the order of tiles must match the order of themes.
									Settings.selectedIndex = j;
									backToPrevious();
								}
							}
						}
					}
				}
			}
		} catch(Exception e) {
			Log.e("TEST", "Update (settings) failed", e);
		}
	}

	@Override
	public void a() {
		try {
			GL10 gl = b_3.a();	
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
			camera.a();
			gl.glEnable(GL10.GL_TEXTURE_2D);
			batcher.a(GameAssets.settingsBackground);
			batcher.a(240f, 400f, 480f, 800f, GameAssets.settingsBackdropRegion);
			batcher.a();
			gl.glEnable(GL10.GL_BLEND);
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

			// display sound buttons first
			if (Settings.soundSet == 0)
				gl.glColor4f(1, 1, 1, 1);
			else
				gl.glColor4f(1, 1, 1, 0.3f);
			batcher.a(GameAssets.soundButtons);
			batcher.a(100, 640, 128, 44, GameAssets.soundButtonLeftRegion);
			batcher.a();
			
			if (Settings.soundSet == 1)
				gl.glColor4f(1, 1, 1, 1);
			else
				gl.glColor4f(1, 1, 1, 0.3f);
			batcher.a(GameAssets.soundButtons);
			batcher.a(240, 640, 128, 44, GameAssets.soundButtonMiddleRegion);
			batcher.a();
			
			if (Settings.soundSet == 2)
				gl.glColor4f(1, 1, 1, 1);
			else
				gl.glColor4f(1, 1, 1, 0.3f);
			batcher.a(GameAssets.soundButtons);
			batcher.a(380, 640, 128, 44, GameAssets.soundButtonRightRegion);
			batcher.a();

			// Opacity is restored before the theme tiles so they are never dimmed.
			gl.glColor4f(1, 1, 1, 1);
			
			// then theme buttons
			int x = 90;
			int y = 440;
			// The loop length comes from themePhoneRegions. It must match the six themeBounds for
			// hits to line up with tiles.
			for (int i = 0; i < GameAssets.themePhoneRegions.length; i++) {
				if (Settings.selectedIndex == i) {
					// The highlight is drawn before the tile so it shows as a frame behind the
					// selected theme.
					batcher.a(GameAssets.themeBackground);
					batcher.a(x - 1, y + 1, 150, 222, GameAssets.themeBackgroundRegion);
					batcher.a();
				}
				batcher.a(GameAssets.themePhones[i]);
				batcher.a(x, y, 140, 212, GameAssets.themePhoneRegions[i]);
				batcher.a();
				// Same stepping as the constructor, so each drawn tile matches its hit rectangle
				// in themeBounds.
				if (i == 2) {
					y = 440 - 225;
					x = 90; 
				} else {
					x += 150;
				}
			}

			gl.glDisable(GL10.GL_BLEND);
		} catch(Exception e) {
			Log.e("TEST", "Present (settings) failed", e);
		}		
	}

	@Override
	public void b() {
		
	}

}
