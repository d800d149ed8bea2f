/*
 * Shows the integer stored under the "HighScr" preference key over a background image, with a back
 * button that returns to the menu. The constructor builds the 800x480 camera and stretch viewport
 * once. show creates the batch, textures, stage, button and font each time the screen becomes
 * active, and dispose frees them, so show must run before every render that follows a dispose.
 * render draws the layers and the score, unless the static back flag in MenuScreen is set, in
 * which case it leaves for the menu at once.
 */
package com.game.edstudio.letsplayholi;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 *
 * High Scores screen of the game
 *
 */
public class HighScoreScreen implements Screen {

    private HoliGame game;
    /**
     * Logical world size in units; the camera, the viewport and the hard-coded score positions all
     * assume 800x480.
     */
    float height = 480;
    float width = 800;
    private BitmapFont scoreFont;
    Texture background;
    private Texture highScoreBackground;
    private OrthographicCamera camera;
    private SpriteBatch batch;
    private Stage stage;
    /**
     * A StretchViewport scales the fixed 800x480 world to fill any window, without keeping the
     * aspect ratio.
     */
    private StretchViewport viewport;
    private Skin backButtonSkin;
    private Drawable backButtonRegion;
    private Button backButtonImage;

    public HighScoreScreen(HoliGame game) {
        this.game = game;

        camera = new OrthographicCamera();
        viewport = new StretchViewport(width, height, camera);

        camera.viewportHeight = height;
        camera.viewportWidth = width;
        // Centering the camera at (400, 240) puts world (0, 0) at the bottom-left corner, so
        // textures drawn at (0, 0) start from that corner.
        camera.position.set(camera.viewportWidth * 0.5f, camera.viewportHeight * 0.5f, 0f);
        camera.update();
    }

    @Override
    public void show() {

        batch = new SpriteBatch();
        // The stage is given this same batch and viewport below, so sprites and the button share
        // one set of world coordinates.
        batch.setProjectionMatrix(camera.combined);

        background = new Texture(Gdx.files.internal("data/Highscore.png"));

        //Set the background image for highscore

        highScoreBackground = new Texture(Gdx.files.internal("data/Highscore.png"));
        stage = new Stage(viewport, batch);
        backButtonSkin = new Skin();
        // The skin keeps the texture under the name "backButton" and disposes it when the skin is
        // disposed.
        backButtonSkin.add("backButton", new Texture("data/back.png"));
        backButtonRegion = backButtonSkin.getDrawable("backButton");
        backButtonImage = new Button(backButtonRegion);
        stage.addActor(backButtonImage);

        //set back button click listener

        backButtonImage.setPosition(10,10);
        backButtonImage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Grows the button by 10% while pressed. Returning true claims the touch, which is
                // what makes the stage deliver the matching touchUp to this listener.
                backButtonImage.setSize(backButtonImage.getPrefWidth()*1.1f, backButtonImage.getPrefHeight()*1.1f);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                backButtonImage.setSize(backButtonImage.getPrefWidth(), backButtonImage.getPrefHeight());
                // touchUp fires after any claimed touchDown, even if the finger slid off the
                // button. Everything show created is freed before switching, and the next show
                // recreates it.
                dispose();
                game.setScreen(game.menuScreen);
            }
        });

        // retrieve the font from assets

        scoreFont = new BitmapFont(Gdx.files.internal("data/digital.fnt"), false);
        scoreFont.setColor(Color.WHITE);
        scoreFont.getData().setScale(2, 2);
        // Without this the stage receives no input and the back button never reacts.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {

        // backPressed is a static flag shared with MenuScreen. While it is set, this screen draws
        // nothing, clears the flag and returns to the menu.
        if (!MenuScreen.backPressed) {
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
            batch.begin();
            batch.draw(background, 0, 0);
            batch.end();
            batch.begin();
            batch.draw(highScoreBackground, 0, 0);
            batch.end();
            stage.act(Gdx.graphics.getDeltaTime());
            stage.draw();
            // stage.draw ends its own use of the shared batch, so the batch is begun again for the
            // score text.
            batch.begin();

            // With no preferences object yet, a fixed "0" is drawn.
            if (DifficultyMenu.preferences == null) {

                //draw the score board

                scoreFont.draw(batch, "0", 400, 220);
            } else {
                // x moves 10 units left for each extra digit so the number stays roughly centered:
                // 7 is drawn at 390, 42 at 380, 512 at 370 and 2500 at 360. A value of 1,000,000
                // or more matches no branch, so nothing is drawn.
                if (DifficultyMenu.preferences.getInteger("HighScr") < 10) {
                    scoreFont.draw(batch, "" + DifficultyMenu.preferences.getInteger("HighScr"), 390, 220);
                } else if (DifficultyMenu.preferences.getInteger("HighScr") >= 10 && DifficultyMenu.preferences.getInteger("HighScr") < 100) {
                    scoreFont.draw(batch, "" + DifficultyMenu.preferences.getInteger("HighScr"), 380, 220);
                } else if (DifficultyMenu.preferences.getInteger("HighScr") >= 100 && DifficultyMenu.preferences.getInteger("HighScr") < 1000) {
                    scoreFont.draw(batch, "" + DifficultyMenu.preferences.getInteger("HighScr"), 370, 220);
                } else if (DifficultyMenu.preferences.getInteger("HighScr") >= 1000 && DifficultyMenu.preferences.getInteger("HighScr") < 1000000) {
                    scoreFont.draw(batch, "" + DifficultyMenu.preferences.getInteger("HighScr"), 360, 220);
                }
            }
            batch.end();
        } else {

            // If back was pressed, return to the menu

            dispose();
            // The flag is cleared before switching, because the menu's render asks the platform to
            // exit while the flag is set.
            MenuScreen.backPressed = false;
            game.setScreen(game.menuScreen);
        }
    }

    @Override
    public void resize(int width, int height) {
        // Maps the 800x480 world onto the new window size; the camera position is left as set in
        // the constructor.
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
        // Frees every object that show created; render must not run again until show has rebuilt
        // them.
        batch.dispose();
        background.dispose();
        highScoreBackground.dispose();
        backButtonSkin.dispose();
        stage.dispose();
        scoreFont.dispose();

    }
}
