/*
 * Builds and draws a libGDX theatre scene: a 2D background, a performer and seated 3D characters
 * with a depth-map shadow pass, two flame-machine models with particle effects, floating name
 * decals, and a 2D icon overlay with a screenshot preview. The constructor loads shared textures,
 * icons, cameras and the user's names from the AppBridge, then either builds the theatre at once
 * or asks the bridge to load the missing avatar types. In the second case, render() builds it on
 * the first frame in which the bridge reports a pending load. Each render() clears the screen and
 * draws the background; once the theatre is loaded it adds the 3D passes, the 2D overlay, labels,
 * UI and voice waves, in that order. Several regions, flags and SeatPicker fields are static, so
 * values written here are visible to any class that reads them.
 */
package game;

import avatar.AvatarFactory;
import avatar.ProfileSettings;
import avatar.ScrollingImage;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.UBJsonReader;

import com.melvetia.abena.AppBridge;
import com.melvetia.abena.CharacterActor;

import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.TimeUtils;

import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.AbsoluteFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.graphics.g3d.decals.CameraGroupStrategy;
import com.badlogic.gdx.graphics.g3d.decals.Decal;
import com.badlogic.gdx.graphics.g3d.decals.DecalBatch;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalLight;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalShadowLight;
import com.badlogic.gdx.graphics.g3d.loader.G3dModelLoader;
import com.badlogic.gdx.graphics.g3d.particles.ParticleEffect;
import com.badlogic.gdx.graphics.g3d.particles.ParticleEffectLoader;
import com.badlogic.gdx.graphics.g3d.particles.ParticleSystem;
import com.badlogic.gdx.graphics.g3d.particles.batches.BillboardParticleBatch;
import com.badlogic.gdx.graphics.g3d.particles.batches.BufferedParticleBatch;
import com.badlogic.gdx.graphics.g3d.particles.renderers.BillboardControllerRenderData;
import com.badlogic.gdx.graphics.g3d.utils.DepthShaderProvider;
import com.badlogic.gdx.graphics.g3d.utils.ModelBuilder;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import app.theatre.ActorInfo;
import app.theatre.SeatPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Renders the local theatre stage: the 3D avatars on their seats, their name labels,
 * the flame machines and particle effects, and the on-screen icons.
 */
public class AvatarStageScreen {

    /**
     * Starts as the items-atlas region "select_avatar_bg" and is replaced by the theatre atlas
     * region "bg" in loadLocalTheatre; it is drawn over the full 885 x 480 view every frame.
     */
    public static TextureRegion backgroundRegion;
    /**
     * Drawn as an 885 x 123 strip along the bottom edge, and only after the theatre has loaded.
     */
    public static TextureRegion seatsRegion;
    /**
     * Drawn twice per frame, once with a negative width so the left copy is mirrored.
     */
    public static TextureRegion flagRegion;
    public static TextureRegion shadowRegion; // Region drawn under the stage

    /**
     * Reset to false in the constructor; while true, render() skips labels, UI and voice waves.
     * Being static, it can be set from outside this class.
     */
    public static boolean done;

    /**
     * Flips on each handled Back press in SeatGameScreen, so an interstitial is asked for on every other press.
     */
    public static boolean showAdNext;

    /**
     * Performer on the stage, built by createStageAvatar or createTalkAvatar; it stays null when
     * the factory returns no model, and renderMainAvatar then draws nothing.
     */
    public CharacterActor stageActor;
    /**
     * Holds whichever model the factory built last, because every create and place method assigns
     * it. dispose() frees it once and skips any actor whose owner is this same model.
     */
    public Model model;

    /**
     * Both machines are created in loadLocalTheatre from one shared loaded model, so they stay
     * null until the theatre loads.
     */
    ModelInstance flameMachineLeft;
    ModelInstance flameMachineRight;

    /**
     * Created in loadLocalTheatre with the viewport, the user's actor and the stage actor; it is
     * drawn only while not capturing or recording.
     */
    public SeatPicker seatPicker;

    /**
     * Atlas read from the bridge's asset path; it supplies the theatre background, flag and seat
     * regions.
     */
    TextureAtlas theatreAtlas;

    /**
     * Set by takeScreenshot from the bridge and used twice to build the same PNG path: once when
     * writing it, once when handing it to showScreenshot.
     */
    String screenshotId;

    public float stageOffset;

    /**
     * Total time elapsed for the wave animation.
     */
    public float waveTime;

    /**
     * Advances only while the christmas flag is set, and picks the current decoration frame.
     */
    public float xmasTime;

    // Variables for the screenshot timing
    private long screenshotStartTime;
    /**
     * Seconds since the current capture started, measured from screenshotStartTime; it drives the
     * 0.1 to 0.2 second window in renderUi.
     */
    public float elapsedSeconds;
    /**
     * Keeps the capture window from requesting more than one screenshot per capture.
     */
    private boolean screenshotTaken;

    /**
     * Clock for the clap and dance pulses, kept apart from pulseTime; it wraps to zero once it
     * reaches pulseDuration.
     */
    private float cheerTime;

    /**
     * While true, the mic icon pulses and a voice wave is drawn at the user's seat position.
     */
    boolean isTalking;

    // Share of the 30-second speaking round used so far (0..1), and a menu tap held back while the bridge has one pending.
    public float roundProgress;
    public boolean menuPending;

    /**
     * Preview of the last capture; it is non-null only while the preview slides to the corner, and
     * it is disposed when it arrives or when a new capture replaces it.
     */
    Texture screenshotTexture;
    /**
     * One texture shared by both scrolling lights, so dispose() frees it once rather than per
     * light.
     */
    Texture lightTexture;

    /**
     * Set by createMainAvatar; drawLabels and animateCheerIcons read its dancing and clapping
     * flags directly, so they rely on it having been built.
     */
    public CharacterActor mainActor; // For avatar animation

    private final Matrix4 projection = new Matrix4();
    /**
     * Reused each frame: renderParticles resets them to identity before translating, so the
     * offsets never accumulate.
     */
    private Matrix4 leftEffectTransform = new Matrix4(), rightEffectTransform = new Matrix4();
    /**
     * Narrow-layout emitter positions; the constructor swaps in slightly wider ones when the
     * bridge reports a wide screen.
     */
    private Vector3 leftEffectPosition = new Vector3(-7.4F, -5.3F, -8.3F), rightEffectPosition = new Vector3(7.4F, -6.0F, -9.0F);
    /**
     * Narrow-layout machine positions; the wide layout moves them further apart, for example x
     * from -9.5 to -10.5 and from 9.0 to 9.65.
     */
    private Vector3 flameMachineRightPosition = new Vector3(-9.5F, -10.3F, -10.8F), flameMachineLeftPosition = new Vector3(9.0F, -10.3F, -10.8F);
    /**
     * Scratch vector that receives the user's actor translation so the name label can be placed
     * relative to it.
     */
    private Vector3 mainActorPosition = new Vector3();

    /**
     * pulseTime is advanced by both the mic and the record pulses. pulseDuration is one full sine
     * period: at t = 0.175 s the sine peaks, giving mic scale 1.7 and record scale 1.2.
     */
    private float pulseTime = 0.0F, pulseDuration = 0.7F;

    /**
     * The constructor fills waveFrames with 28 textures and, in November or December, xmasFrames
     * with 3; dispose() frees each frame's texture.
     */
    Array<TextureRegion> waveFrames = new Array<>(), xmasFrames = new Array<>();

    /**
     * Source of profile data, layout, online state, loading requests and the callbacks raised as
     * the stage starts, loads and captures.
     */
    AppBridge bridge;
    ProfileSettings profileSettings;

    /**
     * assets uses the default internal resolver and loads the particle effect; externalAssets
     * resolves absolute paths. renderAvatars polls one or the other before placing a waiting
     * avatar.
     */
    AssetManager assets, externalAssets;

    /**
     * Read once from the bridge; almost every placement below has one coordinate for each layout.
     */
    boolean wideScreen;

    /**
     * avatarFactory builds the user's, performer's and talk models, and seated models placed
     * straight away; assetAvatarFactory builds models placed later from renderAvatars.
     */
    AvatarFactory avatarFactory;
    AvatarFactory assetAvatarFactory;

    Environment environment;

    /**
     * batch draws every 2D element; modelBatch draws the performer, flame machines, particles and
     * seated avatars.
     */
    private SpriteBatch batch;
    ModelBatch modelBatch;

    /**
     * Supplies the first background and the shadow region; it is kept open until dispose() because
     * those regions point into its texture.
     */
    TextureAtlas itemsAtlas;

    /**
     * Both lights are drawn each frame with full alpha once the theatre has loaded.
     */
    public ScrollingImage leftLight;
    public ScrollingImage rightLight;

