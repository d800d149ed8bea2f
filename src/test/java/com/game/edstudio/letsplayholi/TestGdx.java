/*
 * install() replaces every Gdx global with mocks or real LWJGL3 files and preferences, and must
 * run before a HoliGame is created. The static fields let tests drive input and read what the game
 * did. tap() sends a touch to whichever input processor the game set last, turning world y into
 * window y.
 */
package com.game.edstudio.letsplayholi;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3FileHandle;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Files;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Preferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;
import java.io.File;
import java.nio.IntBuffer;
import java.util.HashSet;
import java.util.Set;

/**
 * Runs the game's screens without a window: Gdx gets a GL whose shaders always compile, an 800x480
 * screen whose frames last half a second, input whose touches the test makes, and preferences in
 * the given folder. The assets load from the class path. liveTextures holds the GL textures made
 * and not yet deleted.
 */
public final class TestGdx {
    public static Application app;
    public static Net net;
    /**
     * One mock for every sound the game loads, so play() counts add up across sounds.
     */
    public static Sound sound;
    public static boolean touched;
    public static boolean escapePressed;
    public static final Set<Integer> liveTextures = new HashSet<>();
    private static InputProcessor processor;
    /**
     * Never reset, so texture ids keep rising across installs; only liveTextures is cleared.
     */
    private static int lastTexture;

    public static void install(final File prefsFolder) {
        // Loads libGDX's natives, which its buffer code needs even with a mocked GL.
        GdxNativesLoader.load();
        GL20 gl = mock(GL20.class);
        // ShaderProgram treats a 0 handle as failure, so shaders and programs get handle 1.
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
        // Link status reads 1; every other program query, such as the counts of active attributes
        // and uniforms, reads 0.
        doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, (int) call.getArgument(1) == GL20.GL_LINK_STATUS ? 1 : 0))
                .when(gl).glGetProgramiv(anyInt(), anyInt(), any());
        liveTextures.clear();
        when(gl.glGenTexture()).thenAnswer(call -> {
            liveTextures.add(++lastTexture);
            return lastTexture;
        });
        // The argument is a boxed Integer, so remove matches the id added above.
        doAnswer(call -> liveTextures.remove(call.getArgument(0))).when(gl).glDeleteTexture(anyInt());
        Gdx.gl = Gdx.gl20 = gl;

        Graphics graphics = mock(Graphics.class);
        when(graphics.getWidth()).thenReturn(800);
        when(graphics.getHeight()).thenReturn(480);
        // The delta that every frame sees, so a 30 s round lasts 60 renders.
        when(graphics.getDeltaTime()).thenReturn(0.5f);
        Gdx.graphics = graphics;

        touched = false;
        escapePressed = false;
        processor = null;
        Input input = mock(Input.class);
        // Stores the processor a screen sets, so tap() and the tests reach the current screen's
        // input.
        doAnswer(call -> processor = call.getArgument(0)).when(input).setInputProcessor(any());
        when(input.getInputProcessor()).thenAnswer(call -> processor);
        when(input.justTouched()).thenAnswer(call -> touched);
        when(input.isKeyJustPressed(Input.Keys.ESCAPE)).thenAnswer(call -> escapePressed);
        Gdx.input = input;

        Gdx.files = new Lwjgl3Files();
        app = mock(Application.class);
        when(app.getPreferences(anyString())).thenAnswer(call ->
                new Lwjgl3Preferences(new Lwjgl3FileHandle(new File(prefsFolder, call.getArgument(0)), Files.FileType.Absolute)));
        Gdx.app = app;
        net = mock(Net.class);
        Gdx.net = net;
        sound = mock(Sound.class);
        Gdx.audio = mock(Audio.class);
        when(Gdx.audio.newSound(any())).thenReturn(sound);
    }

    /** A touch at the world point (x, y) of the 800x480 world, down and up. */
    public static void tap(float x, float y) {
        // Window y grows downward, so world y 110 becomes 370; this holds only while the window is
        // 800x480.
        processor.touchDown((int) x, (int) (480 - y), 0, 0);
        processor.touchUp((int) x, (int) (480 - y), 0, 0);
    }
}
