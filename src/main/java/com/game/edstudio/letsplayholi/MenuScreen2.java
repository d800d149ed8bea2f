/*
 * Draws a paused overlay on an 800 by 480 stretched view and offers two image buttons on a scene2d
 * stage: one goes back to the game's menu screen, the other restarts the last round. Every asset
 * is created in show and freed only through disposeAssets, which each button calls on release
 * before switching screens, so each later display relies on show building them anew. Both buttons
 * read and write static state shared with MenuScreen and the game screen classes, so what they do
 * depends on which round was left last.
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
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * Pause menu with two buttons. What each does depends on MenuScreen.lastRound, read at the moment
 * of the touch; the cases cover 0 to 4.
 */
public class MenuScreen2 implements Screen {

    private SpriteBatch batch;
    private Texture background;
    private Skin menuAtlas;
    private Drawable menuRegion;
    private Image menuButton;
    private Stage stage;
    private Skin replayAtlas;
    private Drawable replayRegion;
    private Image replayButton;
    private Texture pausedImage,titleImage;
    /**
     * Virtual world size; the camera is sized from it, and render uses viewWidth to center the
     * title horizontally.
     */
    float viewWidth = 800;
    float viewHeight = 480;


    HoliGame game;
    private OrthographicCamera camera;
    private StretchViewport viewport;

    /**
     * Centers the camera on the 800 by 480 world so world point (0,0) is the bottom-left corner,
     * which is where render draws the background; the viewport holds the same camera.
     */
    public MenuScreen2(HoliGame game)
    {
        this.game = game;
        camera = new OrthographicCamera();
        viewport = new StretchViewport(800,480,camera);
        camera.viewportHeight =viewHeight;
        camera.viewportWidth = viewWidth;
        camera.position.set(camera.viewportWidth * .5f, camera.viewportHeight * .5f, 0f);
        camera.update();
    }

