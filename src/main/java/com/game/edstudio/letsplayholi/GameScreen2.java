package com.game.edstudio.letsplayholi;

/**
 * The bonus round (level 3), which only a won medium round leads into. It has no platform code.
 */
public class GameScreen2 extends RoundScreen {
    /** Set while the round is paused. */
    static boolean resumeFlag;

    public GameScreen2(HoliGame game) {
        super(game, null, 3);
    }

    /** Clears the paused flag, so that the next show() starts a new round. */
    static void clearSavedFlags() {
        resumeFlag = false;
    }

    @Override
    boolean isPaused() {
        return resumeFlag;
    }

    @Override
    void setPaused(boolean paused) {
        resumeFlag = paused;
    }

    @Override
    void unlockNext() {
        DifficultyMenu.mediumUnlocked = true;
    }
}
