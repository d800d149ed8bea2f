/*
 * Gives RoundScreen round number 4 with its own static paused flag, so a paused round resumes on
 * the next show(); unlockNext is empty, so a win here only stores the score.
 */
package com.game.edstudio.letsplayholi;

/**
 * The hard round (level 4). A win unlocks nothing further.
 */
public class HoliGameScreen extends RoundScreen {
    /** Set while the round is paused. */
    static boolean paused;

    public HoliGameScreen(HoliGame game, PlatformAds navigator) {
        super(game, navigator, 4);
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
        HoliGameScreen.paused = paused;
    }

    @Override
    void unlockNext() {
    }
}
