/*
 * Gives RoundScreen round number 2 with its own static paused flag; a win sets
 * DifficultyMenu.normalUnlocked and, through screenAfterWin, goes straight to the bonus round
 * instead of the pause menu.
 */
package com.game.edstudio.letsplayholi;

import com.badlogic.gdx.Screen;

/**
 * The medium round (level 2). A win unlocks the hard mode and leads into the bonus round.
 */
public class GameScreen3 extends RoundScreen {
    /** Set while the round is paused. */
    static boolean paused;

    public GameScreen3(HoliGame game, PlatformAds navigator) {
        super(game, navigator, 2);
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
        GameScreen3.paused = paused;
    }

    @Override
    void unlockNext() {
        DifficultyMenu.normalUnlocked = true;
    }

    @Override
    Screen screenAfterWin() {
        // Set before the bonus round's first frame, so its target moves at 150 + 50 * 3 = 300
        // units a second.
        MenuScreen.level = 3;
        return game.bonusScreen;
    }
}
