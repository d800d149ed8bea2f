/*
 * Drives the real menu, help, about and high-score screens with TestGdx taps in world coordinates
 * and checks each way back to the menu. A fresh temporary folder for each test keeps the
 * preferences empty at the start.
 */
package com.game.edstudio.letsplayholi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HelpScreenTest {
    @Rule
    public TemporaryFolder prefs = new TemporaryFolder();
    private HoliGame game;

    @Before
    public void startOnTheMenu() {
        TestGdx.install(prefs.getRoot());
        // The flag is static and survives between tests, so it is cleared before the game starts.
        MenuScreen.backPressed = false;
        game = new HoliGame(mock(PlatformAds.class));
        game.create();
        game.setScreen(game.menuScreen);
    }

    @Test
    public void helpAndAboutReturnToTheMenuByBackButtonAndBackKey() {
        TestGdx.tap(730, 215);
        assertSame(game.helpScreen, game.getScreen());
        game.render();
        TestGdx.tap(60, 35);
        assertSame(game.menuScreen, game.getScreen());

        TestGdx.tap(730, 155);
        assertSame(game.aboutScreen, game.getScreen());
        MenuScreen.backPressed = true;
        // HelpScreen.render sees the flag, disposes the page and returns to the menu, clearing the
        // flag as it goes.
        game.render();
        assertSame(game.menuScreen, game.getScreen());
        assertFalse(MenuScreen.backPressed);
    }

    @Test
    public void theHighScoreBackButtonReturnsToTheMenuAndFreesTheTextures() {
        int menuTextures = TestGdx.liveTextures.size();
        TestGdx.tap(730, 345);
        assertSame(game.highScoreScreen, game.getScreen());
        game.render();
        TestGdx.tap(60, 35);
        assertSame(game.menuScreen, game.getScreen());
        // An equal count means the high-score screen deleted every GL texture it made.
        assertEquals(menuTextures, TestGdx.liveTextures.size());
    }

    @Test
    public void theHighScoreBackButtonTakesTapsInAResizedWindow() {
        TestGdx.tap(730, 345);
        // Both the mocked window size and resize() change, so code that reads either one sees a
        // 1000x600 window.
        when(Gdx.graphics.getWidth()).thenReturn(1000);
        when(Gdx.graphics.getHeight()).thenReturn(600);
        game.resize(1000, 600);
        // (130, 540) on the window is (104, 48) in the world, on the button that spans x 10 to 110.
        Gdx.input.getInputProcessor().touchDown(130, 540, 0, 0);
        Gdx.input.getInputProcessor().touchUp(130, 540, 0, 0);
        assertSame(game.menuScreen, game.getScreen());
    }
}
