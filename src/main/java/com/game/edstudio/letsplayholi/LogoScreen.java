/*
 * Shows a full-screen logo on a fixed 800x480 camera until the first tap, then moves to the game's
 * intro screen. The constructor sets up the camera and viewport. show creates the batch and
 * texture and notifies the platform layer. render draws and checks for a tap. dispose frees the
 * batch and texture just before the switch.
 */
package com.game.edstudio.letsplayholi;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 *
 * Logo screen
 *
 */
public class LogoScreen implements Screen {

    private SpriteBatch batch;
    private Texture logoTexture;
    HoliGame game;
    float height = 480;
    float width = 800;
    PlatformAds navigator;
    private OrthographicCamera camera;
    private StretchViewport viewport;

    /**
     *
     * @param game the game this screen belongs to
     * @param navigator This is for interacting with platform specific code
     */
    public LogoScreen(HoliGame game, PlatformAds navigator) {
        this.navigator = navigator;
        this.game = game;
        camera = new OrthographicCamera();
        viewport = new StretchViewport(width, height, camera);

        // Initialise viewports using a 800x480 display

        camera.viewportHeight = height;
        camera.viewportWidth = width;
        // Centering the camera puts world (0, 0) at the bottom-left, so the logo drawn there fills
        // the view from that corner.
        camera.position.set(camera.viewportWidth * 0.5f, camera.viewportHeight * 0.5f, 0f);
        camera.update();
    }


    @Override
    public void show() {
        batch = new SpriteBatch();
        batch.setProjectionMatrix(camera.combined);
        logoTexture = new Texture(Gdx.files.internal("data/logo.png"));
        // The platform layer is told each time this screen becomes active.
        navigator.onLogoScreenShown();
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        batch.draw(logoTexture, 0, 0);
        batch.end();

        // Once the logo is touched, jump to the intro screen

        if (Gdx.input.justTouched()) {
            // Resources are freed first, because this screen is not drawn again unless show runs
            // again.
            dispose();
            game.setScreen(game.introScreen);
        }

    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        batch.dispose();
        logoTexture.dispose();
        System.out.println("DIDPODEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEE");
    }

    @Override
    public void hide() {

    }
}
