/*
 * Loads, poses, animates and draws one 3D avatar for the look chosen through AppBridge. The
 * constructor builds batches, camera, lights and label texture, then calls loadLook, which routes
 * the look key to AvatarFactory or to texture loading plus a builder that re-textures named nodes
 * of a .g3db model. Each builder wraps the model in a CharacterActor, poses it and starts an
 * AnimationController, most with a listener that steps through clips using the shared animStep
 * field. Exceptions while loading fall back to a default kente look. Each frame, render clears,
 * draws a shadow-map pass and a lit pass, then sprites on top.
 */
package game;

import avatar.AvatarFactory;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.UBJsonReader;

import com.melvetia.abena.AppBridge;
import com.melvetia.abena.BackgroundImage;
import com.melvetia.abena.CharacterActor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalLight;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalShadowLight;
import com.badlogic.gdx.graphics.g3d.loader.G3dModelLoader;
import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g3d.utils.AnimationController;
import com.badlogic.gdx.graphics.g3d.utils.DepthShaderProvider;
import com.badlogic.gdx.graphics.g3d.utils.ModelBuilder;
import com.badlogic.gdx.graphics.g3d.utils.TextureProvider;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.math.Vector3;

import java.util.Random;

/**
 * Holds all GPU resources for one avatar view: the constructor creates them and loads the look,
 * render draws one frame, and dispose releases them. Textures and batches are created in the
 * constructor, so it needs the GL context that libGDX provides on its rendering thread.
 */
public class AvatarScene{
	/**
	 * The model behind the current avatar. Each build method overwrites it, and dispose releases
	 * whichever one is held last; it is null when AvatarFactory returned null, which is why
	 * dispose checks it.
	 */
	public Model model;
	Environment stage;
	/**
	 * The actor drawn each frame. Build methods set it to null first and assign it only once the
	 * model is ready, so a null model leaves it null and renderAvatar then skips all 3D drawing.
	 */
	public CharacterActor avatar;
	private SpriteBatch spriteBatch;
	TextureAtlas atlas;

	//3D model view
	ModelBatch modelBatch;
	/**
	 * Perspective view used by the lit pass only; the shadow pass uses the light's own camera. Its
	 * viewport size is read from the screen once, in the constructor.
	 */
	public PerspectiveCamera camera;
	
	/**
	 * Static, so every AvatarScene constructor overwrites them. backWhiteRegion and vipRegion
	 * point into the atlas, and changeLookRegion wraps the label texture; dispose releases those
	 * textures but leaves these fields set.
	 */
	public static TextureRegion backWhiteRegion;
	public static TextureRegion vipRegion;
	public static TextureRegion changeLookRegion;
	float labelWidth;
	float labelHeight;
	float viewWidth;
	float viewHeight;
	/**
	 * Backdrop for the change-look label, drawn only while the bridge reports the label as
	 * visible, and released in dispose.
	 */
	BackgroundImage background;
	
	/**
	 * Renders a 1024 by 1024 depth map of the avatar each frame. It is both a light in shadowStage
	 * and that stage's shadowMap, so the lit pass uses the same map the depth pass just filled.
	 */
	DirectionalShadowLight shadowLight;
	/**
	 * Writes depth only, into the shadow light's map, through the depth shader provider given at
	 * construction.
	 */
	ModelBatch shadowBatch;
	/**
	 * A full texture laid over the scene with a multiplying blend in render; its texture is owned
	 * here and released in dispose through getTexture().
	 */
	public Sprite lightSprite;
	/**
	 * The environment actually handed to modelBatch: ambient light, the shadow light, and its
	 * depth map.
	 */
	Environment shadowStage;
	
	/**
	 * Replaced by every build. The listeners call setAnimation on this field and renderAvatar
	 * advances it each frame, so it must always belong to the current avatar.
	 */
	public AnimationController animController;
	/**
	 * Reused by clearScreen every frame to hold the 480 by 800 orthographic projection instead of
	 * allocating a new matrix each time.
	 */
	private final Matrix4 transform = new Matrix4();
	/**
	 * Style chosen by the bridge; it selects model variants (short or long agbada), hair colours
	 * and the formal body file, and AvatarFactory receives it too.
	 */
	String styleId;
	/**
	 * Look key; it selects the switch case in loadLook and, inside each case, the clothing
	 * textures. loadDefaultTextures overwrites it with kente.
	 */
	String lookKey;
	
	/**
	 * Builds complete models from styleId and lookKey for the kente, curved and style groups; it
	 * may return null, which leaves no avatar.
	 */
	AvatarFactory avatarLoader;
	/**
	 * Clip counter shared by every animation listener. The only reset to 0 outside the initializer
	 * is in buildCurvedAvatar; other builders start with whatever an earlier listener left, which
	 * decides which clip the first onEnd picks.
	 */
	int animStep = 0;
	AppBridge bridge;
	/**
	 * Owned here and released in dispose. The mouth fields hold the textures made by the latest
	 * loadLook call.
	 */
	private Texture changeLookTexture;
	private Texture mouthTexture;
	private Texture mouthPinkTexture;
	
