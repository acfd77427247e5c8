package nl.alvilor.rotarydialer;

import com.badlogic.androidgames.framework.a.b;
import com.badlogic.androidgames.framework.a.d;
import com.badlogic.androidgames.framework.a.e;
import com.badlogic.androidgames.framework.impl.GLGame;
import com.badlogic.androidgames.framework.k;

/**
 * Static assets shared by all screens; every field stays null until load has run.
 */
public final class GameAssets {

    /**
     * The items.
     */
    public static d itemsImage;
    
    /**
     * The theme backdrop.
     */
    public static d themeBackdrop;
    
    /**
     * The phone foreground
     */
    public static d phoneForeground;
    
    /**
     * The rotator background.
     */
    public static d rotatorBackground;
    
    /**
     * The rotator shadow.
     */
    public static d rotatorShadow;
    
    /**
     * The button H50 image.
     */
    public static d buttonH50;
    
    /**
     * The settings button image.
     */
    public static d settingsButton;
    
    /**
     * The clear button image.
     */
    public static d clearButton;
    
    /**
     * The back button image
     */
    public static d backButton;
    
    /**
     * The call button image.
     */
    public static d callButton;
    
    /**
     * The settings background image.
     */
    public static d settingsBackground;
    
    /**
     * The sound buttons background image.
     */
    public static d soundButtons;
    
    /**
     * The theme phones.
     */
    public static d[] themePhones = new d[6]; // 0 - 5
    
    /**
     * The theme background.
     */
    public static d themeBackground;
    
    /**
     * The backdrop region.
     */
    public static e themeBackdropRegion;
    
    /**
     * The phone foreground region.
     */
    public static e phoneForegroundRegion;
    
    /**
     * The rotator background region.
     */
    public static e rotatorBackgroundRegion;
    
    
    /**
     * The rotator shadow region.
     */
    public static e rotatorShadowRegion;
    
    /**
     * The button H50 region.
     */
    public static e buttonH50Region;
    
    /**
     * The settings button region.
     */
    public static e settingsButtonRegion;
    
    /**
     * The clear button region.
     */
    public static e clearButtonRegion;
    
    /**
     * The back button region.
     */
    public static e backButtonRegion;
    
    /**
     * The call button region.
     */
    public static e callButtonRegion;

    /**
     * The theme phone regions.
     */
    public static e[] themePhoneRegions = new e[6];
    
    /**
     * The theme region
     */
    public static e themeBackgroundRegion;
    
    /**
     * The digit sounds.
     */
    public static k[][] phoneSounds = new k[2][10];
    
    /**
     * The select sound.
     */
    public static k selectSound;
    /**
     * The items sheet.
     */
    public static b itemsSheet;
    
    /**
     * The settings backdrop region.
     */
    public static e settingsBackdropRegion;
    
    /**
     * The sound buttons regions.
     */
    public static e soundButtonLeftRegion, soundButtonMiddleRegion, soundButtonRightRegion;
    
    
   

    /**
     * The dispose.
     */
    public static void dispose() {
        // Requires load to have run, otherwise the first call throws NullPointerException. Only
        // the d textures are released here; the e regions and itemsSheet are not touched.
        themeBackdrop.a();
        itemsImage.a();
        phoneForeground.a();
        rotatorBackground.a();
        rotatorShadow.a();
        buttonH50.a();
        settingsButton.a();
        clearButton.a();
        backButton.a();
        callButton.a();
        settingsBackground.a();
        soundButtons.a();
        // All six theme phones are released, matching the six loaded in load.
        for(int i=0; i<themePhones.length; i++) {
            themePhones[i].a();
        }
        themeBackground.a();
    }

