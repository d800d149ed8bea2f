/*
 * A Screen whose subclasses differ only in round number, static paused flag, unlock flag and the
 * screen after a win. show() loads resources, then either resumes the kept fields or resets them.
 * render() counts time down, moves the target and draws it. shoot() handles taps through the input
 * processor set in show(), and endRound() stores the result and leaves. Every exit disposes the
 * resources, so show() must run again before render() or shoot().
 */
package com.game.edstudio.letsplayholi;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * One round of the game, shared by the five modes. A target moves left and right across the upper
 * half, faster at each level; every tap on it scores one. After 30 seconds the score is stored and
 * the pause menu shows. Each mode keeps a static flag of its own, set while its round is paused,
 * so that the next show() goes on where the round stopped.
 */
public abstract class RoundScreen implements Screen {
    static final float ROUND_SECONDS = 30;
    /**
     * A round is won with at least this many hits: 9 loses, 10 wins.
     */
    static final int WINNING_SCORE = 10;

    HoliGame game;
    PlatformAds navigator;
    /** The round's number, which the pause menu reads from MenuScreen.lastRound. */
    private final int number;
    float height = 480;
    float width = 800;
    /**
     * Lower edge of the target in world units; it never changes, so only targetX moves.
     */
    float targetY = 300;

    private OrthographicCamera camera;
    private StretchViewport viewport;
    private SpriteBatch batch;
    private Texture background;
    private Texture pichkariTexture;
    private Texture targetTexture;
    private Texture dropsTexture;
    private Animation<TextureRegion> dropAnimation;
    private Sound splashSound;
    private BitmapFont font;

    // The state of the round, kept while it is paused.
    int hits;
    float timeLeft;
    float targetX;
    int direction;
    private boolean dropping;
    private float dropTime;
    private float dropX, dropY;

    RoundScreen(HoliGame game, PlatformAds navigator, int number) {
        this.game = game;
        this.navigator = navigator;
        this.number = number;
    }

    /** The mode's static flag: true while its round is paused. */
    abstract boolean isPaused();

    abstract void setPaused(boolean paused);

    /** Sets the flag in DifficultyMenu that a won round of this mode unlocks. */
    abstract void unlockNext();

    /** The screen that follows a won round. */
    Screen screenAfterWin() {
        return game.pauseScreen;
    }

