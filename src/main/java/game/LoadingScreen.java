/*
 * The label texture and sprite batch are made in the constructor and freed in hide, after which
 * each frame only clears the screen. The switch depends on wall-clock time since construction and
 * on the static transitionReady being 0.
 */
package game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.TimeUtils;
import com.melvetia.abena.AppBridge;
import com.melvetia.abena.GameInputAdapter;

import java.util.Random;

/**
 * Shows a rotated "Loading" label, then hands over to SeatGameScreen after half a second.
 */
public class LoadingScreen
        extends SceneAdapter {

    OrthographicCamera stage;
    GameInputAdapter host;
    AppBridge world;
    float elapsed;
    long startTime;
    TextureRegion loadingLabel;
    Sprite loadingActor;
    private SpriteBatch spriteBatch;
    private final Matrix4 projectionMatrix = new Matrix4();
    /**
     * The switch to SeatGameScreen happens only while this is 0.
     */
    public static int transitionReady = 0;

    public LoadingScreen (GameInputAdapter host) {
        this.host = host;

        startTime = TimeUtils.millis();
        world = host.bridge;
        elapsed = 0f;
        // The label texture made here is disposed in hide along with the sprite batch.
        loadingLabel = new TextureRegion(world.createTextTexture(world.localizeLabel("Loading"),"#ffffff",50,false,true, "#000000"));
        loadingActor	    = new Sprite(loadingLabel);
        loadingActor.rotate(-90f);
        loadingActor.setOriginCenter();
        loadingActor.setPosition(150,380);
        spriteBatch = new SpriteBatch();

        (stage = new OrthographicCamera(480f, 800f)).translate(240f, 400f);
        stage.update();

        new Vector3();
        new Random().nextInt(6);
    }

    @Override
    public void hide () {
        super.hide();
        // The null check lets hide run more than once without a second dispose and makes
        // updateCamera stop drawing afterwards.
        if (spriteBatch != null) {
            spriteBatch.dispose();
            spriteBatch = null;
            loadingLabel.getTexture().dispose();
        }
    }

    @Override
    public void updateCamera (float deltaTime) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        if (spriteBatch == null) return;
        // Drawing uses a fixed 480x800 projection with the origin at the bottom-left, so the
        // sprite position 150,380 is in that space whatever the window size.
        projectionMatrix.setToOrtho2D(0, 0, 480, 800);
        spriteBatch.setProjectionMatrix(projectionMatrix);
        spriteBatch.begin();
        spriteBatch.enableBlending();
        spriteBatch.setColor(Color.WHITE);
        loadingActor.draw(spriteBatch);
        spriteBatch.end();
    }

    @Override
    public void updateScene (float deltaTime) {
        // Time comes from the clock since construction, not from deltaTime, so a slow first frame
        // still switches after half a second.
        elapsed = (TimeUtils.millis() - startTime) / 1000f;
        if (elapsed > 0.5) {
            if (transitionReady==0)
                host.setScreen(new SeatGameScreen(host));
            elapsed = 0f;
        }
        if (Gdx.input.isTouched()) {

        }
    }
}
