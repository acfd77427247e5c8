package nl.alvilor.rotarydialer;

import com.badlogic.androidgames.framework.impl.GLGame;
import com.badlogic.androidgames.framework.j;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class RotaryDialer extends GLGame implements com.badlogic.androidgames.framework.c
{
    boolean firstRun = true;
    
    @Override
    public final j c()
    {
        return new DialScreen(this);
    }

    /* (non-Javadoc)
     * @see com.badlogic.androidgames.framework.impl.GLGame#onSurfaceCreated(javax.microedition.khronos.opengles.GL10, javax.microedition.khronos.egl.EGLConfig)
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // The framework setup runs before any assets are loaded.
        super.onSurfaceCreated(gl, config);
        // This runs for every new GL surface, not only the first.
        if (this.firstRun) {
            // Load the settings when game is started
            Settings.load(this.b());
            // Load the game assets
            GameAssets.load(this);
            // Cleared only after both loads return, so if either throws, the next surface created
            // tries loading again.
            this.firstRun = false;
        } else {
            // So it was not our first launch, the surface must have been 
            // destroyed while not being in focus.
            GameAssets.dispose();
        }
    }
}
