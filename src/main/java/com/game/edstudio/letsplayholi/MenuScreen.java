/*
 * Main menu: it draws a background and title, hosts the menu buttons on a scene2d stage, and after
 * the play label is tapped it plays a short drop animation and then opens the difficulty menu.
 * Static fields carry state across screens, such as the sound setting and the back flag that
 * HighScoreScreen also reads. show rebuilds the camera, textures, stage and every button each time
 * the menu becomes active, and each button that leaves the menu disposes all of it before
 * switching. render either draws a frame and advances the animation or, while the back flag is
 * set, asks the platform to exit.
 */
package com.game.edstudio.letsplayholi;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 *  This is Main menu screen of the game, containing the play, sound, help, privacy policy, about us, exit and high score buttons.
 */
public class MenuScreen implements Screen {
    /**
     * Static, so the choice outlives each menu instance; show reads it to decide which sound
     * button to show, and the two sound buttons flip it.
     */
    static boolean soundEnabled = true;		// Boolean variable to change sound
    public static int level = 0;
    public static int progress;
    /** The number (0 to 4) of the round last shown, which the pause menu resets or replays. */
    public static int lastRound;
    /**
     * Set by the back key. When true, the menu asks the platform to exit on its next frame, and
     * HighScoreScreen returns to the menu.
     */
    public static boolean backPressed = false;

    HoliGame game;							// instance of the game currently running
    PlatformAds navigator;					// Used to interact with platform specific code

    private OrthographicCamera camera;		// instance of the camera used to project the game
    private StretchViewport viewport;		// viewport the maps the camera view with correct screen dimensions.
    private SpriteBatch batch;				// SpriteBatch class is engine of gdx used for rendering the image within the specified boundaries
    private Stage stage;					//  a container for actor scene2d
    float height = 480;						// the height of the camera
    float width = 800;						// the width of the camera
    private Drawable playDrawable;			// drawable of the play button
    private Skin playSkin;		// skin holding the texture of the play button
    /**
     * The normal play image; it is hidden and the red one at the same spot is shown once the label
     * is tapped.
     */
    private Button playButton;			// button object
    private Skin playRedSkin;		// skin holding the texture of the red play button
    private Button playRedButton;		// playred button object



    private Drawable policyRegion;
    private Skin policySkin;
    private Button policyButton;

    // declaration and definitions for texture background, title and the play animation.
    private Texture menuBackground;
    private Texture titleTexture;
    private Texture pichkariTexture;
    private Texture redPichkariTexture;
    private Skin playTextSkin;
    private Drawable playTextRegion;
    /**
     * The tappable "play" label. Its pressed twin, playText2Button, sits at the same spot and
     * starts hidden.
     */
    private Button playTextButton;
    private Skin playText2Skin;
    private Drawable playText2Region;
    private Button playText2Button;
    private Texture dropsTexture;
    private TextureRegion[] dropFrames;
    /**
     * Three frames from drops.png, played under the play image after the label tap.
     */
    private Animation<TextureRegion> dropAnimation;
    private float stateTime;
    private TextureRegion currentFrame;
    /**
     * True from the label tap until the drop animation finishes. dropTime counts seconds since the
     * tap.
     */
    private boolean dropping;
    private float dropTime;
    private Drawable playRedDrawable;
    private Skin soundOnSkin;
    private Drawable soundOnRegion;
    private Button soundOnButton;
    private Skin soundOffSkin;
    private Drawable soundOffRegion;
    private Button soundOffButton;
    private Skin helpSkin;
    private Drawable helpRegion;
    private Button helpButton;
    private Skin aboutSkin;
    private Drawable aboutRegion;
    private Button aboutButton;
    private Skin exitSkin;
    private Drawable exitRegion;
    private Button exitButton;
    private Skin highScrSkin;
    private Drawable highScrRegion;
    private Button highScrButton; //Definitions for all the buttons in the menu

    public MenuScreen(HoliGame game, PlatformAds navigator) {
        this.game = game;
        this.navigator = navigator;
        // A fresh menu starts with the back flag cleared.
        backPressed = false;
    }

    /**
     * These five textures are owned directly by the screen and freed in dispose, apart from the
     * textures the skins own.
     */
    private void loadTextures() {
        menuBackground = new Texture(Gdx.files.internal("data/menubg.jpg"));
        titleTexture = new Texture(Gdx.files.internal("data/game_name_text.png"));
        pichkariTexture = new Texture(Gdx.files.internal("data/pichkari0.png"));
        redPichkariTexture = new Texture(Gdx.files.internal("data/pichkari1.png"));
        dropsTexture = new Texture(Gdx.files.internal("data/drops.png"));
    }

