package com.game.edstudio.letsplayholi;

import com.badlogic.gdx.Game;

/**
 * This is the main game class
 */
public class HoliGame extends Game {
    static int lastScore;
    static int screenCount = 0;

    LogoScreen logoScreen;
    MenuScreen menuScreen;
    DifficultyMenu difficultyMenu;
    SplashScreen introScreen;
    GameScreen3 mediumScreen;
    GameScreen normalScreen;
    GameScreen2 bonusScreen;
    ShootingGameScreen practiceScreen;
    AboutScreen aboutScreen;
    HighScoreScreen highScoreScreen;
    HelpScreen helpScreen;
    HoliGameScreen hardScreen;
    public MenuScreen2 pauseScreen;
    private PlatformAds navigator;

    /**
     * This is the class constructor
     */
    public HoliGame() {
    }

    /**
     *
     * @param navigator Used for interacting with platform specific code
     */
    public HoliGame(PlatformAds navigator) {
        // The no-argument constructor leaves navigator null, and that value is passed to every
        // screen that takes one.
        this.navigator = navigator;
    }

    /**
     * Entire screen set up is done here
     */

    @Override
    public void create() {

        // Every screen is built once here and reused. Screens switch by reading these fields, so
        // all of them must exist before the first setScreen.
        introScreen = new SplashScreen(this, navigator);
        normalScreen = new GameScreen(this, navigator);
        mediumScreen = new GameScreen3(this, navigator);
        practiceScreen = new ShootingGameScreen(this, navigator);
        bonusScreen = new GameScreen2(this);
        logoScreen = new LogoScreen(this, navigator);
        difficultyMenu = new DifficultyMenu(this);
        aboutScreen = new AboutScreen(this);
        highScoreScreen = new HighScoreScreen(this);
        if(navigator!=null)
        {
            System.out.println("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
        }
        menuScreen = new MenuScreen(this, navigator);
        helpScreen = new HelpScreen(this);
        pauseScreen = new MenuScreen2(this);
        hardScreen = new HoliGameScreen(this, navigator);
        // The game opens on the logo screen, which leads to the intro on a tap.
        setScreen(logoScreen);
    }
}