    @Override
    public void show () {

        batch = new SpriteBatch();
        // The projection is copied once here, so the images drawn directly by the batch use the
        // camera as it stands when show runs.
        batch.setProjectionMatrix(camera.combined);
        background = new Texture(Gdx.files.internal("data/menubg.jpg"));
        pausedImage = new Texture(Gdx.files.internal("data/Paused.png"));
        titleImage = new Texture(Gdx.files.internal("data/game_name_text.png"));
        stage = new Stage(viewport,batch);
        menuAtlas = new Skin();
        // The Skin wraps one texture under a name only to get a Drawable for the Image; disposing
        // the Skin later also frees that texture.
        menuAtlas.add("menuButton",new Texture("data/menu.png"));
        menuRegion = menuAtlas.getDrawable("menuButton");
        menuButton = new Image(menuRegion);
        stage.addActor(menuButton);
        // 400 is half the world width; with a 100-wide image x = 400 - 50 + 100 = 450, so the
        // button starts 50 units right of center, mirroring the replay button.
        menuButton.setPosition(400 - (menuButton.getWidth() / 2) + menuButton.getWidth(), 80);
        menuButton.addListener(
                new InputListener() {
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        // Grows the button by 10% while held, and touchUp divides by the same
                        // factor to restore it; returning true is what makes the stage send
                        // touchUp to this listener.
                        menuButton.setScale(menuButton.getScaleX() * 1.1f, menuButton.getScaleY() * 1.1f);

                        return true;
                    }

                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        menuButton.setScale(menuButton.getScaleX() / 1.1f, menuButton.getScaleY() / 1.1f);
                        MenuScreen.backPressed = false;
                        // A round outside 0 to 4 matches no case, but assets are still disposed
                        // and the menu screen shown.
                        switch(MenuScreen.lastRound)
                        {
                            // Round 0 only clears the shooting screen's pause flag, while rounds 1
                            // to 4 also call resetRound on their screen class before the menu is
                            // shown.
                            case 0:
                                ShootingGameScreen.paused = false;

                                break;
                            case 1:
                                GameScreen.paused = false;
                                GameScreen.resetRound();

                                break;
                            case 2:
                                GameScreen3.paused = false;
                                GameScreen3.resetRound();

                                break;
                            case 3:
                                GameScreen2.paused = false;
                                GameScreen2.resetRound();

                                break;
                            case 4:
                                HoliGameScreen.paused = false;
                                HoliGameScreen.resetRound();

                                break;
                        }

                        // Assets are freed before setScreen, so this screen holds nothing while
                        // the menu is up.
                        disposeAssets();
                        game.setScreen(game.menuScreen);
                        System.out.println("SSSSSSSSSSSSSoooofffffffffff");
                    }
                }
        );
        replayAtlas = new Skin();
        replayAtlas.add("replayButton",new Texture("data/replay.png"));
        replayRegion = replayAtlas.getDrawable("replayButton");
        replayButton = new Image(replayRegion);
        stage.addActor(replayButton);
        // Mirror of the menu button: with a 100-wide image x = 400 - 50 - 100 = 250, so its right
        // edge ends at 350, leaving a one-width gap up to 450.
        replayButton.setPosition(400 - (replayButton.getWidth() / 2) - replayButton.getWidth(), 80);
        replayButton.addListener(
                new InputListener() {
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        replayButton.setScale(replayButton.getScaleX() * 1.1f, replayButton.getScaleY() * 1.1f);

                        return true;
                    }

                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        replayButton.setScale(replayButton.getScaleX() / 1.1f, replayButton.getScaleY() / 1.1f);
                        // Unlike the menu button, assets are freed before the round lookup; round
                        // 0 opens practiceScreen with no reset, while rounds 1 to 4 reset their
                        // class first, with round 2 pairing GameScreen3 and round 3 pairing
                        // GameScreen2.
                        disposeAssets();
                        MenuScreen.backPressed = false;
                        // Each case leads to a different screen; a round outside 0 to 4 sets no
                        // screen.
                        switch(MenuScreen.lastRound)
                        {
                            case 0:
                                game.setScreen(game.practiceScreen);
                                break;
                            case 1:
                                GameScreen.resetRound();
                                game.setScreen(game.normalScreen);
                                break;
                            case 2:
                                GameScreen3.resetRound();
                                game.setScreen(game.mediumScreen);
                                break;
                            case 3:
                                GameScreen2.resetRound();
                                game.setScreen(game.bonusScreen);
                                break;
                            case 4:
                                HoliGameScreen.resetRound();
                                game.setScreen(game.hardScreen);
                                break;
                        }

                    }
                }
        );
        // Routes input to the stage so the button listeners receive touches at all.
        Gdx.input.setInputProcessor(stage);

    }

    @Override
    public void render (float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        batch.draw(background, 0, 0);
        // getWidth returns an int, so the halving is integer division; a 300-wide image is drawn
        // at x = 400 - 150 = 250, centered on the world.
        batch.draw(pausedImage, 400 - (pausedImage.getWidth() / 2), 180);
        batch.end();
        batch.begin();
        batch.draw(titleImage,(viewWidth/ 2) - (titleImage.getWidth() / 2),270);
        batch.end();


        // The stage is drawn after both batch passes, so the buttons appear above the background
        // and both labels.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public void resize (int width, int height) {
        // Rescales the 800 by 480 world to the new window, which also keeps stage hit testing
        // matched to what is shown.
        viewport.update(width, height);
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
    /**
     * Frees everything show created, including the button textures held by the two Skins; render
     * must not run again until show has rebuilt them.
     */
    public void disposeAssets()
    {

        batch.dispose();
        background.dispose();
        stage.dispose();
        menuAtlas.dispose();
        replayAtlas.dispose();
        pausedImage.dispose();
        titleImage.dispose();
        System.out.println("DIDPODEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEE");
    }


}
