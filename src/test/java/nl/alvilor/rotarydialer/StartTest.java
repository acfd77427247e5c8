/*
 * Checks that building App loads the written settings, all 21 sounds and the theme assets and
 * opens on DialScreen, and that one frame issues a draw call.
 */
package nl.alvilor.rotarydialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstSurfaceLoadsSettingsAndAssetsAndShowsTheDial() throws Exception {
        // Written before App is constructed, because the assertions expect its first line in
        // Settings.soundSet and its second in Settings.selectedIndex.
        App.writeSettings("2\n3\n");
        App app = new App();
        assertEquals(2, Settings.soundSet);
        assertEquals(3, Settings.selectedIndex);
        assertEquals(21, App.Sounds.loaded);
        assertNotNull(GameAssets.themeBackgroundRegion);
        assertNotNull(GameAssets.itemsSheet);
        assertTrue(app.screen() instanceof DialScreen);
        app.frames(1);
        assertTrue(app.gl.calls.contains("glDrawElements[4, 6, 5123, java.nio.DirectShortBufferU[pos=0 lim=600 cap=600]]"));
    }
}
