package game;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.i_2;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.v_2;

import com.melvetia.abena.AppBridge;
import com.melvetia.abena.CharacterActor;
import com.melvetia.abena.Placement;

import anim.AnimationPlayer;
import anim.EnvironmentBuilder;
import anim.ShadowShaderProvider;
import assets.SceneLoader;
import attributes.Attenuation;
import attributes.Environment2;
import avatar.AvatarFactory;
import core.Platform;
import decals.LabelBatch;
import decals.LabelRenderer;
import decals.NameTag;
import files.InternalFile;
import graphics.BlendMode;
import graphics.Camera2;
import graphics.GraphicsContext;
import graphics.OrthoCamera;
import graphics.PixelMap;
import graphics.Texture2D;
import graphics.TextureBase;
import lights.ShadowLight;
import lights.SunLight;
import loaders.BinaryModelLoader;
import math.Vec3;
import render.ModelRenderer;
import render.SceneEnvironment;
import render.SceneModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Each frame this draws the background with eagles, Kwame and Olu, the later-loaded lady with the
 * name labels, a light overlay and ground shadows. Readiness is reported once.
 */
public class CharacterScene {
    private final Matrix4 projectionMatrix = new Matrix4();
    /**
     * The static fields are shared by all instances, and every construction overwrites them.
     */
    public static TextureRegion localBgRegion;
    public static TextureRegion eagleFrame;
    public static TextureRegion shadowRegion;
    TextureRegion exitDialogRegion;
    public static boolean showExitDialog;

    AppBridge bridge;
    boolean wideScreen;
    SceneEnvironment environment;
    private i_2 spriteBatch;
    ModelRenderer modelBatch;
    TextureAtlas atlas;
    public Camera2 camera;
    private Animation eagleAnimation;
    List<Placement> flyers;
    float animationTime;
    public float hudCenterX;
    OrthoCamera hudCamera;

    public SceneModel sceneModel;
    public CharacterActor kwameModel;
    public AnimationPlayer kwameController;

    public CharacterActor oluModel;
    public AnimationPlayer oluController;

    public CharacterActor ladyModel;
    public AnimationPlayer ladyController;
    boolean loaded;
    boolean announced;

    SceneEnvironment shadowEnvironment;
    ShadowLight shadowMap;
    ModelRenderer depthBatch;

    public static Sprite lightSprite;

    AvatarFactory characterFactory;

    NameTag kwameLabel;
    NameTag amaLabel;
    NameTag opaninLabel;
    LabelBatch labelRenderer;