    @Override
    public void show() {
        // Recorded on every show, so a resumed round sets it too.
        MenuScreen.lastRound = number;
        // The bonus round passes null, so it never hides the banner.
        if (navigator != null) {
            navigator.hideBannerAd();
        }
        camera = new OrthographicCamera();
        viewport = new StretchViewport(width, height, camera);
        // Centres the camera on the 800x480 world, and maps touches on the window into it.
        viewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        batch = new SpriteBatch();
        batch.setProjectionMatrix(camera.combined);

        background = new Texture(Gdx.files.internal("data/menubg.jpg"));
        pichkariTexture = new Texture(Gdx.files.internal("data/pichkari0.png"));
        targetTexture = new Texture(Gdx.files.internal("data/target.png"));
        dropsTexture = new Texture(Gdx.files.internal("data/drops.png"));
        splashSound = Gdx.audio.newSound(Gdx.files.internal("data/splash.wav"));
        font = new BitmapFont(Gdx.files.internal("data/digital.fnt"), false);
        font.setColor(Color.WHITE);
        font.getData().setScale(2, 2);
        // The drops sheet is one row of three equal frames, as in MenuScreen.
        TextureRegion[][] temp = TextureRegion.split(dropsTexture, dropsTexture.getWidth() / 3, dropsTexture.getHeight());
        // 0.1 s per frame, so a splash lasts 0.3 s, about 18 frames at 60 frames a second.
        dropAnimation = new Animation<TextureRegion>(0.1f, temp[0]);

        // A paused round keeps its fields because the same screen object is shown again; only the
        // flag is cleared, so the next back press pauses it anew.
        if (isPaused()) {
            setPaused(false);
        } else {
            hits = 0;
            timeLeft = ROUND_SECONDS;
            targetX = 0;
            direction = 1;
            dropping = false;
        }
        Gdx.input.setInputProcessor(new InputAdapter() {
            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button) {
                // Maps window pixels, with y growing downward, into world units with y growing
                // upward, through the viewport updated above.
                Vector2 touch = viewport.unproject(new Vector2(screenX, screenY));
                shoot(touch.x, touch.y);
                return true;
            }
        });
    }

    /** A tap at the world point (x, y): a hit on the target scores and splashes it. */
    void shoot(float x, float y) {
        // A new hit restarts the splash at the target's current position, and the splash stays
        // there while the target moves on.
        if (new Rectangle(targetX, targetY, targetTexture.getWidth(), targetTexture.getHeight()).contains(x, y)) {
            hits++;
            dropping = true;
            dropTime = 0;
            dropX = targetX;
            dropY = targetY;
            // The hit and the splash count even with sound off.
            if (MenuScreen.soundEnabled) {
                splashSound.play();
            }
        }
    }

    @Override
    public void render(float delta) {
        // The back key pauses the round. backPressed stays set; the pause menu clears it.
        if (MenuScreen.backPressed) {
            setPaused(true);
            dispose();
            game.setScreen(game.pauseScreen);
            return;
        }
        // With 0.5 s frames a round takes 60 renders: the 60th brings timeLeft to 0 and ends the
        // round before anything is drawn.
        timeLeft -= delta;
        if (timeLeft <= 0) {
            endRound();
            return;
        }
        // MenuScreen.level, not the round number, sets the speed: 150 + 50 * level units a second,
        // so level 2 moves 250 and a 0.5 s frame moves 125.
        targetX += direction * (150 + 50 * MenuScreen.level) * delta;
        // Clamping to the edge and flipping direction keeps the whole target on screen; the part
        // of a step past the edge is dropped, not reflected.
        if (targetX < 0) {
            targetX = 0;
            direction = 1;
        } else if (targetX > width - targetTexture.getWidth()) {
            targetX = width - targetTexture.getWidth();
            direction = -1;
        }

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        batch.draw(background, 0, 0);
        batch.draw(pichkariTexture, width / 2 - pichkariTexture.getWidth() / 2, 0);
        batch.draw(targetTexture, targetX, targetY);
        if (dropping) {
            // The frame is picked before dropTime grows, so the first frame shows at time 0;
            // dropping clears once the last frame's time has passed.
            batch.draw(dropAnimation.getKeyFrame(dropTime), dropX, dropY);
            dropTime += delta;
            dropping = !dropAnimation.isAnimationFinished(dropTime);
        }
        font.draw(batch, "Score " + hits, 20, height - 20);
        // Math.ceil shows 30 until a full second has gone and never shows 0: with 0.4 s left it
        // reads 1.
        font.draw(batch, "Time " + (int) Math.ceil(timeLeft), width - 160, height - 20);
        batch.end();
    }

    /** Stores the score and any unlock, then leaves for the pause menu or, after a win, onwards. */
    private void endRound() {
        // The score and any unlock flag are set before DifficultyMenu.initPreferences() runs and
        // before the screen is left.
        HoliGame.lastScore = hits;
        boolean won = hits >= WINNING_SCORE;
        if (won) {
            unlockNext();
        }
        DifficultyMenu.initPreferences();
        dispose();
        // A loss always goes to the pause menu; after a win the subclass decides, and GameScreen3
        // sends it to the bonus round.
        game.setScreen(won ? screenAfterWin() : game.pauseScreen);
    }

    @Override
    public void resize(int width, int height) {
        // Keeps touch mapping right after a window resize; the camera stays centred from show().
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
        // Frees everything show() loaded; the screen then needs show() again before render().
        batch.dispose();
        background.dispose();
        pichkariTexture.dispose();
        targetTexture.dispose();
        dropsTexture.dispose();
        splashSound.dispose();
        font.dispose();
    }
}
