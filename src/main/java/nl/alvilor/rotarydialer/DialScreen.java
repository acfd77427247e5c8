/*
 * Runs the rotary dial screen: a ring hit-test maps a touch to a digit, the a == 2 events turn
 * dialAngle down toward a stop window where that digit is appended to DialBuffer, and an a == 1
 * event starts a timed spin back to 360 with a sound picked by how far the dial had turned. The
 * update method a(float) makes every state change, and touchedNumber, touchStartAngle, locked and
 * spinning carry one gesture across calls. The render method a() only reads dialAngle, the
 * settings and the buffer.
 */
package nl.alvilor.rotarydialer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.util.Log;

import com.badlogic.androidgames.framework.g;
import com.badlogic.androidgames.framework.impl.j;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public final class DialScreen extends j {
	/**
	 * Rest value is 360; dragging lowers it, spinback raises it again, and the render method
	 * rotates the shadow and dial by it.
	 */
	float dialAngle;
	com.badlogic.androidgames.framework.b.c dialVector = new com.badlogic.androidgames.framework.b.c();
	/**
	 * Angle where the grabbed digit was first hit, used as the zero point for drag angles; 0 when
	 * the last hit found no digit.
	 */
	float touchStartAngle;
	/**
	 * Digit 0 to 9 held by the finger, or -1 when the touch missed every digit window.
	 */
	int touchedNumber;
	/**
	 * Set once the stop window is reached, so each turn appends one digit only; only reset()
	 * clears it, after the spinback ends.
	 */
	boolean locked = false;
	boolean spinning = false;
	/**
	 * Must stay declared above the four bounds fields, because field initializers run in order and
	 * would otherwise read buttonY as 0; the render method draws the buttons at this Y and at the
	 * same x values 96, 192, 288 and 384.
	 */
	int buttonY = 120;
	com.badlogic.androidgames.framework.a.a camera = new com.badlogic.androidgames.framework.a.a(b_3);
	com.badlogic.androidgames.framework.a.c batcher = new com.badlogic.androidgames.framework.a.c(b_3, 100);
	com.badlogic.androidgames.framework.b.c touchPos = new com.badlogic.androidgames.framework.b.c(); 
	com.badlogic.androidgames.framework.b.b settingsBounds = new com.badlogic.androidgames.framework.b.b(96,  buttonY, 48, 48);
	com.badlogic.androidgames.framework.b.b clearBounds = new com.badlogic.androidgames.framework.b.b(192,  buttonY, 48, 48);
	com.badlogic.androidgames.framework.b.b backBounds = new com.badlogic.androidgames.framework.b.b(288,  buttonY, 48, 48);
	com.badlogic.androidgames.framework.b.b callBounds = new com.badlogic.androidgames.framework.b.b(384,  buttonY, 48, 48);

	public DialScreen(com.badlogic.androidgames.framework.c game) {
		super(game);
		reset();
	}

	/**
	 * Scales the touch to the 4.8 by 8 dial space, takes its offset from the centre and maps the
	 * angle to a digit; returns -1 outside the ring or in the gaps between windows, e.g. angles
	 * 100 to 110 or exactly 190.
	 */
	private int getTouchedNumber(g touchEvent) {
		int result = -1;
		try {
			com.badlogic.androidgames.framework.b.c center = new com.badlogic.androidgames.framework.b.c(2.4f, 4.0f);	// center point of dial in game units
			dialVector.c = (float) touchEvent.b / b_3.b() * 4.8f;
			dialVector.d = (1 - ((float) touchEvent.c / b_3.c())) * 8.0f;	// invert Y
			com.badlogic.androidgames.framework.b.c rotatedVector = dialVector.a(center);
			float distance = (float) Math.sqrt(rotatedVector.c * rotatedVector.c + rotatedVector.d * rotatedVector.d);	// distance to center
			// Only the ring between distance 1 and 2 from the centre holds finger holes.
			if (distance > 1 && distance < 2) {
				float currentAngle = rotatedVector.a();
				touchStartAngle = currentAngle;
				// Windows are open intervals about 30 apart, e.g. an angle of 60 gives digit 1 and
				// 315 gives digit 0.
				if (currentAngle > 305 && currentAngle < 325) {
					result = 0;
					return result;
				}
				if (currentAngle > 280 && currentAngle < 300) {
					result = 9;
					return result;
				}
				if (currentAngle > 250 && currentAngle < 270) {
					result = 8;
					return result;
				}
				if (currentAngle > 220 && currentAngle < 240) {
					result = 7;
					return result;
				}
				if (currentAngle > 190 && currentAngle < 210) {
					result = 6;
					return result;
				}
				if (currentAngle > 165 && currentAngle < 190) {
					result = 5;
					return result;
				}
				if (currentAngle > 140 && currentAngle < 160) {
					result = 4;
					return result;
				}
				if (currentAngle > 110 && currentAngle < 130) {
					result = 3;
					return result;
				}
				if (currentAngle > 80 && currentAngle < 100) {
					result = 2;
					return result;
				}
				if (currentAngle > 50 && currentAngle < 70) {
					result = 1;
					return result;
				}
			}
			// Reached on any miss, so a later drag measures from 0 rather than from a stale start.
			touchStartAngle = 0;
		} catch(Exception e) {
			Log.e("TEST", "Exception in getTouchedNumber", e);
		}
		return result;
	}
	
	private void reset() {
		spinning = false;
		dialAngle = 360f; // initial rotation value
		touchStartAngle = 0f;
		locked = false;
	}

	@Override
	public void a(float deltaTime) {
		try {
			if (spinning) {
				// spinback
				dialAngle += deltaTime / 0.004f;
				if (dialAngle > 359)
					reset();
			} else {
				// Touch events are not fetched at all while spinning, so touches made during the
				// spinback are never acted on here.
				List<g> touchEvents = a_3.a().b();
				a_3.a().a();
				int touchEventCount = touchEvents.size();
				for (int i = 0; i < touchEventCount; i++) {
					g touchEvent = touchEvents.get(i);
					if (touchEvent.a == 0) {
						touchPos.a(touchEvent.b, touchEvent.c);
						camera.a(touchPos);
						// Clear, back and call react only while the buffer has digits; settings
						// reacts whatever the buffer holds.
						if (DialBuffer.hasDigits()) {
							if (com.badlogic.androidgames.framework.b.a.a(clearBounds, touchPos)) {
								SoundEffects.playSelectSound();
								DialBuffer.clear();
							}
							else if (com.badlogic.androidgames.framework.b.a.a(backBounds, touchPos)) {
								SoundEffects.playSelectSound();
								DialBuffer.deleteLast();
							}
							else if (com.badlogic.androidgames.framework.b.a.a(callBounds, touchPos)) {
								SoundEffects.playSelectSound();
								if (DialBuffer.hasDigits()) {
									try {
										// Any exception from starting the call, such as a refused
										// call permission, is logged and the buffer is kept.
										Uri uri = Uri.parse("tel:" + DialBuffer.digits);
										Intent intent = new Intent(Intent.ACTION_CALL, uri);
										c.startActivity(intent);
									} catch (Exception e) {
										Log.e("TEST", "Dial failed", e);
	
									}
								}
							}
						}
						if (com.badlogic.androidgames.framework.b.a.a(settingsBounds, touchPos)) {
							SoundEffects.playSelectSound();
							a_3.a(new SettingsScreen(a_3));
						}
						// While locked, a new touch keeps the old digit, so nothing more can be
						// grabbed until the spinback resets.
						if (!locked) touchedNumber = getTouchedNumber(touchEvent);
					} else if (touchEvent.a == 2) {
						if (!locked) {
							// this code executes on every drag ('rotate') event
							try {
								// A touch that began off every digit can still grab one once the
								// finger slides into a window.
								if (touchedNumber == -1) touchedNumber = getTouchedNumber(touchEvent);
								if (touchedNumber >= 0) {
									com.badlogic.androidgames.framework.b.c center = new com.badlogic.androidgames.framework.b.c(2.4f, 4.0f);	// center point of dial in game units
									dialVector.c = (float) touchEvent.b / b_3.b() * 4.8f;
									dialVector.d = (1 - ((float) touchEvent.c / b_3.c())) * 8.0f;	// invert Y
									float movementAngle = dialVector.a(center).a();
									float diff = (movementAngle - touchStartAngle);
									// Wraps the difference into 0 to 360, e.g. a start of 60 and a
									// current 50 give -10, then 350.
									if (diff < 0) diff += 360; 
									// The dial only moves to lower values and by less than 20 per
									// event: with dialAngle 360, diff 350 passes and sets it to
									// 350, while a jump to 330 is ignored.
									if (diff < dialAngle && (dialAngle - diff < 20)) {
										// the dial only follows the finger close to its current rotation
										if (movementAngle < 325 || movementAngle > 335) {
											dialAngle = diff;
										} else {
											locked = true;
											try
								    		{
												Vibrator v = (Vibrator) c.getSystemService(Context.VIBRATOR_SERVICE);
												v.vibrate(50);
								    		} catch(Exception e) {
								    			Log.e("TEST", "Vibrate failed", e);
								    		}
											DialBuffer.appendDigit(touchedNumber);
										}
									}
								}
							} catch(Exception e) {
								Log.e("TEST", "Exception in RotaryRotate", e);
							}
						}
					} else if (touchEvent.a == 1) {
						// A dial still at rest has nothing to return, so no spinback or sound
						// starts.
						if (dialAngle != 360f) {
							spinning = true;
							// Duration is five times the remaining angle, e.g. dialAngle 200 gives
							// 1000, which the table below maps to effect 4.
							int duration = (int) (dialAngle * 5);
							// -1 means no sound
							int effect = -1;
							// Bands of 150 per step; a duration of 1500 or more, e.g. dialAngle
							// 350, falls through every branch and leaves effect at -1, so no sound
							// plays.
							if (duration < 25) {effect = -1;}
							else if (duration < 150) {effect = 0;}
							else if (duration < 300) {effect = 9;}
							else if (duration < 450) {effect = 8;}
							else if (duration < 600) {effect = 7;}
							else if (duration < 750) {effect = 6;}
							else if (duration < 900) {effect = 5;}
							else if (duration < 1050) {effect = 4;}
							else if (duration < 1200) {effect = 3;}
							else if (duration < 1350) {effect = 2;}
							else if (duration < 1500) {effect = 1;}
							Log.i("TEST", "Duration=" + duration + " / effect=" + effect);
							if (effect >= 0) {
								try {
									// soundSet 0 means sound off, so the row index is soundSet
									// minus 1 and the column is the effect number.
									if (Settings.soundSet > 0)
										GameAssets.playSoundIfEnabled(GameAssets.phoneSounds[Settings.soundSet - 1][effect]);
								} catch(Exception e) {
									Log.e("TEST", "PlayRotarySoundEffect failed", e);
								}
							}
						}
					}
				}
			}
		} catch(Exception e) {
			Log.e("TEST", "Update failed", e);
		}
	}

	@Override
	public void a() {
		try {
			GL10 gl = b_3.a();
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
			camera.a();
			gl.glEnable(GL10.GL_TEXTURE_2D);
	
			// background
			batcher.a(GameAssets.themeBackdrop);
			// Full 480 by 800 quad centred at 240, 400; the other quads share this coordinate
			// space.
			batcher.a(240, 400, 480, 800, GameAssets.themeBackdropRegion);
			batcher.a();
			
			gl.glEnable(GL10.GL_BLEND);
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			
			// number buffer (use heights as Y position varies for phones) 
			float selectedBackgroundY;
			// Each theme puts its number display at a different height, e.g. theme 2 gives 730; an
			// index above 5 falls back to 800.
			int themeIndex = Settings.selectedIndex;
			if (themeIndex == 0)
				selectedBackgroundY = 800 - 40;
			else if (themeIndex == 1)
				selectedBackgroundY = 800 - 40;
			else if (themeIndex == 2)
				selectedBackgroundY = 800 - 70;
			else if (themeIndex == 3)
				selectedBackgroundY = 800 - 40;
			else if (themeIndex == 4)
				selectedBackgroundY = 800 - 60;
			else if (themeIndex == 5)
				selectedBackgroundY = 800 - 95;
			else
				selectedBackgroundY = 800;

			// Themes 2 and 5 get no translucent bar behind the digits.
			if (Settings.selectedIndex != 2 && Settings.selectedIndex != 5) {
				gl.glColor4f(1, 1, 1, 0.3f);
				batcher.a(GameAssets.buttonH50);
				batcher.a(248, selectedBackgroundY, 285, 50, GameAssets.buttonH50Region);
				batcher.a();
				gl.glColor4f(1, 1, 1, 1);
			}
			
			if (DialBuffer.hasDigits()) {
				batcher.a(GameAssets.itemsImage);
				GameAssets.itemsSheet.a(batcher, DialBuffer.getDigits(), selectedBackgroundY);
				batcher.a();
			}
			
			// dial shadow
			batcher.a(GameAssets.rotatorShadow);
			// The shadow sits 8 below and 8 right of the dial and rotates with it, so it must be
			// drawn first to stay underneath.
			batcher.a(248, 400 - 8, dialAngle, GameAssets.rotatorShadowRegion);
			batcher.a();

			// dial background
			batcher.a(GameAssets.rotatorBackground);
			batcher.a(240, 400, dialAngle, GameAssets.rotatorBackgroundRegion);
			batcher.a();
			
			// phone foreground
			batcher.a(GameAssets.phoneForeground);
			// The phone foreground covers the dial, so it is drawn after both rotated layers.
			batcher.a(240, 400, 480, 800, GameAssets.phoneForegroundRegion);
			batcher.a();
			
			// settings
			batcher.a(GameAssets.settingsButton);
			batcher.a(96, buttonY, 48, 48, GameAssets.settingsButtonRegion);
			batcher.a();

			// dim clear, back and call when there is nothing to delete
			if (!DialBuffer.hasDigits()) {
				gl.glColor4f(1, 1, 1, 0.3f);
			}
			batcher.a(GameAssets.clearButton);
			batcher.a(192, buttonY, 48, 48, GameAssets.clearButtonRegion);
			batcher.a();
			
			batcher.a(GameAssets.backButton);
			batcher.a(288, buttonY, 48, 48, GameAssets.backButtonRegion);
			batcher.a();
			
			batcher.a(GameAssets.callButton);
			batcher.a(384, buttonY, 48, 48, GameAssets.callButtonRegion);
			batcher.a();
			
			// Restores full opacity so the dimming set for empty buffers does not carry over into
			// the next frame's backdrop.
			gl.glColor4f(1, 1, 1, 1);

			gl.glDisable(GL10.GL_BLEND);
		} catch(Exception e) {
			Log.e("TEST", "Error in present");
		}
	}
	
	@Override
	public void b() {
		// Writes the current soundSet and selectedIndex to the settings file.
		Settings.save(a_3.b());
	}
}