    /**
     * Main showing activity of the menu screen. All the buttons are defined here.
     */

    @Override
    public void show() {


        navigator.onMenuScreenShown();
        loadTextures();
        camera = new OrthographicCamera();
        // Camera and viewport are made in show, so each show gets a new pair centered on the
        // 800x480 world.
        viewport = new StretchViewport(width, height, camera);

        camera.viewportHeight = height;
        camera.viewportWidth = width;
        camera.position.set(camera.viewportWidth * 0.5f, camera.viewportHeight * 0.5f, 0f);
        camera.update();

        batch = new SpriteBatch();
        batch.setProjectionMatrix(camera.combined);
        stage = new Stage(viewport, batch);
        playSkin = new Skin();
        playSkin.add("playButton", new Texture("data/pichkari0.png"));
        playDrawable = playSkin.getDrawable("playButton");

        // Play button is defined here.

        playButton = new Button(playDrawable);
        stage.addActor(playButton);
        // Centered horizontally, with its bottom edge at twice its own height; a 100-unit-tall
        // image would sit at y = 200.
        playButton.setPosition(width / 2.0f - playButton.getWidth() / 2.0f, playButton.getHeight() + playButton.getHeight());
        playButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true claims the touch, so this button keeps taps from reaching actors
                // behind it.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

            }
        });
        playRedSkin = new Skin();
        playRedSkin.add("playRedButton", new Texture("data/pichkari1.png"));
        playRedDrawable = playRedSkin.getDrawable("playRedButton");
        playRedButton = new Button(playRedDrawable);
        stage.addActor(playRedButton);
        playRedButton.setPosition(width / 2.0f - playButton.getWidth() / 2.0f, playRedButton.getHeight() + playRedButton.getHeight());
        playRedButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

            }
        });
        playRedButton.setVisible(false);
        playTextSkin = new Skin();
        playTextSkin.add("playTextButton", new Texture("data/play0.png"));
        playTextRegion = playTextSkin.getDrawable("playTextButton");
        playTextButton = new Button(playTextRegion);
        stage.addActor(playTextButton);
        // Placed 20 units right of center and 7 units above the play image so the label overlaps
        // it.
        playTextButton.setPosition(width / 2.0f + 20 - playTextButton.getWidth() / 2.0f, playTextButton.getHeight() + playTextButton.getHeight() + 7);
        playTextButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Swaps both images to their pressed versions and starts the drops. The screen
                // switch happens later, in animatePlayButton, once the animation ends.
                playText2Button.setVisible(true);
                playTextButton.setVisible(false);
                dropping = true;
                playButton.setVisible(false);
                playRedButton.setVisible(true);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                playButton.setSize(playButton.getPrefWidth(), playButton.getPrefHeight());
            }
        });
        playText2Skin = new Skin();
        playText2Skin.add("playText2Button", new Texture("data/play1.png"));
        playText2Region = playText2Skin.getDrawable("playText2Button");
        playText2Button = new Button(playText2Region);
        stage.addActor(playText2Button);
        playText2Button.setPosition(width / 2.0f + 20 - playText2Button.getWidth() / 2.0f, playText2Button.getHeight() + playText2Button.getHeight() + 7);
        playText2Button.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

            }
        });
        // Hidden until the label is tapped.
        playText2Button.setVisible(false);

        // button for turning on the sound

        soundOnSkin = new Skin();
        soundOnSkin.add("soundOnButton", new Texture("data/sound on.png"));
        soundOnRegion = soundOnSkin.getDrawable("soundOnButton");
        soundOnButton = new Button(soundOnRegion);
        stage.addActor(soundOnButton);

        // setting up a click listener for sound on and off

        soundOnButton.setPosition(width - soundOnButton.getWidth() - 10, 250);
        soundOnButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                soundOnButton.setSize(soundOnButton.getPrefWidth() * 1.1f, soundOnButton.getPrefHeight() * 1.1f);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                soundOnButton.setSize(soundOnButton.getPrefWidth(), soundOnButton.getPrefHeight());
                backPressed = false;
                // Only the static flag changes here; the sound setting is read from it elsewhere.
                soundEnabled = false;
                System.out.println("SSSSSSSSSSSSSoooo");
                soundOnButton.setVisible(false);
                soundOffButton.setVisible(true);
            }
        });
        soundOffSkin = new Skin();
        soundOffSkin.add("soundOffButton", new Texture("data/sound off.png"));
        soundOffRegion = soundOffSkin.getDrawable("soundOffButton");
        soundOffButton = new Button(soundOffRegion);
        stage.addActor(soundOffButton);
        soundOffButton.setPosition(width - soundOffButton.getWidth() - 10, 250);
        soundOffButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                soundOffButton.setSize(soundOffButton.getPrefWidth() * 1.1f, soundOffButton.getPrefHeight() * 1.1f);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                soundOffButton.setSize(soundOffButton.getPrefWidth(), soundOffButton.getPrefHeight());
                backPressed = false;
                soundEnabled = true;
                System.out.println("SSSSSSSSSSSSSoooofffffffffff");
                soundOffButton.setVisible(false);
                soundOnButton.setVisible(true);
            }
        });
        // Chooses the visible sound button from the stored flag, so the setting shown matches the
        // state left by an earlier visit.
        if (soundEnabled) {

            soundOffButton.setVisible(false);
            soundOnButton.setVisible(true);
        } else {

            soundOnButton.setVisible(false);
            soundOffButton.setVisible(true);
        }
        helpSkin = new Skin();
        helpSkin.add("helpButton", new Texture("data/help.png"));
        helpRegion = helpSkin.getDrawable("helpButton");
        helpButton = new Button(helpRegion);
        stage.addActor(helpButton);
        // The right-hand buttons form a column with 10-unit gaps around the sound button at y =
        // 250. With 50-unit-tall images: high score at 320, sound at 250, help at 190, about at
        // 130, exit at 70.
        helpButton.setPosition(width - helpButton.getWidth() - 10, 250 - helpButton.getHeight() - 10);
        helpButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                helpButton.setSize(helpButton.getPrefWidth() * 1.1f, helpButton.getPrefHeight() * 1.1f);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                helpButton.setSize(helpButton.getPrefWidth(), helpButton.getPrefHeight());
                backPressed = false;
                // The menu frees its resources before switching; its show rebuilds them on return.
                dispose();
                game.setScreen(game.helpScreen);
            }
        });

        //Set up the policy button of the app


        policySkin = new Skin();
        policySkin.add("policyButton", new Texture("data/PrivacyPolicy0.png"));
        policyRegion = policySkin.getDrawable("policyButton");
        policyButton = new Button(policyRegion);
        stage.addActor(policyButton);
        policyButton.setPosition(-20, -50);
        System.out.println("Policy 44");
        policyButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                policyButton.setSize(policyButton.getPrefWidth() * 1.1f, policyButton.getPrefHeight() * 1.1f);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                policyButton.setSize(policyButton.getPrefWidth(), policyButton.getPrefHeight());
                // Opening the policy is left to platform code, and the menu stays active.
                navigator.openPrivacyPolicy();
            }
        });


        aboutSkin = new Skin();
        aboutSkin.add("aboutusButton", new Texture("data/about us.png"));
        aboutRegion = aboutSkin.getDrawable("aboutusButton");
        aboutButton = new Button(aboutRegion);
        stage.addActor(aboutButton);
        // Two button heights plus two 10-unit gaps below the sound button.
        aboutButton.setPosition(width - aboutButton.getWidth() - 10, 250 - aboutButton.getHeight() * 2 - 20);
        aboutButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                aboutButton.setSize(aboutButton.getPrefWidth() * 1.1f, aboutButton.getPrefHeight() * 1.1f);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                aboutButton.setSize(aboutButton.getPrefWidth(), aboutButton.getPrefHeight());
                backPressed = false;
                dispose();
                game.setScreen(game.aboutScreen);
            }
        });
        exitSkin = new Skin();
        exitSkin.add("exitButton", new Texture("data/exit.png"));
        exitRegion = exitSkin.getDrawable("exitButton");
        exitButton = new Button(exitRegion);
        stage.addActor(exitButton);
        // Three button heights plus three gaps below the sound button, making it the lowest in the
        // column.
        exitButton.setPosition(width - exitButton.getWidth() - 10, 250 - exitButton.getHeight() * 3 - 30);
        exitButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                exitButton.setSize(exitButton.getPrefWidth() * 1.1f, exitButton.getPrefHeight() * 1.1f);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                exitButton.setSize(exitButton.getPrefWidth(), exitButton.getPrefHeight());
                // Exiting is left to platform code.
                navigator.exitGame();
            }
        });
        highScrSkin = new Skin();
        highScrSkin.add("highScrButton", new Texture("data/buttons.png"));
        highScrRegion = highScrSkin.getDrawable("highScrButton");
        highScrButton = new Button(highScrRegion);
        stage.addActor(highScrButton);
        // One button height plus a 20-unit gap above the sound button's y, the top of the column.
        highScrButton.setPosition(width - highScrButton.getWidth() - 10, highScrButton.getHeight() * 1 + 250 + 20);
        highScrButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                highScrButton.setSize(highScrButton.getPrefWidth() * 1.1f, highScrButton.getPrefHeight() * 1.1f);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                highScrButton.setSize(highScrButton.getPrefWidth(), highScrButton.getPrefHeight());
                // The shared back flag is cleared first, because HighScoreScreen returns straight to
                // the menu while it is set.
                backPressed = false;
                dispose();
                game.setScreen(game.highScoreScreen);
            }
        });
        // Cuts drops.png into one row of three equal frames; a 300x100 sheet would give three
        // 100x100 regions. The loops copy that single row, in order, into dropFrames.
        TextureRegion[][] temp = TextureRegion.split(dropsTexture, dropsTexture.getWidth() / 3, dropsTexture.getHeight() / 1);
        dropFrames = new TextureRegion[3];
        int index = 0;
        for (int i = 0; i < 1; i++) {
            for (int j = 0; j < 3; j++) {

                dropFrames[index++] = temp[i][j];
            }
        }
        // Each frame lasts 0.025 animation seconds. animatePlayButton feeds in dropTime / 4, so in
        // real time each frame lasts 0.1 s and the whole run takes about 0.3 s.
        dropAnimation = new Animation<TextureRegion>(.025f, dropFrames);
        // Routes touches to the stage; without this no button reacts.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        // While backPressed is set, the menu draws nothing and asks the platform to exit, then
        // clears the flag.
        if (!backPressed) {
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
            stateTime += Gdx.graphics.getDeltaTime();
            batch.begin();
            batch.draw(menuBackground, 0, 0);
            batch.end();
            batch.begin();
            batch.draw(titleTexture, width / 2.0f - titleTexture.getWidth() / 2, 220);
            batch.end();
            stage.act(Gdx.graphics.getDeltaTime());
            stage.draw();

            // Called after stage.draw so the drops are drawn on top of the buttons.
            animatePlayButton();
        } else {
            // While the flag is set, nothing is drawn and exiting is requested; the flag is then
            // cleared so the request is made once per press.
            navigator.exitGame();
            backPressed = false;
        }
    }

    @Override
    public void resize(int width, int height) {
        // Maps the 800x480 world onto the new window size.
        viewport.update(width, height);
    }

    @Override
    public void pause() {
        DifficultyMenu.initPreferences();

    }


    /**
     *      Preferences for different levels along with the corresponding score
     */
    @Override
    public void resume() {
        DifficultyMenu.isUnlocked("practice");
        DifficultyMenu.isUnlocked("medium");
        DifficultyMenu.isUnlocked("easy");
    }

    @Override
    public void hide() {

    }

    void animatePlayButton() {
        // The animation runs at a quarter of real time and loops, so a frame is always available;
        // it is drawn only while dropping.
        currentFrame = dropAnimation.getKeyFrame(dropTime / 4, true);
        if (dropping) {
            dropTime += Gdx.graphics.getDeltaTime();

            batch.begin();
            // The drops are drawn just inside the right edge of the play image and 32 units below
            // its bottom.
            batch.draw(currentFrame, playButton.getX() + playButton.getWidth() - 2, playButton.getY() - 32);
            batch.end();
            // once the drops have fallen, move on to the difficulty menu
            if (dropAnimation.isAnimationFinished(dropTime / 4)) {
                // dropping and dropTime are reset so the next visit to the menu starts without
                // drops.
                dropping = false;
                dropTime = 0;
                backPressed = false;
                // Nothing in render runs after this method returns, so no freed object is used in
                // this frame.
                dispose();
                game.setScreen(game.difficultyMenu);
            }
        }
    }

    @Override
    public void dispose() {
        // Frees everything show created: the batch, the stage, each skin together with the texture
        // it holds, and the five textures from loadTextures.
        batch.dispose();
        stage.dispose();
        exitSkin.dispose();
        soundOffSkin.dispose();
        soundOnSkin.dispose();
        helpSkin.dispose();
        aboutSkin.dispose();
        menuBackground.dispose();
        playSkin.dispose();
        playRedSkin.dispose();
        playTextSkin.dispose();
        playText2Skin.dispose();
        policySkin.dispose();
        highScrSkin.dispose();
        titleTexture.dispose();
        pichkariTexture.dispose();
        redPichkariTexture.dispose();
        dropsTexture.dispose();
    }
}
