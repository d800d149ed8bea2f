/*
 * Checks the desktop game's screen flow through the static TestGdx backend, whose touch and escape
 * flags drive each render. A held touch moves logo, intro, then menu. Escape on the menu must end
 * the app, and the privacy button must open the policy URL.
 */
package com.game.edstudio.letsplayholi.desktop;

import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.game.edstudio.letsplayholi.HoliGame;
import com.game.edstudio.letsplayholi.LogoScreen;
import com.game.edstudio.letsplayholi.MenuScreen;
import com.game.edstudio.letsplayholi.PlatformAds;
import com.game.edstudio.letsplayholi.SplashScreen;
import com.game.edstudio.letsplayholi.TestGdx;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DesktopLauncherTest {
    @Rule
    public TemporaryFolder prefs = new TemporaryFolder();
    private HoliGame game;

    @Before
    public void startGame() {
        // Installed before newGame and create so the game starts on the test backend, with
        // preferences in a fresh temporary folder per test.
        TestGdx.install(prefs.getRoot());
        game = DesktopLauncher.newGame();
        game.create();
    }

    /** Logo, then intro, then the menu, a tap each. */
    private void tapToTheMenu() {
        TestGdx.touched = true;
        // One render per step with the touch held: the first leaves the logo, the second the
        // intro.
        game.render();
        game.render();
        TestGdx.touched = false;
        assertTrue(game.getScreen() instanceof MenuScreen);
    }

    @Test
    public void opensOnTheLogoAndATapLeadsToTheIntro() {
        assertTrue(game.getScreen() instanceof LogoScreen);
        game.render();
        assertTrue(game.getScreen() instanceof LogoScreen);
        TestGdx.touched = true;
        game.render();
        assertTrue(game.getScreen() instanceof SplashScreen);
    }

    @Test
    public void escapeOnTheMenuEndsTheApp() {
        tapToTheMenu();
        // An idle render on the menu must not exit, so the later exit comes from escape alone.
        game.render();
        verify(TestGdx.app, never()).exit();
        TestGdx.escapePressed = true;
        game.render();
        verify(TestGdx.app).exit();
    }

    @Test
    public void privacyButtonOpensThePolicy() {
        tapToTheMenu();
        TestGdx.tap(60, 30);
        verify(TestGdx.net).openURI(PlatformAds.PRIVACY_POLICY_URL);
    }
}
