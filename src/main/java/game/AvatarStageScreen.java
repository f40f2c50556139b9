package game;

import avatar.AvatarFactory;
import avatar.AvatarFactory2;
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

import d3.q_2;
import d3.y_2;

import g2.m_2;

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

    public static TextureRegion backgroundRegion;
    public static TextureRegion seatsRegion;
    public static TextureRegion flagRegion;
    public static TextureRegion shadowRegion; // Region drawn under the stage

    public static boolean done;

    public CharacterActor stageActor;
    public i2.e_2 model;

    i2.g_2 flameMachineLeft;
    i2.g_2 flameMachineRight;

    public SeatPicker seatPicker;

    TextureAtlas theatreAtlas;

    String screenshotId;

    public float stageOffset;

    /**
     * Total time elapsed for the wave animation.
     */
    public float waveTime;

    public float xmasTime;

    // Variables for the screenshot timing
    private long screenshotStartTime;
    public float elapsedSeconds;

    private float cheerTime;

    boolean isTalking;

    m_2 screenshotTexture;

    public CharacterActor mainActor; // For avatar animation

    private final Matrix4 projection = new Matrix4();
    private Matrix4 leftEffectTransform = new Matrix4(), rightEffectTransform = new Matrix4();
    private x2.k_2 leftEffectPosition = new x2.k_2(-7.4F, -5.3F, -8.3F), rightEffectPosition = new x2.k_2(7.4F, -6.0F, -9.0F);
    private x2.k_2 flameMachineRightPosition = new x2.k_2(-9.5F, -10.3F, -10.8F), flameMachineLeftPosition = new x2.k_2(9.0F, -10.3F, -10.8F);
    private x2.k_2 mainActorPosition = new x2.k_2();

    /**
     * pulseTime is advanced by both animateMicIcon and animateStatusIcon. While talking and
     * recording at the same time, it grows twice per frame.
     */
    private float pulseTime = 0.0F, pulseDuration = 0.7F;

    d3.a_2<TextureRegion> waveFrames = new d3.a_2<>(), xmasFrames = new d3.a_2<>();

    AppBridge bridge;
    ProfileSettings profileSettings;

    z1.e_2 assets, externalAssets;

    boolean wideScreen;

    AvatarFactory avatarFactory;
    AvatarFactory2 assetAvatarFactory;

    i2.c_2 environment;

    private com.badlogic.gdx.graphics.g2d.i_2 batch;
    i2.f_2 modelBatch;

    TextureAtlas itemsAtlas;

    public ScrollingImage leftLight;
    public ScrollingImage rightLight;

    // The icons
    Sprite cediIcon, danceIcon, clapIcon, micIcon, soundIcon, muteIcon, cameraIcon, standMic, recordIcon, settingsIcon;

    public float micX, micY;

    boolean selecting;

    public g2.j_2 camera;
    g2.i_2 viewport;

    /**
     * The names of the current user.
     */
    String userName, userTitle;

    k2.b_2 nameLabel;
    k2.c_2 labelBatch;

    public float cameraX;

    boolean stageStarted;
    boolean captureRequested;
    boolean capturing;
    boolean christmas;

    public float screenshotX, screenshotY;

    /**
     * Data for all avatars in the theatre.
     */
    public List<ActorInfo> actors;

    /**
     * Whether the theatre has avatars in it.
     */
    boolean hasActors;

    boolean theatreLoaded;

    // Lighting and environment for shadows
    i2.c_2 shadowEnvironment;
    l2.d_2 shadowLight;
    i2.f_2 shadowBatch;

    p2.i_2 particleSystem;
    p2.e_2 leftEffect, rightEffect;

    Animation<TextureRegion> waveAnimation;
    Animation<TextureRegion> xmasAnimation;

    final float fieldOfView = 67f; // Field of view for the 3D camera.

    public AvatarStageScreen(AppBridge bridge) {

        try {

            this.bridge = bridge;
            profileSettings = new ProfileSettings();

            assets = new z1.e_2();
            // Asset manager that has a resolver.
            externalAssets = new z1.e_2(new b2.a_2());

            wideScreen = bridge.isWideScreen();

            // Positions for the wide layout
            if (wideScreen) {
                // These override the defaults set in the field initializers. They have to be in
                // place before loadLocalTheatre reads the flame machine positions.
                leftEffectPosition = new x2.k_2(-8.3F, -5.25F, -8.3F);
                rightEffectPosition = new x2.k_2(8.0F, -5.95F, -9.0F);
                flameMachineRightPosition = new x2.k_2(-10.5F, -10.3F, -10.8F);
                flameMachineLeftPosition = new x2.k_2(9.65F, -10.3F, -10.8F);
            }

            avatarFactory = new AvatarFactory();
            assetAvatarFactory = new AvatarFactory2();

            environment = new i2.c_2();
            environment.G(new l2.c_2().u(g2.b_2.e, new x2.k_2(-1.0F, -0.5F, 0.0F).o()));

            batch = new com.badlogic.gdx.graphics.g2d.i_2();
            modelBatch = new i2.f_2();

            itemsAtlas = new TextureAtlas(y1.i_2.e.a("data/items1.atlas"));

            // This is replaced by the theatre atlas "bg" once loadLocalTheatre runs.
            backgroundRegion = itemsAtlas.o("select_avatar_bg");
            shadowRegion = itemsAtlas.o("shadow");
            itemsAtlas.o("exit_dialog");

            // One texture is shared by both lights.
            m_2 lightTexture = new m_2(y1.i_2.e.a("data/light.png"));
            leftLight = new ScrollingImage(lightTexture);
            leftLight.setSize(170.0F, 220.0F);
            leftLight.setPosition(190.0F, 100.0F);
            leftLight.setBounds(190.0F, 675.0F);
            leftLight.enabled = true;

            rightLight = new ScrollingImage(lightTexture);
            rightLight.setSize(150.0F, 150.0F);
            rightLight.setPosition(240.0F, -17.0F);
            rightLight.setBounds(240.0F, 670.0F);
            rightLight.enabled = true;

            // Define icons
            cediIcon = new Sprite(new m_2(y1.i_2.e.a("data/cedi.png")));
            danceIcon = new Sprite(new m_2(y1.i_2.e.a("data/dance.png")));
            clapIcon = new Sprite(new m_2(y1.i_2.e.a("data/clap.png")));
            micIcon = new Sprite(new m_2(y1.i_2.e.a("data/mic.png")));
            soundIcon = new Sprite(new m_2(y1.i_2.e.a("data/sound.png")));
            muteIcon = new Sprite(new m_2(y1.i_2.e.a("data/mute.png")));
            cameraIcon = new Sprite(new m_2(y1.i_2.e.a("data/camera.png")));
            standMic = new Sprite(new m_2(y1.i_2.e.a("data/stand_mic.png")));
            recordIcon = new Sprite(new m_2(y1.i_2.e.a("data/screen_rec.png")));
            settingsIcon = new Sprite(new m_2(y1.i_2.e.a("data/settings.png")));

            // Each size pair keeps a 65:63 ratio scaled down. 59.09 × 57.27 is 65 × 63 divided by
            // 1.1, 46.43 × 45 is divided by 1.4, 50 × 48.46 by 1.3, and 43.33 × 42 by 1.5.
            danceIcon.H(73.0F, 0.0F);
            danceIcon.K(59.090908F, 57.272724F);

            clapIcon.H(0.0F, 0.0F);
            clapIcon.K(59.090908F, 57.272724F);

            micX = 825.0F; micY = 5.0F;
            micIcon.H(micX, micY);
            micIcon.K(59.090908F, 57.272724F);

            soundIcon.H(0.0F, 340.0F);
            soundIcon.K(46.428574F, 45.0F);

            muteIcon.H(0.0F, 340.0F);
            muteIcon.K(43.333332F, 42.0F);

            cameraIcon.H(834.0F, 340.0F);
            cameraIcon.K(50.0F, 48.46154F);

            cediIcon.H(0.0F, 65.0F);
            cediIcon.K(43.333332F, 42.0F);

            standMic.H(413.0F, 178.0F);

            recordIcon.K(43.333332F, 42.0F);
            recordIcon.H(841.0F, 285.0F);

            settingsIcon.K(43.333332F, 42.0F);
            settingsIcon.H(0.0F, 285.0F);

            selecting = false;

            camera = new g2.j_2(fieldOfView, y1.i_2.b.getWidth(), y1.i_2.b.getHeight());
            camera.a.v(0.0F, 5.5F, 2.0F);
            camera.b.v(0.0F, 0.0F, -4.0F).y(camera.a).o();
            camera.g();

            viewport = new g2.i_2(885.0F, 480.0F);
            // 885 / 2 is integer division and gives 442, while cameraX below uses 442.5.
            viewport.h(885 / 2, 480 / 2);
            viewport.g();

            // Store names:
            String[] names = bridge.getProfileNames();
            userName = names[0];
            userTitle = names[1];

            // Only the name falls back to the default; userTitle is kept even if null or empty.
            if (userName == null || userName.isEmpty())
                userName = bridge.getDefaultUserName();

            nameLabel = k2.b_2.f(1.76F, 0.8F, new TextureRegion(bridge.createTextTexture(bridge.formatDisplayName(userName), "#ffffff", 50.0F, false, true, "#000000")), true);
            nameLabel.l(0.32F);

            labelBatch = new k2.c_2(new k2.a_2(camera));
            // 442.5 is half of the 885-unit width.
            cameraX = 442.5F;

            done = false;
            stageStarted = false;
            captureRequested = false;
            capturing = false;

            // November and December count as Christmas time
            int month = Calendar.getInstance().get(Calendar.MONTH);
            if (month == Calendar.NOVEMBER || month == Calendar.DECEMBER)
                christmas = true;
            else
                christmas = false;

            screenshotX = 400.0F; screenshotY = 250.0F;
        } 
        
        catch (Exception exception) {
            exception.printStackTrace();
        }

        // Get information for all the avatars in the theatre.
        List<String> avatarsNeeded = new ArrayList<String>();
        
        // Offline, actors is never fetched and stays null. Every loop over it is guarded by
        // hasActors.
        if (!bridge.isOfflineMode()) {
            actors = bridge.getTheatreActors();
            hasActors = actors != null && actors.size() > 0;
        } else
            hasActors = false;

        // Collect the avatar types that have to be loaded for the theatre.
        if (hasActors) {
            // SeatPicker.roomId is static, and the last actor with a non-empty texturePath wins.
            for (ActorInfo actorInfo : actors) {
                if (actorInfo.texturePath != null && !actorInfo.texturePath.isEmpty())
                    SeatPicker.roomId = actorInfo.texturePath;

                // parseAvatar must return at least two elements: the type first, then the skin.
                String[] avatarParts = ProfileSettings.parseAvatar(actorInfo.iconPath);
                actorInfo.status = avatarParts[0];
                actorInfo.label = avatarParts[1];

                // The two cloth types are left off the load list. renderAvatars builds them from
                // assets, while every other type uses externalAssets.
                if (!actorInfo.status.equals("black_in_cloth") && 
                        !actorInfo.status.equals("olu_in_cloth"))
                    avatarsNeeded.add(actorInfo.status);
            }
        }

        String avatarType = bridge.getAvatarType();
        // This test uses contains while the actor test above uses equals, so any type containing
        // either name is skipped here too.
        if (!(avatarType.contains("black_in_cloth") ||
                avatarType.contains("olu_in_cloth")))
            avatarsNeeded.add(bridge.getAvatarType());
        
        // This runs before loadLocalTheatre, because loadLocalTheatre hands stageActor to the
        // SeatPicker. hostId must be non-null.
        if (ProfileSettings.hostId.equals("riley") || ProfileSettings.hostId.equals("olito") || ProfileSettings.hostId.equals("poems")) {
            createStageAvatar();
        }

        // Check if the avatars needed for the theatre have been loaded. If not, load them up.
        theatreLoaded = bridge.areAvatarsLoaded(avatarsNeeded);

        if (theatreLoaded)
            loadLocalTheatre();
        else
            bridge.loadAvatars(avatarsNeeded);

        shadowEnvironment = new i2.c_2();
        shadowEnvironment.C(new j2.b_2(j2.b_2.q, 0.9F, 0.9F, 0.9F, 1.0F));

        shadowLight = new l2.d_2(1024, 1024, 30.0F, 30.0F, 1.0F, 100.0F);
        shadowEnvironment.G(shadowLight.s(0.8F, 0.8F, 0.8F, 0.0F, -0.5F, -0.2F));
        shadowEnvironment.k = shadowLight;

        new v2.h_2().a();
        new j2.a_2().n = 1.0F;

        // Create depth shader.
        shadowBatch = new i2.f_2(new v2.g_2());

        // Load the particle effects.
        try {
            particleSystem = p2.i_2.i();
            q2.b_2<t2.a_2> particleBatch = new q2.a_2(); 
            particleBatch.j(viewport);

            particleSystem = p2.i_2.i();
            particleSystem.g(particleBatch);

            p2.f_2.a_2 loadParameters = new p2.f_2.a_2(particleSystem.j());

            p2.f_2 effectLoader = new p2.f_2(new b2.b_2());
            assets.c0(p2.e_2.class, effectLoader);
            assets.a0("data/purple_particle_effect.pfx", p2.e_2.class, loadParameters);
            assets.s();

            leftEffect = assets.E("data/purple_particle_effect.pfx", p2.e_2.class).m();
            leftEffect.D();
            rightEffect = assets.E("data/purple_particle_effect.pfx", p2.e_2.class).m();
            rightEffect.D();

            particleSystem.e(leftEffect);
            particleSystem.e(rightEffect);
        } 
        
        catch (Exception exception) {
            exception.printStackTrace();
        }

        // Create wave animation.
        try {
            int frameIndex = 0;
            while (frameIndex <= 27) {
                String filename = "data/waves/w_" + ProfileSettings.formatFrameIndex(frameIndex) + ".png";

                m_2 frameTexture = new m_2(y1.i_2.e.a(filename));
                waveFrames.b(new TextureRegion(frameTexture));

                frameIndex++;
            }

            // 28 frames at 0.03 s each. Ping-pong plays 0..27..1 and repeats, so one full cycle is
            // (2 × 28 − 2) × 0.03 = 1.62 s.
            waveAnimation = new Animation<>(0.03F, waveFrames, Animation.PlayMode.LOOP_PINGPONG);
        } 
        
        catch (Exception exception) {}

        // Create christmas animation.
        if (christmas) {
            m_2 xmasTexture = null;

            xmasTexture = new m_2(y1.i_2.e.a("data/xmas_two.png"));
            xmasFrames.b(new TextureRegion(xmasTexture));

            xmasTexture = new m_2(y1.i_2.e.a("data/xmas_three.png"));
            xmasFrames.b(new TextureRegion(xmasTexture));

            xmasTexture = new m_2(y1.i_2.e.a("data/xmas_four.png"));
            xmasFrames.b(new TextureRegion(xmasTexture));

            // 3 frames at 0.7 s in ping-pong give a 2.8 s cycle, (2 × 3 − 2) × 0.7. This block is
            // outside any try, so a missing file here makes the constructor throw.
            xmasAnimation = new Animation<>(0.7F, xmasFrames, Animation.PlayMode.LOOP_PINGPONG);
        }
    }
    
    /**
     * After placement visible is cleared, so renderAvatars builds this avatar only once per
     * request.
     */
    private void placeStandingAvatar(ActorInfo info) {
        String skin = info.label;
        String type = info.status;
        
        // This is not a default avatar, load it with the resolving asset manager.
        addAvatar(info, true, assetAvatarFactory.createAvatar(externalAssets, bridge, type, skin));

        info.visible = false;
        info.scene.H = info.enabled;
    }

    private void placeSeatedAvatar(ActorInfo info) {
        String skin = info.label;
        String type = info.status;

        addAvatar(info, true, assetAvatarFactory.createAvatar(assets, bridge, type, skin));

        info.visible = false;
        info.scene.H = info.enabled;
    }

    private void placeAvatar(ActorInfo info, boolean loaded, i2.e_2 existingModel) {
        // Create seated avatar
        try {

            // In offline mode no seated avatar is ever built or replaced.
            if (bridge.isOfflineMode())
                return;

            x2.k_2 scale = new x2.k_2(1.0F, 1.0F, 1.0F);
            String type = info.status;
            float labelHeight = 4.0F;
            float actorY = -1.25F;

            // Types not listed keep scale 1, actorY -1.25 and labelHeight 4. The cloth types keep
            // labelHeight 4 and change actorY only on wide screens.
            switch (type) {
                case "black_in_cloth":
                case "olu_in_cloth":
                    scale = new x2.k_2(2.1F, 2.7F, 2.7F);
                    if (wideScreen)
                        actorY = -0.9F;
                    break;
                case "curved_lady":
                case "curved_lady_green":
                case "curved_lady_pink":
                case "curved_lady_yellow":
                    scale = new x2.k_2(10.5F, 10.5F, 10.5F);
                    actorY = !wideScreen ? -0.75F : -0.39999998F;
                    labelHeight = 3.5F;
                    break;
                case "black_male":
                case "black_male_pink":
                case "black_male_black":
                case "black_male_green":
                case "black_male_yellow":
                    scale = new x2.k_2(14.6F, 14.6F, 14.6F);
                    actorY = !wideScreen ? -0.75F : -0.39999998F;
                    labelHeight = 3.5F;
                    break;
                case "naija_agbada_short":
                case "naija_agbada_long":
                case "olu_naija_agbada_short":
                case "olu_naija_agbada_long":
                    scale = new x2.k_2(1.0F, 1.0F, 1.0F);
                    actorY = !wideScreen ? -0.75F : -0.39999998F;
                    labelHeight = 3.5F;
                    break;
                case "african_duuku":
                    scale = new x2.k_2(1.4F, 1.4F, 1.4F);
                    actorY = !wideScreen ? -0.75F : -0.39999998F;
                    labelHeight = 3.5F;
                    break;
                case "african_stylist":
                case "african_stylist_green":
                case "african_stylist_pink":
                case "african_stylist_yellow":
                    scale = new x2.k_2(67.0F, 67.0F, 67.0F);
                    actorY = !wideScreen ? -0.75F : -0.39999998F;
                    labelHeight = 3.5F;
                    break;
                case "black_singlet":
                    scale = new x2.k_2(2.8F, 2.8F, 2.8F);
                    actorY = !wideScreen ? -0.75F : -0.39999998F;
                    labelHeight = 3.5F;
                    break;
                case "black_bandana":
                case "black_bandana_simple":
                    scale = new x2.k_2(4.2F, 4.3F, 4.2F);
                    actorY = !wideScreen ? -0.75F : -0.39999998F;
                    labelHeight = 3.5F;
                    break;
                case "girl_bag":
                case "girl_bag_blue":
                case "girl_bag_green":
                case "girl_bag_pink":
                case "girl_bag_yellow":
                    scale = new x2.k_2(1.1F, 1.0F, 1.1F);
                    actorY = !wideScreen ? -0.75F : -0.39999998F;
                    labelHeight = 3.5F;
                    break;
                case "black_suit":
                    scale = new x2.k_2(2.7F, 2.7F, 2.7F);
                    actorY = !wideScreen ? -0.75F : -0.39999998F;
                    labelHeight = 3.5F;
                    break;
                case "african_american":
                    scale = new x2.k_2(12.7F, 12.7F, 12.7F);
                    actorY = !wideScreen ? -0.75F : -0.39999998F;
                    labelHeight = 3.5F;
                    break;
                case "black_formal":
                case "black_formal_black":
                case "black_formal_green":
                case "black_formal_pink":
                case "black_formal_yellow":
                    scale = new x2.k_2(15.0F, 15.0F, 15.0F);
                    actorY = !wideScreen ? -0.75F : -0.39999998F;
                    labelHeight = 3.5F;
                    break;
                default:
                    break;
            }

            String seat = info.subtitle;
            // Only girl_bag types get an offset: seats 2 to 4 get -0.8, seats 1 and 5 get -1.1,
            // and any other seat gets 0. The value is added to the third coordinate of every seat
            // position below, so it also moves info.position and the label.
            float seatOffset = CharacterActor.isGirlBag(type) ? (
                    seat.equals("seat2") || seat.equals("seat3") || seat.equals("seat4")) ? 
                            -0.8F : (seat.equals("seat1") || seat.equals("seat5")) ? -1.1F : 0 : 0f;

            // With loaded set, the caller's model is used as is. Otherwise a new one is built from
            // the type and skin. Either way, the model field ends up holding the last avatar
            // placed.
            if (loaded)
                model = existingModel;
            else
                model = avatarFactory.build(bridge, type, info.label);

            // Label bound to the avatar
            info.animation = k2.b_2.f(1.75F, 0.75F, new TextureRegion(bridge.createTextTexture(bridge.formatDisplayName(info.description), "#ffffff", 50.0F, false, true, "#000000")), true);
            info.animation.l(0.32F);
            info.animation.h(-30.0F); // rotation

            // Only seat1 to seat5 create a scene. "seatstand" or any other subtitle leaves
            // info.scene as it was, and a null subtitle throws into the catch below.
            if (seat.equals("seat1")) {
                // Seat
                if (!wideScreen)
                    info.scene = new CharacterActor(model, -5.0F, actorY, seatOffset + -0.5F);
                else
                    info.scene = new CharacterActor(model, -6.5F, actorY, seatOffset + -0.2F);

                info.scene.d.v(1.0F, 0.0F, 0.0F, -30.0F);
                info.scene.d.v(0.0F, 1.0F, 0.0F, -160.0F);
                // info.position is read right below for the label, so keep this call ahead of
                // those lines.
                info.scene.d.k(info.position);
                // Label
                if (!wideScreen)
                    info.animation.k(info.position.h + 1.8F, info.position.i + labelHeight, info.position.j);
                else
                    info.animation.k(info.position.h + 2.7F, info.position.i + labelHeight, info.position.j);

                // stateId is the zero-based seat index. render passes mainActor.stateId to
                // getWavePosition.
                info.scene.stateId = 0;
            } else if (seat.equals("seat2")) {
                // Seat
                if (!wideScreen)
                    info.scene = new CharacterActor(model, -1.46F, actorY, seatOffset + 0.0F);
                else
                    info.scene = new CharacterActor(model, -2.1F, actorY, seatOffset + 0.0F);

                info.scene.d.v(1.0F, 0.0F, 0.0F, -30.0F);
                info.scene.d.v(0.0F, 1.0F, 0.0F, -170.0F);
                info.scene.d.k(info.position);
                // Label
                if (!wideScreen)
                    info.animation.k(info.position.h + 0.5F, info.position.i + labelHeight + 0.2F, info.position.j);
                else
                    info.animation.k(info.position.h + 0.9F, info.position.i + labelHeight, info.position.j);

                info.scene.stateId = 1;
            } else if (seat.equals("seat3")) {
                // Seat
                if (!wideScreen)
                    info.scene = new CharacterActor(model, 0.4F, actorY, seatOffset + 0.1F);
                else
                    info.scene = new CharacterActor(model, 0.5F, actorY, seatOffset + 0.1F);

                info.scene.d.v(1.0F, 0.0F, 0.0F, -30.0F);
                info.scene.d.v(0.0F, 1.0F, 0.0F, -180.0F);
                info.scene.d.k(info.position);
                // Label
                if (!wideScreen)
                    info.animation.k(info.position.h - 0.2F, info.position.i + labelHeight + 0.2F, info.position.j);
                else
                    info.animation.k(info.position.h - 0.2F, info.position.i + labelHeight, info.position.j);

                info.scene.stateId = 2;
            } else if (seat.equals("seat4")) {
                // Seat
                if (!wideScreen)
                    info.scene = new CharacterActor(model, 2.25F, actorY, seatOffset + 0.1F);
                else
                    info.scene = new CharacterActor(model, 2.9F, actorY, seatOffset + 0.1F);

                info.scene.d.v(1.0F, 0.0F, 0.0F, -30.0F);
                info.scene.d.v(0.0F, 1.0F, 0.0F, -185.0F);
                info.scene.d.k(info.position);
                // Label
                if (!wideScreen)
                    info.animation.k(info.position.h - 1.0F, info.position.i + labelHeight + 0.2F, info.position.j);
                else
                    info.animation.k(info.position.h - 1.3F, info.position.i + labelHeight, info.position.j);

                info.scene.stateId = 3;
            } else if (seat.equals("seat5")) {
                // Seat
                if (!wideScreen)
                    info.scene = new CharacterActor(model, 5.3F, actorY, seatOffset + -0.2F);
                else
                    info.scene = new CharacterActor(model, 6.5F, actorY, seatOffset + 0.0F);

                info.scene.d.v(1.0F, 0.0F, 0.0F, -30.0F);
                info.scene.d.v(0.0F, 1.0F, 0.0F, -180.0F);
                info.scene.d.k(info.position);
                // Label
                if (!wideScreen)
                    info.animation.k(info.position.h - 2.4F, info.position.i + labelHeight + 0.2F, info.position.j);
                else
                    info.animation.k(info.position.h - 2.9F, info.position.i + labelHeight, info.position.j);

                info.scene.stateId = 4;
            }

            // Apply scale
            info.scene.d.y(scale.h, scale.i, scale.j);

            // Store current costume
            info.scene.costume = info.status;

            if (info.hint.equals("clap"))
                info.scene.playAnimation("clap", 1.0F, 13);
            else if (info.hint.equals("dance"))
                info.scene.playAnimation("dance", 1.0F, -1);
            else
                info.scene.playAnimation("sit", 0.5F, 1);

            // Reset hints
            info.hint = "";

            if (CharacterActor.isGirlBag(info.status)) {
                if (info.animation.b() < -3.0F)
                    info.animation.k(info.animation.b() - 0.2F, info.animation.c(), info.animation.d());
                else if (info.animation.b() > 2.0F)
                    info.animation.k(info.animation.b(), info.animation.c(), info.animation.d());
                else
                    info.animation.k(info.animation.b(), info.animation.c(), info.animation.d());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    private void createTalkAvatar() {
        // Host "jamie" gets "green_top"; any other caller gets "orange_top". A failed build leaves
        // stageActor null, and renderMainAvatar then returns early.
        if ((model = avatarFactory.build(bridge, "black_male_talk", ProfileSettings.hostId.equals("jamie") ? "green_top" : "orange_top")) == null) {
            stageActor = null;
            return;
        }

        CharacterActor talkActor = new CharacterActor(model, 0.0F, 1.4F, -1.7F);
        stageActor = talkActor;
        talkActor.costume = "black_male_talk";

        talkActor.d.v(1.0F, 0.0F, 0.0F, -20.0F);
        stageActor.d.v(0.0F, 1.0F, 0.0F, -30.0F);
        stageActor.d.v(0.0F, 0.0F, 1.0F, 10.0F);
        stageActor.d.y(9.0F, 9.0F, 9.0F);
        stageActor.playAnimation("talk", 60.0F, 1);
    }

    private void createStageAvatar() {
        // "riley" and "poems" get olu_in_cloth and any other host gets black_in_cloth. The costume
        // set below must name the same type.
        if (ProfileSettings.hostId.equals("riley"))
            model = avatarFactory.build(bridge, "olu_in_cloth", "kente_four");
        else if (ProfileSettings.hostId.equals("poems"))
            model = avatarFactory.build(bridge, "olu_in_cloth", "kente_three");
        else
            model = avatarFactory.build(bridge, "black_in_cloth", "kente_five");

        if (model == null) {
            stageActor = null;
            return;
        }

        stageActor = new CharacterActor(model, 0.0F, 1.4F, -1.7F);
        if (ProfileSettings.hostId.equals("riley") || ProfileSettings.hostId.equals("poems"))
            stageActor.costume = "olu_in_cloth";
        else
            stageActor.costume = "black_in_cloth";
        stageActor.d.v(1.0F, 0.0F, 0.0F, -13.0F);
        stageActor.d.v(0.0F, 1.0F, 0.0F, -30.0F);
        stageActor.d.v(0.0F, 0.0F, 1.0F, 10.0F);
        stageActor.d.y(1.8F, 1.8F, 1.8F);
        stageActor.playAnimation("dance_stage", 1.0F, -1);
    }

    private void loadLocalTheatre() {
        // All theatre files are read from the storage path under local_theatre. A missing file
        // throws out of this method before any actor is placed.
        theatreAtlas = new TextureAtlas(new f2.a_2(bridge.getAssetPath() + "local_theatre/local_theatre.atlas"));

        backgroundRegion = theatreAtlas.o("bg");
        flagRegion = theatreAtlas.o("gh_flag");
        seatsRegion = theatreAtlas.o("seats");

        UBJsonReader jsonReader = new UBJsonReader();
        i2.e_2 flameModel = new m2.a_2(jsonReader).h(new f2.a_2(bridge.getAssetPath() + "local_theatre/flame_machine.g3db"));
        m_2 flameTexture = new m_2(new f2.a_2(bridge.getAssetPath() + "local_theatre/flame_machine.png"));
        flameModel.u("FlameMachine01").i.get(0).b.C(j2.j_2.k(flameTexture));
        flameModel.u("FlameMachine01").i.get(0).b.A(j2.b_2.o);

        // Both machines wrap the same flameModel.
        flameMachineLeft = new CharacterActor(flameModel, flameMachineLeftPosition.h, flameMachineLeftPosition.i, flameMachineLeftPosition.j);
        flameMachineLeft.d.v(0.0F, 0.0F, 1.0F, 12.0F);
        flameMachineLeft.d.y(4.0F, 3.0F, 3.0F);

        flameMachineRight = new CharacterActor(flameModel, flameMachineRightPosition.h, flameMachineRightPosition.i, flameMachineRightPosition.j);
        flameMachineRight.d.v(0.0F, 0.0F, 1.0F, -12.0F);
        flameMachineRight.d.y(4.0F, 3.0F, 3.0F);

        // For these hosts the talk avatar replaces stageActor and model. It must be built before
        // the SeatPicker below, which receives stageActor.
        if (ProfileSettings.hostId.equals("jamie") || ProfileSettings.hostId.equals("morgan"))
            createTalkAvatar();

        createMainAvatar();

        // Both mainActor and stageActor are passed in here, so both creators have to run first.
        // Either may still be null if its build failed.
        seatPicker = new SeatPicker(bridge, viewport, mainActor, stageActor);

        if (actors != null && actors.size() > 0) {
            for (ActorInfo info : actors) {
                String seatTag = info.soundPath;
                // Descriptions longer than 13 characters are cut to 13 plus "..", so labels hold
                // at most 15 characters. For example, "abcdefghijklmnop" becomes
                // "abcdefghijklm..".
                if (info.description.length() > 13) info.description = info.description.substring(0, 13) + "..";

                if (seatTag.startsWith("#seat")) {
                    // Example: "#seat3#dance" loses "#dance" to become "#seat3", and substring(1)
                    // drops the leading '#' to give "seat3". "#seat_2#room12" becomes "seat_2",
                    // which the endsWith("_2") test below accepts. "#seatstand" gives "seatstand".
                    String seatName = seatTag.replaceAll("#(clap|dance|room\\d+)", "").substring(1);

                    if (seatName.equals("seat1") || seatName.endsWith("_1")) {
                        // seatSlots is static and must hold at least 5 slots. seatN, or a name
                        // ending in _N, maps to index N − 1.
                        SeatPicker.seatSlots.get(0).setOccupied(true);
                        SeatPicker.seatSlots.get(0).fallbackDescription = info.fallbackDescription;
                        SeatPicker.seatSlots.get(0).spritePath = info.spritePath;
                        SeatPicker.seatSlots.get(0).title = info.title;
                        SeatPicker.seatSlots.get(0).iconPath = info.iconPath;
                        info.subtitle = "seat1";
                    }

                    else if (seatName.equals("seat2") || seatName.endsWith("_2")) {
                        SeatPicker.seatSlots.get(1).setOccupied(true);
                        SeatPicker.seatSlots.get(1).fallbackDescription = info.fallbackDescription;
                        SeatPicker.seatSlots.get(1).spritePath = info.spritePath;
                        SeatPicker.seatSlots.get(1).title = info.title;
                        SeatPicker.seatSlots.get(1).iconPath = info.iconPath;
                        info.subtitle = "seat2";
                    }

                    else if (seatName.equals("seat3") || seatName.endsWith("_3")) {
                        SeatPicker.seatSlots.get(2).setOccupied(true);
                        SeatPicker.seatSlots.get(2).fallbackDescription = info.fallbackDescription;
                        SeatPicker.seatSlots.get(2).spritePath = info.spritePath;
                        SeatPicker.seatSlots.get(2).title = info.title;
                        SeatPicker.seatSlots.get(2).iconPath = info.iconPath;
                        info.subtitle = "seat3";
                    }

                    else if (seatName.equals("seat4") || seatName.endsWith("_4")) {
                        SeatPicker.seatSlots.get(3).setOccupied(true);
                        SeatPicker.seatSlots.get(3).fallbackDescription = info.fallbackDescription;
                        SeatPicker.seatSlots.get(3).spritePath = info.spritePath;
                        SeatPicker.seatSlots.get(3).title = info.title;
                        SeatPicker.seatSlots.get(3).iconPath = info.iconPath;
                        info.subtitle = "seat4";
                    }

                    else if (seatName.equals("seat5") || seatName.endsWith("_5")) {
                        SeatPicker.seatSlots.get(4).setOccupied(true);
                        SeatPicker.seatSlots.get(4).fallbackDescription = info.fallbackDescription;
                        SeatPicker.seatSlots.get(4).spritePath = info.spritePath;
                        SeatPicker.seatSlots.get(4).title = info.title;
                        SeatPicker.seatSlots.get(4).iconPath = info.iconPath;
                        info.subtitle = "seat5";
                    }

                    else if (seatName.equals("seatstand"))
                        info.subtitle = "seatstand";

                }

                // Whether the avatar dances, claps or sits.
                String action = info.soundPath;
                if (action.contains("#dance"))
                    info.hint = "dance";
                else if (action.contains("#clap"))
                    info.hint = "clap";
                else
                    info.hint = "sit";

                // loaded is false, so each seated avatar is built fresh by avatarFactory.
                addAvatar(info, false, null);
            }
        }

        // This is reported only after every actor has been placed.
        bridge.onTheatreLoaded();
    }

    /**
     * Creates the avatar of the current user.
     */
    private void createMainAvatar() {
        try {
            String type = bridge.getAvatarType();
            String skin = bridge.getAvatarSkin();

            model = avatarFactory.build(bridge, type, skin);

            if (!wideScreen) mainActor = new CharacterActor(model, -3.0F, -1.25F, 0.5F);
            else mainActor = new CharacterActor(model, -3.8F, -1.25F, 0.5F);
            mainActor.d.k(mainActorPosition);
            
            // Position the name label
            if (!wideScreen) nameLabel.k(mainActorPosition.h + 1.5F, mainActorPosition.i + 4.55F, mainActorPosition.j);
            else nameLabel.k(mainActorPosition.h + 1.8F, mainActorPosition.i + 4.5F, mainActorPosition.j);

            
            // girl_bag labels sit 0.5 higher.
            if (CharacterActor.isGirlBag(type)) {
                nameLabel.k(nameLabel.b(), nameLabel.c() + 0.5F, nameLabel.d());
            }
            
            nameLabel.h(-30.0F);

            mainActor.idleSkin = userName;
            mainActor.talkSkin = userTitle;
            mainActor.walkSkin = bridge.getWalkSkin();

            mainActor.costume = type;
            mainActor.baseCostume = skin;

            mainActor.d.v(1.0F, 0.0F, 0.0F, -30.0F);
            mainActor.d.v(0.0F, 1.0F, 0.0F, -160.0F);

			// These scales repeat the table in placeAvatar for the same types. Change both
			// together, or the user's avatar and a seated avatar of the same type will differ in
			// size.
			switch (type) {
				case "naija_agbada_short":
				case "naija_agbada_long":
				case "olu_naija_agbada_short":
				case "olu_naija_agbada_long":
					mainActor.d.y(1.0F, 1.0F, 1.0F);
					break;
					
				case "black_in_cloth":
				case "olu_in_cloth":
					mainActor.d.y(2.1F, 2.7F, 2.7F);
					break;
					
				case "curved_lady":
				case "curved_lady_green":
				case "curved_lady_pink":
				case "curved_lady_yellow":
					mainActor.d.y(10.5F, 10.5F, 10.5F);
					break;
					
				case "black_male":
				case "black_male_pink":
				case "black_male_black":
				case "black_male_green":
				case "black_male_yellow":
					mainActor.d.y(14.6F, 14.6F, 14.6F);
					break;

				case "african_stylist":
				case "african_stylist_green":
				case "african_stylist_pink":
				case "african_stylist_yellow":
					mainActor.d.y(67.0F, 67.0F, 67.0F);
					break;

				case "african_duuku":
					mainActor.d.y(1.4F, 1.4F, 1.4F);
					break;

				case "black_singlet":
					mainActor.d.y(2.8F, 2.8F, 2.8F);
					break;
					
				case "black_bandana":
				case "black_bandana_simple":
					mainActor.d.y(4.2F, 4.3F, 4.2F);
					break;
					
				case "girl_bag":
				case "girl_bag_blue":
				case "girl_bag_green":
				case "girl_bag_pink":
				case "girl_bag_yellow":
					mainActor.d.y(1.1F, 1.0F, 1.1F);
					break;
					
				case "black_suit":
					mainActor.d.y(2.7F, 2.7F, 2.7F);
					break;
					
				case "african_american":
					mainActor.d.y(12.7F, 12.7F, 12.7F);
					break;
					
				case "black_formal":
				case "black_formal_black":
				case "black_formal_green":
				case "black_formal_pink":
				case "black_formal_yellow":
					mainActor.d.y(15.0F, 15.0F, 15.0F);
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

    private void renderParticles() {
        if (viewport.n != 1.0F)
            return;

        if (leftEffect == null || rightEffect == null)
            return;

        modelBatch.m(camera);

        leftEffectTransform.m();
        leftEffectTransform.L(leftEffectPosition);
        leftEffect.u(leftEffectTransform);
        rightEffectTransform.m();
        rightEffectTransform.L(rightEffectPosition);
        rightEffect.u(rightEffectTransform);
        
        particleSystem.k();
        particleSystem.f();
        particleSystem.h();
        particleSystem.d();

        modelBatch.p(particleSystem);
        modelBatch.d();
    }

    private void renderMainAvatar(g2.e_2 gl, float deltaTime) {
        if (stageActor == null)
            return;

        // The same two values are passed back in reverse order at the end. Keep the calls paired.
        gl.d(2929);
        gl.d(2884);

        if (!bridge.isPaused())
            stageActor.animator.y(deltaTime);

        // Render the shadow target first.
        shadowLight.M(x2.k_2.m, camera.b);

        shadowBatch.m(shadowLight.N());
        shadowBatch.d();
        shadowLight.d();

        modelBatch.m(camera);

        // At last draw the target.
        modelBatch.s(stageActor, shadowEnvironment);

        modelBatch.d();

        gl.I(2884);
        gl.I(2929);
    }

    private void renderAvatars(g2.e_2 gl, float deltaTime) {
        try {
            gl.d(2929);
            gl.d(2884);

            if (!bridge.isPaused() && mainActor != null)
                mainActor.animator.y(deltaTime);

            // Render the shadow target first.
            shadowLight.M(x2.k_2.m, camera.b);

            shadowBatch.m(shadowLight.N());
            shadowBatch.d();
            shadowLight.d();


            modelBatch.m(camera);

            try {
                if (hasActors) {
                    for (ActorInfo info : actors) {
                        // Place avatars whose models are ready.
                        if (info.status != null && (info.status.equals("black_in_cloth")
                                || info.status.equals("olu_in_cloth"))) {
                            // Cloth types are placed from assets and all others from
                            // externalAssets. In each case placement waits until visible is set
                            // and that manager's h0() returns true.
                            if (info.visible && assets.h0())
                                placeSeatedAvatar(info);
                        }

                        else {
                            if (info.visible && externalAssets.h0())
                                placeStandingAvatar(info);
                        }

                        if (info.scene != null) {

                            // Locked avatars are neither animated nor drawn.
                            if (!info.locked) {

                                boolean paused = bridge.isPaused();
                                if (!paused)
                                    info.scene.animator.y(deltaTime);

                                modelBatch.s(info.scene, shadowEnvironment);
                            }
                        }
                    }
                }
            } catch (Exception exception) {
            }

            // Render the main avatar last.
            if (mainActor != null) modelBatch.s(mainActor, shadowEnvironment);

            modelBatch.d();

            gl.I(2884);
            gl.I(2929);

        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    private void renderBackground(float deltaTime) {
        projection.G(0.0F, 0.0F, 885.0F, 480.0F);
        batch.Q(viewport.f);

        viewport.a.v(cameraX, 240.0F, 0.0F);
        viewport.g();

        // Draw background
        batch.m();

        batch.L();
        batch.P(g2.b_2.e);

        if (theatreLoaded) 
            batch.u(backgroundRegion, 0.0F, 0.0F, 885.0F, 480.0F);
         else 
            batch.u(backgroundRegion, 0.0F, 0.0F, 885.0F, 480.0F);

        if (christmas) {
            // xmasTime advances only during the Christmas months, the same condition under which
            // xmasAnimation is built.
            xmasTime += deltaTime;
            batch.s(xmasAnimation.getKeyFrame(xmasTime, true), 243.0F, 361.0F);
        }

        batch.p();
        batch.d();
    }

    private void renderUi(float deltaTime) {
        batch.m();
        if (!capturing && !bridge.isRecording()) {

            animateMicIcon(y1.i_2.b.e());
            animateCheerIcons(y1.i_2.b.e());

            batch.L();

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
        animateStatusIcon(y1.i_2.b.e());
        if (captureRequested) {
            captureRequested = false;
            takeScreenshot();
        }

        // Capture timeline: the start time is taken on the first capturing frame. Between 0.1 s
        // and 0.2 s captureRequested is set, and the next renderUi call runs takeScreenshot. At
        // 0.2 s capturing ends. While capturing, the icons above and the camera icon below are
        // skipped.
        if (capturing) {
            if (screenshotStartTime == 0L)
                screenshotStartTime = y_2.a();

            // Time passed in seconds
            elapsedSeconds = (y_2.a() - screenshotStartTime) / 1000.0F;

            if (elapsedSeconds >= 0.1F && elapsedSeconds < 0.2F)
                // Take the screenshot when the seconds are reached.
                captureRequested = true;

            // reset
            if (elapsedSeconds >= 0.2F) {
                capturing = false;
                screenshotStartTime = 0L;
            }
        }

        // The preview slides 200 units per second toward (-70, -160) and is clamped there.
        // Starting from (400, 250), X needs 470 units (2.35 s) and Y needs 410 units (2.05 s), so
        // the hand-off below fires about 2.35 s after the capture.
        if (screenshotTexture != null) {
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
                screenshotTexture = null;
                screenshotX = 400.0F;

                bridge.showScreenshot(bridge.getAssetPath() + "/screenshot" + screenshotId + ".png");
            }

        }

        // Draw icon.
        if (!capturing && !bridge.isRecording()) cameraIcon.draw(batch);
        recordIcon.draw(batch);

        // Draw the screenshot if it isn't null
        if (screenshotTexture != null) {
            batch.E(screenshotTexture, screenshotX, screenshotY, screenshotTexture.N() / 3, screenshotTexture.a0() / 3, 0, 0, screenshotTexture.N(), screenshotTexture.a0(), false, false);
        }

        batch.d();
    }

    private void renderFlameMachines() {

        // Flame machines and particles draw only while viewport.n is exactly 1.0. Both machines
        // are created together, so checking one is enough.
        if (viewport.n != 1.0F)
            return;

        if (flameMachineLeft == null)
            return;

        modelBatch.m(camera);

        modelBatch.p(flameMachineLeft);
        modelBatch.p(flameMachineRight);

        modelBatch.d();
    }

    private void takeScreenshot() {
        try {

            bridge.prepareScreenshot();

            profileSettings.playEffect(profileSettings.captureEffect, 0.3F);

            byte[] pixels = q_2.a(0, 0, y1.i_2.b.c(), y1.i_2.b.g(), true);

            g2.k_2 pixmap = new g2.k_2(y1.i_2.b.c(), y1.i_2.b.g(), g2.k_2.c_2.RGBA8888);

            BufferUtils.copy(pixels, 0, pixmap.P(), pixels.length);

            // For filename
            screenshotId = bridge.createScreenshotId();

            g2.l_2.b(new f2.a_2(bridge.getAssetPath() + "/screenshot" + screenshotId + ".png"), pixmap);

            // The file is written before the preview texture is made, and showScreenshot later
            // opens the same path.
            screenshotTexture = new m_2(pixmap, g2.k_2.c_2.RGB888, false);
            pixmap.a();

            bridge.onScreenshotSaved(screenshotId);

            // This restarts the slide in renderUi from (400, 250).
            screenshotX = 400.0F; screenshotY = 250.0F;
        } 
        
        catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Clapping takes precedence over dancing, so only one icon pulses. cheerTime is not reset when
     * idle, so the next pulse resumes where the last one stopped.
     */
    private void animateCheerIcons(float deltaTime) {
        // Pulse the icon of the user's current cheer
        if (!mainActor.isClapping && !mainActor.isDancing) {
            // Reset both icons
            clapIcon.J(1.0F);
            danceIcon.J(1.0F);
        } else {
            cheerTime += deltaTime;

            // Sine based scale factor
            float scaleFactor = x2.d_2.k(cheerTime / pulseDuration * 6.2831855F) * 0.2F + 1.0F;

            if (mainActor.isClapping)
                clapIcon.J(scaleFactor);
            else if (mainActor.isDancing)
                danceIcon.J(scaleFactor);

            // Reset time when exceeding duration
            if (cheerTime >= pulseDuration) {
                cheerTime = 0.0F;
            }
        }
    }

    private void animateMicIcon(float deltaTime) {
        if (isTalking) {
            pulseTime += deltaTime;

            // Sine based scale factor
            float scaleFactor = x2.d_2.k(pulseTime / pulseDuration * 6.2831855F) * 0.7F + 1.0F;
            micIcon.J(scaleFactor);

            if (pulseTime >= pulseDuration) {
                pulseTime = 0.0F;
            }
        } else {
            // Reset icon
            micIcon.J(1.0F);
        }
    }

    private void animateStatusIcon(float deltaTime) {
        // Pulse the recording icon while recording
        if (bridge.isRecording()) {
            pulseTime += deltaTime;

            // Sine based scale factor
            float scaleFactor = x2.d_2.k(pulseTime / pulseDuration * 6.2831855F) * 0.2F + 1.0F;
            recordIcon.J(scaleFactor);

            if (pulseTime >= pulseDuration) {
                pulseTime = 0.0F;
            }
        } else {
            // Reset icon
            recordIcon.J(1.0F);
        }
    }

    public void addAvatar(ActorInfo info, boolean loaded, i2.e_2 existingModel) {
        placeAvatar(info, loaded, existingModel);
    }

    /**
     * Order each frame: clear, background, any pending theatre load, then the 3D passes (stage
     * avatar, flames, particles, seated avatars), then the 2D overlay, labels and UI on top.
     */
    public void render(float deltaTime) {
        g2.e_2 gl = y1.i_2.f;
        // Clear screen
        gl.N(16640);

        renderBackground(deltaTime);
        
        // The load runs once here and the flag is cleared, so a later frame does not load again.
        if (bridge.isTheatreLoadPending()) {
            loadLocalTheatre();

            bridge.setTheatreLoadPending(false);

            theatreLoaded = true;
        }

        if (theatreLoaded) {
            renderMainAvatar(gl, deltaTime);
            renderFlameMachines();
            renderParticles();
            renderAvatars(gl, deltaTime);
        }

        // Render UI.
        batch.m();

        batch.L();

        if (theatreLoaded) {
            standMic.draw(batch);
            batch.u(flagRegion, 283.0F, 252.0F, -64.0F, 52.0F); // Mirrored flag
            batch.u(flagRegion, 596.0F, 252.0F, 64.0F, 52.0F);
            batch.u(seatsRegion, 0.0F, 0.0F, 885.0F, 123.0F);

            leftLight.draw(batch, 1.0F);
            rightLight.draw(batch, 1.0F);

            if (!capturing && !bridge.isRecording())
                seatPicker.draw(batch);
            // The stage shadow scales with viewport.n: 160 × 86.67 at n = 1.
            batch.u(shadowRegion, 260.0F, 100.0F, viewport.n * 160.0F,
                    viewport.n * 86.666664F);
        }

        batch.d();

        // This runs only once, on the first frame after the theatre is loaded.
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
                    waveTime += deltaTime;

                    batch.m();

                    // getSpeakerPosition must return at least two values: x, then y.
                    if (bridge.hasActiveSpeaker()) {
                        if (!bridge.isSpeakerMuted())
                            batch.s(waveAnimation.getKeyFrame(waveTime, true), bridge.getSpeakerPosition()[0], bridge.getSpeakerPosition()[1]);
                    }

                    if (isTalking) {
                        // The wave is placed by the user's seat index.
                        int[] wavePosition = ProfileSettings.getWavePosition("local_theatre", null, true, mainActor.stateId);
                        batch.s(waveAnimation.getKeyFrame(waveTime, true), wavePosition[0], wavePosition[1]);
                    }

                    batch.d();
                }


            }
        }
    }

    /**
     * Draw labels for each avatar.
     */
    public void drawLabels() {
        try {

            // Draw all avatar labels
            if (hasActors) {
                for (ActorInfo info : actors) {
                    if (info.animation != null)
                        labelBatch.m(info.animation);
                }
            }

            // The user's own label is hidden while dancing or clapping.
            if (!mainActor.isDancing && !mainActor.isClapping)
                labelBatch.m(nameLabel);

            labelBatch.p();
        } 
        
        catch (Exception exception) {
        }
    }

    public void dispose() {
        // The static regions point into these atlases and must not be drawn after this point.
        // model holds only the last avatar built.
        theatreAtlas.a(); // theatre atlas
        model.a(); // current model
        labelBatch.a(); // avatar label batch
        shadowLight.a(); // Shadow light
        assets.a(); // assets with no resolver
        externalAssets.a(); // assets with resolver
        itemsAtlas.a();

        if (screenshotTexture != null)
            screenshotTexture.a();

        try {
            if (hasActors) {
                for (ActorInfo info : actors) {
                    if (info.scene != null)
                        info.scene.owner.a();
                }
            }
        } catch (Exception exception) {

        }
    }

}