    // The icons
    Sprite cediIcon, danceIcon, clapIcon, micIcon, soundIcon, muteIcon, cameraIcon, standMic, recordIcon, settingsIcon;

    /**
     * Mic icon position in the 885 x 480 viewport, near the bottom-right corner.
     */
    public float micX, micY;

    boolean selecting;

    /**
     * Looks from (0, 5.5, 2) toward (0, 0, -4); it drives the model batches, the shadow light
     * direction and the label decal grouping.
     */
    public PerspectiveCamera camera;
    /**
     * Works in fixed 885 x 480 units whatever the screen size. renderBackground moves its x to
     * cameraX every frame, and its zoom gates the flame machines and particles.
     */
    OrthographicCamera viewport;

    /**
     * The names of the current user.
     */
    String userName, userTitle;

    /**
     * Decal with the user's display name, placed above the user's actor; drawLabels leaves it out
     * while that actor dances or claps.
     */
    Decal nameLabel;
    /**
     * Groups decals with the perspective camera and draws them in the single flush at the end of
     * drawLabels.
     */
    DecalBatch labelBatch;

    /**
     * 442.5 is half of 885, so the viewport starts centred on the stage; renderBackground copies
     * it into the viewport each frame.
     */
    public float cameraX;

    /**
     * Makes render() raise the stage-start callbacks only on the first loaded frame.
     */
    boolean stageStarted;
    /**
     * Set inside the capture window and consumed at the start of the next renderUi call, which
     * then takes the screenshot.
     */
    boolean captureRequested;
    /**
     * While true, the control icons, camera icon and seat picker are not drawn, so the capture
     * shows the stage without them; renderUi clears it 0.2 s after it starts.
     */
    boolean capturing;
    /**
     * True only when the constructor ran in November or December; it gates the decoration frames
     * and their animation.
     */
    boolean christmas;

    /**
     * Preview start point; the preview slides from here toward (-70, -160).
     */
    public float screenshotX, screenshotY;

    /**
     * Data for all avatars in the theatre.
     */
    public List<ActorInfo> actors;

    /**
     * Whether the theatre has avatars in it.
     */
    boolean hasActors;

    /**
     * Gates all 3D passes, the overlay and labels. It is set in the constructor when every needed
     * avatar is already loaded, otherwise in render() once the bridge reports a pending load.
     */
    boolean theatreLoaded;

    // Lighting and environment for shadows
    Environment shadowEnvironment;
    /**
     * 1024 x 1024 depth map covering a 30 x 30 area with near plane 1 and far plane 100;
     * shadowBatch fills it with the depth shader before each color pass.
     */
    DirectionalShadowLight shadowLight;
    ModelBatch shadowBatch;

    /**
     * The particle system is the library singleton, and the two effects are separate copies of the
     * same loaded effect, one per side of the stage.
     */
    ParticleSystem particleSystem;
    ParticleEffect leftEffect, rightEffect;

    /**
     * Built in the constructor; either stays null if its frames fail to load (wave) or the month
     * is not November or December (christmas).
     */
    Animation<TextureRegion> waveAnimation;
    Animation<TextureRegion> xmasAnimation;

    /**
     * Vertical field of view in degrees.
     */
    final float fieldOfView = 67f; // Field of view for the 3D camera.

