/*
 * Runs under Robolectric, so the App constructor and frames(3) execute on Android's simulated
 * framework; it only prints the screen's simple class name and asserts nothing.
 */
package nl.alvilor.rotarydialer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as its host would, draws a few frames and prints the screen that shows. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        App app = new App();
        app.frames(3);
        System.out.println("Showing: " + app.screen().getClass().getSimpleName());
    }
}
