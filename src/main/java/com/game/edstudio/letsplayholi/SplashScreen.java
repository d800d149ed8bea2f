/*
 * Shows a single full-screen splash picture with the banner ad hidden, then moves to the menu
 * screen on the first touch. The batch and texture are made in show and freed in disposeAssets
 * just before the switch, so each later display relies on show creating them again.
 */
package com.game.edstudio.letsplayholi;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class SplashScreen implements Screen{

    private SpriteBatch batch;
    private Texture background;
    float viewWidth = 800;
    float viewHeight = 480;
    /**
     * Ad handle supplied by the caller; it is used only to hide the banner.
     */
    PlatformAds navigator;

    HoliGame game;
    private OrthographicCamera camera;
    private StretchViewport viewport;

    /**
     * Stores the ad handle and centers the camera on the 800 by 480 world so the picture drawn at
     * (0,0) fills it.
     */
    public SplashScreen(HoliGame game, PlatformAds navigator)
    {
        this.navigator = navigator;
        this.game = game;
        camera = new OrthographicCamera();
        viewport = new StretchViewport(800,480,camera);
        camera.viewportHeight =viewHeight;
        camera.viewportWidth = viewWidth;
        camera.position.set(camera.viewportWidth * .5f, camera.viewportHeight * .5f, 0f);
        camera.update();
    }

    @Override
    public void  show () {

        batch = new SpriteBatch();
        batch.setProjectionMatrix(camera.combined);
        background = new Texture(Gdx.files.internal("data/final splash.png"));
        // The banner is hidden every time this screen is shown, not only the first time.
        navigator.hideBannerAd();

    }

    @Override
    public void render (float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        batch.draw(background, 0, 0);
        batch.end();

        // justTouched is true only on the frame a touch begins, so the switch runs once; assets
        // are freed first because this screen keeps nothing while another is current.
        if ( Gdx.input.justTouched() )
        {
            disposeAssets();
            game.setScreen(game.menuScreen);
        }
    }

    /**
     * Left empty: the viewport is never updated, so the projection set in show stays as it is.
     */
    @Override
    public void resize (int width, int height) {

    }

    @Override
    public void pause () {
    }

    @Override
    public void resume () {
    }

    @Override
    public void hide () {

    }

    @Override
    public void dispose () {

    }
    public void disposeAssets()
    {

        batch.dispose();
        background.dispose();
        System.out.println("DIDPODEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEE");
    }
}
