/*
 * Tests the dial screen end to end. Each test builds an App, dials by dragging from a hole past
 * the finger stop, taps buttons at world coordinates, and checks DialBuffer, the vibrator shadow,
 * the recorded sound ids, the started intents and the GL calls that StubGL records as strings.
 */
package nl.alvilor.rotarydialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.MotionEvent;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dial screen's jobs, run from the app's start with touches on its view. */
@RunWith(RobolectricTestRunner.class)
public class DialTest {
    @Test
    public void dialAppendsTheDigitOnceAndVibrates() {
        App app = new App();
        // Many move events pass the stop, yet one digit is appended; the vibrator shadow is
        // expected to record 50 ms.
        app.dial(3);
        assertEquals("3", DialBuffer.getDigits());
        assertEquals(50, shadowOf((Vibrator) app.activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        app.dial(0);
        assertEquals("30", DialBuffer.getDigits());
    }

    @Test
    public void spinBackPlaysTheChosenSetsSoundForTheSpinLength() {
        App app = new App();
        app.dial(3);
        app.dial(1);
        // In set 1, the spin back after 3 is expected to play id 4 and the spin back after 1 id 2.
        assertEquals(Arrays.asList(4, 2), App.Sounds.played);
        // The setting is changed mid-test, and the next spin is expected to use set 2's id 14, so
        // the sound set is read at spin time.
        Settings.soundSet = 2;
        app.dial(3);
        assertEquals(14, (int) App.Sounds.played.get(2));
        Settings.soundSet = 0;
        app.dial(3);
        // Set 0 plays nothing, so the list stays at three.
        assertEquals(3, App.Sounds.played.size());
    }

    @Test
    public void presentDrawsTheDigitsOnTheStripAndDimsTheButtonsWhileEmpty() throws Exception {
        App app = new App();
        List<String> calls = app.gl.calls;
        app.frames(1);
        // Before any digit is dialled, the test finds the last colour with alpha 0.3 and expects
        // texture 8 to be bound right after it.
        int dimmed = calls.lastIndexOf("glColor4f[1.0, 1.0, 1.0, 0.3]");
        assertEquals("glBindTexture[3553, 8]", calls.get(dimmed + 1));
        app.dial(3);
        calls.clear();
        app.frames(1);
        // Three calls after texture 1 is bound, an argument list must contain 746.5; five calls
        // after it comes a six-index draw, one sprite for the single digit '3'.
        int items = calls.indexOf("glBindTexture[3553, 1]");
        assertTrue(calls.get(items + 3).contains(", 746.5, "));
        assertTrue(calls.get(items + 5).startsWith("glDrawElements[4, 6,"));
        // Once a digit exists, no 0.3 alpha colour follows the digit batch.
        assertTrue(calls.lastIndexOf("glColor4f[1.0, 1.0, 1.0, 0.3]") < items);
        assertTrue(calls.contains("glBindTexture[3553, 6]"));

        // The file holds sound set 1 and theme 5, and a dial started with it is expected never to
        // bind texture 6.
        App.writeSettings("1\n5\n");
        app = new App();
        app.gl.calls.clear();
        app.frames(1);
        assertTrue(!app.gl.calls.contains("glBindTexture[3553, 6]"));
    }

    @Test
    public void clearAndDeleteReactOnlyWhileThereAreDigits() {
        App app = new App();
        // On an empty buffer, clear at (192, 120) and delete at (288, 120) are expected to play no
        // sound.
        app.tap(192, 120);
        app.tap(288, 120);
        assertEquals(Collections.emptyList(), App.Sounds.played);
        app.dial(3);
        app.dial(0);
        // Delete removes only the last digit, and clear then empties the buffer.
        app.tap(288, 120);
        assertEquals("3", DialBuffer.getDigits());
        app.tap(192, 120);
        assertEquals("", DialBuffer.getDigits());
    }

    @Test
    public void callStartsActionCallWithTheDigits() {
        App app = new App();
        app.dial(3);
        app.dial(0);
        // The call button at (384, 120) is expected to start ACTION_CALL with a tel: URI of the
        // digits.
        app.tap(384, 120);
        Intent call = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:30", call.getDataString());
    }

    @Test
    public void touchOnASectorBoundOrOutsideTheRingPicksNoDigit() {
        App app = new App();
        // 270 lies between the holes of 8 (260) and 9 (290), and the second drag starts at radius
        // 250, off the ring; neither may add a digit.
        app.drag(270, 150, 250);
        app.drag(120, 250, 250);
        app.frames(15);
        assertEquals("", DialBuffer.getDigits());
    }

    @Test
    public void bufferStopsAt15Digits() {
        App app = new App();
        // The sixteenth dial is dropped, leaving fifteen digits.
        for (int i = 0; i < 16; i++) {
            app.dial(1);
        }
        assertEquals("111111111111111", DialBuffer.getDigits());
    }

    @Test
    public void spinLengthPicksTheSound() throws Exception {
        App app = new App();
        DialScreen screen = (DialScreen) app.screen();
        // dialAngle x 5 is the spin length: below 25 none, then sound 0, 9, ... 1 in steps of 150, none from 1500.
        for (float angle : new float[] {4.9f, 5, 29.9f, 30, 299.9f, 300}) {
            // dialAngle is set directly, then released at a hole. Spin lengths 24.5, 25, 149.5,
            // 150, 1499.5 and 1500 should play none, id 1, id 1, id 10, id 2 and none.
            screen.dialAngle = angle;
            app.at(MotionEvent.ACTION_UP, 90, 150);
            app.frames(15);
        }
        assertEquals(Arrays.asList(1, 1, 10, 2), App.Sounds.played);
    }
}
