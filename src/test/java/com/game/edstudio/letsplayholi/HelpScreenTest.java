package com.game.edstudio.letsplayholi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.mockito.Mockito.mock;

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
        MenuScreen.inputLocked = true;
        game.render();
        assertSame(game.menuScreen, game.getScreen());
        assertFalse(MenuScreen.inputLocked);
    }
}
