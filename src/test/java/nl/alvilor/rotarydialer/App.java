/*
 * Starts RotaryDialer through Robolectric's activity controller, gives it StubGL's GL10 by calling
 * the renderer callbacks directly, then drives it with frames and touches. Touches are given in
 * the game's 480 x 800 world with y up and converted to view pixels, the reverse of the camera's
 * mapping. The constructor resets the static settings, the dial buffer and the sound records
 * first, because statics outlive an activity. Sounds replaces SoundPool so that loads get ids in
 * order and every play is recorded.
 */
package nl.alvilor.rotarydialer;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.androidgames.framework.impl.GLGame;

import gl.StubGL;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The host's part under Robolectric: starts RotaryDialer as a new process would, hands it the GL
 * stand-in as its surface and touches its GLSurfaceView in world coordinates.
 */
final class App {
    final StubGL gl = new StubGL();
    final ActivityController<RotaryDialer> controller = Robolectric.buildActivity(RotaryDialer.class);
    final RotaryDialer activity;
    final View view;

    App() {
        // Puts the defaults back, sound set 1 and theme 0, whatever an earlier test left in the
        // statics; a settings file read at start can still change them.
        Settings.soundSet = 1;
        Settings.selectedIndex = 0;
        DialBuffer.clear();
        // Ids restart at 1 so that the expected ids do not depend on earlier tests.
        Sounds.loaded = 0;
        Sounds.played.clear();
        // setup() takes the activity through create, start, resume and visible.
        activity = controller.setup().get();
        // The GLSurfaceView is the only child of the content frame, because GLGame makes it the
        // content view.
        view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // onSurfaceCreated hands over the GL10 and creates the first screen; without it g stays
        // null and onDrawFrame cannot run.
        activity.onSurfaceCreated(gl.gl, null);
        activity.onSurfaceChanged(gl.gl, view.getWidth(), view.getHeight());
    }

    /** Writes the settings file that the next start reads. */
    static void writeSettings(String text) throws IOException {
        // Mode 0 is MODE_PRIVATE, which overwrites any file an earlier App saved.
        try (OutputStream out = RuntimeEnvironment.getApplication().openFileOutput(".rotarydialer", 0)) {
            out.write(text.getBytes());
        }
    }

    /** Draws frames 0.1 s apart. */
    void frames(int count) {
        for (int i = 0; i < count; i++) {
            // Moving the shadow clock forward by 100 ms makes GLGame's uptimeMillis delta exactly
            // 0.1 s for each frame.
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            activity.onDrawFrame(gl.gl);
        }
    }

    /** Dispatches a touch at world x, y (480 x 800, y up), then draws a frame. */
    void touch(int action, double x, double y) {
        // The reverse of the camera's mapping: world (240, 400) lands at the view's centre, and y
        // is flipped because view y grows downward.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (float) (x / 480 * view.getWidth()),
                (float) ((1 - y / 800) * view.getHeight()), 0));
        // The frame makes the screen drain and handle the queued event.
        frames(1);
    }

    /** A touch at an angle and distance from the dial's centre. */
    void at(int action, double angle, double radius) {
        // Angle 0 points right of the centre (240, 400) and grows counter-clockwise; 90 degrees at
        // radius 150 gives (240, 550).
        touch(action, 240 + radius * Math.cos(Math.toRadians(angle)), 400 + radius * Math.sin(Math.toRadians(angle)));
    }

    /**
     * Down at a hole's angle and downRadius, moves clockwise in 5 degree steps at moveRadius to the
     * finger stop (330) and two steps on, then up.
     */
    void drag(double angle, double downRadius, double moveRadius) {
        at(MotionEvent.ACTION_DOWN, angle, downRadius);
        for (int past = 0; past < 3; ) {
            // Adding 355 modulo 360 subtracts 5 degrees, a clockwise step: 60 becomes 55, and 0
            // becomes 355.
            angle = (angle + 355) % 360;
            at(MotionEvent.ACTION_MOVE, angle, moveRadius);
            // past counts the step that lands within 2.5 degrees of 330 and every step after it,
            // so the loop ends two steps past the stop. With 5-degree steps and an inclusive
            // 2.5-degree margin, some step always counts; from 315 the walk ends 335, 330, 325,
            // 320.
            past += Math.abs(angle - 330) <= 2.5 || past > 0 ? 1 : 0;
        }
        at(MotionEvent.ACTION_UP, angle, moveRadius);
    }

    /** Dials a digit from its hole, then lets the dial spin back. */
    void dial(int digit) {
        // Hole angles indexed by digit, from digit 0 at 315 to digit 9 at 290; every drag starts
        // and moves at radius 150.
        drag(new double[] {315, 60, 90, 120, 150, 177.5, 200, 230, 260, 290}[digit], 150, 150);
        // Fifteen frames are 1.5 s of spin-back before the next touch.
        frames(15);
    }

    void tap(double x, double y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    Object screen() throws ReflectiveOperationException {
        // GLGame's private field g holds the current screen.
        Field screen = GLGame.class.getDeclaredField("g");
        screen.setAccessible(true);
        return screen.get(activity);
    }

    /** The device's sound pool: sounds get ids 1, 2, ... in load order, and plays are kept. */
    @Implements(SoundPool.class)
    public static class Sounds extends ShadowSoundPool {
        /**
         * Static, so the test reads the counts through the class and not through a shadow
         * instance.
         */
        static int loaded;
        static final List<Integer> played = new ArrayList<Integer>();

        @Implementation
        protected int load(AssetFileDescriptor descriptor, int priority) {
            // The ids start again at 1 because App's constructor resets loaded.
            return ++loaded;
        }

        @Implementation
        protected int play(int soundId, float left, float right, int priority, int loop, float rate) {
            played.add(soundId);
            // Returns a nonzero stream id that counts the plays.
            return played.size();
        }
    }
}