	/**
	 * Order matters: bridge and avatarLoader are set before loadLook, which needs both, and the
	 * atlas, batches and camera exist before the first frame. The shadow light and shadow batch
	 * are made after loadLook, which only builds the actor and draws nothing.
	 */
	public AvatarScene(AppBridge bridge){
		this.bridge = bridge;
		avatarLoader = new AvatarFactory();
		
		// The bridge renders the localized label into a texture; its pixel size drives the label
		// box computed below.
		changeLookRegion = new TextureRegion(
				bridge.createTextTexture(bridge.localizeLabel("Change Look"), "#fefefe", 16f, true, false, "#000000"));
		// Kept in an instance field so dispose releases this instance's label texture even if
		// another instance has reassigned the static changeLookRegion.
		changeLookTexture = changeLookRegion.getTexture();
		// The label box is getRegionWidth() times 1.2 by getRegionHeight() times 1.5. For example, 100 and 20 give 120 by 30.
		// These are handed to BackgroundImage together with the fixed 360 by 745 view.
		labelWidth = changeLookRegion.getRegionWidth() * 1.20f;
		labelHeight = changeLookRegion.getRegionHeight() * 1.5f;
		
		viewWidth = 360;
		viewHeight = 745;
		background = new BackgroundImage(viewWidth, viewHeight, labelWidth, labelHeight, Color.BLACK);

		stage = new Environment();
		stage.add(new DirectionalLight().set(
				Color.WHITE, new Vector3(-1f, -0.5f, 0f).nor() ));		
		//スプライト
		spriteBatch = new SpriteBatch();
		// Colour pass for the avatar with the default shader provider, which uses the
		// environment's shadow map when shadowStage is passed in.
		modelBatch = new ModelBatch();
		
		// The atlas must contain regions named back_white and vip; findRegion returns null for a
		// missing name, and that null would fail only when render draws it.
		atlas = new TextureAtlas(Gdx.files.internal("data/items1.atlas"));
	    backWhiteRegion = atlas.findRegion("back_white");
	    vipRegion = atlas.findRegion("vip");
		
		// 67 degree field of view over the current screen width and height.
		camera = new PerspectiveCamera(67, Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
		camera.position.set(0f, 5.50f, 2f);
		// Aims from (0, 5.5, 2) toward (0, 0, -4): the difference is (0, -5.5, -6), length about
		// 8.14, so the normalized direction is about (0, -0.676, -0.737), down and away. update()
		// must follow so the view and projection matrices pick up the new position and direction.
		camera.direction.set(0f, 0f, -4f).sub(camera.position).nor();
		camera.update();
		
		// The key is stored on the field and also passed to loadLook, which sets the field again;
		// a null key reaches the switch there and ends in the default look.
		String lookKey = bridge.getLookKey();
		this.lookKey = lookKey;
		
		// Builds the avatar synchronously. Errors inside are caught by loadLook, so the
		// constructor carries on to the shadow setup unless the fallback itself throws.
		loadLook(lookKey);
		shadowStage = new Environment();
		// Ambient light of 0.9 in every channel keeps the avatar almost fully lit even where the
		// directional light does not reach.
		shadowStage.set(
				new ColorAttribute(ColorAttribute.AmbientLight, 0.9f, 0.9f, 0.9f, 1f));
		// Shadow map of 1024 by 1024 pixels covering a 30 by 30 world-unit area, with near and far
		// planes at 1 and 100.
		shadowLight = new DirectionalShadowLight(1024, 1024, 30f, 30f, 1f, 100f);
		// Colour 0.8 in each channel, direction (0, -0.5, -0.2): the light falls mostly downward
		// and slightly toward negative z.
		shadowStage.add(shadowLight.set(
				0.8f, 0.8f, 0.8f, 
				0f,  -0.5f, -0.2f));
		shadowStage.shadowMap = shadowLight;
		new ModelBuilder().begin();
		new BlendingAttribute().opacity = 1f;
		
		//深度マップとして作成;
		shadowBatch = new ModelBatch(new DepthShaderProvider());		
		lightSprite = new Sprite(new Texture(Gdx.files.internal("data/light.png")));
		// Coordinates are in the 480 by 800 space set by clearScreen; y = 790 - 400 = 390 puts the
		// lower-left corner a little below the middle, 100 units left of the edge.
		lightSprite.setPosition(-100f, 790f - 400f);
	}
	
	//待機アニメーション1つだけ;
	private void playIdle(final CharacterActor actor, float delay){
		animController = new AnimationController(actor);
		// The listener passes itself ('this' in the anonymous class) to every following
		// setAnimation, so one listener carries the whole cycle. Later get calls run inside
		// renderAvatar, outside loadLook's try, so an index error there is not turned into the
		// default look.
		AnimationController.AnimationListener listener = new AnimationController.AnimationListener(){
			@Override
			public void onLoop(AnimationController.AnimationDesc animation) {}
			@Override
			public void onEnd(AnimationController.AnimationDesc animation) {
				animStep++;
				if(animStep==0){
					animController.setAnimation(actor.animations.get(4).id, 1, this);
				}
				else if(animStep==1){
					// The value named delay goes to the speed argument of setAnimation, so 1.2
					// from buildNaijaAgbada plays clip 2 at 1.2 times normal speed; the other
					// callers pass 1.
					animController.setAnimation(actor.animations.get(2).id, 1, delay, this);
				}
				else if(animStep==2){
					animController.setAnimation(actor.animations.get(1).id, 1, this);
					// Set to -1 so the next increment gives 0 and the cycle restarts with clip 4.
					animStep = -1;
				}
			}};
		// Loop count 1 plays the clip once and then calls onEnd, which is what drives the cycle.
		animController.setAnimation(actor.animations.get(4).id, 1, listener);
	}
	/**
	 * Same 4, 2, 1 clip cycle as playIdle, starting at speed 0.9 and with speed 1 for clip 2, plus
	 * translations chosen by outfit.
	 */
	private void playOutfitAnim(final CharacterActor actor,
			final String outfit){
		animController = new AnimationController(actor);
		AnimationController.AnimationListener listener = new AnimationController.AnimationListener(){
			@Override
			public void onLoop(AnimationController.AnimationDesc animation) {}
			@Override
			public void onEnd(AnimationController.AnimationDesc animation) {
				// This uses the same shared step counter as playIdle. The setTranslation call comes before
				// the clip choice, so the values set here go with the clip started in this same
				// callback. Step 1 (clip 2) gets the outfit's shifted values. Every other step
				// gets values equal to the three floats the builder passed to the CharacterActor
				// constructor, e.g. (-0.03, 4.2, 0) for girl_bag, so change both places together.
				// An outfit string not listed here skips setTranslation but still cycles through clips 4, 2
				// and 1.
				animStep++;
				// The outfit is first compared during the first onEnd inside renderAvatar, so a
				// null outfit would throw there rather than when playOutfitAnim is called; every
				// caller passes a literal.
				if(outfit.equals("bandana")){
					if(animStep==1){
						actor.transform.setTranslation(0f,3.4f,-0.1f);
					}
					else{
						actor.transform.setTranslation(0f,3.57f,0f);
					}
				}
				else if(outfit.equals("girl_bag")){
					if(animStep==1){
						actor.transform.setTranslation(0f,4f,-0.5f);
					}
					else{
						actor.transform.setTranslation(-0.03f,4.2f,0.0f);
					}
				}
				else if(outfit.equals("black_suit")){
					if(animStep==1){
						actor.transform.setTranslation(0.3f,3.45f,0f);
					}
					else{
						actor.transform.setTranslation(0.0f,3.57f,0.0f);
					}					
				}
				else if(outfit.equals("black_singlet")){
					if(animStep==1){
						actor.transform.setTranslation(0f,3.2f,-0.9f);
					}
					else{
						actor.transform.setTranslation(0f,3.57f,0f);
					}					
				}
				if(animStep==0){
					animController.setAnimation(actor.animations.get(4).id, 1, this);
				}
				else if(animStep==1){
					animController.setAnimation(actor.animations.get(2).id, 1, 1f, this);
				}
				else if(animStep==2){
					animStep = -1;
					animController.setAnimation(actor.animations.get(1).id, 1, this);
				}
			}};
		// The opening clip is started with the speed overload and 0.9f rather than the plain one. The outfit values are only
		// applied from the first onEnd, so until then the actor keeps its constructor values.
		animController.setAnimation(actor.animations.get(4).id, 1, 0.9f, listener);
	}
	
	//=========================================
	//アバターアニメーション一覧
	//=========================================
	//待機アニメーション1つだけ;
	private void buildKenteAvatar(){
		this.avatar = null;
		model = avatarLoader.build(
			bridge, this.styleId,this.lookKey);
		// A null model leaves avatar null, so nothing is drawn for this look; no exception is
		// thrown, so loadLook's fallback is not triggered.
		if(model==null){
			this.avatar = null;
			return;
		}
		
		avatar = new CharacterActor( model, 0.0f, 3.56f, 0.0f );
		// Matrix4.rotate and scale multiply on the right, so vertices are scaled first, then
		// turned -40 degrees about y, then -30 degrees about x, then given the transform set up by
		// the constructor. Swapping the two rotate lines changes the pose, since rotations about
		// different axes do not commute.
		avatar.transform.rotate(1f, 0f, 0f, -30f);
		avatar.transform.rotate(0f, 1f, 0f, -40f);
		avatar.transform.scale(1.64f,1.66f,1.66f);
		animController = new AnimationController(avatar);
		playIdle(this.avatar,1f);
	}

	//待機アニメーションあり;
	private void buildCurvedAvatar(){
		animStep = 0;
		this.avatar = null;
		model = avatarLoader.build(
			bridge, this.styleId,this.lookKey);
		if(model==null){
			this.avatar = null;
			return;
		}
		
		avatar = new CharacterActor( model, 0.0f, 3.56f, 0.0f );
		avatar.transform.rotate(1f, 0f, 0f, -25f);
		avatar.transform.rotate(0f, 1f, 0f, -40f);
		avatar.transform.scale(8.7f,6.8f,6.8f);
		animController = new AnimationController(avatar);
		AnimationController.AnimationListener listener = new AnimationController.AnimationListener(){
			@Override
			public void onLoop(AnimationController.AnimationDesc animation) {}
			@Override
			public void onEnd(AnimationController.AnimationDesc animation) {
				animStep++;
				if(animStep==0){
					animController.setAnimation(avatar.animations.get(0).id, 1, this);
				}
				else if(animStep==1){
					animController.setAnimation(avatar.animations.get(2).id, 1, this);
				}
				else if(animStep==2){
					animController.setAnimation(avatar.animations.get(1).id, 1, this);
					animStep = -1;
				}
			}			
		};
		// Only this first play of clip 0 runs at 0.8 speed; when the cycle comes back to clip 0 at
		// step 0 it uses the overload without a speed, so it plays at normal speed.
		animController.setAnimation(avatar.animations.get(0).id, 1, 0.8f, listener);
	}
	
	//待機アニメーション; 二番目のアニメーションでは位置をずらす
	private void buildStyleAvatar(){
		this.avatar = null;
		model = avatarLoader.build(
			bridge, this.styleId,this.lookKey);
		if(model==null){
			this.avatar = null;
			return;
		}
		
		avatar = new CharacterActor( model, 0.0f, 3.56f, 0.0f );
		avatar.transform.rotate(1f, 0f, 0f, -20f);
		avatar.transform.rotate(0f, 1f, 0f, -30f);
		avatar.transform.scale(10f,9f,9f);
		animController = new AnimationController(avatar);
		AnimationController.AnimationListener listener = new AnimationController.AnimationListener(){
			@Override
			public void onLoop(AnimationController.AnimationDesc animation) {}
			@Override
			public void onEnd(AnimationController.AnimationDesc animation) {
				animStep++;
				// setTranslation replaces only the position part of the transform, keeping the
				// rotations and scale. Step 1 (clip 2) moves to (0.2, 3.2, -1); steps 0 and 2
				// return to (0, 3.56, 0), the constructor values above.
				if(animStep==1){
					avatar.transform.setTranslation(0.2f,3.2f,-1f);
				}
				else{
					avatar.transform.setTranslation(0f,3.56f,0f);
				}
				if(animStep==0){
					animController.setAnimation(avatar.animations.get(0).id, 1, this);
				}
				else if(animStep==1){
					animController.setAnimation(avatar.animations.get(2).id, 1, this);
				}
				else if(animStep==2){
					animStep = -1;
					animController.setAnimation(avatar.animations.get(1).id, 1, this);
				}
			}			
		};
		animController.setAnimation(avatar.animations.get(0).id, 1, 0.8f, listener);
	}
	
	//=========================================
	//アバターモデルを作る;
	//=========================================
	//アフリカン・スタイリスト;
	//=========================================
	private void buildAfricanStylist(
			Texture short_,
			Texture skin_,
			Texture top_,
			Texture sneakers_,
			Texture hairst_,
			Texture eyes_,
			Texture eyebrow_,
			Texture mouth){
		this.avatar = null;
		// UBJsonReader reads the binary .g3db format; a new loader is made for each build.
		UBJsonReader reader = new UBJsonReader();
		G3dModelLoader ml = new G3dModelLoader(reader);
		// new FileHandle(String) makes an absolute handle, so getAssetPath must give a full
		// directory ending in a separator, since the relative name is appended directly.
		model = ml.loadModel(new FileHandle(bridge.getAssetPath() + "african_stylist/audience.g3db"));
		// Only part 0 of each node is changed, so any other parts keep their materials from the
		// file.
		model.getNode("jeans").parts.get(0).
		    material.set(TextureAttribute.createDiffuse(short_));
		// The default shader multiplies the texture by the diffuse colour, so the colour from the
		// file is removed to show the texture unmodulated.
		model.getNode("jeans").parts.get(0).
		    material.remove(ColorAttribute.Diffuse);		
		model.getNode("sneakers").parts.get(0).
		    material.set(TextureAttribute.createDiffuse(sneakers_));
		model.getNode("sneakers").parts.get(0).
		    material.remove(ColorAttribute.Diffuse);		
		model.getNode("body").parts.get(0).
			    material.set(TextureAttribute.createDiffuse(skin_));
		model.getNode("body").parts.get(0).
		    material.remove(ColorAttribute.Diffuse);
		model.getNode("hair").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(hairst_));
		model.getNode("hair").parts.get(0).
	    	material.remove(ColorAttribute.Diffuse);
		model.getNode("eyes").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(eyes_));
		model.getNode("eyes").parts.get(0).
	    	material.remove(ColorAttribute.Diffuse);
		model.getNode("top").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(top_));
		model.getNode("top").parts.get(0).
	    	material.remove(ColorAttribute.Diffuse);
		model.getNode("eyebrow").parts.get(0).
    		material.set(TextureAttribute.createDiffuse(eyebrow_));
		model.getNode("eyebrow").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		//口;
		model.getNode("mouth").parts.get(0).
    		material.set(TextureAttribute.createDiffuse(mouth));
		model.getNode("mouth").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		
		avatar = new CharacterActor( model, 0.0f, 3.57f, 0.0f );
		avatar.transform.rotate(1f, 0f, 0f, -20f);
		// The y rotation here is +7 degrees where most builders turn negative, and the scale of
		// about 43 is far above the others, so this model's own units differ.
		avatar.transform.rotate(0f, 1f, 0f, 7f);
		avatar.transform.scale(43f,42.3f,42.5f);
		animController = new AnimationController(avatar);
		animController.setAnimation(avatar.animations.get(0).id, -1, 0.8f, null);
		playIdle(this.avatar,1f);
	}
	
	/**
	 * Same textures as buildBlackBandana, but from audience_simple.g3db, where the cloth texture
	 * goes on a slipper node instead of the durag and shoe nodes. Clip 0 loops without end (loop
	 * count -1) at 0.8 speed.
	 */
	private void buildBlackBandanaSimple(Texture skin,Texture head,Texture cloth,Texture eyes,Texture mouth){
		this.avatar = null;
		UBJsonReader reader = new UBJsonReader();
		G3dModelLoader ml = new G3dModelLoader(reader);
		model = ml.loadModel(new FileHandle(bridge.getAssetPath() + "black_bandana/audience_simple.g3db"));
		model.getNode("eye_r").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(eyes));
		model.getNode("eye_r").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		model.getNode("eye_l").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(eyes));
		model.getNode("eye_l").parts.get(0).
			material.remove(ColorAttribute.Diffuse);		
		model.getNode("cloth").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(cloth));
		model.getNode("cloth").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		model.getNode("mouth").parts.get(0).
    		material.set(TextureAttribute.createDiffuse(mouth));
		model.getNode("mouth").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		model.getNode("head").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(head));
		model.getNode("head").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		model.getNode("body").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(skin));
		model.getNode("body").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		model.getNode("slipper").parts.get(0).
			material.set(TextureAttribute.createDiffuse(cloth));
		model.getNode("slipper").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		
		avatar = new CharacterActor( model, 0.0f, 3.57f, 0.0f );
		avatar.transform.rotate(1f, 0f, 0f, -25f);
		avatar.transform.rotate(0f, 1f, 0f, -1f);
		avatar.transform.scale(2.827586f,2.8965516f,2.827586f);
		animController = new AnimationController(avatar);
		// The simple bandana gets no listener, so animStep is not advanced and no setTranslation values are
		// applied, unlike buildBlackBandana.
		animController.setAnimation(avatar.animations.get(0).id, -1, 0.8f, null);
	}
	
	/**
	 * Loads the full bandana model: cloth is shared by the cloth, durag and shoe nodes and eyes by
	 * both eye nodes. Pose and scale match the simple variant; playOutfitAnim then moves the actor
	 * to (0, 3.4, -0.1) while clip 2 plays.
	 */
	private void buildBlackBandana(
			Texture skin, Texture head,
			Texture cloth, 
			Texture eyes, Texture mouth){
		this.avatar = null;
		UBJsonReader reader = new UBJsonReader();
		G3dModelLoader ml = new G3dModelLoader(reader);
		model = ml.loadModel(new FileHandle(bridge.getAssetPath() + "black_bandana/audience.g3db"));
		model.getNode("eye_r").parts.get(0).
		    material.set(TextureAttribute.createDiffuse(eyes));
		model.getNode("eye_r").parts.get(0).
				material.remove(ColorAttribute.Diffuse);
		model.getNode("eye_l").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(eyes));
		model.getNode("eye_l").parts.get(0).
			material.remove(ColorAttribute.Diffuse);		
		model.getNode("cloth").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(cloth));
		model.getNode("cloth").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		model.getNode("mouth").parts.get(0).
    		material.set(TextureAttribute.createDiffuse(mouth));
		model.getNode("mouth").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		
		model.getNode("head").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(head));
		model.getNode("head").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		model.getNode("body").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(skin));
		model.getNode("body").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		model.getNode("durag").parts.get(0).
			material.set(TextureAttribute.createDiffuse(cloth));
		model.getNode("durag").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		model.getNode("shoe").parts.get(0).
			material.set(TextureAttribute.createDiffuse(cloth));
		model.getNode("shoe").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		
		avatar = new CharacterActor( model, 0.0f, 3.57f, 0.0f );
		avatar.transform.rotate(1f, 0f, 0f, -25f);
		avatar.transform.rotate(0f, 1f, 0f, -1f);
		avatar.transform.scale(2.827586f, 2.8965516f, 2.827586f);
		playOutfitAnim(this.avatar, "bandana");
	}
	
	/**
	 * Only two nodes are re-textured: main carries the whole outfit. With black_suit,
	 * playOutfitAnim moves the actor to (0.3, 3.45, 0) during clip 2 and back to (0, 3.57, 0), the
	 * constructor values here, otherwise.
	 */
	private void buildBlackSuit(Texture main_, Texture mouth){
		this.avatar = null;
		UBJsonReader reader = new UBJsonReader();
		G3dModelLoader ml = new G3dModelLoader(reader);
		model = ml.loadModel(new FileHandle(bridge.getAssetPath() + "black_suit/audience.g3db"));
		model.getNode("main").parts.get(0).
		    material.set(TextureAttribute.createDiffuse(main_));
		model.getNode("main").parts.get(0).
				material.remove(ColorAttribute.Diffuse);
		model.getNode("mouth").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(mouth));
		model.getNode("mouth").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		
		avatar = new CharacterActor( model, 0.0f, 3.57f, 0.0f );
		avatar.transform.rotate(1f, 0f, 0f, -25f);
		avatar.transform.rotate(0f, 1f, 0f, -5f);
		avatar.transform.scale(1.8f, 1.8f, 1.8f);
		playOutfitAnim(this.avatar, "black_suit");
	}
	
	/**
	 * The node is named Body with a capital B, and getNode matches names case-sensitively, so it
	 * must match the file exactly. playOutfitAnim moves the actor to (0, 3.2, -0.9) during clip 2.
	 */
	private void buildBlackSinglet(Texture body, Texture mouth){
		this.avatar = null;
		UBJsonReader reader = new UBJsonReader();
		G3dModelLoader ml = new G3dModelLoader(reader);
		model = ml.loadModel(new FileHandle(bridge.getAssetPath() + "black_singlet/audience.g3db"));
		model.getNode("Body").parts.get(0).
		    material.set(TextureAttribute.createDiffuse(body));
		model.getNode("Body").parts.get(0).
				material.remove(ColorAttribute.Diffuse);
		model.getNode("mouth").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(mouth));
		model.getNode("mouth").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		
		avatar = new CharacterActor( model, 0.0f, 3.57f, 0.0f );
		avatar.transform.rotate(1f, 0f, 0f, -25f);
		avatar.transform.rotate(0f, 1f, 0f, -5f);
		avatar.transform.scale(2f,1.81f,1.81f);
		playOutfitAnim(this.avatar, "black_singlet");
	}
	
	/**
	 * Loads the formal model with a custom TextureProvider, re-textures six nodes (note MOUTH and
	 * brow as named in this file) and starts the idle cycle. shoe is final because the anonymous
	 * provider captures it.
	 */
	private void buildBlackFormal(
			Texture body, Texture cloth, Texture eyes, 
			Texture brow, final Texture shoe, Texture mouth){
		this.avatar = null;
		UBJsonReader reader = new UBJsonReader();
		G3dModelLoader ml = new G3dModelLoader(reader);
		model = ml.loadModel(new FileHandle(bridge.getAssetPath() + "black_formal/audience.g3db"),
				new TextureProvider(){
			@Override
			public Texture load(String name) {
				return shoe;
			}
		});
		model.getNode("cloth").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(cloth));
		model.getNode("cloth").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		model.getNode("body").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(body));
		model.getNode("body").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		model.getNode("eyes").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(eyes));
		model.getNode("eyes").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		model.getNode("shoe").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(shoe));
		model.getNode("shoe").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		model.getNode("MOUTH").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(mouth));
		model.getNode("MOUTH").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		model.getNode("brow").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(brow));
		model.getNode("brow").parts.get(0).
			material.remove(ColorAttribute.Diffuse);

		avatar = new CharacterActor( model, 0.0f, 3.56f, 0.0f );
		avatar.transform.rotate(1f, 0f, 0f, -20f);
		// Only an x rotation of -20 degrees; unlike the other builders there is no y rotation.
		avatar.transform.scale(11f,10f,10f);
		playIdle(this.avatar,1f);
	}
	//=========================================
	//african_duuku;
	//=========================================
	private void buildAfricanDuuku(
			Texture hat_,
			Texture iris_,
			Texture earring_,
			Texture ori_,
			Texture shoes_,
			Texture face_,
			Texture lowerskin_,
			Texture hands_,
			Texture mouth){
		this.avatar = null;
		UBJsonReader reader = new UBJsonReader();
		G3dModelLoader ml = new G3dModelLoader(reader);
		model = ml.loadModel(new FileHandle(bridge.getAssetPath() + "african_duuku/audience.g3db"));
		model.getNode("Eye_l").parts.get(0).
		    material.set(TextureAttribute.createDiffuse(iris_));		
		model.getNode("Eye_l").parts.get(0).
				material.remove(ColorAttribute.Diffuse);		
		model.getNode("hat").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(hat_));
		model.getNode("hat").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		// The earring texture goes on a node with a generic mesh name, which must match the file
		// exactly.
		model.getNode("Torus_001_Mesh_001").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(earring_));
		model.getNode("Torus_001_Mesh_001").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		model.getNode("cloth").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(ori_));
		model.getNode("cloth").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		model.getNode("Eye_r").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(iris_));
		model.getNode("Eye_r").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		model.getNode("Shoes").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(shoes_));
		model.getNode("Shoes").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		model.getNode("HEAD").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(face_));
		model.getNode("HEAD").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		model.getNode("Lower").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(lowerskin_));
		model.getNode("Lower").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		model.getNode("Hands").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(hands_));
		model.getNode("Hands").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		model.getNode("MOUTH").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(mouth));
		model.getNode("MOUTH").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		
		avatar = new CharacterActor( model, 0.0f, 3.56f, 0.0f );
		avatar.transform.rotate(1f, 0f, 0f, -30f);
		avatar.transform.rotate(0f, 1f, 0f, -20f);
		avatar.transform.scale(0.92f,0.92f,0.92f);
		playIdle(this.avatar,1f);
	}
	
	//=========================================
	//男性アフリカン
	//=========================================
	private void buildAfricanAmerican(
			Texture face_,
			Texture afro_,
			Texture eyebrow_,			
			Texture ori_,
			Texture shoes_,
			Texture iris_,
			Texture mouth){
		this.avatar = null;
		UBJsonReader reader = new UBJsonReader();
		G3dModelLoader ml = new G3dModelLoader(reader);
		model = ml.loadModel(new FileHandle(bridge.getAssetPath() + "african_american/audience.g3db"));
		model.getNode("eyes").parts.get(0).
    		material.set(TextureAttribute.createDiffuse(iris_));		
		model.getNode("eyes").parts.get(0).
			material.remove(ColorAttribute.Diffuse);		
		model.getNode("eyebrow").parts.get(0).
    		material.set(TextureAttribute.createDiffuse(eyebrow_));		
		model.getNode("eyebrow").parts.get(0).
			material.remove(ColorAttribute.Diffuse);		
		model.getNode("body").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(face_));
		model.getNode("body").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		model.getNode("hair").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(afro_));
		model.getNode("hair").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		model.getNode("shoe").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(shoes_));
		model.getNode("shoe").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		model.getNode("suite").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(ori_));
		model.getNode("suite").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		model.getNode("mouth").parts.get(0).
			material.set(TextureAttribute.createDiffuse(mouth));
		model.getNode("mouth").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		
		avatar = new CharacterActor( model, 0.0f, 3.57f, 0.0f );
		avatar.transform.rotate(1f, 0f, 0f, -25f);
		avatar.transform.rotate(0f, 1f, 0f, 5f);
		avatar.transform.scale(9f,9f,9f);
		playIdle(this.avatar,1f);
	}
	
	//ファンキーな女性アバター 
	private void buildGirlBag(
			Texture top_,
			Texture jeans_,
			Texture shoes_,
			Texture hair_,
			Texture eyes_,
			Texture head_,
			Texture mouth,
			Texture arms_,
			Texture necklace_){
		this.avatar = null;
		UBJsonReader reader = new UBJsonReader();
		G3dModelLoader ml = new G3dModelLoader(reader);
		model = ml.loadModel(new FileHandle(bridge.getAssetPath() + "girl_bag/audience.g3db"));
		model.getNode("top").parts.get(0).
			material.set(TextureAttribute.createDiffuse(top_));
		model.getNode("top").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		model.getNode("shoe").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(shoes_));
		model.getNode("shoe").parts.get(0).
			material.remove(ColorAttribute.Diffuse);		
		model.getNode("jeans").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(jeans_));
		model.getNode("jeans").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		model.getNode("hair").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(hair_));
		model.getNode("hair").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		model.getNode("eyes").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(eyes_));
		model.getNode("eyes").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		model.getNode("necklace").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(necklace_));
		model.getNode("necklace").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		model.getNode("head").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(head_));
		model.getNode("head").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		model.getNode("mouth").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(mouth));
		model.getNode("mouth").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		// The body node takes arms_, and the necklace node takes necklace_, which the caller loads
		// from bracelets.jpg.
		model.getNode("body").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(arms_));
		model.getNode("body").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		
		avatar = new CharacterActor( model, -0.03f, 4.2f, 0.0f );
		avatar.transform.rotate(1f, 0f, 0f, -20f);
		avatar.transform.rotate(0f, 1f, 0f, -25f);
		avatar.transform.scale(0.65f,0.55f,0.65f);
		playOutfitAnim(this.avatar, "girl_bag");
	}
	//=========================================
	//ナイジェリアン;
	private void buildNaijaAgbada(
			Texture body,
			Texture cloth,
			Texture hat,
			Texture trouser,
			Texture mouth){
		this.avatar = null;
		UBJsonReader reader = new UBJsonReader();
		G3dModelLoader ml = new G3dModelLoader(reader);
		if(this.styleId.equals("naija_agbada_short") || 
				this.styleId.equals("olu_naija_agbada_short")){
			this.model = ml.loadModel(new FileHandle(
				bridge.getAssetPath() + "naija_agbada/naija_agbada_short/audience.g3db"));			
		}
		else{
			this.model = ml
				.loadModel(new FileHandle(
				bridge.getAssetPath() + "naija_agbada/naija_agbada_long/audience.g3db"));
		}
		model.getNode("trouser").parts.get(0).
			material.set(TextureAttribute.createDiffuse(trouser));
		model.getNode("trouser").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		model.getNode("body").parts.get(0).
			material.set(TextureAttribute.createDiffuse(body));
		model.getNode("body").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		model.getNode("cloth").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(cloth));
		model.getNode("cloth").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		model.getNode("hat").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(hat));
		model.getNode("hat").parts.get(0).
			material.remove(ColorAttribute.Diffuse);		
		model.getNode("mouth").parts.get(0).
	    	material.set(TextureAttribute.createDiffuse(mouth));
		model.getNode("mouth").parts.get(0).
			material.remove(ColorAttribute.Diffuse);
		
		avatar = new CharacterActor( model, 0.0f, 3.56f, 0.0f );
		avatar.transform.rotate(1f, 0f, 0f, -30f);
		avatar.transform.rotate(0f, 1f, 0f, -35f);
		avatar.transform.scale(0.655f,0.655f,0.655f);
		playIdle(this.avatar,1.2f);
	}
	
	//=========================================
	//OpenGL;
	//=========================================
    private void clearScreen(OrthographicCamera camera){
		transform.setToOrtho2D(0f, 0f, 480f, 800f);
		this.spriteBatch.setProjectionMatrix( transform );
		this.spriteBatch.begin();
		this.spriteBatch.enableBlending();
	    this.spriteBatch.setColor(Color.WHITE);
		GL20 gl = Gdx.gl;
		// Only sets the colour the glClear in render fills with, so this must run before that call
		// to affect the same frame.
		gl.glClearColor(0.21960784f,0.21960784f,0.21960784f,1f);
		this.spriteBatch.flush();
	    this.spriteBatch.end();
    }
    
    /**
     * Draws the avatar in two passes: depth into the shadow light's map, then colour with the
     * perspective camera and shadowStage. With no avatar it returns before any GL state changes.
     */
    private void renderAvatar(GL20 gl){
		if(this.avatar==null){
			return;
		}
		// Depth testing and face culling go to glEnable before the
		// 3D passes and to glDisable, in reverse order, after modelBatch ends, so this state brackets only
		// the model drawing.
		gl.glEnable(GL20.GL_DEPTH_TEST);
		gl.glEnable(GL20.GL_CULL_FACE);
		//ここで描画;
		animController.update( Gdx.graphics.getDeltaTime() );
		// The light pass (begin, then the shadow batch opened with getCamera(), then end) finishes before
		// modelBatch starts. modelBatch reads shadowStage, whose shadowMap field holds this same light,
		// set in the constructor.
		this.shadowLight.begin(
				Vector3.Zero, 
				camera.direction );
		// Uses the light's camera, not the perspective camera, so the map records distances from
		// the light.
		this.shadowBatch.begin( this.shadowLight.getCamera() );
		this.shadowBatch.render( avatar );
		this.shadowBatch.end();
		this.shadowLight.end();
		
		// shadowStage supplies the ambient light, the shadow light and its depth map for this
		// pass.
		this.modelBatch.begin(this.camera);
		this.modelBatch.render(
				avatar, 
				shadowStage
				);
		this.modelBatch.end();
		gl.glDisable(GL20.GL_CULL_FACE);
		gl.glDisable(GL20.GL_DEPTH_TEST);
    }
	
	
	//2D textureを組成し、模型を選択する。
	//テクスチャを用意するのは比較的に手間。
	//統一Keyで内容を確認しすぐ選ぶ;
	//テクスチャが欠けていると例外になり、既定のアバターに戻る;
	private void loadLook(String lookKey){
		try{
		// A null style id from the bridge is replaced by the default one; if that is null too, the
		// groups that call styleId.equals throw and fall back.
		String styleId = this.bridge.getStyleId();
		if(styleId==null){
			styleId = this.bridge.getDefaultStyleId();
		}
		this.styleId = styleId;
		this.lookKey = lookKey;
		
		// Both mouth textures are loaded for every look, even those whose builder ignores them,
		// and stored on fields so dispose can release them. The true argument generates mipmaps,
		// which the MipMap minification filter needs.
		Texture mouth = 
			new Texture(Gdx.files.internal("data/mouth.png"), Pixmap.Format.RGB565, true);
		mouth.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
		Texture mouthPink = 
			new Texture(Gdx.files.internal("data/mouth_pink.png"), Pixmap.Format.RGB565, true);
		mouthPink.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
		this.mouthTexture = mouth;
		this.mouthPinkTexture = mouthPink;
		String key = this.lookKey;
		// A switch on a null String throws NullPointerException, which the catch below turns into
		// the default look.
		switch(key){
		//===================================
		// kente
		//===================================
		case "kente":
		case "kente_four":
		case "cloth_black":
		case "cloth_white":{
			// lookKey is passed on to AvatarFactory unchanged, so both kente groups rely on the
			// factory to tell the looks apart.
			buildKenteAvatar();
			break;
		}
		case "white_kente":
		case "kente_three":
		case "kente_five":
		case "kente_six":
		case "kente_seven":
		case "kente_eight":
		case "kente_nine":
		case "kente_ten":
		case "cloth_pink":
		case "cloth_green":
		case "cloth_red":
		case "cloth_kaftan1":
		case "p_blue":
		case "p_green":
		case "p_yellow":
		case "p_pink":{
			buildKenteAvatar();			
			break;
		}
		//==================================================
		// curved one;
		//==================================================
		case "curved_blue":
		case "curved_kente_one":
		case "curved_kente_two":
		case "curved_kente_three":
		case "curved_pink":
		case "curved_green":
		case "curved_kente_four":
		case "curved_kente_five":
		case "curved_kente_six":
		case "curved_kente_seven":
		case "curved_kente_eight":
		case "curved_kente_nine":
		case "curved_kente_ten":
		case "curved_red":
		case "curved_kaftan1":
		case "curved_kaftan2":
		case "c_p_blue":
		case "c_p_green":
		case "c_p_yellow":
		case "c_p_pink":
		case "curved_black":
		case "curved_white":
			// These keys differ from the kente ones only in the builder, and so in pose, scale and
			// clip cycle.
			buildCurvedAvatar();
			break;
		//==============================================
		// NPC
		//==============================================
		case "green_top":
		case "original":
		case "kaftan3":
		case "kaftan1":
		case "kaftan2":
		case "kaftan4":
		case "orange_top":
		case "red_pant":
		case "plain_blue":
		case "black_male_black":
		case "black_male_white":
		case "b_p_blue":
		case "b_p_green":
		case "b_p_yellow":
		case "b_p_pink":
			// Style builder: the actor shifts to (0.2, 3.2, -1) while clip 2 plays.
			buildStyleAvatar();
			break;
		//==================================================
		//naija_nigerian
		//==================================================
		case "n_green_short":
		case "n_green_brown_short":
		case "n_yellow_short":
		case "n_white_short":
		case "n_short_kaftan1":
		case "n_short_kaftan2":
		case "n_short_kente":
		case "n_short_kente_four":
		case "n_short_kente_three":
		case "n_short_kente_six":
		case "n_short_kente_nine":
		case "n_short_kente_five":
		case "n_short_kente_eight":
		case "n_short_red":
		case "n_short_blue":
		case "n_short_pink":
		case "n_short_cloth_green":
		case "n_short_red_two":
		case "n_purple_short":
		case "n_brown_short":
		case "n_brightpink_short":
		case "n_brightred_short":
		case "n_gold_short":
		case "n_cream_short":
		case "n_short_black":
		case "n_short_white":
		case "n_green_long":
		case "n_white_long":
		case "n_long_kaftan1":
		case "n_long_kaftan2":
		case "n_long_kente":
		case "n_long_kente_four":
		case "n_long_kente_three":
		case "n_long_kente_six":
		case "n_long_kente_nine":
		case "n_long_kente_five":
		case "n_long_kente_eight":
		case "n_long_red":
		case "n_long_blue":
		case "n_purple_long":
		case "n_brown_long":
		case "n_brightpink_long":
		case "n_brightred_long":
		case "n_gold_long":
		case "n_long_pink":
		case "n_long_green":
		case "n_long_red_two":
		case "a_p_blue":
		case "a_p_green":
		case "a_p_yellow":
		case "a_p_pink":
		case "al_p_blue":
		case "al_p_green":
		case "al_p_yellow":
		case "al_p_pink":
		case "n_long_black":
		case "n_long_white":{
			Texture body = null;
			// Only these four style ids set body. Any other leaves it null, the setFilter call below
			// throws, and the catch falls back to the default avatar. The "olu_" ids get the
			// separate oldman body file.
			if(styleId.equals("naija_agbada_short") || 
				styleId.equals("naija_agbada_long")){
				body = new Texture(Gdx.files.internal("data/kente_man/nude09_m_30.jpg")
					,Pixmap.Format.RGB565, true);
			}
			else if(styleId.equals("olu_naija_agbada_short") || 
					styleId.equals("olu_naija_agbada_long")){
				body = new Texture(Gdx.files.internal("data/kente_man/oldman_nude09_m_30.jpg")
					,Pixmap.Format.RGB565, true);
			}
			body.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
			//ランダムに色を各部分を変更;
			Random random = new Random();
			int n = random.nextInt(3);
			Texture hat = null;
			Texture trouser = null;
			if(n==0){
				hat = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/1_yellow_hat.png"), Pixmap.Format.RGB565, true);
				trouser = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/1_yellow_trouser.png"), Pixmap.Format.RGB565, true);
			}
			else if(n==1){
				hat = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/1_white_hat.jpg"), Pixmap.Format.RGB565, true);
				trouser = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/2_green_trouser.jpg"), Pixmap.Format.RGB565, true);
			}
			else{
				hat = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/2_red_hat.jpg"), Pixmap.Format.RGB565, true);
				trouser = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/1_white_trouser.jpg"), Pixmap.Format.RGB565, true);
			}
			// Every case label above has a branch in this chain. A label added without one leaves
			// cloth null, and the setFilter call below throws into the default fallback.
			Texture cloth = null;
			// Branches that assign hat and trouser override the random pair: n_green_short always
			// gets the green hat and trouser, whatever n was. Branches that set only cloth keep
			// the random pair.
			if(this.lookKey.equals("n_green_short")||this.lookKey.equals("n_green_long")){
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/2_green_cloth.jpg"), Pixmap.Format.RGB565, true);
				hat = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/2_green_hat.jpg"), Pixmap.Format.RGB565, true);
				trouser = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/2_green_trouser.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("n_green_brown_short")){
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/1_green_cloth.jpg"), Pixmap.Format.RGB565, true);
				hat = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/1_yellow_hat.png"), Pixmap.Format.RGB565, true);
				trouser = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/1_yellow_trouser.png"), Pixmap.Format.RGB565, true);
			}		
			else if(this.lookKey.equals("n_yellow_short")){
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/2_yellow_cloth.jpg"), Pixmap.Format.RGB565, true);
				hat = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/2_red_hat.jpg"), Pixmap.Format.RGB565, true);
				trouser = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/2_red_trouser.jpg"), Pixmap.Format.RGB565, true);
			}		
			else if(this.lookKey.equals("n_cream_short")){
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/3_cream_cloth.jpg"), Pixmap.Format.RGB565, true);
				hat = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/3_cream_hat.jpg"), Pixmap.Format.RGB565, true);
				trouser = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/3_cream_trouser.jpg"), Pixmap.Format.RGB565, true);
			}		
			else if(this.lookKey.equals("n_gold_short")||this.lookKey.equals("n_gold_long")){
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/4_gold_cloth.jpg"), Pixmap.Format.RGB565, true);
				hat = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/4_gold_hat.jpg"), Pixmap.Format.RGB565, true);
				trouser = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/4_gold_trouser.jpg"), Pixmap.Format.RGB565, true);
			}		
			else if(this.lookKey.equals("n_brown_short")||this.lookKey.equals("n_brown_long")){
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/4_brown_cloth.jpg"), Pixmap.Format.RGB565, true);
				hat = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/4_brown_hat.jpg"), Pixmap.Format.RGB565, true);
				trouser = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/4_brown_trouser.jpg"), Pixmap.Format.RGB565, true);
			}		
			else if(this.lookKey.equals("n_brightred_short")||this.lookKey.equals("n_brightred_long")){
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/5_red_cloth.jpg"), Pixmap.Format.RGB565, true);
				hat = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/5_red_hat.jpg"), Pixmap.Format.RGB565, true);
				trouser = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/5_red_trouser.jpg"), Pixmap.Format.RGB565, true);
			}		
			else if(this.lookKey.equals("n_purple_short")||this.lookKey.equals("n_purple_long")){
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/3_purple_cloth.jpg"), Pixmap.Format.RGB565, true);
				hat = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/3_purple_hat.jpg"), Pixmap.Format.RGB565, true);
				trouser = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/3_purple_trouser.jpg"), Pixmap.Format.RGB565, true);
			}		
			else if(this.lookKey.equals("n_brightpink_short")||this.lookKey.equals("n_brightpink_long")){
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/5_pink_cloth.jpg"), Pixmap.Format.RGB565, true);
				hat = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/5_pink_hat.jpg"), Pixmap.Format.RGB565, true);
				trouser = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/5_pink_trouser.jpg"), Pixmap.Format.RGB565, true);
			}		
			else if(this.lookKey.equals("n_white_short")||this.lookKey.equals("n_white_long")){
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/1_white_cloth.jpg"), Pixmap.Format.RGB565, true);
				hat = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/1_white_hat.jpg"), Pixmap.Format.RGB565, true);
				trouser = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/1_white_trouser.jpg"), Pixmap.Format.RGB565, true);
			}		
			else if(this.lookKey.equals("n_short_kente")||this.lookKey.equals("n_long_kente")){
				// For example, n_short_kente with n = 2 gets the kente cloth with the red hat and
				// white trouser from the random pick.
				cloth = new Texture(Gdx.files.internal("data/kente_man/kente.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("n_short_red")||this.lookKey.equals("n_long_red")){
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/leg beed_DefaultMaterial_BaseColor.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("n_short_kente_three")||this.lookKey.equals("n_long_kente_three")){
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kente_three.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("n_short_pink")||this.lookKey.equals("n_long_pink")){
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/cloth_pink.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("n_short_cloth_green")||this.lookKey.equals("n_long_green")){
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/cloth_green.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("n_short_kente_four")||this.lookKey.equals("n_long_kente_four")){
				cloth = new Texture(Gdx.files.internal("data/kente_man/kente_four.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("n_short_kente_five")||this.lookKey.equals("n_long_kente_five")){
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kente_five.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("n_short_kente_six")||this.lookKey.equals("n_long_kente_six")){
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kente_six.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("n_short_kente_eight")||this.lookKey.equals("n_long_kente_eight")){
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kente_eight.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("n_short_kente_nine")||this.lookKey.equals("n_long_kente_nine")){
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kente_nine.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("curved_kente_ten")){
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kente_ten.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("n_short_red_two")||this.lookKey.equals("n_long_red_two")){
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/beed_Beed_BaseColor.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("n_short_blue")||this.lookKey.equals("n_long_blue")){
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/bra_Top_BaseColor.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("n_short_kaftan1")||this.lookKey.equals("n_long_kaftan1")){
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kaftan1.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("n_short_kaftan2")||this.lookKey.equals("n_long_kaftan2")){
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kaftan2.png"), Pixmap.Format.RGB565, true);
			}
			//単色・柄は服・帽子・ズボンに同じテクスチャを使う;
			else if(this.lookKey.equals("n_short_black")||this.lookKey.equals("n_long_black")){
				cloth = new Texture(Gdx.files.internal("data/black_one_pixel.png"), Pixmap.Format.RGB565, true);
				// cloth, trouser and hat are one object here, so the three setFilter calls below act on
				// the same texture.
				trouser = cloth;
				hat = trouser;
			}
			else if(this.lookKey.equals("n_short_white")||this.lookKey.equals("n_long_white")){
				cloth = new Texture(Gdx.files.internal("data/white_one_pixel.png"), Pixmap.Format.RGB565, true);
				trouser = cloth;
				hat = trouser;
			}			
			else if(this.lookKey.equals("a_p_blue")||this.lookKey.equals("al_p_blue")){
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/blue_hair.jpg"), Pixmap.Format.RGB565, true);
				trouser = cloth;
				hat = trouser;
			}
			else if(this.lookKey.equals("a_p_green")||this.lookKey.equals("al_p_green")){
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/green_hair.jpg"), Pixmap.Format.RGB565, true);
				trouser = cloth;
				hat = trouser;
			}
			else if(this.lookKey.equals("a_p_yellow")||this.lookKey.equals("al_p_yellow")){
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/yellow_hair.jpg"), Pixmap.Format.RGB565, true);
				trouser = cloth;
				hat = trouser;
			}
			else if(this.lookKey.equals("a_p_pink")||this.lookKey.equals("al_p_pink")){
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/pink_hair.jpg"), Pixmap.Format.RGB565, true);
				trouser = cloth;
				hat = trouser;
			}

			// hat and trouser are always set by the random pick, so only cloth can be null at this
			// point.
			cloth.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
			hat.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
			trouser.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
			// buildNaijaAgbada picks the short or long model from styleId, separately from the
			// body choice above.
			buildNaijaAgbada(body, cloth, hat, trouser, mouth);
			break;
		}
		//===================================
		//african duuku
		//===================================
		case "african_duuku_purple":
		case "duuku_casual":
		case "duuku_summer":
		case "duuku_orange":
		case "duuku_cloth_kaftan1":
		case "duuku_cloth_kaftan2":
		case "duuku_blue":
		case "duuku_kente":
		case "duuku_kente_four":
		case "duuku_white_kente":
		case "duuku_kente_three":
		case "duuku_kente_five":
		case "duuku_kente_six":
		case "duuku_kente_seven":
		case "duuku_kente_eight":
		case "duuku_kente_nine":
		case "duuku_kente_ten":
		case "duuku_cloth_pink":
		case "duuku_cloth_green":
		case "duuku_green_agbada":
		case "duuku_white_agbada":
		case "duuku_cloth_red":
		case "duuku_cloth_black":
		case "duuku_cloth_white":
		case "duuku_agbada_gold":
		case "duuku_agbada_red":
		case "ad_p_blue":
		case "ad_p_green":
		case "ad_p_yellow":
		case "ad_p_pink":{
			// ori is the outfit texture and goes on the cloth node; each case label above matches
			// a branch of this chain.
			Texture ori = null;
			if(this.lookKey.equals("african_duuku_purple")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "african_duuku/dress.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_casual")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "african_duuku/dress4.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_summer")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "african_duuku/dress3.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_orange")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "african_duuku/dress2.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_cloth_kaftan1")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kaftan1.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_cloth_kaftan2")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kaftan2.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_blue")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/wrapper_wrapper_BaseColor.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_kente")){
				ori = new Texture(Gdx.files.internal("data/kente_man/kente.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_kente_four")){
				ori = new Texture(Gdx.files.internal("data/kente_man/kente_four.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_white_kente")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/white_kente.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_kente_three")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kente_three.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_kente_five")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kente_five.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_kente_six")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kente_six.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_kente_seven")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kente_seven.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_kente_eight")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kente_eight.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_kente_nine")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kente_nine.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_kente_ten")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kente_ten.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_cloth_pink")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/cloth_pink.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_cloth_green")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/cloth_green.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_green_agbada")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/2_green_cloth.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_white_agbada")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/1_white_cloth.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_cloth_red")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/beed_Beed_BaseColor.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_cloth_black")){
				ori = new Texture(Gdx.files.internal("data/black_one_pixel.png"), Pixmap.Format.RGB565, true);
			}	
			else if(this.lookKey.equals("duuku_cloth_white")){
				ori = new Texture(Gdx.files.internal("data/white_one_pixel.png"), Pixmap.Format.RGB565, true);
			}				
			else if(this.lookKey.equals("duuku_agbada_gold")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/4_gold_cloth.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_agbada_red")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/5_red_cloth.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_casual")){
				ori = new Texture(Gdx.files.internal("data/dress4.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_summer")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/dress3.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_orange")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/dress2.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("ad_p_blue")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/blue_hair.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("ad_p_green")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/green_hair.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("ad_p_yellow")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/yellow_hair.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("ad_p_pink")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/pink_hair.jpg"), Pixmap.Format.RGB565, true);
			}				
			ori.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
			// shoe.jpg is the default; three looks below replace it with their own shoe file.
			Texture shoe = new Texture(new FileHandle(bridge.getAssetPath() + "african_duuku/shoe.jpg"), Pixmap.Format.RGB565, true);
			//帽子は服と同じテクスチャ、専用の服装だけ別の帽子と靴;
			Texture hair = null;
			if(this.lookKey.equals("african_duuku_purple")){
				hair = new Texture(new FileHandle(bridge.getAssetPath() + "african_duuku/hair.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_casual")){
				hair = new Texture(new FileHandle(bridge.getAssetPath() + "african_duuku/hair4.jpg"), Pixmap.Format.RGB565, true);
				shoe = new Texture(new FileHandle(bridge.getAssetPath() + "african_duuku/shoe4.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_orange")){
				hair = new Texture(new FileHandle(bridge.getAssetPath() + "african_duuku/hair2.jpg"), Pixmap.Format.RGB565, true);
				shoe = new Texture(new FileHandle(bridge.getAssetPath() + "african_duuku/shoe2.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_summer")){
				hair = new Texture(new FileHandle(bridge.getAssetPath() + "african_duuku/hair3.jpg"), Pixmap.Format.RGB565, true);
				shoe = new Texture(new FileHandle(bridge.getAssetPath() + "african_duuku/shoe3.jpg"), Pixmap.Format.RGB565, true);
			}
			else{
				// hair and ori are then one object, so the setFilter on hair repeats the one
				// already applied to ori.
				hair = ori;
			}
			hair.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
			Texture iris = 
				new Texture(new FileHandle(bridge.getAssetPath() + "african_duuku/iris.jpg"), Pixmap.Format.RGB565, true);
			iris.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
			Texture earring = 
				new Texture(new FileHandle(bridge.getAssetPath() + "african_duuku/earring.jpg"), Pixmap.Format.RGB565, true);
			earring.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
			shoe.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
			Texture face = 
				new Texture(new FileHandle(bridge.getAssetPath() + "african_duuku/face.jpg"), Pixmap.Format.RGB565, true);
			face.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
			Texture lowerskin = 
				new Texture(new FileHandle(bridge.getAssetPath() + "african_duuku/lowerskin.jpg"), Pixmap.Format.RGB565, true);
			lowerskin.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
			Texture hands = 
				new Texture(new FileHandle(bridge.getAssetPath() + "african_duuku/hands.jpg"), Pixmap.Format.RGB565, true);
			hands.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
			// hair becomes hat_, iris goes on both eyes, ori on the cloth node and face on HEAD,
			// following buildAfricanDuuku's parameter order.
			buildAfricanDuuku(hair, iris, earring, ori, shoe, face, lowerskin, hands, mouth);
			break;
		}
		//===================================
		//african stylist
		//===================================
		case "stylist_top1":
		case "stylist_top2":
		case "stylist_top3":
		case "stylist_top4":
		case "stylist_cloth_kaftan1":
		case "stylist_cloth_kaftan2":
		case "stylist_blue":
		case "stylist_kente":
		case "stylist_kente_four":
		case "stylist_white_kente":
		case "stylist_kente_three":
		case "stylist_kente_five":
		case "stylist_kente_six":
		case "stylist_kente_seven":
		case "stylist_kente_eight":
		case "stylist_kente_nine":
		case "stylist_kente_ten":
		case "stylist_cloth_pink":
		case "stylist_cloth_green":
		case "stylist_green_agbada":
		case "stylist_white_agbada":
		case "stylist_cloth_red":
		case "stylist_cloth_black":
		case "stylist_cloth_white":
		case "stylist_agbada_gold":
		case "stylist_agbada_red":
		case "s_p_blue":
		case "s_p_green":
		case "s_p_yellow":
		case "s_p_pink":{
			Texture short_;
			Texture top = null;
			Texture sneakers;
			// short_ and sneakers start from the defaults and only some looks replace them:
			// stylist_top2 replaces top, short_ and sneakers, while stylist_kente replaces only
			// top.
			short_ = new Texture(new FileHandle(bridge.getAssetPath() + "african_stylist/short.png"), Pixmap.Format.RGB565, true);
			sneakers = new Texture(new FileHandle(bridge.getAssetPath() + "african_stylist/sneakers.png"), Pixmap.Format.RGB565, true);
			if(this.lookKey.equals("stylist_top1")){
				top = new Texture(new FileHandle(bridge.getAssetPath() + "african_stylist/top.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_top2")){
				top = new Texture(new FileHandle(bridge.getAssetPath() + "african_stylist/top2.png"), Pixmap.Format.RGB565, true);
				short_ = new Texture(new FileHandle(bridge.getAssetPath() + "african_stylist/short2.png"), Pixmap.Format.RGB565, true);
				sneakers = new Texture(new FileHandle(bridge.getAssetPath() + "african_stylist/sneakers2.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_top3")){
				top = new Texture(new FileHandle(bridge.getAssetPath() + "african_stylist/top3.png"), Pixmap.Format.RGB565, true);
				short_ = new Texture(new FileHandle(bridge.getAssetPath() + "african_stylist/short3.png"), Pixmap.Format.RGB565, true);
				sneakers = new Texture(new FileHandle(bridge.getAssetPath() + "african_stylist/sneakers3.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_top4")){
				top = new Texture(new FileHandle(bridge.getAssetPath() + "african_stylist/top4.png"), Pixmap.Format.RGB565, true);
				short_ = new Texture(new FileHandle(bridge.getAssetPath() + "african_stylist/short4.png"), Pixmap.Format.RGB565, true);
				sneakers = new Texture(new FileHandle(bridge.getAssetPath() + "african_stylist/sneakers4.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_cloth_kaftan1")){
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kaftan1.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_cloth_kaftan2")){
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kaftan2.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_blue")){
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/wrapper_wrapper_BaseColor.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_kente")){
				top = new Texture(Gdx.files.internal("data/kente_man/kente.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_kente_four")){
				top = new Texture(Gdx.files.internal("data/kente_man/kente_four.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_white_kente")){
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/white_kente.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_kente_three")){
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kente_three.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_kente_five")){
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kente_five.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_kente_six")){
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kente_six.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_kente_seven")){
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kente_seven.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_kente_eight")){
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kente_eight.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_kente_nine")){
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kente_nine.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_kente_ten")){
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kente_ten.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_cloth_pink")){
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/cloth_pink.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_cloth_green")){
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/cloth_green.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_green_agbada")){
				top = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/2_green_cloth.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_white_agbada")){
				top = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/1_white_cloth.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_cloth_red")){
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/beed_Beed_BaseColor.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_cloth_black")){
				top = new Texture(Gdx.files.internal("data/black_one_pixel.png"), Pixmap.Format.RGB565, true);
				short_ = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/black_jeans.jpg"), Pixmap.Format.RGB565, true);
			}	
			else if(this.lookKey.equals("stylist_cloth_white")){
				top = new Texture(Gdx.files.internal("data/white_one_pixel.png"), Pixmap.Format.RGB565, true);
				short_ = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/black_jeans2.jpg"), Pixmap.Format.RGB565, true);
			}				
			else if(this.lookKey.equals("stylist_agbada_gold")){
				top = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/4_gold_cloth.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_agbada_red")){
				top = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/5_red_cloth.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("s_p_blue")){
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/blue_hair.jpg"), Pixmap.Format.RGB565, true);
				short_ = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/blue_jeans.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("s_p_green")){
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/green_hair.jpg"), Pixmap.Format.RGB565, true);
				short_ = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/blue_jeans2.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("s_p_yellow")){
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/yellow_hair.jpg"), Pixmap.Format.RGB565, true);
				short_ = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/blue_jeans3.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("s_p_pink")){
				// Unlike the other s_p_ keys, s_p_pink keeps the default short.png.
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/pink_hair.jpg"), Pixmap.Format.RGB565, true);
			}
			top.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
			Texture eyebrow = 
				new Texture(new FileHandle(bridge.getAssetPath() + "african_stylist/eyebrow.png"), Pixmap.Format.RGB565, true);
			eyebrow.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
			short_.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
			Texture hair = null;
			// Hair colour comes from styleId, not lookKey. A styleId outside these four leaves
			// hair null, and the setFilter call below falls back to the default avatar.
			if(styleId.equals("african_stylist")){
				hair = new Texture(new FileHandle(bridge.getAssetPath() + "african_stylist/hair.png"), Pixmap.Format.RGB565, true);
			}
			else if(styleId.equals("african_stylist_green")){
				hair = new Texture(new FileHandle(bridge.getAssetPath() + "african_stylist/green_hair.png"), Pixmap.Format.RGB565, true);
			}
			else if(styleId.equals("african_stylist_yellow")){
				hair = new Texture(new FileHandle(bridge.getAssetPath() + "african_stylist/yellow_hair.png"), Pixmap.Format.RGB565, true);
			}
			else if(styleId.equals("african_stylist_pink")){
				hair = new Texture(new FileHandle(bridge.getAssetPath() + "african_stylist/pink_hair.png"), Pixmap.Format.RGB565, true);
			}				
			hair.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
			Texture eyes = 
				new Texture(new FileHandle(bridge.getAssetPath() + "african_stylist/green_eye.png"), Pixmap.Format.RGB565, true);
			eyes.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
			sneakers.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
			Texture skin = 
				new Texture(new FileHandle(bridge.getAssetPath() + "african_stylist/skin.png"), Pixmap.Format.RGB565, true);
			skin.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
			// short_ goes on the jeans node and skin on the body node in buildAfricanStylist.
			buildAfricanStylist(short_, skin, top,  sneakers, hair, eyes, eyebrow, mouth);
			break;
		}
		//===================================
		//girl bag
		//===================================
		case "bag_three":
		case "bag_one":
		case "bag_two":
		case "bag_blue":
		case "bag_yellow":
		case "bag_green":
		case "bag_pink":
		case "bag_kaftan1":
		case "bag_kaftan2":
		case "bag_cloth_pink":
		case "bag_cloth_green":
		case "bag_agbada_gold":
		case "bag_agbada_red":
		case "bag_blue_wrapper":
		case "bag_kente":
		case "bag_kente_four":
		case "bag_white_kente":
		case "bag_kente_three":
		case "bag_kente_five":
		case "bag_kente_six":
		case "bag_kente_seven":
		case "bag_kente_eight":
		case "bag_kente_nine":
		case "bag_kente_ten":
		case "bag_green_agbada":
		case "bag_white_agbada":
		case "bag_red":
		case "bag_black":
		case "bag_white":{
			// This texture, though held in a local named face, is girl_bag/hair.jpg; it reaches
			// the model only as the hair fallback below.
			Texture face = 
				new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/hair.jpg"), Pixmap.Format.RGB565, true);
			Texture shoes;
			Texture jeans = null;
			Texture top = null;
			// Every branch below reassigns shoes, so which boots appear depends on the branch
			// alone.
			shoes = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/boots2.jpg"), Pixmap.Format.RGB565, true);
			if(this.lookKey.equals("bag_three")){
				shoes = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/boots4.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/shirts4.jpg"), Pixmap.Format.RGB565, true);
				top = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/pants4.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("bag_two")){
				shoes = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/boots3.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/shirts3.jpg"), Pixmap.Format.RGB565, true);
				top = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/pants3.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("bag_one")){
				shoes = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/boots2.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/shirts2.jpg"), Pixmap.Format.RGB565, true);
				top = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/pants2.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("bag_blue")){
				shoes = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/boots2.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/blue_hair.jpg"), Pixmap.Format.RGB565, true);
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/black_jeans.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("bag_yellow")){
				shoes = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/boots2.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/yellow_hair.jpg"), Pixmap.Format.RGB565, true);
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/blue_jeans2.jpg"), Pixmap.Format.RGB565, true);
			}				
			else if(this.lookKey.equals("bag_green")){
				shoes = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/boots3.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/green_hair.jpg"), Pixmap.Format.RGB565, true);
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/black_jeans2.jpg"), Pixmap.Format.RGB565, true);
			}				
			else if(this.lookKey.equals("bag_pink")){
				shoes = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/boots2.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/pink_hair.jpg"), Pixmap.Format.RGB565, true);
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/blue_jeans3.jpg"), Pixmap.Format.RGB565, true);
			}	
			//上下同じテクスチャ;
			else if(this.lookKey.equals("bag_cloth_pink")){
				shoes = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/boots4.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/cloth_pink.png"), Pixmap.Format.RGB565, true);
				// top and jeans share one texture object here, so the same image goes on both the
				// top and jeans nodes and setFilter runs on it twice.
				top = jeans;
			}
			else if(this.lookKey.equals("bag_cloth_green")){
				shoes = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/boots2.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/cloth_green.png"), Pixmap.Format.RGB565, true);
				top = jeans;
			}	
			else if(this.lookKey.equals("bag_kaftan1")){
				shoes = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/boots4.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kaftan1.png"), Pixmap.Format.RGB565, true);
				top = jeans;
			}
			else if(this.lookKey.equals("bag_kaftan2")){
				shoes = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/boots3.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kaftan2.png"), Pixmap.Format.RGB565, true);
				top = jeans;
			}	
			else if(this.lookKey.equals("bag_agbada_gold")){
				shoes = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/boots2.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/4_gold_cloth.jpg"), Pixmap.Format.RGB565, true);
				top = jeans;
			}
			else if(this.lookKey.equals("bag_agbada_red")){
				shoes = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/boots2.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/5_red_cloth.jpg"), Pixmap.Format.RGB565, true);
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/black_jeans.jpg"), Pixmap.Format.RGB565, true);
			}	
			else if(this.lookKey.equals("bag_blue_wrapper")){
				shoes = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/boots4.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/wrapper_wrapper_BaseColor.png"), Pixmap.Format.RGB565, true);
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/black_jeans2.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("bag_kente")){
				shoes = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/boots3.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture(Gdx.files.internal("data/kente_man/kente.png"), Pixmap.Format.RGB565, true);
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/blue_jeans3.jpg"), Pixmap.Format.RGB565, true);
			}	
			else if(this.lookKey.equals("bag_kente_four")){
				shoes = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/boots3.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture(Gdx.files.internal("data/kente_man/kente_four.png"), Pixmap.Format.RGB565, true);
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/blue_jeans3.jpg"), Pixmap.Format.RGB565, true);
			}	
			else if(this.lookKey.equals("bag_white_kente")){
				shoes = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/boots3.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/white_kente.png"), Pixmap.Format.RGB565, true);
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/blue_jeans3.jpg"), Pixmap.Format.RGB565, true);
			}	
			else if(this.lookKey.equals("bag_kente_three")){
				shoes = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/boots2.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kente_three.png"), Pixmap.Format.RGB565, true);
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/blue_jeans.jpg"), Pixmap.Format.RGB565, true);
			}	
			else if(this.lookKey.equals("bag_kente_five")){
				shoes = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/boots4.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kente_five.png"), Pixmap.Format.RGB565, true);
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/black_jeans2.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("bag_kente_six")){
				shoes = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/boots3.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kente_six.png"), Pixmap.Format.RGB565, true);
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/blue_jeans3.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("bag_kente_seven")){
				shoes = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/boots2.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kente_seven.png"), Pixmap.Format.RGB565, true);
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/blue_jeans.jpg"), Pixmap.Format.RGB565, true);
			}	
			else if(this.lookKey.equals("bag_kente_eight")){
				shoes = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/boots3.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kente_eight.png"), Pixmap.Format.RGB565, true);
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/blue_jeans3.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("bag_kente_nine")){
				shoes = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/boots2.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kente_nine.png"), Pixmap.Format.RGB565, true);
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/blue_jeans2.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("bag_kente_ten")){
				shoes = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/boots3.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kente_ten.png"), Pixmap.Format.RGB565, true);
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/blue_jeans3.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("bag_green_agbada")){
				shoes = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/boots4.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/2_green_cloth.jpg"), Pixmap.Format.RGB565, true);
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/black_jeans.jpg"), Pixmap.Format.RGB565, true);
			}	
			else if(this.lookKey.equals("bag_white_agbada")){
				shoes = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/boots3.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture(new FileHandle(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/1_white_cloth.jpg"), Pixmap.Format.RGB565, true);
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/black_jeans2.jpg"), Pixmap.Format.RGB565, true);
			}	
			else if(this.lookKey.equals("bag_red")){
				shoes = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/boots3.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/beed_Beed_BaseColor.png"), Pixmap.Format.RGB565, true);
				top = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/blue_jeans3.jpg"), Pixmap.Format.RGB565, true);
			}	
			else if(this.lookKey.equals("bag_black")){
				shoes = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/boots3.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture(Gdx.files.internal("data/black_one_pixel.png"), Pixmap.Format.RGB565, true);
				top = jeans;
			}				
			else if(this.lookKey.equals("bag_white")){
				shoes = new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/boots2.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture(Gdx.files.internal("data/white_one_pixel.png"), Pixmap.Format.RGB565, true);
				top = jeans;
			}				
			//髪の色はstyleIdで決まる;
			Texture hair = null;
			if(styleId.equals("girl_bag_blue")){
				hair = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/blue_hair.jpg"), Pixmap.Format.RGB565, true);
			}		
			else if(styleId.equals("girl_bag_pink")){
				hair = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/pink_hair.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(styleId.equals("girl_bag_yellow")){
				hair = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/yellow_hair.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(styleId.equals("girl_bag_green")){
				hair = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/green_hair.jpg"), Pixmap.Format.RGB565, true);
			}				
			else{
				// Any style other than the four coloured ones uses the hair.jpg texture held in
				// face.
				hair = face;
			}
			// jeans and top are non-null here because each case label has a branch that sets both.
			top.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
			jeans.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
			shoes.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
			hair.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);

			Texture eye = 
				new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/eyes.jpg"), Pixmap.Format.RGB565, true);
			eye.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
			Texture head = 
				new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/head.jpg"), Pixmap.Format.RGB565, true);
			head.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
			Texture arms = 
				new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/arms.jpg"), Pixmap.Format.RGB565, true);
			arms.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
			Texture nec = 
				new Texture(new FileHandle(bridge.getAssetPath() + "girl_bag/bracelets.jpg"), Pixmap.Format.RGB565, true);
			nec.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
			// mouth is the plain mouth texture; only the singlet and bandana groups pass
			// mouthPink.
			buildGirlBag(jeans, top, shoes, hair, eye, head, mouth, arms, nec);
			break;
		}
		//===================================
		//black singlet
		//===================================
		case "black_singlet_one":
		case "black_singlet_two":
		case "black_singlet_three":{
			// Each of the three keys has its own branch, so body is always set before the build.
			Texture body = null;
			if(this.lookKey.equals("black_singlet_one")){
				body = new Texture(new FileHandle(bridge.getAssetPath() + "black_singlet/main1.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("black_singlet_two")){
				body = new Texture(new FileHandle(bridge.getAssetPath() + "black_singlet/main2.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("black_singlet_three")){
				body = new Texture(new FileHandle(bridge.getAssetPath() + "black_singlet/main3.jpg"), Pixmap.Format.RGB565, true);
			}
			buildBlackSinglet(body, mouthPink);
			break;
		}
		//===================================
		//black bandana
		//===================================
		case "black_bandana_one":
		case "black_bandana_two":
		case "black_bandana_three":
		case "black_bandana_four":
		case "black_bandana_five":
		case "black_bandana_six":
		case "black_bandana_seven":
		case "black_bandana_one_simple":
		case "black_bandana_two_simple":
		case "black_bandana_three_simple":
		case "black_bandana_four_simple":
		case "black_bandana_five_simple":
		case "black_bandana_six_simple":
		case "black_bandana_seven_simple":
		case "black_bandana_black":
		case "black_bandana_white":
		case "black_bandana_kaftan1":
		case "black_bandana_kaftan2":
		case "black_bandana_p_blue":
		case "black_bandana_p_green":
		case "black_bandana_p_yellow":
		case "black_bandana_p_pink":
		case "black_bandana_simple_black":
		case "black_bandana_simple_white":
		case "black_bandana_simple_kaftan1":
		case "black_bandana_simple_kaftan2":
		case "black_bandana_simple_p_blue":
		case "black_bandana_simple_p_green":
		case "black_bandana_simple_p_yellow":
		case "black_bandana_simple_p_pink":{
			// Skin, eye and head textures are the same for every bandana look; only ori, the cloth
			// texture, varies.
			Texture face = 
				new Texture(new FileHandle(bridge.getAssetPath() + "black_bandana/skin.jpg"), Pixmap.Format.RGB565, true);
			Texture eyes = 
				new Texture(new FileHandle(bridge.getAssetPath() + "black_bandana/eye.jpg"), Pixmap.Format.RGB565, true);
			Texture headd = 
					new Texture(new FileHandle(bridge.getAssetPath() + "black_bandana/anadan_head.jpg"), Pixmap.Format.RGB565, true);
			Texture ori = null;
			// contains rather than equals lets each numbered key and its _simple twin share a
			// cloth: black_bandana_one_simple contains black_bandana_one and gets 1.jpg.
			// black_bandana_simple_kaftan1 matches none of the numbered tests and then matches
			// kaftan1.
			if(this.lookKey.contains("black_bandana_one")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "black_bandana/1.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.contains("black_bandana_two")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "black_bandana/2.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.contains("black_bandana_three")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "black_bandana/3.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.contains("black_bandana_four")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "black_bandana/4.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.contains("black_bandana_five")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "black_bandana/5.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.contains("black_bandana_six")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "black_bandana/6.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.contains("black_bandana_seven")){
			    ori = new Texture(new FileHandle(bridge.getAssetPath() + "black_bandana/anadan_cloth.jpg"), Pixmap.Format.RGB565, true);
			}							
			else if(this.lookKey.contains("kaftan1")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kaftan1.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.contains("kaftan2")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kaftan2.png"), Pixmap.Format.RGB565, true);
			}				
			else if(this.lookKey.endsWith("_black")){
				ori = new Texture(Gdx.files.internal("data/black_one_pixel.png"),Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.endsWith("_white")){
				ori = new Texture(Gdx.files.internal("data/white_one_pixel.png"),Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.endsWith("p_blue")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/blue_hair.jpg"),Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.endsWith("p_green")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/green_hair.jpg"),Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.endsWith("p_yellow")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/yellow_hair.jpg"),Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.endsWith("p_pink")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/pink_hair.jpg"), Pixmap.Format.RGB565, true);
			}				
			// The word simple anywhere in the key picks the simple model, whether it stands before
			// or after the colour, as in black_bandana_one_simple and black_bandana_simple_p_blue.
			if(this.lookKey.contains("simple")){
				buildBlackBandanaSimple(face, headd, ori, eyes, mouthPink);
			}
			else{
				buildBlackBandana(face, headd, ori, eyes, mouthPink);
			}				
			break;
		}
		//==============================================
		// black suit
		//==============================================
		case "black_suit_one":
		case "black_suit_two":
		case "black_suit_three":
		case "black_suit_four":
		case "black_suit_five":
		case "black_suit_six":{
			Texture main_ = null;
			// Each key contains exactly one of the six numbered names, so contains behaves like
			// equals here.
			if (this.lookKey.contains("black_suit_one")) {
				main_ = new Texture(new FileHandle(bridge.getAssetPath() + "black_suit/1.jpg"), Pixmap.Format.RGB565, true);
			}
			else if (this.lookKey.contains("black_suit_two")) {
				main_ = new Texture(new FileHandle(bridge.getAssetPath() + "black_suit/2.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.contains("black_suit_three")){
				main_ = new Texture(new FileHandle(bridge.getAssetPath() + "black_suit/3.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.contains("black_suit_four")){
				main_ = new Texture(new FileHandle(bridge.getAssetPath() + "black_suit/4.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.contains("black_suit_five")){
				main_ = new Texture(new FileHandle(bridge.getAssetPath() + "black_suit/5.jpg"), Pixmap.Format.RGB565, true);
			}			
			else if(this.lookKey.contains("black_suit_six")){
				main_ = new Texture(new FileHandle(bridge.getAssetPath() + "black_suit/6.jpg"), Pixmap.Format.RGB565, true);
			}
			buildBlackSuit(main_, mouth);
			break;
		}
		//==============================================
		// African american
		//==============================================
		case "af_american_one":
		case "af_american_two":
		case "af_american_three":
		case "af_american_four":
		case "af_american_black":
		case "af_american_white":
		case "af_american_kaftan1":
		case "af_american_kaftan2":
		case "af_american_p_blue":
		case "af_american_p_green":
		case "af_american_p_yellow":
		case "af_american_p_pink":{
			Texture face = 
				new Texture(new FileHandle(bridge.getAssetPath() + "african_american/skin.jpg"), Pixmap.Format.RGB565, true);
			Texture eye = 
				new Texture(new FileHandle(bridge.getAssetPath() + "african_american/eye.png"), Pixmap.Format.RGB565, true);
			Texture hair = 
				new Texture(new FileHandle(bridge.getAssetPath() + "african_american/afro.png"), Pixmap.Format.RGB565, true);
			Texture shoe = 
				new Texture(new FileHandle(bridge.getAssetPath() + "african_american/shoe.png"), Pixmap.Format.RGB565, true);
			// The eyebrow uses the one-pixel black texture, so the brows come out as one flat
			// colour.
			Texture eyebrow = 
					new Texture(Gdx.files.internal("data/black_one_pixel.png"), Pixmap.Format.RGB565, true);
			Texture ori = null;
			// Same order as the bandana group: numbered names first, then kaftan, then colour
			// suffixes; af_american_kaftan1 fails the four numbered tests and matches kaftan1.
			if(this.lookKey.contains("af_american_one")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "african_american/1.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.contains("af_american_two")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "african_american/2.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.contains("af_american_three")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "african_american/3.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.contains("af_american_four")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "african_american/4.jpg"), Pixmap.Format.RGB565, true);
			}
			else if (this.lookKey.contains("kaftan1")) {
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kaftan1.png"), Pixmap.Format.RGB565, true);
			}
			else if (this.lookKey.contains("kaftan2")) {
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kaftan2.png"), Pixmap.Format.RGB565, true);
			}
			else if (this.lookKey.endsWith("_black")) {
				ori = new Texture(Gdx.files.internal("data/black_one_pixel.png"), Pixmap.Format.RGB565, true);
			}
			else if (this.lookKey.endsWith("_white")) {
				ori = new Texture(Gdx.files.internal("data/white_one_pixel.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.endsWith("p_blue")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/blue_hair.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.endsWith("p_green")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/green_hair.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.endsWith("p_yellow")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/yellow_hair.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.endsWith("p_pink")){
				ori = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/pink_hair.jpg"), Pixmap.Format.RGB565, true);
			}				
			// face goes on the body node, hair on hair, eyebrow on eyebrow, ori on suite, shoe on
			// shoe and eye on eyes.
			buildAfricanAmerican(face, hair, eyebrow, ori, shoe, eye, mouth);
			break;
		}		
		//==============================================
		// formal
		//==============================================
		case "black_formal_one":
		case "black_formal_two":
		case "black_formal_three":
		case "black_formal_four":
		case "black_formal_black":
		case "black_formal_white":
		case "black_formal_kaftan1":
		case "black_formal_kaftan2":
		case "black_formal_p_blue":
		case "black_formal_p_green":
		case "black_formal_p_yellow":
		case "black_formal_p_pink":{
			// The body file name comes from styleId: a style s reads black_formal/s.png, and a
			// missing file throws and falls back to the default look.
			Texture body = 
				new Texture(new FileHandle(bridge.getAssetPath() + "black_formal/" + styleId + ".png")
				, Pixmap.Format.RGB565, true);
			body.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
			Texture shoe = 
				new Texture(new FileHandle(bridge.getAssetPath() + "black_formal/shoes03_diffuse.png")
					, Pixmap.Format.RGB565, true);
			Texture cloth = null;
			// The kaftan tests come first and use contains; the remaining tests compare whole
			// keys.
			if (this.lookKey.contains("kaftan1")) {
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kaftan1.png"), Pixmap.Format.RGB565, true);
			}
			else if (this.lookKey.contains("kaftan2")) {
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/kaftan2.png"), Pixmap.Format.RGB565, true);
			}
			else if (this.lookKey.equals("black_formal_one")) {
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "black_formal/1.jpg"),Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("black_formal_two")){
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "black_formal/2.jpg"),Pixmap.Format.RGB565, true);
				// Looks two, three and four replace the default shoes03_diffuse.png; the other
				// looks keep it.
				shoe = new Texture(new FileHandle(bridge.getAssetPath() + "black_formal/shoe2.jpg"),Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("black_formal_three")){
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "black_formal/3.jpg"),Pixmap.Format.RGB565, true);
				shoe = new Texture(new FileHandle(bridge.getAssetPath() + "black_formal/shoe3.jpg"),Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("black_formal_four")){
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "black_formal/4.jpg"),Pixmap.Format.RGB565, true);
				shoe = new Texture(new FileHandle(bridge.getAssetPath() + "black_formal/shoe4.jpg"),Pixmap.Format.RGB565, true);
			}
			else if (this.lookKey.equals("black_formal_black")) {
				cloth = new Texture(Gdx.files.internal("data/black_one_pixel.png"), Pixmap.Format.RGB565, true);
			}
			else if (this.lookKey.equals("black_formal_white")) {
				cloth = new Texture(Gdx.files.internal("data/white_one_pixel.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("black_formal_p_blue")){
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/blue_hair.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("black_formal_p_green")){
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/green_hair.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("black_formal_p_yellow")){
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/yellow_hair.jpg"), Pixmap.Format.RGB565, true);
			}				
			else if(this.lookKey.equals("black_formal_p_pink")){
				cloth = new Texture(new FileHandle(bridge.getAssetPath() + "generic_clothing/pink_hair.jpg"), Pixmap.Format.RGB565, true);
			}				
			cloth.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
			Texture eyes = 
				new Texture(new FileHandle(bridge.getAssetPath() + "black_formal/eye.png")
						, Pixmap.Format.RGB565, true);
			eyes.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
			Texture brow = 
				new Texture(new FileHandle(bridge.getAssetPath() + "black_formal/brow.png")
						, Pixmap.Format.RGB565, true);
			brow.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
			shoe.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
			// shoe serves both as the shoe node's texture and as the TextureProvider's answer for
			// every texture named in the model file.
			buildBlackFormal(body, cloth, eyes, brow, shoe, mouth);
			break;
		}
		// An unknown key goes straight to the default look without an exception.
		default:{
			loadDefaultTextures();
			break;
		}
		}
		}catch(Exception e){
			e.printStackTrace();
			loadDefaultTextures();
		}
	}
	
	/**
	 * Switches to the kente look with style black_in_cloth and builds it through AvatarFactory, so
	 * the fallback depends on the factory: if it returns null, avatar stays null and nothing is
	 * drawn.
	 */
	private void loadDefaultTextures(){
		Texture body = new Texture(Gdx.files.internal("data/kente_man/nude09_m_30.jpg"), Pixmap.Format.RGB565, true);
		body.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
		Texture cloth = new Texture(Gdx.files.internal("data/kente_man/kente.png"), Pixmap.Format.RGB565, true);
		cloth.setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
		// Both textures are released right after loading, so nothing from them reaches the avatar;
		// a missing file would still throw here, before the factory is called.
		body.dispose();
		cloth.dispose();
		// Set before buildKenteAvatar because that method reads these fields rather than taking
		// parameters.
		this.lookKey = "kente";
		this.styleId = "black_in_cloth";
		buildKenteAvatar();
	}
	
    /**
     * Releases the atlas, model, shadow resources, both model batches, the sprite batch, the light
     * and label textures, the background and the mouth textures. The scene must not render
     * afterwards, since its batches are gone.
     */
    public void dispose(){
		// The static backWhiteRegion and vipRegion still refer to this atlas's texture until
		// another AvatarScene is constructed.
		this.atlas.dispose();
		if(this.model != null){
			this.model.dispose();
		}
		this.shadowBatch.dispose();
		this.shadowLight.dispose();
		this.avatar = null;
		this.modelBatch.dispose();
		this.spriteBatch.dispose();
		// The light sprite's texture was created in the constructor and belongs to this scene, so
		// it is released through the sprite.
		this.lightSprite.getTexture().dispose();
		this.changeLookTexture.dispose();
		this.background.dispose();
		if(this.mouthTexture != null){
			this.mouthTexture.dispose();
		}
		if(this.mouthPinkTexture != null){
			this.mouthPinkTexture.dispose();
		}
    }

	/**
	 * Frame order is projection and clear colour, clear, 3D avatar, then 2D sprites, so the
	 * sprites always lie over the model. Animation time comes from Gdx.graphics.getDeltaTime()
	 * inside renderAvatar.
	 */
	public void render (OrthographicCamera camera, float delta) {
		GL20 gl = Gdx.gl;
		clearScreen(camera);
		//カラーバッファと深度バッファをクリア;
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		// Leaves depth testing and culling off afterwards, which the 2D pass below relies on.
		renderAvatar(gl);
		//2Dスプライト;
		this.spriteBatch.begin();
		this.spriteBatch.enableBlending();
		//光のスプライトは乗算で描画;
		this.spriteBatch.setBlendFunction(GL20.GL_DST_COLOR, GL20.GL_SRC_ALPHA);
		this.lightSprite.draw( spriteBatch, 1f );        
		// The normal alpha blend must be restored here, or the icons below would be drawn with the
		// light's blend too.
		this.spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		
		// Drawn stretched to 40 by 38 at (10, 750), near the top-left of the 480 by 800 space.
		this.spriteBatch.draw(
				backWhiteRegion, 
				10f, 750f, 40f, 38f);
		// The background is drawn first so it sits behind the label, which keeps its own pixel
		// size at (368, 750).
		if(this.bridge.isChangeLookVisible()){
			this.background.drawWithAlpha(this.spriteBatch, 1f);
			//アバター変更ラベル;
			this.spriteBatch.draw(
				changeLookRegion, 368f, 750f);
		}
		// The bridge is queried every frame, so a change in VIP state shows on the next frame; the
		// badge sits at (415, 670) at its natural size.
		if( this.bridge.isVipUser() ){
			this.spriteBatch.draw(
					vipRegion, 415f, 670f);
		}
		this.spriteBatch.end();
    }
	
}
