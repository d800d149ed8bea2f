/*
 * Lets the shared game code reach launcher-specific behaviour through one type: AndroidLauncher
 * toggles its banner, while DesktopLauncher leaves the banner calls empty and uses Gdx for the
 * rest.
 */
package com.game.edstudio.letsplayholi;

/**
 * Used for interacting with platform specific code: the banner, the privacy policy and exit.
 * Each launcher implements it and hands it to HoliGame.
 */
public interface PlatformAds {
    /**
     * The privacy policy address opened by the menu's policy button, on every platform. A
     * placeholder until the real address is known.
     */
    String PRIVACY_POLICY_URL = "https://example.com/privacy-policy";

    void onLogoScreenShown();

    void hideBannerAd();

    void onMenuScreenShown();

    void openPrivacyPolicy();

    void exitGame();
}
