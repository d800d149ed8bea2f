/*
 * Gives RoundScreen round number 3 with no PlatformAds, so show() never touches the banner; its
 * own static paused flag lets the round resume, and a win sets DifficultyMenu.mediumUnlocked.
 */
package com.game.edstudio.letsplayholi;

/**
 * The bonus round (level 3), which only a won medium round leads into. It has no platform code.
 */
public class GameScreen2 extends RoundScreen {
    /** Set while the round is paused. */
    static boolean paused;

    public GameScreen2(HoliGame game) {
        super(game, null, 3);
    }

    /** Clears the paused flag, so that the next show() starts a new round. */
    static void resetRound() {
        paused = false;
    }

    @Override
    boolean isPaused() {
        return paused;
    }

    @Override
    void setPaused(boolean paused) {
        GameScreen2.paused = paused;
    }

    @Override
    void unlockNext() {
        DifficultyMenu.mediumUnlocked = true;
    }
}
