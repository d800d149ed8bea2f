/*
 * Gives RoundScreen round number 1 with a static paused flag of its own, so a paused round resumes
 * on the next show(); a win sets DifficultyMenu.easyUnlocked.
 */
package com.game.edstudio.letsplayholi;

/**
 * The normal round (level 1). A win unlocks the medium mode.
 */
public class GameScreen extends RoundScreen {
    /** Set while the round is paused. */
    static boolean paused;

    public GameScreen(HoliGame game, PlatformAds navigator) {
        super(game, navigator, 1);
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
        GameScreen.paused = paused;
    }

    @Override
    void unlockNext() {
        DifficultyMenu.easyUnlocked = true;
    }
}
