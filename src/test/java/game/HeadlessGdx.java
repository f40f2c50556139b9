package game;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * libGDX's headless backend standing in for the renderer: Gdx.app, files, audio and preferences
 * come from a HeadlessApplication (its own loop is not run); Gdx.gl is a GL that draws nothing,
 * hands out ids, reports shaders compiled and counts the meshes drawn; the screen has a size and a
 * finger (taps the screens poll, swipes through their gesture detectors, keys), and frames are run
 * one by one on the calling thread with a fixed step.
 */
public final class HeadlessGdx {
    static final float STEP = 1 / 30f;

    /** Meshes drawn so far (glDrawElements and glDrawArrays calls). */
    static int draws;

    final HeadlessApplication app;
    final Screen screen;
    final Finger finger;
    long eventTime = 1;

    public HeadlessGdx(int width, int height) throws Exception {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = -1; // no loop of its own: frames are run by frame()
        config.preferencesDirectory = Paths.get(System.getProperty("user.home")).toAbsolutePath()
                .relativize(Files.createTempDirectory("gdxprefs").toAbsolutePath()).toString();
        app = new HeadlessApplication(new ApplicationAdapter() {}, config);
        Gdx.graphics = screen = new Screen(width, height);
        Gdx.input = finger = new Finger();
        ShaderProgram.pedantic = false; // gl() finds no uniform, see there
        Gdx.gl = Gdx.gl20 = gl();
    }

    /** One frame: posted runnables, then the listener's render. */
    void frame(ApplicationListener listener) {
        app.executeRunnables();
        screen.incrementFrameId();
        listener.render();
        finger.justTouched = false;
    }

    public void frames(ApplicationListener listener, int n) {
        for (int i = 0; i < n; i++) frame(listener);
    }

    /** A quick horizontal swipe through the registered input processor (its gesture detector). */
    public void swipe(int fromX, int toX, int y) {
        InputProcessor in = Gdx.input.getInputProcessor();
        eventTime += 16_000_000L;
        in.touchDown(fromX, y, 0, 0);
        for (int i = 1; i <= 4; i++) {
            eventTime += 16_000_000L;
            in.touchDragged(fromX + (toX - fromX) * i / 4, y, 0);
        }
        eventTime += 16_000_000L;
        in.touchUp(toX, y, 0, 0);
    }

    /** A touch the screens poll for (justTouched / getX / getY) in the next frame. */
    public void touch(int x, int y) {
        finger.x = x;
        finger.y = y;
        finger.justTouched = true;
    }

    final class Screen extends MockGraphics {
        final int width, height;

        Screen(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public int getBackBufferWidth() { return width; }
        @Override public int getBackBufferHeight() { return height; }
        @Override public float getDeltaTime() { return STEP; }
    }

    final class Finger extends MockInput {
        int x, y;
        boolean justTouched;
        final Set<Integer> keys = new HashSet<>();
        InputProcessor processor;

        @Override public int getX() { return x; }
        @Override public int getY() { return y; }
        @Override public int getX(int p) { return x; }
        @Override public int getY(int p) { return y; }
        @Override public boolean isTouched() { return justTouched; }
        @Override public boolean isTouched(int p) { return isTouched(); }
        @Override public boolean justTouched() { return justTouched; }
        @Override public boolean isKeyPressed(int key) { return keys.contains(key); }
        @Override public long getCurrentEventTime() { return eventTime; }
        @Override public void setInputProcessor(InputProcessor processor) { this.processor = processor; }
        @Override public InputProcessor getInputProcessor() { return processor; }
    }

    /**
     * A GL20 that draws nothing: ids from glGen and glCreate, compile and link succeed, draws are
     * counted. It finds no uniform: a driver finds only those that a program's #ifdefs keep, and
     * finding every one would have shaders set uniforms their renderable lacks.
     */
    static GL20 gl() {
        AtomicInteger ids = new AtomicInteger();
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    Class<?> type = method.getReturnType();
                    if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
                            && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS)) {
                        ((IntBuffer) args[2]).put(0, 1);
                    }
                    if (name.equals("glGetIntegerv") && (int) args[0] == GL20.GL_MAX_TEXTURE_IMAGE_UNITS) {
                        ((IntBuffer) args[1]).put(0, 16);
                    }
                    if (name.startsWith("glDraw")) draws++;
                    if (name.equals("glCheckFramebufferStatus")) return GL20.GL_FRAMEBUFFER_COMPLETE;
                    if (name.equals("glGetUniformLocation")) return -1;
                    if (name.startsWith("glGen") || name.startsWith("glCreate")) return ids.incrementAndGet();
                    if (type == int.class) return 0;
                    if (type == boolean.class) return false;
                    if (type == String.class) return "";
                    return null;
                });
    }
}
