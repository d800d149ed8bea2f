/*
 * Shows the difficulty selection screen: a background, four rows each pairing a pichkari image
 * with a mode button, lock icons on rows still closed, and a back button. The constructor opens
 * the "Creature" preferences and seeds the unlock flags and high score. The static isUnlocked
 * reads those flags, and the normal, medium and hard rows are gated by the "practice", "easy" and
 * "normal" keys. Pressing an open row swaps its button for pressed art, moves the red pichkari
 * onto that row and records selectedMode and selectedY; releasing sets transitioning. Each render
 * then plays the drop animation beside the row, and when it ends updateTransition sets
 * MenuScreen.level, disposes this screen and shows that mode's screen.
 */
package com.game.edstudio.letsplayholi;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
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
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class DifficultyMenu implements Screen {
    HoliGame game;
    /**
     * Default false; initPreferences copies each into its preference key only while the stored
     * value reads false, so these can open a lock but never close one.
     */
    static boolean easyUnlocked,mediumUnlocked,practiceUnlocked,normalUnlocked;
    /**
     * Static so the static isUnlocked and initPreferences can reach it; it stays null until the
     * first DifficultyMenu is constructed, so calling either before that throws
     * NullPointerException.
     */
    public static Preferences preferences;
	/**
	 * World size in units; the camera, the StretchViewport and every hand-placed position below
	 * work in this 800x480 space.
	 */
	float worldWidth = 800;
	float worldHeight = 480;
	private OrthographicCamera camera;
	private StretchViewport viewport;
	
	/**
	 * 0 is the practice row, 1 the normal row, 2 the medium row and 3 the hard row.
	 * updateTransition reads it to pick the next screen.
	 */
	int selectedMode;
	/**
	 * World y of the pressed row's button, minus 4 for the medium and hard rows; updateTransition
	 * draws the drop 32 units below it.
	 */
	int selectedY;
	
	private Texture backgroundTexture;
	private Texture dropsTexture;
	private Texture lockTexture;
	
	private Stage stage;
	private SpriteBatch batch;

    //Practice Mode UI Buttons
	private Skin practiceButtonAtlas;
	private Drawable practiceButtonDrawable;
	private Image practiceButtonImage;

	private Skin normalButtonAtlas;
	private Drawable normalButtonDrawable;
	private Image normalButtonImage;
	
	private Skin mediumButtonAtlas;
	private Drawable mediumButtonDrawable;
	private Image mediumButtonImage;
	
	private Skin hardButtonAtlas;
	private Drawable hardButtonDrawable;
	private Image hardButtonImage;
	
	private Skin backButtonAtlas;
	private Drawable backButtonDrawable;
	private Image backButtonImage;
	
	private Skin easyPichkariAtlas;
	private Drawable easyPichkariDrawable;
	private Image easyPichkariImage;
	
	private Skin easyPichkariRedAtlas;
	private Drawable easyPichkariRedDrawable;
	private Image easyPichkariRedImage;
	
	private Skin easyText2Atlas;
	private Drawable easyText2Drawable;
	private Image easyText2Image;
	
	private Skin normalPichkariAtlas;
	private Drawable normalPichkariDrawable;
	private Image normalPichkariImage;
	
	private Skin normalText2Atlas;
	private Drawable normalText2Drawable;
	private Image normalText2Image;
	
	private Skin mediumPichkariAtlas;
	private Drawable mediumPichkariDrawable;
	private Image mediumPichkariImage;
	
	private Skin mediumText2Atlas;
	private Drawable mediumText2Drawable;
	private Image mediumText2Image;
	
	private Skin hardPichkariAtlas;
	private Drawable hardPichkariDrawable;
	private Image hardPichkariImage;
	
	private Skin hardTextAtlas;
	private Drawable hardTextDrawable;
	private Image hardTextImage;
	
	/**
	 * Three frames cut from drops.png in show, 0.025 s each; updateTransition feeds it a quarter
	 * of stateTime, so it plays four times slower.
	 */
	private Animation<TextureRegion> dropAnimation;
    private TextureRegion[] dropFrames;
    private TextureRegion currentFrame;
    
    /**
     * Seconds since the drop animation started; stays 0 while idle and is reset to 0 when the
     * animation ends.
     */
    private float stateTime;
    /**
     * Set only by the touchUp of an open row; while true, updateTransition advances and draws the
     * drop each frame.
     */
    private boolean transitioning;
    
    /**
     * initPreferences runs once per construction, so flags and high score are refreshed when a new
     * menu is built, not each time it is shown.
     */
    public DifficultyMenu(HoliGame game)
    {
        this.game = game;
        preferences = Gdx.app.getPreferences("Creature");
        initPreferences();
    }

    private void setSelectedY(int selectedY)
    {
        this.selectedY = selectedY;
    }

    /**
     * Returns false for a key never written, because getBoolean defaults to false.
     */
    public static boolean isUnlocked(String key)
    {
        return preferences.getBoolean(key);
    }

    public static void initPreferences()
    {
        // A key already true is never overwritten; a key that reads false, including one never
        // stored, gets the matching static field's value.
        if(!preferences.getBoolean("practice"))
        {
            preferences.putBoolean("practice",practiceUnlocked);
        }
        if(!preferences.getBoolean("normal"))
        {
            preferences.putBoolean("normal",normalUnlocked);
        }
        if(!preferences.getBoolean("easy"))
        {
            preferences.putBoolean("easy",easyUnlocked);
        }
        if(!preferences.getBoolean("medium"))
        {
            preferences.putBoolean("medium",mediumUnlocked);
        }
        // HighScr only ever rises to HoliGame.lastScore; a lower score leaves the stored value
        // alone.
        if(preferences.getInteger("HighScr") < HoliGame.lastScore)
        {
            preferences.putInteger("HighScr",HoliGame.lastScore);
        }
        System.out.println("ZZZZZZZZZZZZ " + isUnlocked("easy"));
        // Writes the put values to storage; without flush the changes stay in memory only.
        preferences.flush();
    }

    /**
     * Called from show, so these are loaded again each time the screen is shown after dispose
     * freed them.
     */
    private void loadTextures()
    {
        backgroundTexture = new Texture(Gdx.files.internal("data/menubg.jpg"));
        lockTexture = new Texture(Gdx.files.internal("data/Lock.png"));
        dropsTexture= new Texture(Gdx.files.internal("data/drops.png"));
    }

    @Override
    public void show()
    {
        loadTextures();
        // Centers the camera on the world so (0,0) is the bottom-left corner; the same camera
        // drives the stage and the batch, so batch drawing and actors share coordinates.
        camera = new OrthographicCamera();
        viewport = new StretchViewport(worldWidth, worldHeight, camera);
        camera.viewportHeight = worldHeight;
        camera.viewportWidth = worldWidth;
        camera.position.set(camera.viewportWidth * .5f, camera.viewportHeight * .5f, 0f);
        camera.update();
        batch = new SpriteBatch();
        batch.setProjectionMatrix(camera.combined);
        // The stage draws with this batch but does not own it, which is why dispose frees the
        // batch and the stage separately.
        stage = new Stage(viewport, batch);

        // Every image below is built the same way: a one-texture Skin wraps the new texture as a
        // Drawable, an Image shows it, and the Skin is kept so dispose can free the texture
        // through it.
        easyPichkariAtlas = new Skin();
        easyPichkariAtlas.add("easyPichkariButton", new Texture("data/pichkari0.png"));
        easyPichkariDrawable = easyPichkariAtlas.getDrawable("easyPichkariButton");
        easyPichkariImage = new Image(easyPichkariDrawable);
        stage.addActor(easyPichkariImage);
        // Rows step down by one pichkari height h plus 30: easy at 6h+30, normal at 5h, medium at
        // 4h-30 and hard at 3h-60; with h = 50 these are 330, 250, 170 and 90.
        easyPichkariImage.setPosition(worldWidth / 2 - easyPichkariImage.getWidth() / 2, easyPichkariImage.getHeight() * 6 + 30);
        // Listeners on decorative images only claim the touch by returning true; they change no
        // state.
        easyPichkariImage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {
            }
        });

        // The red pichkari is the selection marker: hidden at first, placed on the easy row, and
        // moved onto whichever open row is pressed.
        easyPichkariRedAtlas = new Skin();
        easyPichkariRedAtlas.add("easyPichkariRedButton", new Texture("data/pichkari1.png"));
        easyPichkariRedDrawable = easyPichkariRedAtlas.getDrawable("easyPichkariRedButton");
        easyPichkariRedImage = new Image(easyPichkariRedDrawable);
        stage.addActor(easyPichkariRedImage);
        easyPichkariRedImage.setPosition(worldWidth / 2 - easyPichkariImage.getWidth() / 2, easyPichkariImage.getHeight() * 6 +30);
        easyPichkariRedImage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {
            }
        });
        easyPichkariRedImage.setVisible(false);

        practiceButtonAtlas = new Skin();
        practiceButtonAtlas.add("PracticeButton", new Texture("data/easy0.png"));
        practiceButtonDrawable = practiceButtonAtlas.getDrawable("PracticeButton");
        practiceButtonImage = new Image(practiceButtonDrawable);
        stage.addActor(practiceButtonImage);
        // Centered on x = 420, the same center render uses for the lock icons.
        practiceButtonImage.setPosition(420 - practiceButtonImage.getWidth()/2, easyPichkariImage.getHeight() * 6+ 30);
        practiceButtonImage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                // The practice row has no lock check; a press always selects mode 0, and the
                // marker is not moved because it starts on this row.
                setSelectedY((int) practiceButtonImage.getY());
                easyText2Image.setVisible(true);
                practiceButtonImage.setVisible(false);
                easyPichkariImage.setVisible(false);
                easyPichkariRedImage.setVisible(true);
                selectedMode = 0;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {
                // touchUp still reaches this listener after touchDown hid the button, because
                // returning true from touchDown gave it the touch focus. Every release here starts
                // the transition.
                transitioning = true;
                practiceButtonImage.setSize(practiceButtonImage.getPrefWidth(), practiceButtonImage.getPrefHeight());
            }
        });

        easyText2Atlas = new Skin();
        easyText2Atlas.add("easyText2Button", new Texture("data/easy1.png"));
        easyText2Drawable = easyText2Atlas.getDrawable("easyText2Button");
        easyText2Image = new Image(easyText2Drawable);
        stage.addActor(easyText2Image);
        // Pressed art for the practice row, placed from its own height times 6 plus 55 rather than
        // from the pichkari height.
        easyText2Image.setPosition(420 - easyText2Image.getWidth()/2, easyText2Image.getHeight() * 6+ 55);
        easyText2Image.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {
            }
        });
        easyText2Image.setVisible(false);

        normalPichkariAtlas = new Skin();
        normalPichkariAtlas.add("normalPichkariButton", new Texture("data/pichkari0.png"));
        normalPichkariDrawable = normalPichkariAtlas.getDrawable("normalPichkariButton");
        normalPichkariImage = new Image(normalPichkariDrawable);
        stage.addActor(normalPichkariImage);
        normalPichkariImage.setPosition(worldWidth / 2 - normalPichkariImage.getWidth() / 2, normalPichkariImage.getHeight() * 5 + 30 -30);
        normalPichkariImage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {
            }
        });

        normalButtonAtlas = new Skin();
        normalButtonAtlas.add("normalButton", new Texture("data/normal0.png"));
        normalButtonDrawable = normalButtonAtlas.getDrawable("normalButton");
        normalButtonImage = new Image(normalButtonDrawable);
        stage.addActor(normalButtonImage);
        // The button sits 2 units above its pichkari: 5h + 2 against 5h.
        normalButtonImage.setPosition(420 - normalButtonImage.getWidth()/2, normalPichkariImage.getHeight() * 5+ 30 -28);
        normalButtonImage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                // The normal row is gated by the "practice" key. A locked press changes nothing
                // on screen.
                if(isUnlocked("practice")) {
                    setSelectedY((int) normalButtonImage.getY());
                    normalText2Image.setVisible(true);
                    normalButtonImage.setVisible(false);
                    normalPichkariImage.setVisible(false);
                    // Moves the marker onto this row's pichkari, which was just hidden, so the red
                    // one takes its place.
                    easyPichkariRedImage.setPosition(normalPichkariImage.getX(), normalPichkariImage.getY());
                    easyPichkariRedImage.setVisible(true);
                }
                // Set even for a locked press; updateTransition checks the lock again before
                // switching screens, and a locked press never sets transitioning.
                selectedMode = 1;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {
                // Only an open row starts the drop animation; a locked release just restores the
                // button size.
                if(isUnlocked("practice")) transitioning = true;
                normalButtonImage.setSize(normalButtonImage.getPrefWidth(),normalButtonImage.getPrefHeight());
            }
        });

        normalText2Atlas = new Skin();
        normalText2Atlas.add("normalText2Button", new Texture("data/normal1.png"));
        normalText2Drawable = normalText2Atlas.getDrawable("normalText2Button");
        normalText2Image = new Image(normalText2Drawable);
        stage.addActor(normalText2Image);
        // Placed at the normal button's spot so the swap looks like the same button changing art.
        normalText2Image.setPosition(420 - normalButtonImage.getWidth()/2, normalPichkariImage.getHeight() * 5 + 30 -28);
        normalText2Image.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            }
        });
        normalText2Image.setVisible(false);

        mediumPichkariAtlas = new Skin();
        mediumPichkariAtlas.add("mediumPichkariButton", new Texture("data/pichkari0.png"));
        mediumPichkariDrawable = mediumPichkariAtlas.getDrawable("mediumPichkariButton");
        mediumPichkariImage = new Image(mediumPichkariDrawable);
        stage.addActor(mediumPichkariImage);
        mediumPichkariImage.setPosition(worldWidth / 2 - mediumPichkariImage.getWidth() / 2, mediumPichkariImage.getHeight() * 4 + 30 -60);
        mediumPichkariImage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            }
        });

        mediumButtonAtlas = new Skin();
        mediumButtonAtlas.add("mediumButton", new Texture("data/medium0.png"));
        mediumButtonDrawable = mediumButtonAtlas.getDrawable("mediumButton");
        mediumButtonImage = new Image(mediumButtonDrawable);
        stage.addActor(mediumButtonImage);
        // worldWidth / 2 + 20 is 420, the same center as the practice and normal buttons and the
        // lock icon.
        mediumButtonImage.setPosition(worldWidth / 2 + 20 - mediumButtonImage.getWidth() / 2, mediumButtonImage.getHeight() * 4 + 30 -38);
        mediumButtonImage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                // Gated by the "easy" key; unlike the normal row, selectedMode is set only when
                // the row is open.
                if(isUnlocked("easy")) {
                    // Four units below the button; with the 32-unit drop offset in
                    // updateTransition the drop lands 36 units below this button's y.
                    setSelectedY((int) mediumButtonImage.getY() - 4);
                    mediumText2Image.setVisible(true);
                    mediumButtonImage.setVisible(false);
                    mediumPichkariImage.setVisible(false);
                    easyPichkariRedImage.setPosition(mediumPichkariImage.getX(), mediumPichkariImage.getY());
                    easyPichkariRedImage.setVisible(true);
                    selectedMode = 2;
                }
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {
                mediumButtonImage.setSize(mediumButtonImage.getPrefWidth(), mediumButtonImage.getPrefHeight());
                if(isUnlocked("easy")) transitioning = true;
            }
        });

        mediumText2Atlas = new Skin();
        mediumText2Atlas.add("mediumText2Button", new Texture("data/medium1.png"));
        mediumText2Drawable = mediumText2Atlas.getDrawable("mediumText2Button");
        mediumText2Image = new Image(mediumText2Drawable);
        stage.addActor(mediumText2Image);
        mediumText2Image.setPosition(worldWidth / 2 + 20 - mediumButtonImage.getWidth() / 2, mediumButtonImage.getHeight() * 4 + 30 - 38);
        mediumText2Image.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {
            }
        });
        mediumText2Image.setVisible(false);

        hardPichkariAtlas = new Skin();
        hardPichkariAtlas.add("hardPichkariButton", new Texture("data/pichkari0.png"));
        hardPichkariDrawable = hardPichkariAtlas.getDrawable("hardPichkariButton");
        hardPichkariImage = new Image(hardPichkariDrawable);
        stage.addActor(hardPichkariImage);
        hardPichkariImage.setPosition(worldWidth / 2 - hardPichkariImage.getWidth() / 2, hardPichkariImage.getHeight() * 3 + 30 -90);
        hardPichkariImage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {
            }
        });

        hardButtonAtlas = new Skin();
        hardButtonAtlas.add("hardButton", new Texture("data/hard0.png"));
        hardButtonDrawable = hardButtonAtlas.getDrawable("hardButton");
        hardButtonImage = new Image(hardButtonDrawable);
        stage.addActor(hardButtonImage);
        // worldWidth / 2 + 116 puts the left edge at 516 minus half the pichkari width, right of
        // the other buttons, while render still centers this row's lock on 420.
        hardButtonImage.setPosition(worldWidth / 2 + 116 - hardPichkariImage.getWidth() / 2, hardPichkariImage.getHeight() * 3 + 30 -88);
        hardButtonImage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                // Gated by the "normal" key, with the same swap, marker move and selectedY offset
                // as the medium row.
                if(isUnlocked("normal")) {
                    setSelectedY((int) hardButtonImage.getY() - 4);
                    hardTextImage.setVisible(true);
                    hardButtonImage.setVisible(false);
                    hardPichkariImage.setVisible(false);
                    // Recomputes the hard pichkari's spot with the formula used to place it, which
                    // gives the same point as its getX and getY.
                    easyPichkariRedImage.setPosition(worldWidth / 2 - hardPichkariImage.getWidth() / 2, hardPichkariImage.getHeight() * 3 + 30 - 90);
                    easyPichkariRedImage.setVisible(true);
                    selectedMode = 3;
                }
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {
                hardButtonImage.setSize(hardButtonImage.getPrefWidth(), hardButtonImage.getPrefHeight());
                if(isUnlocked("normal")) transitioning = true;
            }
        });

        hardTextAtlas = new Skin();
        hardTextAtlas.add("hardTextButton", new Texture("data/hard1.png"));
        hardTextDrawable = hardTextAtlas.getDrawable("hardTextButton");
        hardTextImage = new Image(hardTextDrawable);
        stage.addActor(hardTextImage);
        hardTextImage.setPosition(worldWidth / 2 + 116 - hardPichkariImage.getWidth() / 2, hardPichkariImage.getHeight() * 3 + 30 - 88);
        hardTextImage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {
                hardTextImage.setSize(hardTextImage.getPrefWidth(), hardTextImage.getPrefHeight());
            }
        });
        hardTextImage.setVisible(false);
        
        backButtonAtlas = new Skin();
        backButtonAtlas.add("backButton", new Texture("data/back.png"));
        backButtonDrawable = backButtonAtlas.getDrawable("backButton");
        backButtonImage = new Image(backButtonDrawable);
        stage.addActor(backButtonImage);
        backButtonImage.setPosition(10,10);
        backButtonImage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
            	// Grows the back button by 10% while held; touchUp restores the preferred size.
            	backButtonImage.setSize(backButtonImage.getPrefWidth() * 1.1f, backButtonImage.getPrefHeight() * 1.1f);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {
            	backButtonImage.setSize(backButtonImage.getPrefWidth(), backButtonImage.getPrefHeight());
            	// dispose runs before setScreen so this screen's textures, skins, stage and batch
            	// are freed before the menu appears; show builds them again if this screen is
            	// shown later.
            	dispose();
            	game.setScreen(game.menuScreen);
            }
        });
        // Splits drops.png into 3 equal columns in one row; the loops copy tmp[0][0..2] into
        // dropFrames left to right.
        TextureRegion[][] tmp = TextureRegion.split(dropsTexture, dropsTexture.getWidth()/3, dropsTexture.getHeight()/1);
        dropFrames = new TextureRegion[3 * 1];
        int index = 0;
        for (int i = 0; i < 1; i++)
        {
            for (int j = 0; j < 3; j++)
            {
                dropFrames[index++] = tmp[i][j];
            }
        }
        // 3 frames of 0.025 s make a 0.075 s animation; fed stateTime / 4, it lasts about 0.3 s of
        // real time.
        dropAnimation = new Animation<TextureRegion>(0.025f, dropFrames);
        // Without this the stage gets no input and none of the listeners above fire.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta)
    {
        // When MenuScreen.backPressed is set, this frame draws nothing and returns to the menu
        // instead.
        if(!MenuScreen.backPressed)
        {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        // Draw order: background first, stage actors over it, then the locks and the drop over
        // both.
        batch.draw(backgroundTexture, 0,0);
        batch.end();
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        batch.begin();
        // Each lock is centered on x = 420, 10 units above its row's button, and tests the same
        // key that gates that row's press.
        if(!isUnlocked("practice")) {
            batch.draw(lockTexture, 420 - lockTexture.getWidth() / 2, normalButtonImage.getY() + 10);
        }
        batch.end();
        batch.begin();
        if(!isUnlocked("easy")) {
            batch.draw(lockTexture, 420 - lockTexture.getWidth() / 2, mediumButtonImage.getY() + 10);
        }
        batch.end();
        batch.begin();
        if(!isUnlocked("normal")) {
            batch.draw(lockTexture, 420 - lockTexture.getWidth() / 2, hardButtonImage.getY() + 10);
        }
        batch.end();
        // Runs last so the drop frame is drawn over everything; it may dispose this screen, so
        // nothing follows it in render.
        updateTransition();
        }
        else
        {
        	// Reset before leaving so the flag is handled once.
        	MenuScreen.backPressed = false; 
        	dispose();
        	game.setScreen(game.menuScreen);
        }
    }

    @Override
    public void resize(int width, int height)
    {
        // StretchViewport keeps the 800x480 world and stretches it to the window, so the positions
        // set in show stay valid after a resize.
        viewport.update(width, height);
    }

    @Override
    public void pause()
    {

    }

    @Override
    public void resume()
    {

    }

    @Override
    public void hide()
    {

    }

    // Plays the drop animation next to the selected mode, then opens its screen
    void updateTransition()
    {
        // While idle stateTime stays 0, so this is always the first frame.
        currentFrame = dropAnimation.getKeyFrame(stateTime / 4, true);
        // Example at 60 frames per second: stateTime grows about 0.0167 per frame; at stateTime
        // 0.1 the key frame time is 0.025, which picks frame 1 of 0 to 2.
        if(transitioning) {
            stateTime += Gdx.graphics.getDeltaTime();
            batch.begin();
            // The drop sits 2 units inside the right edge of the pichkari column; all four
            // pichkari share the same texture and x, so the easy image serves for every row.
            batch.draw(currentFrame, easyPichkariImage.getX() + easyPichkariImage.getWidth() - 2, selectedY - 32);
            batch.end();
            // Ends once stateTime / 4 passes 0.075 s, that is after about 0.3 s of stateTime.
            if (dropAnimation.isAnimationFinished(stateTime / 4)) {
                // Reset before the switch so that if a case below finds its row locked, the menu
                // stays idle and usable.
                transitioning = false;
                stateTime = 0;
                // Cases 1 to 3 recheck the key that gated the press; each open case sets
                // MenuScreen.level, frees this screen, then shows the matching mode screen, with
                // hard setting level 4.
                switch (selectedMode) {
                    case 0:
                        MenuScreen.level = 0;
                        // Freed here because setScreen only hides the old screen and does not
                        // dispose it.
                        dispose();
                        game.setScreen(game.practiceScreen);
                        break;
                    case 1:
                        if(isUnlocked("practice")) {
                            MenuScreen.level = 1;
                            dispose();
                            game.setScreen(game.normalScreen);
                        }
                        break;
                    case 2:
                        if(isUnlocked("easy")) {
                            MenuScreen.level = 2;
                            dispose();
                            game.setScreen(game.mediumScreen);
                        }
                        break;
                        case 3:
                            if(isUnlocked("normal")) {
                                MenuScreen.level = 4;
                                dispose();
                                game.setScreen(game.hardScreen);
                            }
                break;
                }

            }
        }
    }

    @Override
    public void dispose()
    {
	    // The stage was handed this batch, so the batch needs its own dispose; each Skin disposal
	    // frees the texture added to it, and the three textures from loadTextures are freed
	    // directly below.
	    batch.dispose();
	    stage.dispose();
	    practiceButtonAtlas.dispose();
	    normalButtonAtlas.dispose();
	    hardButtonAtlas.dispose();
	    mediumButtonAtlas.dispose();
	    backButtonAtlas.dispose();
	    easyPichkariAtlas.dispose();
	    easyPichkariRedAtlas.dispose();
	    easyText2Atlas.dispose();
	    normalPichkariAtlas.dispose();
	    normalText2Atlas.dispose();
	    mediumPichkariAtlas.dispose();
	    mediumText2Atlas.dispose();
	    hardPichkariAtlas.dispose();
	    hardTextAtlas.dispose();
	    backgroundTexture.dispose();
	    lockTexture.dispose();
	    dropsTexture.dispose();
    }
}