    /**
     * The load.
     * 
     * @param game the game
     */
    public static void load(final GLGame game) {
                
        // itemsImage must exist before itemsSheet is built from it further down.
        itemsImage = new d(game, "items.png");
        // The theme textures must exist before the regions below are created from them; the theme
        // comes from Settings, so settings must already be loaded.
        loadTheme(game, Settings.selectedIndex);
        buttonH50 = new d(game, "ButtonH50.png");
        settingsButton = new d(game, "ButtonSettings.png");
        clearButton = new d(game, "ButtonClear.png");
        backButton = new d(game, "ButtonBack.png");
        callButton = new d(game, "ButtonCall.png");
        
        //Create regions
        themeBackdropRegion = new e(themeBackdrop, 0.0F, 0.0F, 480.0f, 800.0f);
        // Rotator images use a 440 by 440 area, while backdrop and foreground use 480 by 800.
        rotatorBackgroundRegion = new e(rotatorBackground, 0.0F, 0.0F, 440.0f, 440.0f);
        rotatorShadowRegion = new e(rotatorShadow, 0.0F, 0.0F, 440.0f, 440.0f);
        phoneForegroundRegion = new e(phoneForeground, 0.0F, 0.0F, 480.0f, 800.0f);
        buttonH50Region = new e(buttonH50, 0.0F, 0.0F, 285.0f, 50.0f);
        settingsButtonRegion = new e(settingsButton, 0.0F, 0.0F, 48.0f, 48.0f);
        clearButtonRegion = new e(clearButton, 0.0F, 0.0F, 48.0f, 48.0f);
        backButtonRegion = new e(backButton, 0.0F, 0.0F, 48.0f, 48.0f);
        callButtonRegion = new e(callButton, 0.0F, 0.0F, 48.0f, 48.0f);
        
        
        //Load sounds
        for(int i=0; i<phoneSounds.length; i++) {
            for(int j=0; j<phoneSounds[i].length; j++) {
                // Two sets of ten digit sounds, digits 0 to 9; e.g. i=0, j=3 reads
                // "sound/rotary_phone_1_nr3.mp3".
                phoneSounds[i][j] = game.e().a("sound/rotary_phone_" + (i+1) + "_nr" + j + ".mp3");
            }
        }
        selectSound = game.e().a("sound/select.mp3");
            
            itemsSheet = new b(itemsImage);
            
            //Settings
            settingsBackground = new d(game, "settings/settingsBackground.png");
            // The settings screen shares the dial's backdrop region object rather than building
            // its own.
            settingsBackdropRegion = themeBackdropRegion;
            soundButtons = new d(game, "settings/settingsSoundButtons.png");
            // Three equal buttons 128 wide in one row, at x 21, 176 and 331, each gap being 27
            // (176 - (21 + 128)).
            soundButtonLeftRegion = new e(soundButtons, 21.0f, 8.0f, 128.0f, 44.0f);
            soundButtonMiddleRegion = new e(soundButtons, 176.0f, 8.0f, 128.0f, 44.0f);
            soundButtonRightRegion = new e(soundButtons, 331.0f, 8.0f, 128.0f, 44.0f);
            
            for(int i=0; i<themePhones.length; i++) {
                // Theme folders are numbered 0 to 5, e.g. i=2 reads "theme2/ThemePhone.png".
                themePhones[i] = new d(game, "theme" + i + "/ThemePhone.png");
                themePhoneRegions[i] = new e(themePhones[i], 0.0F, 0.0F, 140.0f, 212.0f);
            }
            themeBackground = new d(game, "settings/ThemeBackGround.png");
            // The background is 10 larger in each direction than a theme phone (150 by 222 against
            // 140 by 212).
            themeBackgroundRegion = new e(themeBackground, 0.0F, 0.0F, 150.0f, 222.0f);
    }
    
    /**
     * Reads from the folder "theme" plus index, e.g. 3 gives "theme3/"; the same folders load
     * reads ThemePhone.png from.
     */
    public static void loadTheme(final GLGame game, final int index) {
                themeBackdrop = new d(game, "theme" + index + "/Background.jpg");
                rotatorBackground = new d(game, "theme" + index + "/TelephoneBackGroundRotator.png");
                rotatorShadow = new d(game, "theme" + index + "/TelephoneShadowRotator.png");
                phoneForeground= new d(game, "theme" + index + "/TelephoneForeGround.png");
    }
    
    /**
     * The play sound.
     * 
     * @param sound the sound
     */
    public static void playSoundIfEnabled(final k sound) {
        // Plays only while sound is enabled in Settings; otherwise the call does nothing.
        if (Settings.isSoundOn()) {
            sound.a();
        }
    }
}
