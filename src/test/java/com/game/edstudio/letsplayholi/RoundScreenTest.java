/*
 * Plays rounds through the real difficulty menu, pause menu and RoundScreen with TestGdx, where
 * each render is a 0.5 s frame and taps are in world units. The helpers choose a mode by its row,
 * tap the target, and render until a round ends. The tests cover speed, scoring, sound, pausing,
 * unlocking, the bonus round, and whether screens free their textures when left.
 */
package com.game.edstudio.letsplayholi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Screen;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RoundScreenTest {
    @Rule
    public TemporaryFolder prefs = new TemporaryFolder();
    private HoliGame game;
    private PlatformAds navigator;

    @Before
    public void startOnTheDifficultyMenu() {
        TestGdx.install(prefs.getRoot());
        // Static flags outlive tests, so backPressed and soundEnabled are set before each game is
        // made.
        MenuScreen.backPressed = false;
        MenuScreen.soundEnabled = true;
        navigator = mock(PlatformAds.class);
        game = new HoliGame(navigator);
        game.create();
        game.setScreen(game.difficultyMenu);
    }

    /** Taps a row of the difficulty menu and lets its drop play. */
    private RoundScreen choose(float rowY) {
        TestGdx.tap(520, rowY);
        game.render();
        return (RoundScreen) game.getScreen();
    }

    private void hit(RoundScreen round, int times) {
        for (int i = 0; i < times; i++) {
            // Taps 50 units in from the target's lower-left corner, at its position after the last
            // frame; tap truncates to whole pixels.
            TestGdx.tap(round.targetX + 50, round.targetY + 50);
        }
    }

    /** Renders the half-second frames until the round leaves its screen. */
    private void playOut(RoundScreen round) {
        // Each pass is 0.5 s, so a fresh round leaves after 60 renders.
        while (game.getScreen() == round) {
            game.render();
        }
    }

    @Test
    public void eachModeOpensItsRoundAtItsSpeed() {
        // Setting the three flags opens all four rows.
        DifficultyMenu.preferences.putBoolean("practice", true).putBoolean("easy", true).putBoolean("normal", true);
        float[] rows = {418, 330, 244, 150};
        Screen[] rounds = {game.practiceScreen, game.normalScreen, game.mediumScreen, game.hardScreen};
        int[] levels = {0, 1, 2, 4};
        for (int i = 0; i < rows.length; i++) {
            RoundScreen round = choose(rows[i]);
            assertSame(rounds[i], round);
            assertEquals(levels[i], MenuScreen.level);
            assertEquals(i == 3 ? 4 : i, MenuScreen.lastRound);
            game.render();
            // One 0.5 s frame from targetX = 0 moves 75, 100, 125 and 175 units for levels 0, 1, 2
            // and 4.
            assertEquals((150 + 50 * levels[i]) * 0.5f, round.targetX, 0.01f);
            MenuScreen.backPressed = true;
            game.render();
            // (500, 110) on the pause menu leaves the round before the next row is chosen.
            TestGdx.tap(500, 110);
            game.setScreen(game.difficultyMenu);
        }
        // One hideBannerAd for each round shown.
        verify(navigator, times(4)).hideBannerAd();
    }

    @Test
    public void aHitScoresAndSplashesAMissDoesNot() {
        RoundScreen round = choose(418);
        hit(round, 1);
        TestGdx.tap(round.targetX + 200, round.targetY + 50);
        // The first tap is beside the target and the second below it, since targetY is 300.
        TestGdx.tap(round.targetX + 50, 100);
        assertEquals(1, round.hits);
        // TestGdx hands out one shared mock Sound, so this counts every sound played.
        verify(TestGdx.sound, times(1)).play();

        MenuScreen.soundEnabled = false;
        hit(round, 1);
        assertEquals(2, round.hits);
        verify(TestGdx.sound, times(1)).play();
    }

    @Test
    public void aLostRoundStoresItsScoreAndOpensThePauseMenu() {
        RoundScreen round = choose(418);
        // Nine hits, one short of WINNING_SCORE.
        hit(round, 9);
        playOut(round);
        assertSame(game.pauseScreen, game.getScreen());
        assertEquals(9, DifficultyMenu.preferences.getInteger("HighScr"));
        assertFalse(DifficultyMenu.isUnlocked("practice"));
    }

    @Test
    public void tenHitsInPracticeUnlockTheNormalMode() {
        RoundScreen round = choose(418);
        hit(round, 10);
        playOut(round);
        assertTrue(DifficultyMenu.isUnlocked("practice"));
        game.setScreen(game.difficultyMenu);
        assertSame(game.normalScreen, choose(330));
    }

    @Test
    public void theBackKeyPausesAndThePauseMenuReplaysOrLeaves() {
        RoundScreen practice = choose(418);
        hit(practice, 2);
        MenuScreen.backPressed = true;
        game.render();
        assertSame(game.pauseScreen, game.getScreen());
        assertTrue(ShootingGameScreen.paused);
        TestGdx.tap(300, 110);
        assertSame(practice, game.getScreen());
        assertEquals(2, practice.hits);

        DifficultyMenu.preferences.putBoolean("practice", true);
        game.setScreen(game.difficultyMenu);
        RoundScreen normal = choose(330);
        hit(normal, 2);
        MenuScreen.backPressed = true;
        game.render();
        TestGdx.tap(300, 110);
        assertSame(normal, game.getScreen());
        // Unlike the practice round above, the normal round comes back from the same tap with its
        // score at zero.
        assertEquals(0, normal.hits);
        assertFalse(MenuScreen.backPressed);

        MenuScreen.backPressed = true;
        game.render();
        TestGdx.tap(500, 110);
        assertSame(game.menuScreen, game.getScreen());
        // Leaving through (500, 110) clears the normal round's paused flag.
        assertFalse(GameScreen.paused);
    }

    @Test
    public void theMenusFreeTheirTexturesWhenLeft() {
        int difficultyMenuTextures = TestGdx.liveTextures.size();
        choose(418);
        MenuScreen.backPressed = true;
        game.render();
        TestGdx.tap(500, 110);
        assertSame(game.menuScreen, game.getScreen());
        TestGdx.tap(420, 105);
        game.render();
        assertSame(game.difficultyMenu, game.getScreen());
        // The round, the pause menu and the menu have deleted every texture they made, so only the
        // difficulty menu's remain.
        assertEquals(difficultyMenuTextures, TestGdx.liveTextures.size());
    }

    @Test
    public void aWonMediumRoundLeadsIntoTheBonusRound() {
        DifficultyMenu.preferences.putBoolean("easy", true);
        RoundScreen medium = choose(244);
        hit(medium, 10);
        playOut(medium);
        assertSame(game.bonusScreen, game.getScreen());
        // GameScreen3.screenAfterWin sets level 3 before the switch.
        assertEquals(3, MenuScreen.level);
        assertTrue(DifficultyMenu.isUnlocked("normal"));

        RoundScreen levelThree = (RoundScreen) game.getScreen();
        hit(levelThree, 1);
        playOut(levelThree);
        // One hit loses the bonus round; (300, 110) on the pause menu then replays it from zero
        // without exiting.
        TestGdx.tap(300, 110);
        assertSame(game.bonusScreen, game.getScreen());
        assertEquals(0, levelThree.hits);
        verify(navigator, never()).exitGame();
    }
}
