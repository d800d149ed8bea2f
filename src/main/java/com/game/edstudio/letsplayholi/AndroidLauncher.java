/*
 * Hosts the game on Android. onCreate puts the libGDX game view and a banner AdView into one
 * RelativeLayout, and the PlatformAds calls that the game makes show or hide that banner, open the
 * privacy policy or end the activity. The back key never gets the activity's default handling:
 * onKeyDown turns it into MenuScreen.backPressed, which the screens poll each frame.
 */
package com.game.edstudio.letsplayholi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.l;

/**
 * Starts the game on Android: the game view with the banner along its bottom.
 */
public class AndroidLauncher extends AndroidApplication implements PlatformAds {
    /** The ads app id; a placeholder until the real one is known. */
    static final String ADS_APP_ID = "ca-app-pub-0000000000000000~0000000000";

    /**
     * Null until onCreate runs, so the banner methods must not be called before it.
     */
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        l.a(this, ADS_APP_ID);

        RelativeLayout layout = new RelativeLayout(this);
        View gameView = initializeForView(new HoliGame(this), new AndroidApplicationConfiguration());
        layout.addView(gameView);

        // Added after the game view, so it is drawn over it; ALIGN_PARENT_BOTTOM with MATCH_PARENT
        // width keeps it full width along the bottom edge, as tall as its content.
        adView = new AdView(this);
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.addView(adView, adParams);
        setContentView(layout);
    }

    /** The back key is handed to the screens, which read it from MenuScreen.backPressed. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MenuScreen.backPressed = true;
            // Returning true consumes the key, so the activity keeps running instead of taking its
            // default back action.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // libGDX calls these from its render thread; views change on the UI thread.

    private void setBannerVisible(final boolean visible) {
        // Activity.runOnUiThread applies the change at once when already on the UI thread and
        // posts it otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onLogoScreenShown() {
        setBannerVisible(true);
    }

    @Override
    public void hideBannerAd() {
        setBannerVisible(false);
    }

    @Override
    public void onMenuScreenShown() {
        setBannerVisible(true);
    }

    @Override
    public void openPrivacyPolicy() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_URL)));
    }

    @Override
    public void exitGame() {
        // The activity finishes after this call returns, which is why AndroidLauncherTest idles
        // the main looper before checking.
        exit();
    }
}
