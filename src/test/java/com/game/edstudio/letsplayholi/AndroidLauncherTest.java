/*
 * Starts AndroidLauncher under Robolectric and checks each PlatformAds call and the back key
 * against the activity's real views and intents. The GL check is shadowed so the game view can be
 * created without EGL.
 */
package com.game.edstudio.letsplayholi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.google.android.gms.internal.ads.eaq;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * libGDX classes are not instrumented by default; listing this package lets the shadow replace
 * checkGL20.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AndroidLauncherTest.ShadowAndroidGraphics.class,
        instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest {

    /** Robolectric has no EGL: this answers the phone's GL check. */
    @Implements(AndroidGraphics.class)
    public static class ShadowAndroidGraphics {
        @Implementation
        protected boolean checkGL20() {
            return true;
        }
    }

    private AndroidLauncher launcher;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so onCreate has already
        // built the layout and adView.
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
    }

    @Test
    public void initialisesTheAdsWithTheAppId() {
        // The id read back through eaq.a() must be the one onCreate passed to l.a.
        assertEquals(AndroidLauncher.ADS_APP_ID, eaq.a().appId);
    }

    @Test
    public void showsTheBannerOnLogoAndMenuAndHidesItElsewhere() {
        // The test runs on the UI thread, where runOnUiThread applies each change at once, so no
        // idling is needed; hiding first proves that the show calls change the visibility.
        launcher.hideBannerAd();
        assertEquals(View.GONE, launcher.adView.getVisibility());
        launcher.onLogoScreenShown();
        assertEquals(View.VISIBLE, launcher.adView.getVisibility());
        launcher.hideBannerAd();
        launcher.onMenuScreenShown();
        assertEquals(View.VISIBLE, launcher.adView.getVisibility());
    }

    @Test
    public void privacyPolicyOpensTheAddress() {
        launcher.openPrivacyPolicy();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(PlatformAds.PRIVACY_POLICY_URL, intent.getDataString());
    }

    @Test
    public void exitFinishesTheActivity() {
        assertFalse(launcher.isFinishing());
        launcher.exitGame();
        // exit() finishes the activity later, on the main looper, so the looper is idled before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void backKeyReachesTheScreens() {
        // The flag is static and outlives earlier tests, so it is cleared first.
        MenuScreen.backPressed = false;
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(MenuScreen.backPressed);
    }
}
