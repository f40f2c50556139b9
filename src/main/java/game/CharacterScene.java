/*
 * Draws a scene each frame: a 2D background with looping eagle sprites, two posed 3D characters, a
 * third figure once the bridge's audience is available, name labels, then a light overlay, ground
 * shadows and an optional exit dialog. The constructor builds all of it, loading the third figure
 * at once if an audience is already available and otherwise requesting one so render can load it
 * when isAudienceReady turns true. Each character gets its own pass through the shared shadowMap
 * and depthBatch before it is drawn. Once loaded is set, render sets the GameScreen flags and
 * calls onSceneReady a single time.
 */
package game;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.UBJsonReader;

import com.melvetia.abena.AppBridge;
import com.melvetia.abena.CharacterActor;
import com.melvetia.abena.Placement;

import com.badlogic.gdx.graphics.g3d.utils.AnimationController;
import com.badlogic.gdx.graphics.g3d.utils.ModelBuilder;
import com.badlogic.gdx.graphics.g3d.utils.DepthShaderProvider;
import com.badlogic.gdx.assets.loaders.ModelLoader;
import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import avatar.AvatarFactory;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g3d.decals.DecalBatch;
import com.badlogic.gdx.graphics.g3d.decals.CameraGroupStrategy;
import com.badlogic.gdx.graphics.g3d.decals.Decal;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.GLTexture;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalShadowLight;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalLight;
import com.badlogic.gdx.graphics.g3d.loader.G3dModelLoader;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.Model;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CharacterScene {
    private final Matrix4 projectionMatrix = new Matrix4();
    /**
     * Static fields are shared by all instances; the constructor reassigns localBgRegion,
     * shadowRegion and lightSprite and resets showExitDialog to false.
     */
    public static TextureRegion localBgRegion;
    /**
     * Reassigned every frame in renderBackground to the current eagle key frame.
     */
    public static TextureRegion eagleFrame;
    public static TextureRegion shadowRegion;
    TextureRegion exitDialogRegion;
    public static boolean showExitDialog;

    AppBridge bridge;
    /**
     * Chooses the x positions of the three ground shadows drawn in render.
     */
    boolean wideScreen;
    Environment environment;
    private SpriteBatch spriteBatch;
    ModelBatch modelBatch;
    TextureAtlas atlas;
    public PerspectiveCamera camera;
    private Animation eagleAnimation;
    /**
     * Each Placement's frame, variant, scaleX and scaleY are passed as x, y, width and height of
     * one eagle draw, so a negative width mirrors that eagle.
     */
    List<Placement> flyers;
    /**
     * Seconds accumulated in renderBackground; the looping key-frame lookup accepts any size.
     */
    float animationTime;
    /**
     * X of the HUD camera centre; 400 centres the 800-unit-wide view on the background.
     */
    public float hudCenterX;
    OrthographicCamera hudCamera;

    /**
     * Holds the most recently built or loaded model: Olu's after construction, then the third
     * figure's (or null) once loadCharacters has built it; dispose frees whatever it holds at that
     * point.
     */
    public Model sceneModel;
    public CharacterActor kwameModel;
    public AnimationController kwameController;

    public CharacterActor oluModel;
    public AnimationController oluController;

    public CharacterActor ladyModel;
    public AnimationController ladyController;
    /**
     * Gates drawing of the third figure and the labels, and the one-time announcement at the end
     * of render.
     */
    boolean loaded;
    /**
     * Set once onSceneReady has been called, so the announcement is not repeated.
     */
    boolean announced;

    /**
     * One shadow setup shared by all three character passes; each pass overwrites the depth map.
     */
    Environment shadowEnvironment;
    DirectionalShadowLight shadowMap;
    ModelBatch depthBatch;

    public static Sprite lightSprite;

    AvatarFactory characterFactory;

    Decal kwameLabel;
    Decal amaLabel;
    Decal opaninLabel;
    DecalBatch labelRenderer;

    public CharacterScene(AppBridge bridge) {
        // Failures in this block are printed and swallowed and construction goes on, so any field
        // it did not reach stays null for the steps below.
        try {
            this.bridge = bridge;
            this.wideScreen = bridge.isWideScreen();
            this.characterFactory = new AvatarFactory();

            this.environment = new Environment();
            this.environment.add(new DirectionalLight()
                    .set(Color.WHITE, new Vector3(-1.0f, -0.5f, 0.0f).nor()));

            this.spriteBatch = new SpriteBatch();
            this.modelBatch = new ModelBatch();

            // Regions are looked up by name; libGDX returns null for a name the atlas lacks.
            this.atlas = new TextureAtlas(Gdx.files.internal("data/items1.atlas"));
            shadowRegion = atlas.findRegion("shadow");
            exitDialogRegion = atlas.findRegion("exit_dialog");
            localBgRegion = this.atlas.findRegion("local_bg");

            lightSprite = new Sprite(new Texture(Gdx.files.internal("data/light_low.png")));
            // Sized in screen pixels once, at construction.
            lightSprite.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            lightSprite.setPosition(0, 0);

            // 67-degree vertical field of view with a viewport matching the screen in pixels.
            this.camera = new PerspectiveCamera(67, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            camera.position.set(0, 5.5F, 2);
            // Aims from (0, 5.5, 2) at (0, 0, -4): the target minus the position is (0, -5.5, -6),
            // normalised to roughly (0, -0.68, -0.74).
            camera.direction.set(0, 0, -4).sub(camera.position).nor();
            camera.update();

            this.hudCamera = new OrthographicCamera(800, 480);
            // An 800 x 480 view starts centred on its origin, so shifting by (400, 240) puts (0,
            // 0) at the bottom-left and lines up with the 800 x 480 background draw.
            this.hudCamera.translate(400, 240);
            this.hudCamera.update();
            this.hudCenterX = 400;
            showExitDialog = false;
            announced = false;

            // Decals are 1.76 x 0.8 world units before scaling; 0.21 shrinks Kwame's to about 0.37
            // x 0.17, and the last argument makes them blended.
            this.kwameLabel = Decal.newDecal(1.76F, 0.8F, new TextureRegion(bridge
                    .createTextTexture(bridge.localizeLabel("Kwame"), "#FFFDD0", 50, false, true, "#000000")), true);
            kwameLabel.setScale(0.21F);
            kwameLabel.setPosition(-0.2F, 4.25F, -0.6F);

            this.amaLabel = Decal.newDecal(1.76F, 0.8F, new TextureRegion(bridge
                    .createTextTexture(bridge.localizeLabel("Ama"), "#ffffff", 50, false, true, "#000000")), true);
            amaLabel.setPosition(0.9F, 4.15F, -0.6F);
            amaLabel.setScale(0.2F);

            this.opaninLabel = Decal.newDecal(1.76F, 0.8F, new TextureRegion(bridge
                    .createTextTexture(bridge.localizeLabel("Opanin"), "#ffffff", 50, false, true, "#000000")), true);
            opaninLabel.setScale(0.19F);
            opaninLabel.setPosition(1.9F, 3.65F, -0.6F);

            // The strategy projects decals through the perspective camera, so labels sit in the
            // same world space as the character models.
            this.labelRenderer = new DecalBatch(new CameraGroupStrategy(this.camera));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // sceneModel is reused: it holds Kwame's model only until the next build, after which
        // Kwame's is reachable only through kwameModel.model.
        this.sceneModel = this.characterFactory
                .build(bridge, "black_in_cloth", "kente_four");
        this.kwameModel = new CharacterActor(sceneModel, -0.27f, 1.25f, -0.6f);
        // Matrix4.rotate and scale post-multiply, so vertices are scaled first, then turned about
        // Y, then about X; reordering these calls changes the pose.
        this.kwameModel.transform.rotate(1, 0, 0, -30);
        this.kwameModel.transform.rotate(0, 1, 0, 30);
        this.kwameModel.transform.scale(2.55f, 2.60f, 2.60f);

        this.kwameController = new AnimationController(kwameModel);

        this.sceneModel = this.characterFactory
                .build(bridge, "olu_in_cloth", "kente");
        this.oluModel = new CharacterActor(sceneModel, 2.90f, 1, 0);
        this.oluModel.transform.rotate(1, 0, 0, -30);
        this.oluModel.transform.rotate(0, 0, 1, 10);
        this.oluModel.transform.rotate(0, 1, 0, -170);
        this.oluModel.transform.scale(2.5f, 2.55f, 2.55f);
        this.oluController = new AnimationController(oluModel);

        // With an audience already available the third figure loads now; otherwise a request goes
        // out and render loads it when isAudienceReady turns true.
        bridge.prepareScene();
        if (bridge.isAudienceAvailable()) {
            loaded = true;
            loadCharacters();
        } else bridge.requestAudience();

        this.shadowEnvironment = new Environment();
        this.shadowEnvironment.set(new ColorAttribute(ColorAttribute.AmbientLight, 0.9f, 0.9f, 0.9f, 1.0F));
        // A 1024 x 1024 depth texture covering a 30 x 30 world-unit area, with near and far planes
        // at 1 and 100.
        shadowMap = new DirectionalShadowLight(1024, 1024, 30f, 30f, 1f, 100f);
        // Light colour 0.8 grey, direction (0, -0.5, -0.2).
        this.shadowEnvironment.add(shadowMap.set(0.8f, 0.8f, 0.8f, 0.0f, -0.5f, -0.2f));
        // Attaching the shadow light lets models drawn with this environment sample the depth map.
        this.shadowEnvironment.shadowMap = shadowMap;

        new ModelBuilder().begin();
        new BlendingAttribute().opacity = 1.0F;

        // Renders depth only, filling the shadow map from the shadow light's camera.
        this.depthBatch = new ModelBatch(new DepthShaderProvider());

        Texture eagleTexture = new Texture(Gdx.files.internal("data/eagle.png"));
        eagleTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Two 90 x 46 frames side by side, 0.2 s each; looping, time 0.5 gives index (int)(0.5 /
        // 0.2) = 2, modulo 2 = 0, the first frame.
        eagleAnimation = new Animation(0.2F,
                new TextureRegion(eagleTexture, 0, 0, 90, 46),
                new TextureRegion(eagleTexture, 90, 0, 90, 46));

        this.flyers = new ArrayList<>(3);
        this.flyers.add(new Placement(0, 460, -25f, 12.777778f, true));
        this.flyers.add(new Placement(-250, 450, -23.076923f, 11.794871f, true));
        this.flyers.add(new Placement(-550, 455, -20f, 10.222222f, true));
        this.flyers.add(new Placement(1000, 430, 24.324324f, 12.432432f, false));
        this.flyers.add(new Placement(1150, 415, 20.454544f, 10.454545f, false));
    }

    /**
     * Builds the third figure with a random costume through characterFactory and replaces any
     * earlier one; it runs from the constructor or from render each time the bridge signals the
     * audience ready.
     */
    private void loadCharacters() {
        try {
            UBJsonReader models = new UBJsonReader();
            ModelLoader g3dLoader = new G3dModelLoader(models);

            // Set before any loading, so even if a step below throws, render still treats the
            // scene as loaded and draws the labels.
            loaded = true;
            sceneModel = g3dLoader.loadModel(new FileHandle(bridge
                    .getAssetPath() + "curved_lady_black/audience.g3db"));

            GLTexture skin = new Texture(new FileHandle(bridge
                    .getAssetPath() + "curved_lady_black/Base_mase_Skin_BaseColor.jpg"),
                    Pixmap.Format.RGB565, true);
            skin.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
            Texture male = new Texture(Gdx.files.internal("data/black_one_pixel.png"),
                    Pixmap.Format.RGB565, true);
            male.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
            // The model read from file and both textures are released here and not referenced
            // afterward; only the factory-built model below is kept.
            sceneModel.dispose();
            skin.dispose();
            male.dispose();

            String costume = "curved_blue";
            // nextInt(10) yields 0 to 9; 0 matches no case and keeps "curved_blue", so each of the
            // ten costumes has a 1-in-10 chance, e.g. 4 gives "curved_pink".
            switch (new Random().nextInt(10)) {
                case 1:
                    costume = "curved_kente_one";
                    break;
                case 2:
                    costume = "curved_kente_two";
                    break;
                case 3:
                    costume = "curved_kente_three";
                    break;
                case 4:
                    costume = "curved_pink";
                    break;
                case 5:
                    costume = "curved_green";
                    break;
                case 6:
                    costume = "curved_kente_five";
                    break;
                case 7:
                    costume = "curved_kente_six";
                    break;
                case 8:
                    costume = "curved_kente_eight";
                    break;
                case 9:
                    costume = "curved_kaftan2";
            }


            sceneModel = this.characterFactory
                    .build(bridge, "curved_lady", costume);
            // A null build leaves no third figure; render then skips renderLady but still draws
            // the labels.
            if (sceneModel == null) {
                ladyModel = null;
                return;
            }
            // On a repeat load the previous figure's model is freed before its actor is replaced.
            if (ladyModel != null) ladyModel.model.dispose();
            this.ladyModel = new CharacterActor(sceneModel, 1.3f, 1.2f, -0.6f);
            this.ladyModel.transform.rotate(1, 0, 0, -27);
            this.ladyModel.transform.rotate(0, 1, 0, -95);
            this.ladyModel.transform.scale(10.5f, 10.2f, 10.2f);

            this.ladyController = new AnimationController(ladyModel);
            // Plays the first animation once at 0.8 speed, blending in over 0.5 s; both listener
            // callbacks do nothing.
            this.ladyController.animate(ladyModel.animations.get(0)
                    .id, 1, 0.8F, new AnimationController.AnimationListener() {
                @Override
                public void onEnd(AnimationController.AnimationDesc event) {
                }

                @Override
                public void onLoop(AnimationController.AnimationDesc event) {
                }
            }, 0.5F);

        } catch (Exception e) {
            // Any failure is printed and swallowed; render carries on with whatever third figure,
            // if any, was set.
            e.printStackTrace();
        }
    }

    private void renderBackground(float delta) {
        projectionMatrix.setToOrtho2D(0, 0, 800, 480);

        this.spriteBatch.setProjectionMatrix(this.hudCamera.combined);

        this.hudCamera.position.set(this.hudCenterX, 240.0f, 0.0f);
        this.hudCamera.update();

        this.spriteBatch.begin();

        this.spriteBatch.enableBlending();
        this.spriteBatch.setColor(Color.WHITE);

        // Background stretched over the full 800 x 480 HUD space.
        this.spriteBatch.draw(localBgRegion, 0, 0, 800, 480);

        this.animationTime += delta;
        eagleFrame = (TextureRegion) eagleAnimation.getKeyFrame(this.animationTime, true);
        for (int i = 0; i < this.flyers.size(); i++) {
            this.spriteBatch.draw(eagleFrame, this.flyers.get(i).frame,
                    this.flyers.get(i).variant,
                    this.flyers.get(i).scaleX,
                    this.flyers.get(i).scaleY);
        }

        this.spriteBatch.flush();

        this.spriteBatch.end();
    }

    /**
     * Enables depth testing and face culling for the 3D pass and disables both on exit, so the
     * sprite drawing that follows runs without them.
     */
    private void renderKwame(GL20 gl, float delta) {
        gl.glEnable(GL20.GL_DEPTH_TEST);
        gl.glEnable(GL20.GL_CULL_FACE);

        // Animation freezes while the bridge reports paused.
        if (!bridge.isPaused())
            this.kwameController.update(delta);

        // The depth map is redrawn from the origin with only this model in it, so each character
        // is shadowed only by itself, never by the others.
        this.shadowMap.begin(Vector3.Zero, this.camera.direction);
        this.depthBatch.begin(shadowMap.getCamera());
        this.depthBatch.render(kwameModel);
        this.depthBatch.end();
        this.shadowMap.end();

        this.modelBatch.begin(this.camera);
        this.modelBatch.render(kwameModel, this.shadowEnvironment);
        this.modelBatch.end();

        gl.glDisable(GL20.GL_CULL_FACE);
        gl.glDisable(GL20.GL_DEPTH_TEST);
    }

    private void renderOlu(GL20 gl, float delta) {
        gl.glEnable(GL20.GL_DEPTH_TEST);
        gl.glEnable(GL20.GL_CULL_FACE);

        if (!bridge.isPaused())
            this.oluController.update(delta);

        this.shadowMap.begin(Vector3.Zero, this.camera.direction);
        this.depthBatch.begin(shadowMap.getCamera());
        this.depthBatch.render(oluModel);
        this.depthBatch.end();
        this.shadowMap.end();

        this.modelBatch.begin(this.camera);
        this.modelBatch.render(oluModel, this.shadowEnvironment);
        this.modelBatch.end();

        gl.glDisable(GL20.GL_CULL_FACE);
        gl.glDisable(GL20.GL_DEPTH_TEST);
    }

    private void renderLady(GL20 gl) {
        gl.glEnable(GL20.GL_DEPTH_TEST);
        gl.glEnable(GL20.GL_CULL_FACE);

        // Advances by Gdx.graphics' own frame delta and ignores isPaused, unlike the other two
        // characters.
        if (this.ladyController != null)
            this.ladyController.update(Gdx.graphics.getDeltaTime());

        this.shadowMap.begin(Vector3.Zero, this.camera.direction);
        this.depthBatch.begin(shadowMap.getCamera());
        this.depthBatch.render(ladyModel);
        this.depthBatch.end();
        this.shadowMap.end();

        this.modelBatch.begin(this.camera);
        this.modelBatch.render(ladyModel, this.shadowEnvironment);
        this.modelBatch.end();

        gl.glDisable(GL20.GL_CULL_FACE);
        gl.glDisable(GL20.GL_DEPTH_TEST);
    }

    /**
     * The model currently in sceneModel and the Kwame and Olu models are disposed here.
     */
    public void dispose() {
        atlas.dispose();
        // sceneModel may also be Kwame's or Olu's model, so the reference checks keep one model
        // from being freed twice: before loadCharacters it holds Olu's, so the Olu check skips it.
        if (sceneModel != null) sceneModel.dispose();
        if (kwameModel.model != sceneModel) kwameModel.model.dispose();
        if (oluModel.model != sceneModel) oluModel.model.dispose();
        spriteBatch.dispose();
        modelBatch.dispose();
        ((TextureRegion) eagleAnimation.getKeyFrame(0)).getTexture().dispose();
        lightSprite.getTexture().dispose();
        kwameLabel.getTextureRegion().getTexture().dispose();
        amaLabel.getTextureRegion().getTexture().dispose();
        opaninLabel.getTextureRegion().getTexture().dispose();
        depthBatch.dispose();
        shadowMap.dispose();
        labelRenderer.dispose();
    }

    public void render(float delta) {
        final GL20 gl = Gdx.gl;

        // Clears colour and depth so the 3D passes start from an empty depth buffer.
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

        renderBackground(delta);

        renderKwame(gl, delta);
        renderOlu(gl, delta);

        // The ready flag is cleared after loading, so each signal loads the third figure once.
        if (this.bridge.isAudienceReady()) {
            loadCharacters();
            this.bridge.setAudienceReady(false);
            this.loaded = true;
        }

        if (this.loaded) {
            if (ladyModel != null) renderLady(gl);
            renderLabels();
        }

        this.spriteBatch.begin();
        this.spriteBatch.enableBlending();
        // Output is src × dst + dst × srcAlpha: a fully opaque white texel drawn at alpha 0.8 over
        // 0.5 gives 1 × 0.5 + 0.5 × 0.8 = 0.9, lightening the scene beneath.
        this.spriteBatch.setBlendFunction(GL20.GL_DST_COLOR, GL20.GL_SRC_ALPHA);
        this.lightSprite.draw(this.spriteBatch, 0.8f);
        // Restores standard alpha blending for the shadows and the dialog.
        this.spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        // Sizes scale with hudCamera.zoom, which the constructor leaves at 1, giving 160 x 86.67
        // here; wideScreen shifts each shadow's x.
        this.spriteBatch.draw(shadowRegion, (this.wideScreen ? 280 : 260), 100,
                160.0f * this.hudCamera.zoom,
                86.666664f * this.hudCamera.zoom);
        this.spriteBatch.draw(shadowRegion, (this.wideScreen ? 415 : 430), 105,
                150.0f * this.hudCamera.zoom,
                81.25f * this.hudCamera.zoom);
        this.spriteBatch.draw(shadowRegion, (this.wideScreen ? 560 : 590), 30,
                150.0f * this.hudCamera.zoom,
                81.25f * this.hudCamera.zoom);

        // Drawn at its region's own size with its corner at (180, 152).
        if (showExitDialog)
            this.spriteBatch.draw(exitDialogRegion, 180, 152);

        this.spriteBatch.end();

        // Runs on the first frame where loaded is true, after everything is drawn; announced keeps
        // it from repeating.
        if (!announced && loaded) {
            GameScreen.gameOverPending = true;
            GameScreen.running = true;
            this.bridge.onSceneReady(true, false);

            announced = true;
        }
    }

    /**
     * Queues the three decals and flushes, drawing them through the perspective camera; any
     * exception is discarded and rendering continues.
     */
    public void renderLabels() {
        try {
            this.labelRenderer.add(this.amaLabel);
            this.labelRenderer.add(this.kwameLabel);
            this.labelRenderer.add(this.opaninLabel);
            this.labelRenderer.flush();
        } catch (Exception ex) {
        }
    }
}