    /**
     * Everything up to the names and Christmas flag sits in one try, so a failure there prints its
     * trace and construction continues with the remaining fields left null. The avatar list,
     * theatre load, shadows, particles and animations follow in their own steps; textures created
     * here need the GL context to be current.
     */
    public AvatarStageScreen(AppBridge bridge) {

        try {

            this.bridge = bridge;
            profileSettings = new ProfileSettings();

            assets = new AssetManager();
            // Asset manager that has a resolver.
            externalAssets = new AssetManager(new AbsoluteFileHandleResolver());

            // Must be read before the positions below, since it picks which coordinates are used.
            wideScreen = bridge.isWideScreen();

            // Positions for the wide layout
            if (wideScreen) {
                leftEffectPosition = new Vector3(-8.3F, -5.25F, -8.3F);
                rightEffectPosition = new Vector3(8.0F, -5.95F, -9.0F);
                flameMachineRightPosition = new Vector3(-10.5F, -10.3F, -10.8F);
                flameMachineLeftPosition = new Vector3(9.65F, -10.3F, -10.8F);
            }

            avatarFactory = new AvatarFactory();
            assetAvatarFactory = new AvatarFactory();

            environment = new Environment();
            // Single white light along (-1, -0.5, 0), normalized to unit length.
            environment.add(new DirectionalLight().set(Color.WHITE, new Vector3(-1.0F, -0.5F, 0.0F).nor()));

            batch = new SpriteBatch();
            modelBatch = new ModelBatch();

            itemsAtlas = new TextureAtlas(Gdx.files.internal("data/items1.atlas"));

            backgroundRegion = itemsAtlas.findRegion("select_avatar_bg");
            shadowRegion = itemsAtlas.findRegion("shadow");
            itemsAtlas.findRegion("exit_dialog");

            lightTexture = new Texture(Gdx.files.internal("data/light.png"));
            // Left light is 170 x 220 at (190, 100); its bounds use the same x of 190.
            leftLight = new ScrollingImage(lightTexture);
            leftLight.setSize(170.0F, 220.0F);
            leftLight.setPosition(190.0F, 100.0F);
            leftLight.setBounds(190.0F, 675.0F);
            leftLight.enabled = true;

            // Right light shares the texture but is 150 x 150 at (240, -17).
            rightLight = new ScrollingImage(lightTexture);
            rightLight.setSize(150.0F, 150.0F);
            rightLight.setPosition(240.0F, -17.0F);
            rightLight.setBounds(240.0F, 670.0F);
            rightLight.enabled = true;

            // Define icons
            cediIcon = new Sprite(new Texture(Gdx.files.internal("data/cedi.png")));
            danceIcon = new Sprite(new Texture(Gdx.files.internal("data/dance.png")));
            clapIcon = new Sprite(new Texture(Gdx.files.internal("data/clap.png")));
            micIcon = new Sprite(new Texture(Gdx.files.internal("data/mic.png")));
            soundIcon = new Sprite(new Texture(Gdx.files.internal("data/sound.png")));
            muteIcon = new Sprite(new Texture(Gdx.files.internal("data/mute.png")));
            cameraIcon = new Sprite(new Texture(Gdx.files.internal("data/camera.png")));
            standMic = new Sprite(new Texture(Gdx.files.internal("data/stand_mic.png")));
            recordIcon = new Sprite(new Texture(Gdx.files.internal("data/screen_rec.png")));
            settingsIcon = new Sprite(new Texture(Gdx.files.internal("data/settings.png")));

            // Positions are in the 885 x 480 viewport units: clap sits at the bottom-left corner
            // and dance 73 units to its right.
            danceIcon.setPosition(73.0F, 0.0F);
            danceIcon.setSize(59.090908F, 57.272724F);

            clapIcon.setPosition(0.0F, 0.0F);
            clapIcon.setSize(59.090908F, 57.272724F);

            micX = 825.0F; micY = 5.0F;
            micIcon.setPosition(micX, micY);
            micIcon.setSize(59.090908F, 57.272724F);

            // Sound and mute share the point (0, 340); renderUi draws only the one matching the
            // bridge's sound state.
            soundIcon.setPosition(0.0F, 340.0F);
            soundIcon.setSize(46.428574F, 45.0F);

            muteIcon.setPosition(0.0F, 340.0F);
            muteIcon.setSize(43.333332F, 42.0F);

            cameraIcon.setPosition(834.0F, 340.0F);
            cameraIcon.setSize(50.0F, 48.46154F);

            cediIcon.setPosition(0.0F, 65.0F);
            cediIcon.setSize(43.333332F, 42.0F);

            // No size is set, so this sprite keeps its texture's size.
            standMic.setPosition(413.0F, 178.0F);

            recordIcon.setSize(43.333332F, 42.0F);
            recordIcon.setPosition(841.0F, 285.0F);

            settingsIcon.setSize(43.333332F, 42.0F);
            settingsIcon.setPosition(0.0F, 285.0F);

            selecting = false;

            camera = new PerspectiveCamera(fieldOfView, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            camera.position.set(0.0F, 5.5F, 2.0F);
            // Direction is the target (0, 0, -4) minus the position (0, 5.5, 2), that is (0, -5.5,
            // -6) normalized, so the camera looks down and forward at the stage.
            camera.direction.set(0.0F, 0.0F, -4.0F).sub(camera.position).nor();
            camera.update();

            viewport = new OrthographicCamera(885.0F, 480.0F);
            // 885 / 2 is integer division and gives 442, not 442.5; the first renderBackground
            // call replaces the x with cameraX anyway.
            viewport.translate(885 / 2, 480 / 2);
            viewport.update();

            // Store names:
            String[] names = bridge.getProfileNames();
            // Expects an array of at least two entries: the name first, the title second.
            userName = names[0];
            userTitle = names[1];

            if (userName == null || userName.isEmpty())
                userName = bridge.getDefaultUserName();

            // Text is rendered to a texture by the bridge (white, size 50, black second color) and
            // shown on a 1.76 x 0.8 decal, then scaled to 0.32.
            nameLabel = Decal.newDecal(1.76F, 0.8F, new TextureRegion(bridge.createTextTexture(bridge.formatDisplayName(userName), "#ffffff", 50.0F, false, true, "#000000")), true);
            nameLabel.setScale(0.32F);

            labelBatch = new DecalBatch(new CameraGroupStrategy(camera));
            cameraX = 442.5F;

            // done is static and may still be true from an earlier screen, so it is reset with the
            // other per-screen flags.
            done = false;
            stageStarted = false;
            captureRequested = false;
            capturing = false;

            // November and December count as Christmas time
            int month = Calendar.getInstance().get(Calendar.MONTH);
            // Calendar months are zero-based constants, so this compares against the constants
            // rather than 11 and 12.
            if (month == Calendar.NOVEMBER || month == Calendar.DECEMBER)
                christmas = true;
            else
                christmas = false;

            screenshotX = 400.0F; screenshotY = 250.0F;
        } 
        
        catch (Exception exception) {
            // Only the trace is printed; the avatar setup below still runs on whatever was created
            // before the failure.
            exception.printStackTrace();
        }

        // Get information for all the avatars in the theatre.
        List<String> avatarsNeeded = new ArrayList<String>();
        
        // In offline mode actors is never fetched and no seat loop runs.
        if (!bridge.isOfflineMode()) {
            actors = bridge.getTheatreActors();
            hasActors = actors != null && actors.size() > 0;
        } else
            hasActors = false;

        // Collect the avatar types that have to be loaded for the theatre.
        if (hasActors) {
            // Each non-empty texturePath overwrites the static room id, so the last non-empty one
            // wins.
            for (ActorInfo actorInfo : actors) {
                if (actorInfo.texturePath != null && !actorInfo.texturePath.isEmpty())
                    SeatPicker.roomId = actorInfo.texturePath;

                // iconPath holds the avatar type and skin as a pair; status gets the type and
                // label the skin, and both are used later by placeAvatar and the factories.
                String[] avatarParts = ProfileSettings.splitPair(actorInfo.iconPath);
                actorInfo.status = avatarParts[0];
                actorInfo.label = avatarParts[1];

                // The two cloth types are never sent to the bridge's loading request; every other
                // seat type is, once per actor, even if repeated.
                if (!actorInfo.status.equals("black_in_cloth") && 
                        !actorInfo.status.equals("olu_in_cloth"))
                    avatarsNeeded.add(actorInfo.status);
            }
        }

        String avatarType = bridge.getAvatarType();
        // Uses contains, so any user type containing either cloth name is also left out of the
        // request.
        if (!(avatarType.contains("black_in_cloth") ||
                avatarType.contains("olu_in_cloth")))
            avatarsNeeded.add(bridge.getAvatarType());
        
        // Only these three characters get the dancing performer here; loadLocalTheatre adds a
        // talking one for two other characters.
        if (ProfileSettings.character.equals("riley") || ProfileSettings.character.equals("olito") || ProfileSettings.character.equals("poems")) {
            createStageAvatar();
        }

        // Check if the avatars needed for the theatre have been loaded. If not, load them up.
        theatreLoaded = bridge.areAvatarsLoaded(avatarsNeeded);

        // When avatars are missing, the load runs later: render() builds the theatre once the
        // bridge reports the load as pending.
        if (theatreLoaded)
            loadLocalTheatre();
        else
            bridge.loadAvatars(avatarsNeeded);

        shadowEnvironment = new Environment();
        // Ambient 0.9 plus a 0.8 directional light along (0, -0.5, -0.2); setting shadowMap makes
        // models drawn with this environment sample the depth map.
        shadowEnvironment.set(new ColorAttribute(ColorAttribute.AmbientLight, 0.9F, 0.9F, 0.9F, 1.0F));

        shadowLight = new DirectionalShadowLight(1024, 1024, 30.0F, 30.0F, 1.0F, 100.0F);
        shadowEnvironment.add(shadowLight.set(0.8F, 0.8F, 0.8F, 0.0F, -0.5F, -0.2F));
        shadowEnvironment.shadowMap = shadowLight;

        new ModelBuilder().begin();
        new BlendingAttribute().opacity = 1.0F;

        // Create depth shader.
        shadowBatch = new ModelBatch(new DepthShaderProvider());

        // Load the particle effects.
        try {
            particleSystem = ParticleSystem.get();
            // Billboards are oriented with the orthographic viewport, not the perspective camera.
            BufferedParticleBatch<BillboardControllerRenderData> particleBatch = new BillboardParticleBatch(); 
            particleBatch.setCamera(viewport);

            particleSystem = ParticleSystem.get();
            particleSystem.add(particleBatch);

            // Passing the system's batches makes the loaded effect bind to the billboard batch
            // added above.
            ParticleEffectLoader.ParticleEffectLoadParameter loadParameters = new ParticleEffectLoader.ParticleEffectLoadParameter(particleSystem.getBatches());

            ParticleEffectLoader effectLoader = new ParticleEffectLoader(new InternalFileHandleResolver());
            assets.setLoader(ParticleEffect.class, effectLoader);
            assets.load("data/purple_particle_effect.pfx", ParticleEffect.class, loadParameters);
            // Blocks until the effect file has loaded, so the get calls below find it.
            assets.finishLoading();

            // Each side gets its own copy and init() before being added, so the two emitters run
            // independently.
            leftEffect = assets.get("data/purple_particle_effect.pfx", ParticleEffect.class).copy();
            leftEffect.init();
            rightEffect = assets.get("data/purple_particle_effect.pfx", ParticleEffect.class).copy();
            rightEffect.init();

            particleSystem.add(leftEffect);
            particleSystem.add(rightEffect);
        } 
        
        catch (Exception exception) {
            exception.printStackTrace();
        }

        // Create wave animation.
        try {
            int frameIndex = 0;
            // Frames 0 through 27, 28 in all, with names built by ProfileSettings.numberWord.
            while (frameIndex <= 27) {
                String filename = "data/waves/w_" + ProfileSettings.numberWord(frameIndex) + ".png";

                Texture frameTexture = new Texture(Gdx.files.internal(filename));
                waveFrames.add(new TextureRegion(frameTexture));

                frameIndex++;
            }

            // At 0.03 s per frame in ping-pong order (0..27 then back to 1), one full cycle takes
            // 54 x 0.03 = 1.62 s.
            waveAnimation = new Animation<>(0.03F, waveFrames, Animation.PlayMode.LOOP_PINGPONG);
        } 
        
        catch (Exception exception) {}

        // Create christmas animation.
        if (christmas) {
            // Three frames held 0.7 s each, played in ping-pong order.
            Texture xmasTexture = null;

            xmasTexture = new Texture(Gdx.files.internal("data/xmas_two.png"));
            xmasFrames.add(new TextureRegion(xmasTexture));

            xmasTexture = new Texture(Gdx.files.internal("data/xmas_three.png"));
            xmasFrames.add(new TextureRegion(xmasTexture));

            xmasTexture = new Texture(Gdx.files.internal("data/xmas_four.png"));
            xmasFrames.add(new TextureRegion(xmasTexture));

            xmasAnimation = new Animation<>(0.7F, xmasFrames, Animation.PlayMode.LOOP_PINGPONG);
        }
    }
    
    /**
     * Builds the model with assetAvatarFactory and places it as already loaded. Clearing visible
     * stops renderAvatars from placing it again; walkingToSeat is set on the new scene that
     * placeAvatar assigned.
     */
    private void placeStandingAvatar(ActorInfo info) {
        String skin = info.label;
        String type = info.status;
        
        // This is not a default avatar, load it with the resolving asset manager.
        addAvatar(info, true, assetAvatarFactory.build(bridge, type, skin));

        info.visible = false;
        info.scene.walkingToSeat = info.enabled;
    }

    /**
     * Same steps as placeStandingAvatar; renderAvatars calls this one for the two cloth types once
     * the internal manager has finished.
     */
    private void placeSeatedAvatar(ActorInfo info) {
        String skin = info.label;
        String type = info.status;

        addAvatar(info, true, assetAvatarFactory.build(bridge, type, skin));

        info.visible = false;
        info.scene.walkingToSeat = info.enabled;
    }

    /**
     * Sizes and positions one seated character: the type picks the scale, height and label lift;
     * the seat name picks the x position, yaw and label offset; the hint picks the first
     * animation. A loaded model is reused, otherwise avatarFactory builds one. Any failure, such
     * as a null seat name, is printed and leaves the actor as it was.
     */
    private void placeAvatar(ActorInfo info, boolean loaded, Model existingModel) {
        // Create seated avatar
        try {

            // Offline mode never places seat occupants, even when called from renderAvatars.
            if (bridge.isOfflineMode())
                return;

            // Defaults for a type not listed below: unit scale, y of -1.25 and label height 4.
            Vector3 scale = new Vector3(1.0F, 1.0F, 1.0F);
            String type = info.status;
            float labelHeight = 4.0F;
            float actorY = -1.25F;

            // Cloth types keep the default label height; only the wide layout raises them, to y
            // -0.9.
            switch (type) {
                case "black_in_cloth":
                case "olu_in_cloth":
                    scale = new Vector3(2.1F, 2.7F, 2.7F);
                    if (wideScreen)
                        actorY = -0.9F;
                    break;
                case "curved_lady":
                case "curved_lady_green":
                case "curved_lady_pink":
                case "curved_lady_yellow":
                    scale = new Vector3(10.5F, 10.5F, 10.5F);
                    actorY = !wideScreen ? -0.75F : -0.39999998F;
                    labelHeight = 3.5F;
                    break;
                case "black_male":
                case "black_male_pink":
                case "black_male_black":
                case "black_male_green":
                case "black_male_yellow":
                    scale = new Vector3(14.6F, 14.6F, 14.6F);
                    actorY = !wideScreen ? -0.75F : -0.39999998F;
                    labelHeight = 3.5F;
                    break;
                case "naija_agbada_short":
                case "naija_agbada_long":
                case "olu_naija_agbada_short":
                case "olu_naija_agbada_long":
                    scale = new Vector3(1.0F, 1.0F, 1.0F);
                    actorY = !wideScreen ? -0.75F : -0.39999998F;
                    labelHeight = 3.5F;
                    break;
                case "african_duuku":
                    scale = new Vector3(1.4F, 1.4F, 1.4F);
                    actorY = !wideScreen ? -0.75F : -0.39999998F;
                    labelHeight = 3.5F;
                    break;
                case "african_stylist":
                case "african_stylist_green":
                case "african_stylist_pink":
                case "african_stylist_yellow":
                    scale = new Vector3(67.0F, 67.0F, 67.0F);
                    actorY = !wideScreen ? -0.75F : -0.39999998F;
                    labelHeight = 3.5F;
                    break;
                case "black_singlet":
                    scale = new Vector3(2.8F, 2.8F, 2.8F);
                    actorY = !wideScreen ? -0.75F : -0.39999998F;
                    labelHeight = 3.5F;
                    break;
                case "black_bandana":
                case "black_bandana_simple":
                    scale = new Vector3(4.2F, 4.3F, 4.2F);
                    actorY = !wideScreen ? -0.75F : -0.39999998F;
                    labelHeight = 3.5F;
                    break;
                case "girl_bag":
                case "girl_bag_blue":
                case "girl_bag_green":
                case "girl_bag_pink":
                case "girl_bag_yellow":
                    scale = new Vector3(1.1F, 1.0F, 1.1F);
                    actorY = !wideScreen ? -0.75F : -0.39999998F;
                    labelHeight = 3.5F;
                    break;
                case "black_suit":
                    scale = new Vector3(2.7F, 2.7F, 2.7F);
                    actorY = !wideScreen ? -0.75F : -0.39999998F;
                    labelHeight = 3.5F;
                    break;
                case "african_american":
                    scale = new Vector3(12.7F, 12.7F, 12.7F);
                    actorY = !wideScreen ? -0.75F : -0.39999998F;
                    labelHeight = 3.5F;
                    break;
                case "black_formal":
                case "black_formal_black":
                case "black_formal_green":
                case "black_formal_pink":
                case "black_formal_yellow":
                    scale = new Vector3(15.0F, 15.0F, 15.0F);
                    actorY = !wideScreen ? -0.75F : -0.39999998F;
                    labelHeight = 3.5F;
                    break;
                default:
                    break;
            }

            String seat = info.subtitle;
            // Only bag types are pulled back in z: seats 2 to 4 by 0.8, seats 1 and 5 by 1.1,
            // others by 0. For a bag in seat1 on a narrow screen, z = -1.1 + -0.5 = -1.6.
            float seatOffset = CharacterActor.isGirlBag(type) ? (
                    seat.equals("seat2") || seat.equals("seat3") || seat.equals("seat4")) ? 
                            -0.8F : (seat.equals("seat1") || seat.equals("seat5")) ? -1.1F : 0 : 0f;

            // Either way the field model ends up holding this avatar's model, which dispose()
            // relies on when comparing owners.
            if (loaded)
                model = existingModel;
            else
                model = avatarFactory.build(bridge, type, info.label);

            // Label bound to the avatar
            info.animation = Decal.newDecal(1.75F, 0.75F, new TextureRegion(bridge.createTextTexture(bridge.formatDisplayName(info.description), "#ffffff", 50.0F, false, true, "#000000")), true);
            // Name decal scaled to 0.32 and yawed -30 degrees, the same treatment as the user's
            // label.
            info.animation.setScale(0.32F);
            info.animation.rotateY(-30.0F); // rotation

            // Seats 1 to 5 run left to right with yaw from -160 to -185 degrees and stateId 0 to
            // 4. Any other seat name, such as "seatstand", creates no actor here, so info.scene
            // keeps its earlier value.
            if (seat.equals("seat1")) {
                // Seat
                if (!wideScreen)
                    info.scene = new CharacterActor(model, -5.0F, actorY, seatOffset + -0.5F);
                else
                    info.scene = new CharacterActor(model, -6.5F, actorY, seatOffset + -0.2F);

                // Tilts the figure 30 degrees about X, then turns it about Y; the rotations apply
                // in this order.
                info.scene.transform.rotate(1.0F, 0.0F, 0.0F, -30.0F);
                info.scene.transform.rotate(0.0F, 1.0F, 0.0F, -160.0F);
                // Copies the resulting position into info.position so the label offset below is
                // measured from it.
                info.scene.transform.getTranslation(info.position);
                // Label
                if (!wideScreen)
                    info.animation.setPosition(info.position.x + 1.8F, info.position.y + labelHeight, info.position.z);
                else
                    info.animation.setPosition(info.position.x + 2.7F, info.position.y + labelHeight, info.position.z);

                info.scene.stateId = 0;
            } else if (seat.equals("seat2")) {
                // Seat
                if (!wideScreen)
                    info.scene = new CharacterActor(model, -1.46F, actorY, seatOffset + 0.0F);
                else
                    info.scene = new CharacterActor(model, -2.1F, actorY, seatOffset + 0.0F);

                info.scene.transform.rotate(1.0F, 0.0F, 0.0F, -30.0F);
                info.scene.transform.rotate(0.0F, 1.0F, 0.0F, -170.0F);
                info.scene.transform.getTranslation(info.position);
                // Label
                if (!wideScreen)
                    info.animation.setPosition(info.position.x + 0.5F, info.position.y + labelHeight + 0.2F, info.position.z);
                else
                    info.animation.setPosition(info.position.x + 0.9F, info.position.y + labelHeight, info.position.z);

                info.scene.stateId = 1;
            } else if (seat.equals("seat3")) {
                // Seat
                if (!wideScreen)
                    info.scene = new CharacterActor(model, 0.4F, actorY, seatOffset + 0.1F);
                else
                    info.scene = new CharacterActor(model, 0.5F, actorY, seatOffset + 0.1F);

                info.scene.transform.rotate(1.0F, 0.0F, 0.0F, -30.0F);
                info.scene.transform.rotate(0.0F, 1.0F, 0.0F, -180.0F);
                info.scene.transform.getTranslation(info.position);
                // Label
                if (!wideScreen)
                    info.animation.setPosition(info.position.x - 0.2F, info.position.y + labelHeight + 0.2F, info.position.z);
                else
                    info.animation.setPosition(info.position.x - 0.2F, info.position.y + labelHeight, info.position.z);

                info.scene.stateId = 2;
            } else if (seat.equals("seat4")) {
                // Seat
                if (!wideScreen)
                    info.scene = new CharacterActor(model, 2.25F, actorY, seatOffset + 0.1F);
                else
                    info.scene = new CharacterActor(model, 2.9F, actorY, seatOffset + 0.1F);

                info.scene.transform.rotate(1.0F, 0.0F, 0.0F, -30.0F);
                info.scene.transform.rotate(0.0F, 1.0F, 0.0F, -185.0F);
                info.scene.transform.getTranslation(info.position);
                // Label
                if (!wideScreen)
                    info.animation.setPosition(info.position.x - 1.0F, info.position.y + labelHeight + 0.2F, info.position.z);
                else
                    info.animation.setPosition(info.position.x - 1.3F, info.position.y + labelHeight, info.position.z);

                info.scene.stateId = 3;
            } else if (seat.equals("seat5")) {
                // Seat
                if (!wideScreen)
                    info.scene = new CharacterActor(model, 5.3F, actorY, seatOffset + -0.2F);
                else
                    info.scene = new CharacterActor(model, 6.5F, actorY, seatOffset + 0.0F);

                info.scene.transform.rotate(1.0F, 0.0F, 0.0F, -30.0F);
                info.scene.transform.rotate(0.0F, 1.0F, 0.0F, -180.0F);
                info.scene.transform.getTranslation(info.position);
                // Label
                if (!wideScreen)
                    info.animation.setPosition(info.position.x - 2.4F, info.position.y + labelHeight + 0.2F, info.position.z);
                else
                    info.animation.setPosition(info.position.x - 2.9F, info.position.y + labelHeight, info.position.z);

                info.scene.stateId = 4;
            }

            // Apply scale
            info.scene.transform.scale(scale.x, scale.y, scale.z);

            // Store current costume
            info.scene.costume = info.status;

            // Scale was applied after the translation and rotations, so it sizes the model in its
            // own axes without moving it. The hint then starts clap (speed 1, count 13), dance
            // (count -1) or sit (speed 0.5, count 1); because the hint is cleared afterwards, a
            // later placement of the same entry plays sit.
            if (info.hint.equals("clap"))
                info.scene.playAnimation("clap", 1.0F, 13);
            else if (info.hint.equals("dance"))
                info.scene.playAnimation("dance", 1.0F, -1);
            else
                info.scene.playAnimation("sit", 0.5F, 1);

            // Reset hints
            info.hint = "";

            // For bag types, only a label left of x = -3 moves a further 0.2 to the left; the
            // other two branches keep the label where it is.
            if (CharacterActor.isGirlBag(info.status)) {
                if (info.animation.getX() < -3.0F)
                    info.animation.setPosition(info.animation.getX() - 0.2F, info.animation.getY(), info.animation.getZ());
                else if (info.animation.getX() > 2.0F)
                    info.animation.setPosition(info.animation.getX(), info.animation.getY(), info.animation.getZ());
                else
                    info.animation.setPosition(info.animation.getX(), info.animation.getY(), info.animation.getZ());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * The skin depends on the character: "green_top" for jamie, "orange_top" otherwise. With no
     * model, stageActor is left null so no performer is drawn.
     */
    private void createTalkAvatar() {
        if ((model = avatarFactory.build(bridge, "black_male_talk", ProfileSettings.character.equals("jamie") ? "green_top" : "orange_top")) == null) {
            stageActor = null;
            return;
        }

        // Stands at (0, 1.4, -1.7), the same spot as the dancing performer, but scaled 9 times and
        // played at speed 60.
        CharacterActor talkActor = new CharacterActor(model, 0.0F, 1.4F, -1.7F);
        stageActor = talkActor;
        talkActor.costume = "black_male_talk";

        talkActor.transform.rotate(1.0F, 0.0F, 0.0F, -20.0F);
        stageActor.transform.rotate(0.0F, 1.0F, 0.0F, -30.0F);
        stageActor.transform.rotate(0.0F, 0.0F, 1.0F, 10.0F);
        stageActor.transform.scale(9.0F, 9.0F, 9.0F);
        stageActor.playAnimation("talk", 60.0F, 1);
    }

    /**
     * riley and poems get the "olu_in_cloth" type with different kente skins; the remaining caller
     * character gets "black_in_cloth" with "kente_five".
     */
    private void createStageAvatar() {
        if (ProfileSettings.character.equals("riley"))
            model = avatarFactory.build(bridge, "olu_in_cloth", "kente_four");
        else if (ProfileSettings.character.equals("poems"))
            model = avatarFactory.build(bridge, "olu_in_cloth", "kente_three");
        else
            model = avatarFactory.build(bridge, "black_in_cloth", "kente_five");

        if (model == null) {
            stageActor = null;
            return;
        }

        stageActor = new CharacterActor(model, 0.0F, 1.4F, -1.7F);
        if (ProfileSettings.character.equals("riley") || ProfileSettings.character.equals("poems"))
            stageActor.costume = "olu_in_cloth";
        else
            stageActor.costume = "black_in_cloth";
        stageActor.transform.rotate(1.0F, 0.0F, 0.0F, -13.0F);
        stageActor.transform.rotate(0.0F, 1.0F, 0.0F, -30.0F);
        stageActor.transform.rotate(0.0F, 0.0F, 1.0F, 10.0F);
        // Tilted 13 degrees, turned and rolled like the talk performer, scaled 1.8 and started on
        // the looping stage dance.
        stageActor.transform.scale(1.8F, 1.8F, 1.8F);
        stageActor.playAnimation("dance_stage", 1.0F, -1);
    }

    /**
     * Builds the stage itself: the theatre atlas regions, flame machines, performer, the user's
     * avatar and seat picker, then one seated avatar per actor, in that order. The seat picker is
     * given the actors just built, so they must exist first. Files come from absolute paths under
     * the bridge's asset path.
     */
    private void loadLocalTheatre() {
        SeatPicker.theatreName = "local_theatre";
        theatreAtlas = new TextureAtlas(new FileHandle(bridge.getAssetPath() + "local_theatre/local_theatre.atlas"));

        backgroundRegion = theatreAtlas.findRegion("bg");
        flagRegion = theatreAtlas.findRegion("gh_flag");
        seatsRegion = theatreAtlas.findRegion("seats");

        UBJsonReader jsonReader = new UBJsonReader();
        Model flameModel = new G3dModelLoader(jsonReader).loadModel(new FileHandle(bridge.getAssetPath() + "local_theatre/flame_machine.g3db"));
        Texture flameTexture = new Texture(new FileHandle(bridge.getAssetPath() + "local_theatre/flame_machine.png"));
        // The machine's first mesh part gets the PNG as diffuse texture and loses its diffuse
        // color, so the texture alone colors it.
        flameModel.getNode("FlameMachine01").parts.get(0).material.set(TextureAttribute.createDiffuse(flameTexture));
        flameModel.getNode("FlameMachine01").parts.get(0).material.remove(ColorAttribute.Diffuse);

        // Both machines share flameModel, tilted 12 degrees in opposite directions about Z, and
        // scaled 4 x 3 x 3.
        flameMachineLeft = new CharacterActor(flameModel, flameMachineLeftPosition.x, flameMachineLeftPosition.y, flameMachineLeftPosition.z);
        flameMachineLeft.transform.rotate(0.0F, 0.0F, 1.0F, 12.0F);
        flameMachineLeft.transform.scale(4.0F, 3.0F, 3.0F);

        flameMachineRight = new CharacterActor(flameModel, flameMachineRightPosition.x, flameMachineRightPosition.y, flameMachineRightPosition.z);
        flameMachineRight.transform.rotate(0.0F, 0.0F, 1.0F, -12.0F);
        flameMachineRight.transform.scale(4.0F, 3.0F, 3.0F);

        if (ProfileSettings.character.equals("jamie") || ProfileSettings.character.equals("morgan"))
            createTalkAvatar();

        createMainAvatar();

        seatPicker = new SeatPicker(bridge, viewport, mainActor, stageActor);

        if (actors != null && actors.size() > 0) {
            for (ActorInfo info : actors) {
                String seatTag = info.soundPath;
                // Names longer than 13 characters are cut to 13 plus "..": a 20-character name
                // becomes 15 characters.
                if (info.description.length() > 13) info.description = info.description.substring(0, 13) + "..";

                if (seatTag.startsWith("#seat")) {
                    // Strips the #clap, #dance and #room<digits> tags, then drops the leading '#'.
                    // For example "#seat_2#room12#dance" becomes "#seat_2" and then "seat_2",
                    // which matches the "_2" branch.
                    String seatName = seatTag.replaceAll("#(clap|dance|room\\d+)", "").substring(1);

                    // Each branch marks the matching static seat slot 0 to 4 as taken, copies the
                    // occupant's name, type, style and id into it, and sets the seat name
                    // placeAvatar uses.
                    if (seatName.equals("seat1") || seatName.endsWith("_1")) {
                        SeatPicker.seatSlots.get(0).setOccupied(true);
                        SeatPicker.seatSlots.get(0).characterName = info.fallbackDescription;
                        SeatPicker.seatSlots.get(0).characterType = info.spritePath;
                        SeatPicker.seatSlots.get(0).characterStyle = info.title;
                        SeatPicker.seatSlots.get(0).characterId = info.iconPath;
                        info.subtitle = "seat1";
                    }

                    else if (seatName.equals("seat2") || seatName.endsWith("_2")) {
                        SeatPicker.seatSlots.get(1).setOccupied(true);
                        SeatPicker.seatSlots.get(1).characterName = info.fallbackDescription;
                        SeatPicker.seatSlots.get(1).characterType = info.spritePath;
                        SeatPicker.seatSlots.get(1).characterStyle = info.title;
                        SeatPicker.seatSlots.get(1).characterId = info.iconPath;
                        info.subtitle = "seat2";
                    }

                    else if (seatName.equals("seat3") || seatName.endsWith("_3")) {
                        SeatPicker.seatSlots.get(2).setOccupied(true);
                        SeatPicker.seatSlots.get(2).characterName = info.fallbackDescription;
                        SeatPicker.seatSlots.get(2).characterType = info.spritePath;
                        SeatPicker.seatSlots.get(2).characterStyle = info.title;
                        SeatPicker.seatSlots.get(2).characterId = info.iconPath;
                        info.subtitle = "seat3";
                    }

                    else if (seatName.equals("seat4") || seatName.endsWith("_4")) {
                        SeatPicker.seatSlots.get(3).setOccupied(true);
                        SeatPicker.seatSlots.get(3).characterName = info.fallbackDescription;
                        SeatPicker.seatSlots.get(3).characterType = info.spritePath;
                        SeatPicker.seatSlots.get(3).characterStyle = info.title;
                        SeatPicker.seatSlots.get(3).characterId = info.iconPath;
                        info.subtitle = "seat4";
                    }

                    else if (seatName.equals("seat5") || seatName.endsWith("_5")) {
                        SeatPicker.seatSlots.get(4).setOccupied(true);
                        SeatPicker.seatSlots.get(4).characterName = info.fallbackDescription;
                        SeatPicker.seatSlots.get(4).characterType = info.spritePath;
                        SeatPicker.seatSlots.get(4).characterStyle = info.title;
                        SeatPicker.seatSlots.get(4).characterId = info.iconPath;
                        info.subtitle = "seat5";
                    }

                    else if (seatName.equals("seatstand"))
                        info.subtitle = "seatstand";

                }

                // Whether the avatar dances, claps or sits.
                String action = info.soundPath;
                // Dance wins when both tags appear; with neither, the avatar sits.
                if (action.contains("#dance"))
                    info.hint = "dance";
                else if (action.contains("#clap"))
                    info.hint = "clap";
                else
                    info.hint = "sit";

                // Builds the model straight away with avatarFactory. An entry whose tag did not
                // start with "#seat" keeps its previous seat name.
                addAvatar(info, false, null);
            }
        }

        // Raised only after every seat occupant has been placed.
        bridge.onTheatreLoaded();
    }

    /**
     * Creates the avatar of the current user.
     */
    private void createMainAvatar() {
        // Builds the user's own avatar from the bridge's type and skin, places it left of centre,
        // positions the name label over it, and scales it with the same per-type table placeAvatar
        // uses. A failure is printed and leaves mainActor unset or partly set up.
        try {
            String type = bridge.getAvatarType();
            String skin = bridge.getAvatarSkin();

            model = avatarFactory.build(bridge, type, skin);

            if (!wideScreen) mainActor = new CharacterActor(model, -3.0F, -1.25F, 0.5F);
            else mainActor = new CharacterActor(model, -3.8F, -1.25F, 0.5F);
            // Reads the actor's position into mainActorPosition so the label offsets below are
            // measured from it.
            mainActor.transform.getTranslation(mainActorPosition);
            
            // Position the name label
            if (!wideScreen) nameLabel.setPosition(mainActorPosition.x + 1.5F, mainActorPosition.y + 4.55F, mainActorPosition.z);
            else nameLabel.setPosition(mainActorPosition.x + 1.8F, mainActorPosition.y + 4.5F, mainActorPosition.z);

            
            // Bag types get their label lifted a further 0.5.
            if (CharacterActor.isGirlBag(type)) {
                nameLabel.setPosition(nameLabel.getX(), nameLabel.getY() + 0.5F, nameLabel.getZ());
            }
            
            // Same -30 degree yaw as the seat labels.
            nameLabel.rotateY(-30.0F);

            mainActor.idleSkin = userName;
            mainActor.talkSkin = userTitle;
            mainActor.walkSkin = bridge.getWalkSkin();

            mainActor.costume = type;
            mainActor.baseCostume = skin;

            // Same tilt and -160 degree yaw as seat1, so the user faces the stage like the
            // leftmost seat.
            mainActor.transform.rotate(1.0F, 0.0F, 0.0F, -30.0F);
            mainActor.transform.rotate(0.0F, 1.0F, 0.0F, -160.0F);

			// Sizes match placeAvatar's table, so a type looks the same whether it is the user or
			// a seat occupant; unlisted types keep unit scale.
			switch (type) {
				case "naija_agbada_short":
				case "naija_agbada_long":
				case "olu_naija_agbada_short":
				case "olu_naija_agbada_long":
					mainActor.transform.scale(1.0F, 1.0F, 1.0F);
					break;
					
				case "black_in_cloth":
				case "olu_in_cloth":
					mainActor.transform.scale(2.1F, 2.7F, 2.7F);
					break;
					
				case "curved_lady":
				case "curved_lady_green":
				case "curved_lady_pink":
				case "curved_lady_yellow":
					mainActor.transform.scale(10.5F, 10.5F, 10.5F);
					break;
					
				case "black_male":
				case "black_male_pink":
				case "black_male_black":
				case "black_male_green":
				case "black_male_yellow":
					mainActor.transform.scale(14.6F, 14.6F, 14.6F);
					break;

				case "african_stylist":
				case "african_stylist_green":
				case "african_stylist_pink":
				case "african_stylist_yellow":
					mainActor.transform.scale(67.0F, 67.0F, 67.0F);
					break;

				case "african_duuku":
					mainActor.transform.scale(1.4F, 1.4F, 1.4F);
					break;

				case "black_singlet":
					mainActor.transform.scale(2.8F, 2.8F, 2.8F);
					break;
					
				case "black_bandana":
				case "black_bandana_simple":
					mainActor.transform.scale(4.2F, 4.3F, 4.2F);
					break;
					
				case "girl_bag":
				case "girl_bag_blue":
				case "girl_bag_green":
				case "girl_bag_pink":
				case "girl_bag_yellow":
					mainActor.transform.scale(1.1F, 1.0F, 1.1F);
					break;
					
				case "black_suit":
					mainActor.transform.scale(2.7F, 2.7F, 2.7F);
					break;
					
				case "african_american":
					mainActor.transform.scale(12.7F, 12.7F, 12.7F);
					break;
					
				case "black_formal":
				case "black_formal_black":
				case "black_formal_green":
				case "black_formal_pink":
				case "black_formal_yellow":
					mainActor.transform.scale(15.0F, 15.0F, 15.0F);
					break;

				default:
					break;
			}

            mainActor.playAnimation("talk", 1.0F, -1);
        } 
        
        catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Draws both emitters only at zoom exactly 1 and only when both effects were created.
     * ParticleSystem.update() advances with the frame's delta, and modelBatch draws the system as
     * a render provider.
     */
    private void renderParticles() {
        if (viewport.zoom != 1.0F)
            return;

        if (leftEffect == null || rightEffect == null)
            return;

        modelBatch.begin(camera);

        leftEffectTransform.idt();
        leftEffectTransform.translate(leftEffectPosition);
        leftEffect.setTransform(leftEffectTransform);
        rightEffectTransform.idt();
        rightEffectTransform.translate(rightEffectPosition);
        rightEffect.setTransform(rightEffectTransform);
        
        particleSystem.update();
        particleSystem.begin();
        particleSystem.draw();
        particleSystem.end();

        modelBatch.render(particleSystem);
        modelBatch.end();
    }

    /**
     * Draws the performer in two passes: depth into the shadow map, then color with the shadow
     * environment. Depth test and culling are switched on for the passes and off afterwards, so
     * the 2D batches drawn later are not clipped.
     */
    private void renderMainAvatar(GL20 gl, float deltaTime) {
        if (stageActor == null)
            return;

        gl.glEnable(GL20.GL_DEPTH_TEST);
        gl.glEnable(GL20.GL_CULL_FACE);

        // Animation stops advancing while the bridge reports a pause, but the model is still
        // drawn.
        if (!bridge.isPaused())
            stageActor.animator.update(deltaTime);

        // Render the shadow target first.
        shadowLight.begin(Vector3.Zero, camera.direction);

        shadowBatch.begin(shadowLight.getCamera());
        shadowBatch.render(stageActor);
        shadowBatch.end();
        shadowLight.end();

        modelBatch.begin(camera);

        // At last draw the target.
        modelBatch.render(stageActor, shadowEnvironment);

        modelBatch.end();

        gl.glDisable(GL20.GL_CULL_FACE);
        gl.glDisable(GL20.GL_DEPTH_TEST);
    }

    /**
     * Advances the user's animation, fills the shadow map with every unlocked seat actor and the
     * user, then draws them in color. Inside the loop, an entry with visible set is placed once
     * its asset manager's update() returns true. A failure in the inner try ends the loop, but the
     * user is still drawn and the batch ended.
     */
    private void renderAvatars(GL20 gl, float deltaTime) {
        try {
            gl.glEnable(GL20.GL_DEPTH_TEST);
            gl.glEnable(GL20.GL_CULL_FACE);

            if (!bridge.isPaused() && mainActor != null)
                mainActor.animator.update(deltaTime);

            // Render the shadow target first.
            shadowLight.begin(Vector3.Zero, camera.direction);

            shadowBatch.begin(shadowLight.getCamera());
            if (hasActors)
                for (ActorInfo info : actors)
                    if (info.scene != null && !info.locked) shadowBatch.render(info.scene);
            if (mainActor != null) shadowBatch.render(mainActor);
            shadowBatch.end();
            shadowLight.end();


            modelBatch.begin(camera);

            try {
                if (hasActors) {
                    for (ActorInfo info : actors) {
                        // Place avatars whose models are ready.
                        if (info.status != null && (info.status.equals("black_in_cloth")
                                || info.status.equals("olu_in_cloth"))) {
                            // Cloth types are placed from assets and all others from
                            // externalAssets. In each case placement waits until visible is set
                            // and that manager's update() returns true.
                            if (info.visible && assets.update())
                                placeSeatedAvatar(info);
                        }

                        else {
                            // assets and externalAssets are polled separately, so an avatar waits
                            // only on its own manager.
                            if (info.visible && externalAssets.update())
                                placeStandingAvatar(info);
                        }

                        if (info.scene != null) {

                            // Locked entries keep their actor but are neither animated nor drawn,
                            // in this pass or the shadow pass.
                            if (!info.locked) {

                                boolean paused = bridge.isPaused();
                                if (!paused)
                                    info.scene.animator.update(deltaTime);

                                modelBatch.render(info.scene, shadowEnvironment);
                            }
                        }
                    }
                }
            } catch (Exception exception) {
            }

            // Render the main avatar last.
            if (mainActor != null) modelBatch.render(mainActor, shadowEnvironment);

            modelBatch.end();

            gl.glDisable(GL20.GL_CULL_FACE);
            gl.glDisable(GL20.GL_DEPTH_TEST);

        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Moves the viewport to cameraX each frame and draws the background at the fixed 885 x 480
     * size, plus the decoration animation at (243, 361) in November and December.
     */
    private void renderBackground(float deltaTime) {
        projection.setToOrtho2D(0.0F, 0.0F, 885.0F, 480.0F);
        batch.setProjectionMatrix(viewport.combined);

        viewport.position.set(cameraX, 240.0F, 0.0F);
        viewport.update();

        // Draw background
        batch.begin();

        batch.enableBlending();
        batch.setColor(Color.WHITE);

        if (theatreLoaded) 
            batch.draw(backgroundRegion, 0.0F, 0.0F, 885.0F, 480.0F);
         else 
            batch.draw(backgroundRegion, 0.0F, 0.0F, 885.0F, 480.0F);

        if (christmas) {
            xmasTime += deltaTime;
            batch.draw(xmasAnimation.getKeyFrame(xmasTime, true), 243.0F, 361.0F);
        }

        batch.flush();
        batch.end();
    }

    /**
     * Draws the control icons unless capturing or recording, runs the capture timer, slides the
     * preview toward the corner, and draws the camera and record icons. The icon pulses use Gdx's
     * frame delta, while the preview slide uses the passed deltaTime.
     */
    private void renderUi(float deltaTime) {
        batch.begin();
        if (!capturing && !bridge.isRecording()) {

            animateMicIcon(Gdx.graphics.getDeltaTime());
            animateCheerIcons(Gdx.graphics.getDeltaTime());

            batch.enableBlending();

            cediIcon.draw(batch);
            danceIcon.draw(batch); // dance
            clapIcon.draw(batch); // clap
            settingsIcon.draw(batch); // settings
            
            if (!bridge.isOfflineMode())
                micIcon.draw(batch); // mic
            
            if (bridge.isSoundOn())
                soundIcon.draw(batch); // Sound on
            else
                muteIcon.draw(batch); // Sound off
        }
        animateStatusIcon(Gdx.graphics.getDeltaTime());
        // A request set inside the window on one frame is handled here on the next, before this
        // frame's timer check.
        if (captureRequested) {
            captureRequested = false;
            takeScreenshot();
        }

        if (capturing) {
            if (screenshotStartTime == 0L) {
                screenshotStartTime = TimeUtils.millis();
                screenshotTaken = false;
            }

            // Time passed in seconds
            elapsedSeconds = (TimeUtils.millis() - screenshotStartTime) / 1000.0F;

            // If no frame falls between 0.1 s and 0.2 s, for example after a stall longer than 0.1
            // s, this capture takes no screenshot.
            if (elapsedSeconds >= 0.1F && elapsedSeconds < 0.2F && !screenshotTaken) {
                // Take the screenshot when the seconds are reached.
                captureRequested = true;
                screenshotTaken = true;
            }

            // reset
            if (elapsedSeconds >= 0.2F) {
                capturing = false;
                screenshotStartTime = 0L;
            }
        }

        if (screenshotTexture != null) {
            // Both axes move at 200 units per second and clamp to their limits so the equality
            // test below can match. From (400, 250), y arrives after 410/200 = 2.05 s and x after
            // 470/200 = 2.35 s.
            if (screenshotX > -70.0F)
                screenshotX -= (deltaTime * 200.0F);
            else
                screenshotX = -70.0F;

            if (screenshotY > -160.0F)
                screenshotY -= (deltaTime * 200.0F);
            else
                screenshotY = -160.0F;

            // Once the preview reached the corner, drop it and hand the file over.
            if (screenshotX == -70.0F && screenshotY == -160.0F) {
                screenshotTexture.dispose();
                screenshotTexture = null;
                // Only x is reset here; takeScreenshot resets both when the next capture is made.
                screenshotX = 400.0F;

                bridge.showScreenshot(bridge.getAssetPath() + "/screenshot" + screenshotId + ".png");
            }

        }

        // Draw icon.
        if (!capturing && !bridge.isRecording()) cameraIcon.draw(batch);
        // The record icon is drawn even while capturing or recording, so its pulse stays visible.
        recordIcon.draw(batch);

        // Draw the screenshot if it isn't null
        if (screenshotTexture != null) {
            // Drawn at one third of the back buffer size, for example 1080 x 2340 pixels becomes
            // 360 x 780 viewport units.
            batch.draw(screenshotTexture, screenshotX, screenshotY, screenshotTexture.getWidth() / 3, screenshotTexture.getHeight() / 3, 0, 0, screenshotTexture.getWidth(), screenshotTexture.getHeight(), false, false);
        }

        batch.end();
    }

    private void renderFlameMachines() {

        // Flame machines and particles draw only while viewport.zoom is exactly 1.0. Both machines
        // are created together, so checking one is enough.
        if (viewport.zoom != 1.0F)
            return;

        if (flameMachineLeft == null)
            return;

        // Both machines share one model and are drawn with the perspective camera and no
        // environment argument.
        modelBatch.begin(camera);

        modelBatch.render(flameMachineLeft);
        modelBatch.render(flameMachineRight);

        modelBatch.end();
    }

    /**
     * Reads the whole back buffer with rows flipped into Pixmap order, writes it as a PNG named
     * with a fresh id, and keeps a texture of it as the sliding preview. It runs inside renderUi's
     * batch, so it captures what earlier passes of this frame have drawn; icons are not drawn
     * while capturing. Failures are printed and leave the old preview in place.
     */
    private void takeScreenshot() {
        try {

            bridge.prepareScreenshot();

            profileSettings.playSound(profileSettings.cameraSound, 0.3F);

            byte[] pixels = ScreenUtils.getFrameBufferPixels(0, 0, Gdx.graphics.getBackBufferWidth(), Gdx.graphics.getBackBufferHeight(), true);

            Pixmap pixmap = new Pixmap(Gdx.graphics.getBackBufferWidth(), Gdx.graphics.getBackBufferHeight(), Pixmap.Format.RGBA8888);

            // The byte array and the RGBA8888 pixmap hold the same back-buffer width x height x 4
            // bytes, so the copy fills the pixmap exactly.
            BufferUtils.copy(pixels, 0, pixmap.getPixels(), pixels.length);

            // For filename
            screenshotId = bridge.createScreenshotId();

            PixmapIO.writePNG(new FileHandle(bridge.getAssetPath() + "/screenshot" + screenshotId + ".png"), pixmap);

            if (screenshotTexture != null) screenshotTexture.dispose();
            // The preview texture is created as RGB888, so it has no alpha channel.
            screenshotTexture = new Texture(pixmap, Pixmap.Format.RGB888, false);
            pixmap.dispose();

            bridge.onScreenshotSaved(screenshotId);

            // Restarts the preview slide from its start point for every new capture.
            screenshotX = 400.0F; screenshotY = 250.0F;
        } 
        
        catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Pulses the clap icon while the user claps, or else the dance icon while dancing; scale = 1 +
     * 0.2 x sin(2 pi t / 0.7), so at t = 0.175 s it peaks at 1.2. Both return to 1 when neither is
     * active.
     */
    private void animateCheerIcons(float deltaTime) {
        // Pulse the icon of the user's current cheer
        if (!mainActor.isClapping && !mainActor.isDancing) {
            // Reset both icons
            clapIcon.setScale(1.0F);
            danceIcon.setScale(1.0F);
        } else {
            cheerTime += deltaTime;

            // Sine based scale factor
            float scaleFactor = MathUtils.sin(cheerTime / pulseDuration * 6.2831855F) * 0.2F + 1.0F;

            if (mainActor.isClapping)
                clapIcon.setScale(scaleFactor);
            else if (mainActor.isDancing)
                danceIcon.setScale(scaleFactor);

            // Reset time when exceeding duration
            if (cheerTime >= pulseDuration) {
                cheerTime = 0.0F;
            }
        }
    }

    /**
     * Same sine pulse with amplitude 0.7, so the mic scale swings between 0.3 and 1.7.
     */
    private void animateMicIcon(float deltaTime) {
        if (isTalking) {
            pulseTime += deltaTime;

            // Sine based scale factor
            float scaleFactor = MathUtils.sin(pulseTime / pulseDuration * 6.2831855F) * 0.7F + 1.0F;
            micIcon.setScale(scaleFactor);

            if (pulseTime >= pulseDuration) {
                pulseTime = 0.0F;
            }
        } else {
            // Reset icon
            micIcon.setScale(1.0F);
        }
    }

    /**
     * Advances pulseTime only while recording; animateMicIcon runs only when not recording, so the
     * two never add to the shared clock in the same frame.
     */
    private void animateStatusIcon(float deltaTime) {
        // Pulse the recording icon while recording
        if (bridge.isRecording()) {
            pulseTime += deltaTime;

            // Sine based scale factor
            float scaleFactor = MathUtils.sin(pulseTime / pulseDuration * 6.2831855F) * 0.2F + 1.0F;
            recordIcon.setScale(scaleFactor);

            if (pulseTime >= pulseDuration) {
                pulseTime = 0.0F;
            }
        } else {
            // Reset icon
            recordIcon.setScale(1.0F);
        }
    }

    /**
     * Public entry that places one seat occupant through placeAvatar.
     */
    public void addAvatar(ActorInfo info, boolean loaded, Model existingModel) {
        placeAvatar(info, loaded, existingModel);
    }

    /**
     * One frame: clear, background, a pending theatre load, the 3D passes, the 2D overlay, the
     * one-time stage start, then labels, UI and waves. The load check runs after the background,
     * so the frame that loads still shows the previous background region.
     */
    public void render(float deltaTime) {
        GL20 gl = Gdx.gl;
        // Clear screen
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

        renderBackground(deltaTime);
        
        if (bridge.isTheatreLoadPending()) {
            loadLocalTheatre();

            // Clears the bridge's flag right after loading so the theatre is built only once per
            // pending request.
            bridge.setTheatreLoadPending(false);

            theatreLoaded = true;
        }

        if (theatreLoaded) {
            // Order matters for overlap: performer, flame machines, particles, then seated
            // avatars, with each pass clearing nothing.
            renderMainAvatar(gl, deltaTime);
            renderFlameMachines();
            renderParticles();
            renderAvatars(gl, deltaTime);
        }

        // Render UI.
        batch.begin();

        batch.enableBlending();

        if (theatreLoaded) {
            standMic.draw(batch);
            // A width of -64 draws the left flag from x 283 back to 219, giving the mirrored copy.
            batch.draw(flagRegion, 283.0F, 252.0F, -64.0F, 52.0F); // Mirrored flag
            batch.draw(flagRegion, 596.0F, 252.0F, 64.0F, 52.0F);
            batch.draw(seatsRegion, 0.0F, 0.0F, 885.0F, 123.0F);

            leftLight.draw(batch, 1.0F);
            rightLight.draw(batch, 1.0F);

            if (!capturing && !bridge.isRecording())
                seatPicker.render(batch);
            // The stage shadow scales with viewport.zoom: 160 × 86.67 at zoom 1.
            batch.draw(shadowRegion, 260.0F, 100.0F, viewport.zoom * 160.0F,
                    viewport.zoom * 86.666664F);
        }

        batch.end();

        // Notifies the bridge and starts the stage on the first loaded frame only.
        if (!stageStarted && theatreLoaded) {
            bridge.onStageShown();
            bridge.updateStageState(true, false);
            bridge.startStage();
            stageStarted = true;
        }

        if (theatreLoaded) {
            // Draw avatar labels.
            if (!done) {
                drawLabels();
                renderUi(deltaTime);

                // Render wave
                if (waveAnimation != null) {
                    // The wave clock advances every frame, even when no wave is drawn.
                    waveTime += deltaTime;

                    batch.begin();

                    if (bridge.hasActiveSpeaker()) {
                        // The speaker's wave is drawn at the screen point the bridge supplies, but
                        // not while that speaker is muted.
                        if (!bridge.isSpeakerMuted())
                            batch.draw(waveAnimation.getKeyFrame(waveTime, true), bridge.getSpeakerPosition()[0], bridge.getSpeakerPosition()[1]);
                    }

                    if (isTalking) {
                        // The user's wave position comes from ProfileSettings.seatPosition for the
                        // local theatre, keyed by the user actor's stateId.
                        int[] wavePosition = ProfileSettings.seatPosition("local_theatre", null, true, mainActor.stateId);
                        batch.draw(waveAnimation.getKeyFrame(waveTime, true), wavePosition[0], wavePosition[1]);
                    }

                    batch.end();
                }


            }
        }
    }

    /**
     * Draw labels for each avatar.
     */
    public void drawLabels() {
        // Queues every seat occupant's label, then the user's unless the user is dancing or
        // clapping, and draws them all in one flush. Any exception, such as a missing user actor,
        // skips the frame's labels without a trace.
        try {

            // Draw all avatar labels
            if (hasActors) {
                for (ActorInfo info : actors) {
                    if (info.animation != null)
                        labelBatch.add(info.animation);
                }
            }

            if (!mainActor.isDancing && !mainActor.isClapping)
                labelBatch.add(nameLabel);

            labelBatch.flush();
        } 
        
        catch (Exception exception) {
        }
    }

    /**
     * Frees the GL resources this screen created. The last-built model is freed first, and each
     * actor whose owner is a different model frees its own. The flame model is freed once through
     * the left machine, since both machines share it, and icons and animation frames are freed
     * through their textures.
     */
    public void dispose() {
        if (theatreAtlas != null) theatreAtlas.dispose(); // theatre atlas
        if (model != null) model.dispose(); // current model
        if (stageActor != null && stageActor.owner != model) stageActor.owner.dispose();
        if (mainActor != null && mainActor.owner != model) mainActor.owner.dispose();
        labelBatch.dispose(); // avatar label batch
        shadowLight.dispose(); // Shadow light
        assets.dispose(); // assets with no resolver
        externalAssets.dispose(); // assets with resolver
        itemsAtlas.dispose();
        batch.dispose();
        modelBatch.dispose();
        shadowBatch.dispose();
        lightTexture.dispose();
        for (Sprite icon : new Sprite[] {cediIcon, danceIcon, clapIcon, micIcon, soundIcon, muteIcon, cameraIcon, standMic, recordIcon, settingsIcon})
            icon.getTexture().dispose();
        for (TextureRegion frame : waveFrames)
            frame.getTexture().dispose();
        for (TextureRegion frame : xmasFrames)
            frame.getTexture().dispose();
        if (flameMachineLeft != null)
            flameMachineLeft.model.dispose();

        if (screenshotTexture != null)
            screenshotTexture.dispose();

        try {
            if (hasActors) {
                for (ActorInfo info : actors) {
                    // Seat actors sharing the last-built model are skipped because it was freed
                    // above; exceptions here are ignored so the rest of the release is not
                    // reported.
                    if (info.scene != null && info.scene.owner != model)
                        info.scene.owner.dispose();
                }
            }
        } catch (Exception exception) {

        }
    }

}