    public CharacterScene(AppBridge bridge) {
        // Any exception in this block is printed and construction carries on. Fields not yet
        // assigned stay null.
        try {
            this.bridge = bridge;
            this.wideScreen = bridge.isWideScreen();
            this.characterFactory = new AvatarFactory();

            this.environment = new SceneEnvironment();
            this.environment.add(new SunLight()
                    .set(BlendMode.DEFAULT, new Vec3(-1.0f, -0.5f, 0.0f).normalize()));

            this.spriteBatch = new i_2();
            this.modelBatch = new ModelRenderer();

            this.atlas = new TextureAtlas(Platform.files.internal("data/items1.atlas"));
            shadowRegion = atlas.o("shadow");
            exitDialogRegion = atlas.o("exit_dialog");
            localBgRegion = this.atlas.o("local_bg");

            lightSprite = new Sprite(new Texture2D(Platform.files.internal("data/light_low.png")));
            lightSprite.K(Platform.graphics.getWidth(), Platform.graphics.getHeight());
            lightSprite.H(0, 0);

            this.camera = new Camera2(67, Platform.graphics.getWidth(), Platform.graphics.getHeight());
            camera.position.set(0, 5.5F, 2);
            // Aims from (0, 5.5, 2) toward (0, 0, -4), which is the direction (0, -5.5, -6)
            // normalised.
            camera.direction.set(0, 0, -4).sub(camera.position).normalize();
            camera.update();

            this.hudCamera = new OrthoCamera(800, 480);
            // Shifting by half of 800x480 puts the origin at the bottom-left. This matches
            // hudCenterX = 400.
            this.hudCamera.translate(400, 240);
            this.hudCamera.update();
            this.hudCenterX = 400;
            showExitDialog = false;
            announced = false;

            this.kwameLabel = NameTag.create(1.76F, 0.8F, new TextureRegion(bridge
                    .createTextTexture(bridge.localizeLabel("Kwame"), "#FFFDD0", 50, false, true, "#000000")), true);
            kwameLabel.setScale(0.21F);
            kwameLabel.setPosition(-0.2F, 4.25F, -0.6F);

            this.amaLabel = NameTag.create(1.76F, 0.8F, new TextureRegion(bridge
                    .createTextTexture(bridge.localizeLabel("Ama"), "#ffffff", 50, false, true, "#000000")), true);
            amaLabel.setPosition(0.9F, 4.15F, -0.6F);
            amaLabel.setScale(0.2F);

            this.opaninLabel = NameTag.create(1.76F, 0.8F, new TextureRegion(bridge
                    .createTextTexture(bridge.localizeLabel("Opanin"), "#ffffff", 50, false, true, "#000000")), true);
            opaninLabel.setScale(0.19F);
            opaninLabel.setPosition(1.9F, 3.65F, -0.6F);

            this.labelRenderer = new LabelBatch(new LabelRenderer(this.camera));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // sceneModel is reused for each build. Afterwards it holds only the most recently built
        // model.
        this.sceneModel = this.characterFactory
                .build(bridge, "black_in_cloth", "kente_four");
        this.kwameModel = new CharacterActor(sceneModel, -0.27f, 1.25f, -0.6f);
        this.kwameModel.transform.v(1, 0, 0, -30);
        this.kwameModel.transform.v(0, 1, 0, 30);
        this.kwameModel.transform.y(2.55f, 2.60f, 2.60f);

        this.kwameController = new AnimationPlayer(kwameModel);

        this.sceneModel = this.characterFactory
                .build(bridge, "olu_in_cloth", "kente");
        this.oluModel = new CharacterActor(sceneModel, 2.90f, 1, 0);
        this.oluModel.transform.v(1, 0, 0, -30);
        this.oluModel.transform.v(0, 0, 1, 10);
        this.oluModel.transform.v(0, 1, 0, -170);
        this.oluModel.transform.y(2.5f, 2.55f, 2.55f);
        this.oluController = new AnimationPlayer(oluModel);

        // If the audience is already available, the lady loads now. Otherwise render() loads it
        // once the bridge reports it ready.
        bridge.prepareScene();
        if (bridge.isAudienceAvailable()) {
            loaded = true;
            loadCharacters();
        } else bridge.requestAudience();

        this.shadowEnvironment = new SceneEnvironment();
        this.shadowEnvironment.set(new Environment2(Environment2.AMBIENT, 0.9f, 0.9f, 0.9f, 1.0F));
        shadowMap = new ShadowLight(1024, 1024, 30f, 30f, 1f, 100f);
        this.shadowEnvironment.add(shadowMap.set(0.8f, 0.8f, 0.8f, 0.0f, -0.5f, -0.2f));
        this.shadowEnvironment.shadowMap = shadowMap;

        new EnvironmentBuilder().build();
        new Attenuation().value = 1.0F;

        this.depthBatch = new ModelRenderer(new ShadowShaderProvider());

        Texture2D eagleTexture = new Texture2D(Platform.files.internal("data/eagle.png"));
        eagleTexture.setFilter(Texture2D.Filter.Linear, Texture2D.Filter.Linear);
        // Two 90x46 frames sit side by side in eagle.png and each is shown for 0.2 s.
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

    private void loadCharacters() {
        try {
            v_2 models = new v_2();
            SceneLoader g3dLoader = new BinaryModelLoader(models);

            // loaded is set before any loading, so render() still reports the scene ready even if
            // a load below throws.
            loaded = true;
            sceneModel = g3dLoader.load(new InternalFile(bridge
                    .getAssetPath() + "curved_lady_black/audience.g3db"));

            TextureBase skin = new Texture2D(new InternalFile(bridge
                    .getAssetPath() + "curved_lady_black/Base_mase_Skin_BaseColor.jpg"),
                    PixelMap.Format.RGB565, true);
            skin.setFilter(Texture2D.Filter.MipMap, Texture2D.Filter.Linear);
            Texture2D male = new Texture2D(Platform.files.internal("data/black_one_pixel.png"),
                    PixelMap.Format.RGB565, true);
            male.setFilter(Texture2D.Filter.MipMap, Texture2D.Filter.Linear);

            String costume = "curved_blue";
            // nextInt(10) yields 0 to 9, and 0 keeps "curved_blue", so each of the ten costumes
            // has a 1 in 10 chance.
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
            // When the build yields null, ladyModel stays null. render() then skips the lady but
            // still draws the labels.
            if (sceneModel == null) {
                ladyModel = null;
                return;
            }
            this.ladyModel = new CharacterActor(sceneModel, 1.3f, 1.2f, -0.6f);
            this.ladyModel.transform.v(1, 0, 0, -27);
            this.ladyModel.transform.v(0, 1, 0, -95);
            this.ladyModel.transform.y(10.5f, 10.2f, 10.2f);

            this.ladyController = new AnimationPlayer(ladyModel);
            this.ladyController.animate(ladyModel.animations.get(0)
                    .id, 1, 0.8F, new AnimationPlayer.Listener() {
                @Override
                public void onFinished(AnimationPlayer.Playback event) {
                }

                @Override
                public void onLooped(AnimationPlayer.Playback event) {
                }
            }, 0.5F);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void renderBackground(float delta) {
        projectionMatrix.G(0, 0, 800, 480);

        this.spriteBatch.Q(this.hudCamera.combined);

        this.hudCamera.position.set(this.hudCenterX, 240.0f, 0.0f);
        this.hudCamera.update();

        this.spriteBatch.m();

        this.spriteBatch.L();
        this.spriteBatch.P(BlendMode.DEFAULT);

        this.spriteBatch.u(localBgRegion, 0, 0, 800, 480);

        this.animationTime += delta;
        // The frame loops. With 0.2 s per frame, animationTime 0.3 shows the second frame and 0.5
        // shows the first again.
        eagleFrame = (TextureRegion) eagleAnimation.getKeyFrame(this.animationTime, true);
        for (int i = 0; i < this.flyers.size(); i++) {
            this.spriteBatch.u(eagleFrame, this.flyers.get(i).frame,
                    this.flyers.get(i).variant,
                    this.flyers.get(i).scaleX,
                    this.flyers.get(i).scaleY);
        }

        this.spriteBatch.p();

        this.spriteBatch.d();
    }

    private void renderKwame(GraphicsContext gl, float delta) {
        gl.enable(GraphicsContext.GL_DEPTH_TEST);
        gl.enable(2884);

        // Kwame's animation freezes while the bridge is paused. renderLady ignores pause and uses
        // the platform delta instead.
        if (!bridge.isPaused())
            this.kwameController.update(delta);

        this.shadowMap.begin(Vec3.ZERO, this.camera.direction);
        this.depthBatch.begin(shadowMap.getCamera());
        this.depthBatch.end();
        this.shadowMap.end();

        this.modelBatch.begin(this.camera);
        this.modelBatch.render(kwameModel, this.shadowEnvironment);
        this.modelBatch.end();

        // Depth testing is switched off again so the 2D drawing that follows in render() is not
        // depth-tested.
        gl.disable(2884);
        gl.disable(GraphicsContext.GL_DEPTH_TEST);
    }

    private void renderOlu(GraphicsContext gl, float delta) {
        gl.enable(GraphicsContext.GL_DEPTH_TEST);
        gl.enable(2884);

        if (!bridge.isPaused())
            this.oluController.update(delta);

        this.shadowMap.begin(Vec3.ZERO, this.camera.direction);
        this.depthBatch.begin(shadowMap.getCamera());
        this.depthBatch.end();
        this.shadowMap.end();

        this.modelBatch.begin(this.camera);
        this.modelBatch.render(oluModel, this.shadowEnvironment);
        this.modelBatch.end();

        gl.disable(2884);
        gl.disable(GraphicsContext.GL_DEPTH_TEST);
    }

    private void renderLady(GraphicsContext gl) {
        gl.enable(GraphicsContext.GL_DEPTH_TEST);
        gl.enable(2884);

        if (this.ladyController != null)
            this.ladyController.update(Platform.graphics.getDeltaTime());

        this.shadowMap.begin(Vec3.ZERO, this.camera.direction);
        this.depthBatch.begin(shadowMap.getCamera());
        this.depthBatch.end();
        this.shadowMap.end();

        this.modelBatch.begin(this.camera);
        this.modelBatch.render(ladyModel, this.shadowEnvironment);
        this.modelBatch.end();

        gl.disable(2884);
        gl.disable(GraphicsContext.GL_DEPTH_TEST);
    }

    /**
     * Only the model currently in sceneModel is disposed here.
     */
    public void dispose() {
        atlas.a();
        sceneModel.dispose();
        depthBatch.dispose();
        shadowMap.dispose();
        labelRenderer.dispose();
    }

    public void render(float delta) {
        final GraphicsContext gl = Platform.gl;

        // Colour and depth are cleared every frame, so the 3D passes never test against the
        // previous frame.
        gl.clear(GraphicsContext.GL_COLOR_BUFFER_BIT | GraphicsContext.GL_DEPTH_BUFFER_BIT);

        renderBackground(delta);

        renderKwame(gl, delta);
        renderOlu(gl, delta);

        // The ready flag is cleared straight away, so each ready signal loads the lady only once.
        if (this.bridge.isAudienceReady()) {
            loadCharacters();
            this.bridge.setAudienceReady(false);
            this.loaded = true;
        }

        // The lady and labels draw after Kwame and Olu, and only once loading has been attempted.
        if (this.loaded) {
            if (ladyModel != null) renderLady(gl);
            renderLabels();
        }

        this.spriteBatch.m();
        this.spriteBatch.L();
        this.spriteBatch.q(GraphicsContext.GL_DST_COLOR, GraphicsContext.GL_SRC_ALPHA);
        this.lightSprite.draw(this.spriteBatch, 0.8f);
        this.spriteBatch.q(GraphicsContext.GL_SRC_ALPHA, GraphicsContext.GL_ONE_MINUS_SRC_ALPHA);

        // X positions shift with wideScreen, and sizes scale with hudCamera.zoom. Every shadow
        // keeps a 24:13 ratio, e.g. 160 × 13/24 = 86.67 and 150 × 13/24 = 81.25.
        this.spriteBatch.u(shadowRegion, (this.wideScreen ? 280 : 260), 100,
                160.0f * this.hudCamera.zoom,
                86.666664f * this.hudCamera.zoom);
        this.spriteBatch.u(shadowRegion, (this.wideScreen ? 415 : 430), 105,
                150.0f * this.hudCamera.zoom,
                81.25f * this.hudCamera.zoom);
        this.spriteBatch.u(shadowRegion, (this.wideScreen ? 560 : 590), 30,
                150.0f * this.hudCamera.zoom,
                81.25f * this.hudCamera.zoom);

        if (showExitDialog)
            this.spriteBatch.s(exitDialogRegion, 180, 152);

        this.spriteBatch.d();

        // announced makes the game flags and onSceneReady fire exactly once, on the first frame
        // after loaded becomes true.
        if (!announced && loaded) {
            GameScreen.gameOverPending = true;
            GameScreen.running = true;
            this.bridge.onSceneReady(true, false);

            announced = true;
        }
    }

    /**
     * Any exception while drawing the labels is swallowed, so that frame simply has no labels.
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
