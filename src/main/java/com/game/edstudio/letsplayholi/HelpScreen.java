/*
 * Shows one full-screen picture under a scene2d Stage that holds a back button, on an 800x480
 * world stretched to the window. The picture path comes from the constructor, so AboutScreen
 * reuses everything else. show() builds the batch, page, stage and skin each time. Both ways out,
 * a released tap on the button or MenuScreen.backPressed seen in render(), dispose them before
 * switching to game.menuScreen, so every visit loads its resources afresh and render() needs a
 * show() first.
 */
package com.game.edstudio.letsplayholi;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 *
 * Help screen of the game: one full-screen page and a back button to the menu. AboutScreen shows
 * its own page the same way.
 *
 */
public class HelpScreen implements Screen {

    private HoliGame game;
    private String pagePath;
    float height = 480;
    float width = 800;
    private Texture page;
    private OrthographicCamera camera;
    private SpriteBatch batch;
    private Stage stage;
    private StretchViewport viewport;
    private Skin backButtonSkin;
    private Button backButtonImage;

    public HelpScreen(HoliGame game) {
        this(game, "data/help page.png");
    }

    HelpScreen(HoliGame game, String pagePath) {
        this.game = game;
        this.pagePath = pagePath;
        camera = new OrthographicCamera();
        viewport = new StretchViewport(width, height, camera);
        camera.viewportHeight = height;
        camera.viewportWidth = width;
        // Centres the camera on the world, so (0, 0) is the lower-left corner where the page is
        // drawn; resize() later updates the viewport without re-centring it.
        camera.position.set(camera.viewportWidth * 0.5f, camera.viewportHeight * 0.5f, 0f);
        camera.update();
    }

    @Override
    public void show() {
        batch = new SpriteBatch();
        // The page drawing and the stage share this batch; the stage applies its viewport's
        // camera, the same one, when it draws.
        batch.setProjectionMatrix(camera.combined);
        page = new Texture(Gdx.files.internal(pagePath));
        stage = new Stage(viewport, batch);
        backButtonSkin = new Skin();
        backButtonSkin.add("backButton", new Texture("data/back.png"));
        backButtonImage = new Button(backButtonSkin.getDrawable("backButton"));
        stage.addActor(backButtonImage);
        backButtonImage.setPosition(10, 10);
        backButtonImage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Grows the button by a tenth while it is held; returning true claims the touch,
                // which scene2d needs before it delivers touchUp.
                backButtonImage.setSize(backButtonImage.getPrefWidth() * 1.1f, backButtonImage.getPrefHeight() * 1.1f);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                backButtonImage.setSize(backButtonImage.getPrefWidth(), backButtonImage.getPrefHeight());
                // Freed before the switch, since show() loads everything again on the next visit.
                dispose();
                game.setScreen(game.menuScreen);
            }
        });
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        // The back key returns to the menu and clears the flag, so the menu does not take the
        // same press as exit.
        if (!MenuScreen.backPressed) {
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
            batch.begin();
            batch.draw(page, 0, 0);
            batch.end();
            stage.act(Gdx.graphics.getDeltaTime());
            stage.draw();
        } else {
            dispose();
            MenuScreen.backPressed = false;
            game.setScreen(game.menuScreen);
        }
    }

    @Override
    public void resize(int width, int height) {
        viewport.update(width, height);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        // Frees what the last show() made; the stage was given the batch, so each is disposed on
        // its own line.
        batch.dispose();
        stage.dispose();
        page.dispose();
        backButtonSkin.dispose();
    }
}
