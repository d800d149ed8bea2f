/*
 * Gives RoundScreen round number 0 with its own static paused flag, so a paused round resumes on
 * the next show(); a win sets DifficultyMenu.practiceUnlocked.
 */
package com.game.edstudio.letsplayholi;

/**
 * The practice round (level 0). A win unlocks the normal mode.
 */
public class ShootingGameScreen extends RoundScreen {
    /** Set while the round is paused. */
    static boolean paused;

    public ShootingGameScreen(HoliGame game, PlatformAds navigator) {
        super(game, navigator, 0);
    }

    @Override
    boolean isPaused() {
        return paused;
    }

    @Override
    void setPaused(boolean paused) {
        ShootingGameScreen.paused = paused;
    }

    @Override
    void unlockNext() {
        DifficultyMenu.practiceUnlocked = true;
    }
}
