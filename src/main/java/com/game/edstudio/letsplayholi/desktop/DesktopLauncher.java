/*
 * Runs the game in an LWJGL3 window and acts as its PlatformAds: the banner calls are empty, the
 * privacy policy opens through Gdx.net and exit goes through Gdx.app. newGame wraps HoliGame so
 * that Escape feeds the same flag as the Android back key.
 */
package com.game.edstudio.letsplayholi.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.game.edstudio.letsplayholi.HoliGame;
import com.game.edstudio.letsplayholi.MenuScreen;
import com.game.edstudio.letsplayholi.PlatformAds;

/**
 * Starts the game in an 800x480 desktop window. A desktop has no banner, so the banner calls do
 * nothing here.
 */
public class DesktopLauncher implements PlatformAds {

    public static void main(String[] arg) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Holi");
        config.setWindowedMode(800, 480);
        new Lwjgl3Application(newGame(), config);
    }

    /**
     * The game with this desktop's platform code. Escape stands for the phone's back key: it sets
     * the flag that the screens read for it.
     */
    static HoliGame newGame() {
        return new HoliGame(new DesktopLauncher()) {
            @Override
            public void render() {
                // Checked before super.render(), so the screen drawn this frame already sees the
                // flag; isKeyJustPressed fires once per press, not while the key is held.
                if (Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE)) {
                    MenuScreen.backPressed = true;
                }
                super.render();
            }
        };
    }

    @Override
    public void onLogoScreenShown() {
    }

    @Override
    public void hideBannerAd() {
    }

    @Override
    public void onMenuScreenShown() {
    }

    @Override
    public void openPrivacyPolicy() {
        Gdx.net.openURI(PRIVACY_POLICY_URL);
    }

    @Override
    public void exitGame() {
        Gdx.app.exit();
    }
}
