/*
 * Tests the settings screen end to end: tapping the settings button, choosing a sound set or a
 * theme, then checking the saved file, the static Settings fields, the current screen and the
 * recorded GL calls. The saved file holds the sound set on its first line and the theme index on
 * its second.
 */
package nl.alvilor.rotarydialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings jobs, run from the app's start with touches on its view. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    static String saved(App app) throws Exception {
        // Reads the file that the app saves in the activity's files directory.
        return new String(Files.readAllBytes(new File(app.activity.getFilesDir(), ".rotarydialer").toPath()));
    }

    @Test
    public void settingsButtonShowsTheSettingsScreen() throws Exception {
        App app = new App();
        // (96, 120) is the dial screen's settings button.
        app.tap(96, 120);
        assertTrue(app.screen() instanceof SettingsScreen);
        List<String> calls = app.gl.calls;
        calls.clear();
        app.frames(1);
        // The sound buttons (texture 12): off faded, set 1 full, set 2 faded; the frame (19) behind theme 0's tile (13).
        String sounds = "";
        for (int i = 0; i < calls.size(); i++) {
            if (calls.get(i).equals("glBindTexture[3553, 12]")) {
                // substring(25) removes "glColor4f[1.0, 1.0, 1.0, ", leaving the alpha and the
                // closing bracket, so the call before each bind must be that colour.
                sounds += calls.get(i - 1).substring(25);
            }
        }
        assertEquals("0.3]1.0]0.3]", sounds);
        assertEquals("glBindTexture[3553, 13]", calls.get(calls.indexOf("glBindTexture[3553, 19]") + 8));
    }

    @Test
    public void soundChoiceIsSavedAndShowsANewDial() throws Exception {
        App app = new App();
        app.tap(96, 120);
        // The taps show (100, 640) choosing set 0, (240, 640) set 1 and (380, 640) set 2.
        app.tap(100, 640);
        assertEquals(0, Settings.soundSet);
        // Each choice is saved at once and shows a new dial screen.
        assertEquals("0\n0\n", saved(app));
        assertTrue(app.screen() instanceof DialScreen);
        app.tap(96, 120);
        app.tap(380, 640);
        assertEquals("2\n0\n", saved(app));
    }

    @Test
    public void themeChoiceIsSavedLoadsItsTexturesAndLaysOutTheDial() throws Exception {
        App app = new App();
        app.tap(96, 120);
        app.gl.calls.clear();
        // (240, 215) chooses theme 4 and (390, 215) theme 5.
        app.tap(240, 215);
        assertEquals(4, Settings.selectedIndex);
        assertEquals("1\n4\n", saved(app));
        assertTrue(app.screen() instanceof DialScreen);
        List<String> calls = app.gl.calls;
        // The theme's textures are expected to load during the tap itself, before any frame.
        assertTrue(calls.contains("glBindTexture[3553, 23]"));
        calls.clear();
        app.frames(1);
        assertTrue(calls.contains("glBindTexture[3553, 20]"));
        // The new theme is expected to bind texture 20, and the call three after texture 6 to
        // contain 715.0.
        assertTrue(calls.get(calls.indexOf("glBindTexture[3553, 6]") + 3).contains(", 715.0, "));
    }

    @Test
    public void settingsPersistAcrossStartsAndAreSavedOnPause() throws Exception {
        App app = new App();
        app.tap(96, 120);
        app.tap(380, 640);
        app.tap(96, 120);
        app.tap(390, 215);
        // The new App resets the statics, then reads the saved file, which has to restore set 2
        // and theme 5.
        new App();
        assertEquals(2, Settings.soundSet);
        assertEquals(5, Settings.selectedIndex);
        // The static is changed directly, so only a save in onPause can produce "0\n5\n".
        Settings.soundSet = 0;
        app.controller.pause();
        assertEquals("0\n5\n", saved(app));
    }

    @Test
    public void missingOrGarbledFileKeepsTheDefaults() throws Exception {
        new App();
        assertEquals(1, Settings.soundSet);
        assertEquals(0, Settings.selectedIndex);
        // A bad first line keeps both defaults even when the theme line is valid; a bad second
        // line keeps only the theme default.
        App.writeSettings("x\n3\n");
        new App();
        assertEquals(1, Settings.soundSet);
        assertEquals(0, Settings.selectedIndex);
        App.writeSettings("2\nx\n");
        new App();
        assertEquals(2, Settings.soundSet);
        assertEquals(0, Settings.selectedIndex);
    }

    @Test
    public void noSaveWhenNothingChangedAndNoThemeReloadForASoundChange() throws Exception {
        App app = new App();
        app.tap(96, 120);
        // Choosing set 1, which is already chosen, is expected to write no file.
        app.tap(240, 640);
        assertFalse(new File(app.activity.getFilesDir(), ".rotarydialer").exists());
        app.tap(96, 120);
        app.gl.calls.clear();
        app.tap(100, 640);
        // Changing the sound set is expected to generate no textures.
        assertFalse(app.gl.calls.toString().contains("glGenTextures"));
    }

    @Test
    public void laterSurfaceDisposesTheAssetsAndFramesStillDrawTheDial() throws Exception {
        App app = new App();
        List<String> calls = app.gl.calls;
        calls.clear();
        // A second onSurfaceCreated is expected to delete 19 textures. GLGame keeps its screen on
        // later surfaces, so the next frame still draws the dial, binding texture 21 and making
        // nine draw calls.
        app.activity.onSurfaceCreated(app.gl.gl, null);
        assertEquals(19, calls.stream().filter(call -> call.startsWith("glDeleteTextures")).count());
        app.frames(1);
        assertTrue(app.screen() instanceof DialScreen);
        assertTrue(calls.contains("glBindTexture[3553, 21]"));
        assertEquals(9, calls.stream().filter(call -> call.startsWith("glDrawElements")).count());
    }
}
