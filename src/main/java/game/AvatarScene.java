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

import core.Gdx;
import countDownL2.DirectionalLight;
import countDownL2.ShadowLight;
import countDownM2.G3dModelLoader;
import flagJ2b.Attenuation;
import flagJ2b.ColorAttribute;
import flagJ2b.TextureAttribute;
import graphics.Camera2;
import graphics.Color;
import graphics.GraphicsContext;
import graphics.Pixmap;
import graphics.Texture2D;
import graphics.ViewCamera;
import modelF2.InternalFile;
import proverbItemV2.AnimationController;
import proverbItemV2.DepthShaderProvider;
import proverbItemV2.EnvironmentBuilder;
import proverbItemV2.TextureResolver;
import recognizer.ModelBatch;
import recognizer.ModelGroup;
import recognizer.SceneModel;
import relativeX2.Vector3;

import java.util.Random;

/**
 * One 3D avatar in front of a fixed 2D layer. The look is chosen once, in the constructor, from
 * the bridge's look key and style id. Each builder replaces model, avatar and animController. The
 * single animStep counter is shared by whichever listener is active.
 */
public class AvatarScene{
	public SceneModel model;
	ModelGroup stage;
	public CharacterActor avatar;
	private SpriteBatch spriteBatch;
	TextureAtlas atlas;

	//3D model view
	ModelBatch modelBatch;
	public Camera2 camera;
	
	public static TextureRegion backWhiteRegion;
	public static TextureRegion vipRegion;
	public static TextureRegion changeLookRegion;
	float labelWidth;
	float labelHeight;
	float viewWidth;
	float viewHeight;
	BackgroundImage background;
	
	ShadowLight shadowLight;
	ModelBatch shadowBatch;
	public Sprite lightSprite;
	ModelGroup shadowStage;
	
	public AnimationController animController;
	private final Matrix4 transform = new Matrix4();
	String styleId;
	String lookKey;
	
	AvatarFactory avatarLoader;
	int animStep = 0;
	AppBridge bridge;
	
	public AvatarScene(AppBridge bridge){
		this.bridge = bridge;
		avatarLoader = new AvatarFactory();
		
		// changeLookRegion, backWhiteRegion and vipRegion are static and are reassigned by each
		// new AvatarScene, so every instance draws the regions of the most recent one.
		changeLookRegion = new TextureRegion(
				bridge.createTextTexture(bridge.localizeLabel("Change Look"), "#fefefe", 16f, true, false, "#000000"));
		// The label box is c() times 1.2 by b() times 1.5. For example, 100 and 20 give 120 by 30.
		// These are handed to BackgroundImage together with the fixed 360 by 745 view.
		labelWidth = changeLookRegion.c() * 1.20f;
		labelHeight = changeLookRegion.b() * 1.5f;
		
		viewWidth = 360;
		viewHeight = 745;
		background = new BackgroundImage(viewWidth, viewHeight, labelWidth, labelHeight, Color.f);

		stage = new ModelGroup();
		stage.G(new DirectionalLight().u(
				Color.e, new Vector3(-1f, -0.5f, 0f).o() ));		
		//スプライト
		spriteBatch = new SpriteBatch();
		modelBatch = new ModelBatch();
		
		atlas = new TextureAtlas(Gdx.files.a("data/items1.atlas"));
	    backWhiteRegion = atlas.o("back_white");
	    vipRegion = atlas.o("vip");
		
		// The camera takes the live screen size, while viewWidth, viewHeight and the sprite
		// positions in render are fixed numbers.
		camera = new Camera2(67, Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
		camera.a.v(0f, 5.50f, 2f);
		camera.b.v(0f, 0f, -4f).y(camera.a).o();
		camera.g();
		
		// The local lookKey shadows the field. The field is set here, and set again inside
		// loadLook.
		String lookKey = bridge.getLookKey();
		this.lookKey = lookKey;
		
		// loadLook runs before shadowStage, shadowLight and shadowBatch are created, so nothing
		// reached from loadLook may touch them. They are used only from renderAvatar.
		loadLook(lookKey);
		shadowStage = new ModelGroup();
		shadowStage.C(
				new ColorAttribute(ColorAttribute.q, 0.9f, 0.9f, 0.9f, 1f));
		shadowLight = new ShadowLight(1024, 1024, 30f, 30f, 1f, 100f);
		shadowStage.G(shadowLight.s(
				0.8f, 0.8f, 0.8f, 
				0f,  -0.5f, -0.2f));
		shadowStage.k = shadowLight;
		new EnvironmentBuilder().a();
		new Attenuation().n = 1f;
		
		//深度マップとして作成;
		shadowBatch = new ModelBatch(new DepthShaderProvider());		
		lightSprite = new Sprite(new Texture2D(Gdx.files.a("data/light.png")));
		// The second argument is 790 - 400 = 390.
		lightSprite.H(-100f, 790f - 400f);
	}
	
	//待機アニメーション1つだけ;
	private void playIdle(final CharacterActor actor, float delay){
		animController = new AnimationController(actor);
		AnimationController.AnimationListener listener = new AnimationController.AnimationListener(){
			@Override
			public void onLoop(AnimationController.AnimationDesc animation) {}
			@Override
			public void onEnd(AnimationController.AnimationDesc animation) {
				// animStep is raised before the checks, so each branch sees the finished step plus
				// one. Starting from 0, the clips run 4, then 2 (with the delay), then 1. After
				// that the step is set to -1, so the next end lands on 0 and clip 4 plays again. A
				// value of 3 or more on entry matches no branch, and the chain stops with no
				// further clip queued.
				animStep++;
				if(animStep==0){
					animController.w(actor.c.get(4).a, 1, this);
				}
				else if(animStep==1){
					animController.v(actor.c.get(2).a, 1, delay, this);
				}
				else if(animStep==2){
					animController.w(actor.c.get(1).a, 1, this);
					animStep = -1;
				}
			}};
		// The first clip is started here with the listener. animStep is not reset in this method,
		// so the loop continues only if the caller leaves it at -1, 0 or 1. buildKenteAvatar does
		// not reset it, so the value carries over from whatever ran before.
		animController.w(actor.c.get(4).a, 1, listener);
	}
	private void playOutfitAnim(final CharacterActor actor,
			final String outfit){
		animController = new AnimationController(actor);
		AnimationController.AnimationListener listener = new AnimationController.AnimationListener(){
			@Override
			public void onLoop(AnimationController.AnimationDesc animation) {}
			@Override
			public void onEnd(AnimationController.AnimationDesc animation) {
				// This uses the same shared step counter as playIdle. The d.J call comes before
				// the clip choice, so the values set here go with the clip started in this same
				// callback. Step 1 (clip 2) gets the outfit's shifted values. Every other step
				// gets values equal to the three floats the builder passed to the CharacterActor
				// constructor, e.g. (-0.03, 4.2, 0) for girl_bag, so change both places together.
				// An outfit string not listed here skips d.J but still cycles through clips 4, 2
				// and 1.
				animStep++;
				if(outfit.equals("bandana")){
					if(animStep==1){
						actor.d.J(0f,3.4f,-0.1f);
					}
					else{
						actor.d.J(0f,3.57f,0f);
					}
				}
				else if(outfit.equals("girl_bag")){
					if(animStep==1){
						actor.d.J(0f,4f,-0.5f);
					}
					else{
						actor.d.J(-0.03f,4.2f,0.0f);
					}
				}
				else if(outfit.equals("black_suit")){
					if(animStep==1){
						actor.d.J(0.3f,3.45f,0f);
					}
					else{
						actor.d.J(0.0f,3.57f,0.0f);
					}					
				}
				else if(outfit.equals("black_singlet")){
					if(animStep==1){
						actor.d.J(0f,3.2f,-0.9f);
					}
					else{
						actor.d.J(0f,3.57f,0f);
					}					
				}
				if(animStep==0){
					animController.w(actor.c.get(4).a, 1, this);
				}
				else if(animStep==1){
					animController.v(actor.c.get(2).a, 1, 1f, this);
				}
				else if(animStep==2){
					animStep = -1;
					animController.w(actor.c.get(1).a, 1, this);
				}
			}};
		// The opening clip is started with v and 0.9f rather than w. The outfit values are only
		// applied from the first onEnd, so until then the actor keeps its constructor values.
		animController.v(actor.c.get(4).a, 1, 0.9f, listener);
	}
	
	//=========================================
	//アバターアニメーション一覧
	//=========================================
	//待機アニメーション1つだけ;
	private void buildKenteAvatar(){
		// avatar is cleared before the build, so a failed build never leaves the previous actor
		// paired with a new model.
		this.avatar = null;
		model = avatarLoader.build(
			bridge, this.styleId,this.lookKey);
		// A null model from AvatarFactory leaves avatar null. renderAvatar then skips the whole 3D
		// pass, and only the 2D layer is shown.
		if(model==null){
			this.avatar = null;
			return;
		}
		
		avatar = new CharacterActor( model, 0.0f, 3.56f, 0.0f );
		avatar.d.v(1f, 0f, 0f, -30f);
		avatar.d.v(0f, 1f, 0f, -40f);
		avatar.d.y(1.64f,1.66f,1.66f);
		animController = new AnimationController(avatar);
		playIdle(this.avatar,1f);
	}

	//待機アニメーションあり;
	private void buildCurvedAvatar(){
		// Only this builder resets animStep before starting. Its loop runs clips 0, 2, 1 and back
		// to 0, rather than the 4, 2, 1 used by playIdle and playOutfitAnim.
		animStep = 0;
		this.avatar = null;
		model = avatarLoader.build(
			bridge, this.styleId,this.lookKey);
		if(model==null){
			this.avatar = null;
			return;
		}
		
		avatar = new CharacterActor( model, 0.0f, 3.56f, 0.0f );
		avatar.d.v(1f, 0f, 0f, -25f);
		avatar.d.v(0f, 1f, 0f, -40f);
		avatar.d.y(8.7f,6.8f,6.8f);
		animController = new AnimationController(avatar);
		AnimationController.AnimationListener listener = new AnimationController.AnimationListener(){
			@Override
			public void onLoop(AnimationController.AnimationDesc animation) {}
			@Override
			public void onEnd(AnimationController.AnimationDesc animation) {
				animStep++;
				if(animStep==0){
					animController.w(avatar.c.get(0).a, 1, this);
				}
				else if(animStep==1){
					animController.w(avatar.c.get(2).a, 1, this);
				}
				else if(animStep==2){
					animController.w(avatar.c.get(1).a, 1, this);
					animStep = -1;
				}
			}			
		};
		animController.v(avatar.c.get(0).a, 1, 0.8f, listener);
	}
	
	//待機アニメーション; 二番目のアニメーションでは位置をずらす
	private void buildStyleAvatar(){
		// animStep is not reset here, unlike buildCurvedAvatar, so the sequence picks up from
		// whatever value an earlier look left behind.
		this.avatar = null;
		model = avatarLoader.build(
			bridge, this.styleId,this.lookKey);
		if(model==null){
			this.avatar = null;
			return;
		}
		
		avatar = new CharacterActor( model, 0.0f, 3.56f, 0.0f );
		avatar.d.v(1f, 0f, 0f, -20f);
		avatar.d.v(0f, 1f, 0f, -30f);
		avatar.d.y(10f,9f,9f);
		animController = new AnimationController(avatar);
		AnimationController.AnimationListener listener = new AnimationController.AnimationListener(){
			@Override
			public void onLoop(AnimationController.AnimationDesc animation) {}
			@Override
			public void onEnd(AnimationController.AnimationDesc animation) {
				animStep++;
				// As in playOutfitAnim, step 1 (clip 2) gets the shifted values. Every other step
				// gets (0, 3.56, 0), the same floats passed to the constructor on the avatar line
				// above.
				if(animStep==1){
					avatar.d.J(0.2f,3.2f,-1f);
				}
				else{
					avatar.d.J(0f,3.56f,0f);
				}
				if(animStep==0){
					animController.w(avatar.c.get(0).a, 1, this);
				}
				else if(animStep==1){
					animController.w(avatar.c.get(2).a, 1, this);
				}
				else if(animStep==2){
					animStep = -1;
					animController.w(avatar.c.get(1).a, 1, this);
				}
			}			
		};
		animController.v(avatar.c.get(0).a, 1, 0.8f, listener);
	}
	
	//=========================================
	//アバターモデルを作る;
	//=========================================
	//アフリカン・スタイリスト;
	//=========================================
	private void buildAfricanStylist(
			Texture2D short_,
			Texture2D skin_,
			Texture2D top_,
			Texture2D sneakers_,
			Texture2D hairst_,
			Texture2D eyes_,
			Texture2D eyebrow_,
			Texture2D mouth){
		this.avatar = null;
		UBJsonReader reader = new UBJsonReader();
		G3dModelLoader ml = new G3dModelLoader(reader);
		model = ml.h(new InternalFile(bridge.getAssetPath() + "african_stylist/audience.g3db"));
		model.u("jeans").i.get(0).
		    b.C(TextureAttribute.k(short_));
		model.u("jeans").i.get(0).
		    b.A(ColorAttribute.o);		
		model.u("sneakers").i.get(0).
		    b.C(TextureAttribute.k(sneakers_));
		model.u("sneakers").i.get(0).
		    b.A(ColorAttribute.o);		
		model.u("body").i.get(0).
			    b.C(TextureAttribute.k(skin_));
		model.u("body").i.get(0).
		    b.A(ColorAttribute.o);
		model.u("hair").i.get(0).
	    	b.C(TextureAttribute.k(hairst_));
		model.u("hair").i.get(0).
	    	b.A(ColorAttribute.o);
		model.u("eyes").i.get(0).
	    	b.C(TextureAttribute.k(eyes_));
		model.u("eyes").i.get(0).
	    	b.A(ColorAttribute.o);
		model.u("top").i.get(0).
	    	b.C(TextureAttribute.k(top_));
		model.u("top").i.get(0).
	    	b.A(ColorAttribute.o);
		model.u("eyebrow").i.get(0).
    		b.C(TextureAttribute.k(eyebrow_));
		model.u("eyebrow").i.get(0).
			b.A(ColorAttribute.o);
		//口;
		model.u("mouth").i.get(0).
    		b.C(TextureAttribute.k(mouth));
		model.u("mouth").i.get(0).
			b.A(ColorAttribute.o);
		
		avatar = new CharacterActor( model, 0.0f, 3.57f, 0.0f );
		avatar.d.v(1f, 0f, 0f, -20f);
		avatar.d.v(0f, 1f, 0f, 7f);
		avatar.d.y(43f,42.3f,42.5f);
		animController = new AnimationController(avatar);
		// This controller is replaced by the one that playIdle creates on the next line.
		animController.v(avatar.c.get(0).a, -1, 0.8f, null);
		playIdle(this.avatar,1f);
	}
	
	private void buildBlackBandanaSimple(Texture2D skin,Texture2D head,Texture2D cloth,Texture2D eyes,Texture2D mouth){
		this.avatar = null;
		UBJsonReader reader = new UBJsonReader();
		G3dModelLoader ml = new G3dModelLoader(reader);
		model = ml.h(new InternalFile(bridge.getAssetPath() + "black_bandana/audience_simple.g3db"));
		model.u("eye_r").i.get(0).
	    	b.C(TextureAttribute.k(eyes));
		model.u("eye_r").i.get(0).
			b.A(ColorAttribute.o);
		model.u("eye_l").i.get(0).
	    	b.C(TextureAttribute.k(eyes));
		model.u("eye_l").i.get(0).
			b.A(ColorAttribute.o);		
		model.u("cloth").i.get(0).
	    	b.C(TextureAttribute.k(cloth));
		model.u("cloth").i.get(0).
			b.A(ColorAttribute.o);
		model.u("mouth").i.get(0).
    		b.C(TextureAttribute.k(mouth));
		model.u("mouth").i.get(0).
			b.A(ColorAttribute.o);
		model.u("head").i.get(0).
	    	b.C(TextureAttribute.k(head));
		model.u("head").i.get(0).
			b.A(ColorAttribute.o);
		model.u("body").i.get(0).
	    	b.C(TextureAttribute.k(skin));
		model.u("body").i.get(0).
			b.A(ColorAttribute.o);
		model.u("slipper").i.get(0).
			b.C(TextureAttribute.k(cloth));
		model.u("slipper").i.get(0).
			b.A(ColorAttribute.o);
		
		avatar = new CharacterActor( model, 0.0f, 3.57f, 0.0f );
		avatar.d.v(1f, 0f, 0f, -25f);
		avatar.d.v(0f, 1f, 0f, -1f);
		avatar.d.y(2.827586f,2.8965516f,2.827586f);
		animController = new AnimationController(avatar);
		// The simple bandana gets no listener, so animStep is not advanced and no d.J values are
		// applied, unlike buildBlackBandana.
		animController.v(avatar.c.get(0).a, -1, 0.8f, null);
	}
	
	private void buildBlackBandana(
			Texture2D skin, Texture2D head,
			Texture2D cloth, 
			Texture2D eyes, Texture2D mouth){
		this.avatar = null;
		UBJsonReader reader = new UBJsonReader();
		G3dModelLoader ml = new G3dModelLoader(reader);
		model = ml.h(new InternalFile(bridge.getAssetPath() + "black_bandana/audience.g3db"));
		model.u("eye_r").i.get(0).
		    b.C(TextureAttribute.k(eyes));
		model.u("eye_r").i.get(0).
				b.A(ColorAttribute.o);
		model.u("eye_l").i.get(0).
	    	b.C(TextureAttribute.k(eyes));
		model.u("eye_l").i.get(0).
			b.A(ColorAttribute.o);		
		model.u("cloth").i.get(0).
	    	b.C(TextureAttribute.k(cloth));
		model.u("cloth").i.get(0).
			b.A(ColorAttribute.o);
		model.u("mouth").i.get(0).
    		b.C(TextureAttribute.k(mouth));
		model.u("mouth").i.get(0).
			b.A(ColorAttribute.o);
		
		model.u("head").i.get(0).
	    	b.C(TextureAttribute.k(head));
		model.u("head").i.get(0).
			b.A(ColorAttribute.o);
		model.u("body").i.get(0).
	    	b.C(TextureAttribute.k(skin));
		model.u("body").i.get(0).
			b.A(ColorAttribute.o);
		model.u("durag").i.get(0).
			b.C(TextureAttribute.k(cloth));
		model.u("durag").i.get(0).
			b.A(ColorAttribute.o);
		model.u("shoe").i.get(0).
			b.C(TextureAttribute.k(cloth));
		model.u("shoe").i.get(0).
			b.A(ColorAttribute.o);
		
		avatar = new CharacterActor( model, 0.0f, 3.57f, 0.0f );
		avatar.d.v(1f, 0f, 0f, -25f);
		avatar.d.v(0f, 1f, 0f, -1f);
		avatar.d.y(2.827586f, 2.8965516f, 2.827586f);
		// The bandana, suit, singlet and girl_bag builders go through playOutfitAnim with their
		// own key. That key must match one of the strings tested there, or the model never gets
		// the step-1 values.
		playOutfitAnim(this.avatar, "bandana");
	}
	
	private void buildBlackSuit(Texture2D main_, Texture2D mouth){
		this.avatar = null;
		UBJsonReader reader = new UBJsonReader();
		G3dModelLoader ml = new G3dModelLoader(reader);
		model = ml.h(new InternalFile(bridge.getAssetPath() + "black_suit/audience.g3db"));
		model.u("main").i.get(0).
		    b.C(TextureAttribute.k(main_));
		model.u("main").i.get(0).
				b.A(ColorAttribute.o);
		model.u("mouth").i.get(0).
	    	b.C(TextureAttribute.k(mouth));
		model.u("mouth").i.get(0).
			b.A(ColorAttribute.o);
		
		avatar = new CharacterActor( model, 0.0f, 3.57f, 0.0f );
		avatar.d.v(1f, 0f, 0f, -25f);
		avatar.d.v(0f, 1f, 0f, -5f);
		avatar.d.y(1.8f, 1.8f, 1.8f);
		playOutfitAnim(this.avatar, "black_suit");
	}
	
	private void buildBlackSinglet(Texture2D body, Texture2D mouth){
		this.avatar = null;
		UBJsonReader reader = new UBJsonReader();
		G3dModelLoader ml = new G3dModelLoader(reader);
		model = ml.h(new InternalFile(bridge.getAssetPath() + "black_singlet/audience.g3db"));
		model.u("Body").i.get(0).
		    b.C(TextureAttribute.k(body));
		model.u("Body").i.get(0).
				b.A(ColorAttribute.o);
		model.u("mouth").i.get(0).
	    	b.C(TextureAttribute.k(mouth));
		model.u("mouth").i.get(0).
			b.A(ColorAttribute.o);
		
		avatar = new CharacterActor( model, 0.0f, 3.57f, 0.0f );
		avatar.d.v(1f, 0f, 0f, -25f);
		avatar.d.v(0f, 1f, 0f, -5f);
		avatar.d.y(2f,1.81f,1.81f);
		playOutfitAnim(this.avatar, "black_singlet");
	}
	
	private void buildBlackFormal(
			Texture2D body, Texture2D cloth, Texture2D eyes, 
			Texture2D brow, final Texture2D shoe, Texture2D mouth){
		this.avatar = null;
		UBJsonReader reader = new UBJsonReader();
		G3dModelLoader ml = new G3dModelLoader(reader);
		// resolve returns shoe whatever name it is given, so every texture looked up while loading
		// this file becomes the shoe. The parts set below then override their own. shoe is final
		// because the anonymous resolver captures it.
		model = ml.i(new InternalFile(bridge.getAssetPath() + "black_formal/audience.g3db"),
				new TextureResolver(){
			@Override
			public Texture2D resolve(String name) {
				return shoe;
			}
		});
		model.u("cloth").i.get(0).
	    	b.C(TextureAttribute.k(cloth));
		model.u("cloth").i.get(0).
			b.A(ColorAttribute.o);
		model.u("body").i.get(0).
	    	b.C(TextureAttribute.k(body));
		model.u("body").i.get(0).
			b.A(ColorAttribute.o);
		model.u("eyes").i.get(0).
	    	b.C(TextureAttribute.k(eyes));
		model.u("eyes").i.get(0).
			b.A(ColorAttribute.o);
		model.u("shoe").i.get(0).
	    	b.C(TextureAttribute.k(shoe));
		model.u("shoe").i.get(0).
			b.A(ColorAttribute.o);
		model.u("MOUTH").i.get(0).
	    	b.C(TextureAttribute.k(mouth));
		model.u("MOUTH").i.get(0).
			b.A(ColorAttribute.o);
		model.u("brow").i.get(0).
	    	b.C(TextureAttribute.k(brow));
		model.u("brow").i.get(0).
			b.A(ColorAttribute.o);

		avatar = new CharacterActor( model, 0.0f, 3.56f, 0.0f );
		avatar.d.v(1f, 0f, 0f, -20f);
		avatar.d.y(11f,10f,10f);
		playIdle(this.avatar,1f);
	}
	//=========================================
	//african_duuku;
	//=========================================
	private void buildAfricanDuuku(
			Texture2D hat_,
			Texture2D iris_,
			Texture2D earring_,
			Texture2D ori_,
			Texture2D shoes_,
			Texture2D face_,
			Texture2D lowerskin_,
			Texture2D hands_,
			Texture2D mouth){
		this.avatar = null;
		UBJsonReader reader = new UBJsonReader();
		G3dModelLoader ml = new G3dModelLoader(reader);
		model = ml.h(new InternalFile(bridge.getAssetPath() + "african_duuku/audience.g3db"));
		model.u("Eye_l").i.get(0).
		    b.C(TextureAttribute.k(iris_));		
		model.u("Eye_l").i.get(0).
				b.A(ColorAttribute.o);		
		model.u("hat").i.get(0).
	    	b.C(TextureAttribute.k(hat_));
		model.u("hat").i.get(0).
			b.A(ColorAttribute.o);
		model.u("Torus_001_Mesh_001").i.get(0).
	    	b.C(TextureAttribute.k(earring_));
		model.u("Torus_001_Mesh_001").i.get(0).
			b.A(ColorAttribute.o);
		model.u("cloth").i.get(0).
	    	b.C(TextureAttribute.k(ori_));
		model.u("cloth").i.get(0).
			b.A(ColorAttribute.o);
		model.u("Eye_r").i.get(0).
	    	b.C(TextureAttribute.k(iris_));
		model.u("Eye_r").i.get(0).
			b.A(ColorAttribute.o);
		model.u("Shoes").i.get(0).
	    	b.C(TextureAttribute.k(shoes_));
		model.u("Shoes").i.get(0).
			b.A(ColorAttribute.o);
		model.u("HEAD").i.get(0).
	    	b.C(TextureAttribute.k(face_));
		model.u("HEAD").i.get(0).
			b.A(ColorAttribute.o);
		model.u("Lower").i.get(0).
	    	b.C(TextureAttribute.k(lowerskin_));
		model.u("Lower").i.get(0).
			b.A(ColorAttribute.o);
		model.u("Hands").i.get(0).
	    	b.C(TextureAttribute.k(hands_));
		model.u("Hands").i.get(0).
			b.A(ColorAttribute.o);
		model.u("MOUTH").i.get(0).
	    	b.C(TextureAttribute.k(mouth));
		model.u("MOUTH").i.get(0).
			b.A(ColorAttribute.o);
		
		avatar = new CharacterActor( model, 0.0f, 3.56f, 0.0f );
		avatar.d.v(1f, 0f, 0f, -30f);
		avatar.d.v(0f, 1f, 0f, -20f);
		avatar.d.y(0.92f,0.92f,0.92f);
		playIdle(this.avatar,1f);
	}
	
	//=========================================
	//男性アフリカン
	//=========================================
	private void buildAfricanAmerican(
			Texture2D face_,
			Texture2D afro_,
			Texture2D eyebrow_,			
			Texture2D ori_,
			Texture2D shoes_,
			Texture2D iris_,
			Texture2D mouth){
		this.avatar = null;
		UBJsonReader reader = new UBJsonReader();
		G3dModelLoader ml = new G3dModelLoader(reader);
		model = ml.h(new InternalFile(bridge.getAssetPath() + "african_american/audience.g3db"));
		model.u("eyes").i.get(0).
    		b.C(TextureAttribute.k(iris_));		
		model.u("eyes").i.get(0).
			b.A(ColorAttribute.o);		
		model.u("eyebrow").i.get(0).
    		b.C(TextureAttribute.k(eyebrow_));		
		model.u("eyebrow").i.get(0).
			b.A(ColorAttribute.o);		
		model.u("body").i.get(0).
	    	b.C(TextureAttribute.k(face_));
		model.u("body").i.get(0).
			b.A(ColorAttribute.o);
		model.u("hair").i.get(0).
	    	b.C(TextureAttribute.k(afro_));
		model.u("hair").i.get(0).
			b.A(ColorAttribute.o);
		model.u("shoe").i.get(0).
	    	b.C(TextureAttribute.k(shoes_));
		model.u("shoe").i.get(0).
			b.A(ColorAttribute.o);
		model.u("suite").i.get(0).
	    	b.C(TextureAttribute.k(ori_));
		model.u("suite").i.get(0).
			b.A(ColorAttribute.o);
		model.u("mouth").i.get(0).
			b.C(TextureAttribute.k(mouth));
		model.u("mouth").i.get(0).
			b.A(ColorAttribute.o);
		
		avatar = new CharacterActor( model, 0.0f, 3.57f, 0.0f );
		avatar.d.v(1f, 0f, 0f, -25f);
		avatar.d.v(0f, 1f, 0f, 5f);
		avatar.d.y(9f,9f,9f);
		playIdle(this.avatar,1f);
	}
	
	//ファンキーな女性アバター 
	private void buildGirlBag(
			Texture2D top_,
			Texture2D jeans_,
			Texture2D shoes_,
			Texture2D hair_,
			Texture2D eyes_,
			Texture2D head_,
			Texture2D mouth,
			Texture2D arms_,
			Texture2D necklace_){
		this.avatar = null;
		UBJsonReader reader = new UBJsonReader();
		G3dModelLoader ml = new G3dModelLoader(reader);
		model = ml.h(new InternalFile(bridge.getAssetPath() + "girl_bag/audience.g3db"));
		model.u("top").i.get(0).
			b.C(TextureAttribute.k(top_));
		model.u("top").i.get(0).
			b.A(ColorAttribute.o);
		model.u("shoe").i.get(0).
	    	b.C(TextureAttribute.k(shoes_));
		model.u("shoe").i.get(0).
			b.A(ColorAttribute.o);		
		model.u("jeans").i.get(0).
	    	b.C(TextureAttribute.k(jeans_));
		model.u("jeans").i.get(0).
			b.A(ColorAttribute.o);
		model.u("hair").i.get(0).
	    	b.C(TextureAttribute.k(hair_));
		model.u("hair").i.get(0).
			b.A(ColorAttribute.o);
		model.u("eyes").i.get(0).
	    	b.C(TextureAttribute.k(eyes_));
		model.u("eyes").i.get(0).
			b.A(ColorAttribute.o);
		model.u("necklace").i.get(0).
	    	b.C(TextureAttribute.k(necklace_));
		model.u("necklace").i.get(0).
			b.A(ColorAttribute.o);
		model.u("head").i.get(0).
	    	b.C(TextureAttribute.k(head_));
		model.u("head").i.get(0).
			b.A(ColorAttribute.o);
		model.u("mouth").i.get(0).
	    	b.C(TextureAttribute.k(mouth));
		model.u("mouth").i.get(0).
			b.A(ColorAttribute.o);
		model.u("body").i.get(0).
	    	b.C(TextureAttribute.k(arms_));
		model.u("body").i.get(0).
			b.A(ColorAttribute.o);
		
		// girl_bag is built at (-0.03, 4.2, 0) rather than at 3.56 or 3.57. playOutfitAnim returns
		// it to these same values after step 1.
		avatar = new CharacterActor( model, -0.03f, 4.2f, 0.0f );
		avatar.d.v(1f, 0f, 0f, -20f);
		avatar.d.v(0f, 1f, 0f, -25f);
		avatar.d.y(0.65f,0.55f,0.65f);
		playOutfitAnim(this.avatar, "girl_bag");
	}
	//=========================================
	//ナイジェリアン;
	private void buildNaijaAgbada(
			Texture2D body,
			Texture2D cloth,
			Texture2D hat,
			Texture2D trouser,
			Texture2D mouth){
		this.avatar = null;
		UBJsonReader reader = new UBJsonReader();
		G3dModelLoader ml = new G3dModelLoader(reader);
		// "naija_agbada_short" and "olu_naija_agbada_short" select the short model. Every other
		// styleId, including the two long ids, loads the long one.
		if(this.styleId.equals("naija_agbada_short") || 
				this.styleId.equals("olu_naija_agbada_short")){
			this.model = ml.h(new InternalFile(
				bridge.getAssetPath() + "naija_agbada/naija_agbada_short/audience.g3db"));			
		}
		else{
			this.model = ml
				.h(new InternalFile(
				bridge.getAssetPath() + "naija_agbada/naija_agbada_long/audience.g3db"));
		}
		model.u("trouser").i.get(0).
			b.C(TextureAttribute.k(trouser));
		model.u("trouser").i.get(0).
			b.A(ColorAttribute.o);
		model.u("body").i.get(0).
			b.C(TextureAttribute.k(body));
		model.u("body").i.get(0).
			b.A(ColorAttribute.o);
		model.u("cloth").i.get(0).
	    	b.C(TextureAttribute.k(cloth));
		model.u("cloth").i.get(0).
			b.A(ColorAttribute.o);
		model.u("hat").i.get(0).
	    	b.C(TextureAttribute.k(hat));
		model.u("hat").i.get(0).
			b.A(ColorAttribute.o);		
		model.u("mouth").i.get(0).
	    	b.C(TextureAttribute.k(mouth));
		model.u("mouth").i.get(0).
			b.A(ColorAttribute.o);
		
		avatar = new CharacterActor( model, 0.0f, 3.56f, 0.0f );
		avatar.d.v(1f, 0f, 0f, -30f);
		avatar.d.v(0f, 1f, 0f, -35f);
		avatar.d.y(0.655f,0.655f,0.655f);
		// The agbada idle passes a 1.2 delay, where the other idle builders pass 1.
		playIdle(this.avatar,1.2f);
	}
	
	//=========================================
	//OpenGL;
	//=========================================
    private void clearScreen(ViewCamera camera){
		transform.G(0f, 0f, 480f, 800f);
		this.spriteBatch.Q( transform );
		this.spriteBatch.m();
		this.spriteBatch.L();
	    this.spriteBatch.P(Color.e);
		GraphicsContext gl = Gdx.gl;
		// 0.21960784 is 56/255, so the colour given here is an even grey of 56 on an 8-bit scale,
		// with full alpha.
		gl.c(0.21960784f,0.21960784f,0.21960784f,1f);
		this.spriteBatch.p();
	    this.spriteBatch.d();
    }
    
    private void renderAvatar(GraphicsContext gl){
		// avatar is null after a failed build and after dispose. Returning here also skips
		// animController, which may still belong to an earlier actor.
		if(this.avatar==null){
			return;
		}
		// 2929 and 2884 are the OpenGL depth-test and face-culling enums. They go to d before the
		// 3D passes and to I, in reverse order, after modelBatch ends, so this state brackets only
		// the model drawing.
		gl.d(2929);
		gl.d(2884);
		//ここで描画;
		animController.y( Gdx.graphics.e() );
		// The light pass (M, then the shadow batch opened with N(), then d) finishes before
		// modelBatch starts. modelBatch reads shadowStage, whose k field holds this same light,
		// set in the constructor.
		this.shadowLight.M(
				Vector3.m, 
				camera.b );
		this.shadowBatch.m( this.shadowLight.N() );
		this.shadowBatch.d();
		this.shadowLight.d();
		
		this.modelBatch.m(this.camera);
		this.modelBatch.s(
				avatar, 
				shadowStage
				);
		this.modelBatch.d();
		gl.I(2884);
		gl.I(2929);
    }
	
	
	//2D textureを組成し、模型を選択する。
	//テクスチャを用意するのは比較的に手間。
	//統一Keyで内容を確認しすぐ選ぶ;
	//テクスチャが欠けていると例外になり、既定のアバターに戻る;
	private void loadLook(String lookKey){
		try{
		String styleId = this.bridge.getStyleId();
		if(styleId==null){
			styleId = this.bridge.getDefaultStyleId();
		}
		this.styleId = styleId;
		this.lookKey = lookKey;
		
		// Both mouths are loaded on every call. Only the singlet and bandana cases use mouthPink;
		// every other case takes mouth.
		Texture2D mouth = 
			new Texture2D(Gdx.files.a("data/mouth.png"), Pixmap.Format.RGB565, true);
		mouth.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);
		Texture2D mouthPink = 
			new Texture2D(Gdx.files.a("data/mouth_pink.png"), Pixmap.Format.RGB565, true);
		mouthPink.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);
		// key is read from the field, which was just set from the argument, so the switch and
		// every equals, contains and endsWith below test the same value.
		String key = this.lookKey;
		switch(key){
		//===================================
		// kente
		//===================================
		case "kente":
		case "kente_four":
		case "cloth_black":
		case "cloth_white":{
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
		// This group uses the same builder as the group above; the split changes nothing at run
		// time.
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
			Texture2D body = null;
			// Only these four style ids set body. Any other leaves it null, the O call below
			// throws, and the catch falls back to the default avatar. The "olu_" ids get the
			// separate oldman body file.
			if(styleId.equals("naija_agbada_short") || 
				styleId.equals("naija_agbada_long")){
				body = new Texture2D(Gdx.files.a("data/kente_man/nude09_m_30.jpg")
					,Pixmap.Format.RGB565, true);
			}
			else if(styleId.equals("olu_naija_agbada_short") || 
					styleId.equals("olu_naija_agbada_long")){
				body = new Texture2D(Gdx.files.a("data/kente_man/oldman_nude09_m_30.jpg")
					,Pixmap.Format.RGB565, true);
			}
			body.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);
			//ランダムに色を各部分を変更;
			Random random = new Random();
			// nextInt(3) gives 0, 1 or 2, and 2 takes the else branch. This random hat and trouser
			// pair survives only for looks whose branch below sets cloth alone (the kente, kaftan
			// and generic cloth ones), so those looks can differ from one load to the next.
			int n = random.nextInt(3);
			Texture2D hat = null;
			Texture2D trouser = null;
			if(n==0){
				hat = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/1_yellow_hat.png"), Pixmap.Format.RGB565, true);
				trouser = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/1_yellow_trouser.png"), Pixmap.Format.RGB565, true);
			}
			else if(n==1){
				hat = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/1_white_hat.jpg"), Pixmap.Format.RGB565, true);
				trouser = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/2_green_trouser.jpg"), Pixmap.Format.RGB565, true);
			}
			else{
				hat = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/2_red_hat.jpg"), Pixmap.Format.RGB565, true);
				trouser = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/1_white_trouser.jpg"), Pixmap.Format.RGB565, true);
			}
			// Every case label above has a branch in this chain. A label added without one leaves
			// cloth null, and the O call below throws into the default fallback.
			Texture2D cloth = null;
			if(this.lookKey.equals("n_green_short")||this.lookKey.equals("n_green_long")){
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/2_green_cloth.jpg"), Pixmap.Format.RGB565, true);
				hat = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/2_green_hat.jpg"), Pixmap.Format.RGB565, true);
				trouser = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/2_green_trouser.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("n_green_brown_short")){
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/1_green_cloth.jpg"), Pixmap.Format.RGB565, true);
				hat = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/1_yellow_hat.png"), Pixmap.Format.RGB565, true);
				trouser = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/1_yellow_trouser.png"), Pixmap.Format.RGB565, true);
			}		
			else if(this.lookKey.equals("n_yellow_short")){
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/2_yellow_cloth.jpg"), Pixmap.Format.RGB565, true);
				hat = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/2_red_hat.jpg"), Pixmap.Format.RGB565, true);
				trouser = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/2_red_trouser.jpg"), Pixmap.Format.RGB565, true);
			}		
			else if(this.lookKey.equals("n_cream_short")){
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/3_cream_cloth.jpg"), Pixmap.Format.RGB565, true);
				hat = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/3_cream_hat.jpg"), Pixmap.Format.RGB565, true);
				trouser = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/3_cream_trouser.jpg"), Pixmap.Format.RGB565, true);
			}		
			else if(this.lookKey.equals("n_gold_short")||this.lookKey.equals("n_gold_long")){
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/4_gold_cloth.jpg"), Pixmap.Format.RGB565, true);
				hat = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/4_gold_hat.jpg"), Pixmap.Format.RGB565, true);
				trouser = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/4_gold_trouser.jpg"), Pixmap.Format.RGB565, true);
			}		
			else if(this.lookKey.equals("n_brown_short")||this.lookKey.equals("n_brown_long")){
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/4_brown_cloth.jpg"), Pixmap.Format.RGB565, true);
				hat = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/4_brown_hat.jpg"), Pixmap.Format.RGB565, true);
				trouser = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/4_brown_trouser.jpg"), Pixmap.Format.RGB565, true);
			}		
			else if(this.lookKey.equals("n_brightred_short")||this.lookKey.equals("n_brightred_long")){
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/5_red_cloth.jpg"), Pixmap.Format.RGB565, true);
				hat = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/5_red_hat.jpg"), Pixmap.Format.RGB565, true);
				trouser = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/5_red_trouser.jpg"), Pixmap.Format.RGB565, true);
			}		
			else if(this.lookKey.equals("n_purple_short")||this.lookKey.equals("n_purple_long")){
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/3_purple_cloth.jpg"), Pixmap.Format.RGB565, true);
				hat = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/3_purple_hat.jpg"), Pixmap.Format.RGB565, true);
				trouser = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/3_purple_trouser.jpg"), Pixmap.Format.RGB565, true);
			}		
			else if(this.lookKey.equals("n_brightpink_short")||this.lookKey.equals("n_brightpink_long")){
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/5_pink_cloth.jpg"), Pixmap.Format.RGB565, true);
				hat = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/5_pink_hat.jpg"), Pixmap.Format.RGB565, true);
				trouser = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/5_pink_trouser.jpg"), Pixmap.Format.RGB565, true);
			}		
			else if(this.lookKey.equals("n_white_short")||this.lookKey.equals("n_white_long")){
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/1_white_cloth.jpg"), Pixmap.Format.RGB565, true);
				hat = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/1_white_hat.jpg"), Pixmap.Format.RGB565, true);
				trouser = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/1_white_trouser.jpg"), Pixmap.Format.RGB565, true);
			}		
			else if(this.lookKey.equals("n_short_kente")||this.lookKey.equals("n_long_kente")){
				cloth = new Texture2D(Gdx.files.a("data/kente_man/kente.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("n_short_red")||this.lookKey.equals("n_long_red")){
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/leg beed_DefaultMaterial_BaseColor.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("n_short_kente_three")||this.lookKey.equals("n_long_kente_three")){
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kente_three.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("n_short_pink")||this.lookKey.equals("n_long_pink")){
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/cloth_pink.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("n_short_cloth_green")||this.lookKey.equals("n_long_green")){
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/cloth_green.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("n_short_kente_four")||this.lookKey.equals("n_long_kente_four")){
				cloth = new Texture2D(Gdx.files.a("data/kente_man/kente_four.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("n_short_kente_five")||this.lookKey.equals("n_long_kente_five")){
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kente_five.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("n_short_kente_six")||this.lookKey.equals("n_long_kente_six")){
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kente_six.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("n_short_kente_eight")||this.lookKey.equals("n_long_kente_eight")){
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kente_eight.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("n_short_kente_nine")||this.lookKey.equals("n_long_kente_nine")){
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kente_nine.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("curved_kente_ten")){
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kente_ten.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("n_short_red_two")||this.lookKey.equals("n_long_red_two")){
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/beed_Beed_BaseColor.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("n_short_blue")||this.lookKey.equals("n_long_blue")){
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/bra_Top_BaseColor.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("n_short_kaftan1")||this.lookKey.equals("n_long_kaftan1")){
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kaftan1.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("n_short_kaftan2")||this.lookKey.equals("n_long_kaftan2")){
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kaftan2.png"), Pixmap.Format.RGB565, true);
			}
			//単色・柄は服・帽子・ズボンに同じテクスチャを使う;
			else if(this.lookKey.equals("n_short_black")||this.lookKey.equals("n_long_black")){
				cloth = new Texture2D(Gdx.files.a("data/black_one_pixel.png"), Pixmap.Format.RGB565, true);
				// cloth, trouser and hat are one object here, so the three O calls below act on
				// the same texture.
				trouser = cloth;
				hat = trouser;
			}
			else if(this.lookKey.equals("n_short_white")||this.lookKey.equals("n_long_white")){
				cloth = new Texture2D(Gdx.files.a("data/white_one_pixel.png"), Pixmap.Format.RGB565, true);
				trouser = cloth;
				hat = trouser;
			}			
			else if(this.lookKey.equals("a_p_blue")||this.lookKey.equals("al_p_blue")){
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/blue_hair.jpg"), Pixmap.Format.RGB565, true);
				trouser = cloth;
				hat = trouser;
			}
			else if(this.lookKey.equals("a_p_green")||this.lookKey.equals("al_p_green")){
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/green_hair.jpg"), Pixmap.Format.RGB565, true);
				trouser = cloth;
				hat = trouser;
			}
			else if(this.lookKey.equals("a_p_yellow")||this.lookKey.equals("al_p_yellow")){
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/yellow_hair.jpg"), Pixmap.Format.RGB565, true);
				trouser = cloth;
				hat = trouser;
			}
			else if(this.lookKey.equals("a_p_pink")||this.lookKey.equals("al_p_pink")){
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/pink_hair.jpg"), Pixmap.Format.RGB565, true);
				trouser = cloth;
				hat = trouser;
			}

			// hat and trouser are never null here: they start from the random pair and are only
			// ever replaced.
			cloth.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);
			hat.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);
			trouser.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);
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
			Texture2D ori = null;
			// ori is the garment texture. It also becomes the hat below for every look except the
			// four that have their own hair file.
			if(this.lookKey.equals("african_duuku_purple")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "african_duuku/dress.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_casual")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "african_duuku/dress4.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_summer")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "african_duuku/dress3.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_orange")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "african_duuku/dress2.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_cloth_kaftan1")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kaftan1.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_cloth_kaftan2")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kaftan2.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_blue")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/wrapper_wrapper_BaseColor.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_kente")){
				ori = new Texture2D(Gdx.files.a("data/kente_man/kente.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_kente_four")){
				ori = new Texture2D(Gdx.files.a("data/kente_man/kente_four.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_white_kente")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/white_kente.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_kente_three")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kente_three.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_kente_five")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kente_five.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_kente_six")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kente_six.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_kente_seven")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kente_seven.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_kente_eight")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kente_eight.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_kente_nine")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kente_nine.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_kente_ten")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kente_ten.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_cloth_pink")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/cloth_pink.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_cloth_green")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/cloth_green.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_green_agbada")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/2_green_cloth.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_white_agbada")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/1_white_cloth.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_cloth_red")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/beed_Beed_BaseColor.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_cloth_black")){
				ori = new Texture2D(Gdx.files.a("data/black_one_pixel.png"), Pixmap.Format.RGB565, true);
			}	
			else if(this.lookKey.equals("duuku_cloth_white")){
				ori = new Texture2D(Gdx.files.a("data/white_one_pixel.png"), Pixmap.Format.RGB565, true);
			}				
			else if(this.lookKey.equals("duuku_agbada_gold")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/4_gold_cloth.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_agbada_red")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/5_red_cloth.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_casual")){
				ori = new Texture2D(Gdx.files.a("data/dress4.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_summer")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/dress3.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_orange")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/dress2.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("ad_p_blue")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/blue_hair.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("ad_p_green")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/green_hair.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("ad_p_yellow")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/yellow_hair.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("ad_p_pink")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/pink_hair.jpg"), Pixmap.Format.RGB565, true);
			}				
			// Every case label has a branch above. A new label without one leaves ori null, and
			// this line throws into the default fallback.
			ori.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);
			Texture2D shoe = new Texture2D(new InternalFile(bridge.getAssetPath() + "african_duuku/shoe.jpg"), Pixmap.Format.RGB565, true);
			//帽子は服と同じテクスチャ、専用の服装だけ別の帽子と靴;
			Texture2D hair = null;
			// The default shoe is kept unless casual, orange or summer replaces it. Those three,
			// plus the purple dress, get their own hair file.
			if(this.lookKey.equals("african_duuku_purple")){
				hair = new Texture2D(new InternalFile(bridge.getAssetPath() + "african_duuku/hair.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_casual")){
				hair = new Texture2D(new InternalFile(bridge.getAssetPath() + "african_duuku/hair4.jpg"), Pixmap.Format.RGB565, true);
				shoe = new Texture2D(new InternalFile(bridge.getAssetPath() + "african_duuku/shoe4.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_orange")){
				hair = new Texture2D(new InternalFile(bridge.getAssetPath() + "african_duuku/hair2.jpg"), Pixmap.Format.RGB565, true);
				shoe = new Texture2D(new InternalFile(bridge.getAssetPath() + "african_duuku/shoe2.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("duuku_summer")){
				hair = new Texture2D(new InternalFile(bridge.getAssetPath() + "african_duuku/hair3.jpg"), Pixmap.Format.RGB565, true);
				shoe = new Texture2D(new InternalFile(bridge.getAssetPath() + "african_duuku/shoe3.jpg"), Pixmap.Format.RGB565, true);
			}
			else{
				hair = ori;
			}
			// hair is never null here: every path sets it, at worst to ori.
			hair.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);
			Texture2D iris = 
				new Texture2D(new InternalFile(bridge.getAssetPath() + "african_duuku/iris.jpg"), Pixmap.Format.RGB565, true);
			iris.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);
			Texture2D earring = 
				new Texture2D(new InternalFile(bridge.getAssetPath() + "african_duuku/earring.jpg"), Pixmap.Format.RGB565, true);
			earring.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);
			shoe.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);
			Texture2D face = 
				new Texture2D(new InternalFile(bridge.getAssetPath() + "african_duuku/face.jpg"), Pixmap.Format.RGB565, true);
			face.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);
			Texture2D lowerskin = 
				new Texture2D(new InternalFile(bridge.getAssetPath() + "african_duuku/lowerskin.jpg"), Pixmap.Format.RGB565, true);
			lowerskin.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);
			Texture2D hands = 
				new Texture2D(new InternalFile(bridge.getAssetPath() + "african_duuku/hands.jpg"), Pixmap.Format.RGB565, true);
			hands.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);
			// hair goes into the hat_ parameter and so onto the "hat" part. With hair = ori, the
			// hat shares the dress texture.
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
			Texture2D short_;
			Texture2D top = null;
			Texture2D sneakers;
			// short_ and sneakers start with the base files and are replaced together only by top2
			// to top4. The black and white looks, and the blue, green and yellow p_ looks, swap
			// only short_.
			short_ = new Texture2D(new InternalFile(bridge.getAssetPath() + "african_stylist/short.png"), Pixmap.Format.RGB565, true);
			sneakers = new Texture2D(new InternalFile(bridge.getAssetPath() + "african_stylist/sneakers.png"), Pixmap.Format.RGB565, true);
			if(this.lookKey.equals("stylist_top1")){
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "african_stylist/top.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_top2")){
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "african_stylist/top2.png"), Pixmap.Format.RGB565, true);
				short_ = new Texture2D(new InternalFile(bridge.getAssetPath() + "african_stylist/short2.png"), Pixmap.Format.RGB565, true);
				sneakers = new Texture2D(new InternalFile(bridge.getAssetPath() + "african_stylist/sneakers2.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_top3")){
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "african_stylist/top3.png"), Pixmap.Format.RGB565, true);
				short_ = new Texture2D(new InternalFile(bridge.getAssetPath() + "african_stylist/short3.png"), Pixmap.Format.RGB565, true);
				sneakers = new Texture2D(new InternalFile(bridge.getAssetPath() + "african_stylist/sneakers3.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_top4")){
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "african_stylist/top4.png"), Pixmap.Format.RGB565, true);
				short_ = new Texture2D(new InternalFile(bridge.getAssetPath() + "african_stylist/short4.png"), Pixmap.Format.RGB565, true);
				sneakers = new Texture2D(new InternalFile(bridge.getAssetPath() + "african_stylist/sneakers4.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_cloth_kaftan1")){
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kaftan1.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_cloth_kaftan2")){
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kaftan2.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_blue")){
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/wrapper_wrapper_BaseColor.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_kente")){
				top = new Texture2D(Gdx.files.a("data/kente_man/kente.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_kente_four")){
				top = new Texture2D(Gdx.files.a("data/kente_man/kente_four.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_white_kente")){
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/white_kente.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_kente_three")){
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kente_three.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_kente_five")){
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kente_five.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_kente_six")){
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kente_six.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_kente_seven")){
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kente_seven.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_kente_eight")){
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kente_eight.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_kente_nine")){
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kente_nine.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_kente_ten")){
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kente_ten.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_cloth_pink")){
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/cloth_pink.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_cloth_green")){
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/cloth_green.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_green_agbada")){
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/2_green_cloth.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_white_agbada")){
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/1_white_cloth.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_cloth_red")){
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/beed_Beed_BaseColor.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_cloth_black")){
				top = new Texture2D(Gdx.files.a("data/black_one_pixel.png"), Pixmap.Format.RGB565, true);
				short_ = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/black_jeans.jpg"), Pixmap.Format.RGB565, true);
			}	
			else if(this.lookKey.equals("stylist_cloth_white")){
				top = new Texture2D(Gdx.files.a("data/white_one_pixel.png"), Pixmap.Format.RGB565, true);
				short_ = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/black_jeans2.jpg"), Pixmap.Format.RGB565, true);
			}				
			else if(this.lookKey.equals("stylist_agbada_gold")){
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/4_gold_cloth.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("stylist_agbada_red")){
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/5_red_cloth.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("s_p_blue")){
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/blue_hair.jpg"), Pixmap.Format.RGB565, true);
				short_ = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/blue_jeans.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("s_p_green")){
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/green_hair.jpg"), Pixmap.Format.RGB565, true);
				short_ = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/blue_jeans2.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("s_p_yellow")){
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/yellow_hair.jpg"), Pixmap.Format.RGB565, true);
				short_ = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/blue_jeans3.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("s_p_pink")){
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/pink_hair.jpg"), Pixmap.Format.RGB565, true);
			}
			// Every label of this case has a top branch. A label added without one leaves top
			// null, and this call throws into the default fallback.
			top.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);
			Texture2D eyebrow = 
				new Texture2D(new InternalFile(bridge.getAssetPath() + "african_stylist/eyebrow.png"), Pixmap.Format.RGB565, true);
			eyebrow.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);
			short_.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);
			Texture2D hair = null;
			// Hair colour comes from styleId, not lookKey. A styleId outside these four leaves
			// hair null, and the O call below falls back to the default avatar.
			if(styleId.equals("african_stylist")){
				hair = new Texture2D(new InternalFile(bridge.getAssetPath() + "african_stylist/hair.png"), Pixmap.Format.RGB565, true);
			}
			else if(styleId.equals("african_stylist_green")){
				hair = new Texture2D(new InternalFile(bridge.getAssetPath() + "african_stylist/green_hair.png"), Pixmap.Format.RGB565, true);
			}
			else if(styleId.equals("african_stylist_yellow")){
				hair = new Texture2D(new InternalFile(bridge.getAssetPath() + "african_stylist/yellow_hair.png"), Pixmap.Format.RGB565, true);
			}
			else if(styleId.equals("african_stylist_pink")){
				hair = new Texture2D(new InternalFile(bridge.getAssetPath() + "african_stylist/pink_hair.png"), Pixmap.Format.RGB565, true);
			}				
			hair.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);
			Texture2D eyes = 
				new Texture2D(new InternalFile(bridge.getAssetPath() + "african_stylist/green_eye.png"), Pixmap.Format.RGB565, true);
			eyes.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);
			sneakers.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);
			Texture2D skin = 
				new Texture2D(new InternalFile(bridge.getAssetPath() + "african_stylist/skin.png"), Pixmap.Format.RGB565, true);
			skin.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);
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
			// face is loaded from girl_bag/hair.jpg and is used only as the hair fallback for
			// style ids that have no colour of their own.
			Texture2D face = 
				new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/hair.jpg"), Pixmap.Format.RGB565, true);
			Texture2D shoes;
			Texture2D jeans = null;
			Texture2D top = null;
			// boots2 is the starting value, but every branch below sets shoes again.
			shoes = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/boots2.jpg"), Pixmap.Format.RGB565, true);
			if(this.lookKey.equals("bag_three")){
				shoes = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/boots4.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/shirts4.jpg"), Pixmap.Format.RGB565, true);
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/pants4.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("bag_two")){
				shoes = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/boots3.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/shirts3.jpg"), Pixmap.Format.RGB565, true);
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/pants3.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("bag_one")){
				shoes = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/boots2.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/shirts2.jpg"), Pixmap.Format.RGB565, true);
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/pants2.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("bag_blue")){
				shoes = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/boots2.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/blue_hair.jpg"), Pixmap.Format.RGB565, true);
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/black_jeans.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("bag_yellow")){
				shoes = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/boots2.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/yellow_hair.jpg"), Pixmap.Format.RGB565, true);
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/blue_jeans2.jpg"), Pixmap.Format.RGB565, true);
			}				
			else if(this.lookKey.equals("bag_green")){
				shoes = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/boots3.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/green_hair.jpg"), Pixmap.Format.RGB565, true);
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/black_jeans2.jpg"), Pixmap.Format.RGB565, true);
			}				
			else if(this.lookKey.equals("bag_pink")){
				shoes = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/boots2.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/pink_hair.jpg"), Pixmap.Format.RGB565, true);
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/blue_jeans3.jpg"), Pixmap.Format.RGB565, true);
			}	
			//上下同じテクスチャ;
			else if(this.lookKey.equals("bag_cloth_pink")){
				shoes = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/boots4.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/cloth_pink.png"), Pixmap.Format.RGB565, true);
				top = jeans;
			}
			else if(this.lookKey.equals("bag_cloth_green")){
				shoes = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/boots2.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/cloth_green.png"), Pixmap.Format.RGB565, true);
				top = jeans;
			}	
			else if(this.lookKey.equals("bag_kaftan1")){
				shoes = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/boots4.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kaftan1.png"), Pixmap.Format.RGB565, true);
				top = jeans;
			}
			else if(this.lookKey.equals("bag_kaftan2")){
				shoes = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/boots3.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kaftan2.png"), Pixmap.Format.RGB565, true);
				top = jeans;
			}	
			else if(this.lookKey.equals("bag_agbada_gold")){
				shoes = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/boots2.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_short/4_gold_cloth.jpg"), Pixmap.Format.RGB565, true);
				top = jeans;
			}
			else if(this.lookKey.equals("bag_agbada_red")){
				shoes = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/boots2.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/5_red_cloth.jpg"), Pixmap.Format.RGB565, true);
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/black_jeans.jpg"), Pixmap.Format.RGB565, true);
			}	
			else if(this.lookKey.equals("bag_blue_wrapper")){
				shoes = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/boots4.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/wrapper_wrapper_BaseColor.png"), Pixmap.Format.RGB565, true);
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/black_jeans2.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("bag_kente")){
				shoes = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/boots3.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture2D(Gdx.files.a("data/kente_man/kente.png"), Pixmap.Format.RGB565, true);
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/blue_jeans3.jpg"), Pixmap.Format.RGB565, true);
			}	
			else if(this.lookKey.equals("bag_kente_four")){
				shoes = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/boots3.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture2D(Gdx.files.a("data/kente_man/kente_four.png"), Pixmap.Format.RGB565, true);
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/blue_jeans3.jpg"), Pixmap.Format.RGB565, true);
			}	
			else if(this.lookKey.equals("bag_white_kente")){
				shoes = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/boots3.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/white_kente.png"), Pixmap.Format.RGB565, true);
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/blue_jeans3.jpg"), Pixmap.Format.RGB565, true);
			}	
			else if(this.lookKey.equals("bag_kente_three")){
				shoes = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/boots2.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kente_three.png"), Pixmap.Format.RGB565, true);
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/blue_jeans.jpg"), Pixmap.Format.RGB565, true);
			}	
			else if(this.lookKey.equals("bag_kente_five")){
				shoes = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/boots4.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kente_five.png"), Pixmap.Format.RGB565, true);
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/black_jeans2.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("bag_kente_six")){
				shoes = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/boots3.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kente_six.png"), Pixmap.Format.RGB565, true);
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/blue_jeans3.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("bag_kente_seven")){
				shoes = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/boots2.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kente_seven.png"), Pixmap.Format.RGB565, true);
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/blue_jeans.jpg"), Pixmap.Format.RGB565, true);
			}	
			else if(this.lookKey.equals("bag_kente_eight")){
				shoes = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/boots3.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kente_eight.png"), Pixmap.Format.RGB565, true);
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/blue_jeans3.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("bag_kente_nine")){
				shoes = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/boots2.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kente_nine.png"), Pixmap.Format.RGB565, true);
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/blue_jeans2.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("bag_kente_ten")){
				shoes = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/boots3.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kente_ten.png"), Pixmap.Format.RGB565, true);
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/blue_jeans3.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("bag_green_agbada")){
				shoes = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/boots4.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/2_green_cloth.jpg"), Pixmap.Format.RGB565, true);
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/black_jeans.jpg"), Pixmap.Format.RGB565, true);
			}	
			else if(this.lookKey.equals("bag_white_agbada")){
				shoes = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/boots3.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture2D(new InternalFile(bridge.getAssetPath() + "naija_agbada/naija_agbada_long/1_white_cloth.jpg"), Pixmap.Format.RGB565, true);
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/black_jeans2.jpg"), Pixmap.Format.RGB565, true);
			}	
			else if(this.lookKey.equals("bag_red")){
				shoes = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/boots3.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/beed_Beed_BaseColor.png"), Pixmap.Format.RGB565, true);
				top = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/blue_jeans3.jpg"), Pixmap.Format.RGB565, true);
			}	
			else if(this.lookKey.equals("bag_black")){
				shoes = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/boots3.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture2D(Gdx.files.a("data/black_one_pixel.png"), Pixmap.Format.RGB565, true);
				top = jeans;
			}				
			else if(this.lookKey.equals("bag_white")){
				shoes = new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/boots2.jpg"), Pixmap.Format.RGB565, true);
				jeans = new Texture2D(Gdx.files.a("data/white_one_pixel.png"), Pixmap.Format.RGB565, true);
				top = jeans;
			}				
			//髪の色はstyleIdで決まる;
			Texture2D hair = null;
			// As in the stylist case, hair follows styleId. Here an unknown id does not fail; it
			// falls back to the face texture.
			if(styleId.equals("girl_bag_blue")){
				hair = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/blue_hair.jpg"), Pixmap.Format.RGB565, true);
			}		
			else if(styleId.equals("girl_bag_pink")){
				hair = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/pink_hair.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(styleId.equals("girl_bag_yellow")){
				hair = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/yellow_hair.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(styleId.equals("girl_bag_green")){
				hair = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/green_hair.jpg"), Pixmap.Format.RGB565, true);
			}				
			else{
				hair = face;
			}
			// top and jeans need a branch for every label, or they stay null and throw here into
			// the default fallback. Every label listed above has one.
			top.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);
			jeans.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);
			shoes.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);
			hair.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);

			Texture2D eye = 
				new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/eyes.jpg"), Pixmap.Format.RGB565, true);
			eye.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);
			Texture2D head = 
				new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/head.jpg"), Pixmap.Format.RGB565, true);
			head.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);
			Texture2D arms = 
				new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/arms.jpg"), Pixmap.Format.RGB565, true);
			arms.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);
			Texture2D nec = 
				new Texture2D(new InternalFile(bridge.getAssetPath() + "girl_bag/bracelets.jpg"), Pixmap.Format.RGB565, true);
			nec.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);
			// The local jeans texture is passed as top_ and lands on the "top" part, and the local
			// top texture lands on "jeans". The branches above load the shirts files into jeans
			// and the pants files into top to match this crossing. If either side is renamed or
			// reordered, change the other with it.
			buildGirlBag(jeans, top, shoes, hair, eye, head, mouth, arms, nec);
			break;
		}
		//===================================
		//black singlet
		//===================================
		case "black_singlet_one":
		case "black_singlet_two":
		case "black_singlet_three":{
			Texture2D body = null;
			if(this.lookKey.equals("black_singlet_one")){
				body = new Texture2D(new InternalFile(bridge.getAssetPath() + "black_singlet/main1.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("black_singlet_two")){
				body = new Texture2D(new InternalFile(bridge.getAssetPath() + "black_singlet/main2.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("black_singlet_three")){
				body = new Texture2D(new InternalFile(bridge.getAssetPath() + "black_singlet/main3.jpg"), Pixmap.Format.RGB565, true);
			}
			// mouthPink rather than mouth goes to the singlet, as it does for both bandana
			// builders.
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
			Texture2D face = 
				new Texture2D(new InternalFile(bridge.getAssetPath() + "black_bandana/skin.jpg"), Pixmap.Format.RGB565, true);
			Texture2D eyes = 
				new Texture2D(new InternalFile(bridge.getAssetPath() + "black_bandana/eye.jpg"), Pixmap.Format.RGB565, true);
			Texture2D headd = 
					new Texture2D(new InternalFile(bridge.getAssetPath() + "black_bandana/anadan_head.jpg"), Pixmap.Format.RGB565, true);
			Texture2D ori = null;
			// These are contains tests, not equals, so each numbered check also matches its
			// _simple twin; "black_bandana_two_simple" gets 2.jpg. The numbered checks run before
			// the kaftan and suffix checks.
			if(this.lookKey.contains("black_bandana_one")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "black_bandana/1.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.contains("black_bandana_two")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "black_bandana/2.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.contains("black_bandana_three")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "black_bandana/3.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.contains("black_bandana_four")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "black_bandana/4.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.contains("black_bandana_five")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "black_bandana/5.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.contains("black_bandana_six")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "black_bandana/6.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.contains("black_bandana_seven")){
			    ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "black_bandana/anadan_cloth.jpg"), Pixmap.Format.RGB565, true);
			}							
			else if(this.lookKey.contains("kaftan1")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kaftan1.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.contains("kaftan2")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kaftan2.png"), Pixmap.Format.RGB565, true);
			}				
			else if(this.lookKey.endsWith("_black")){
				ori = new Texture2D(Gdx.files.a("data/black_one_pixel.png"),Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.endsWith("_white")){
				ori = new Texture2D(Gdx.files.a("data/white_one_pixel.png"),Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.endsWith("p_blue")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/blue_hair.jpg"),Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.endsWith("p_green")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/green_hair.jpg"),Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.endsWith("p_yellow")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/yellow_hair.jpg"),Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.endsWith("p_pink")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/pink_hair.jpg"), Pixmap.Format.RGB565, true);
			}				
			// The model file is chosen by "simple" appearing anywhere in the key. Both builders
			// take the same five textures in the same order.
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
			Texture2D main_ = null;
			// All keys in this case are exact labels, so contains behaves like equals here. main_
			// is set for all six.
			if (this.lookKey.contains("black_suit_one")) {
				main_ = new Texture2D(new InternalFile(bridge.getAssetPath() + "black_suit/1.jpg"), Pixmap.Format.RGB565, true);
			}
			else if (this.lookKey.contains("black_suit_two")) {
				main_ = new Texture2D(new InternalFile(bridge.getAssetPath() + "black_suit/2.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.contains("black_suit_three")){
				main_ = new Texture2D(new InternalFile(bridge.getAssetPath() + "black_suit/3.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.contains("black_suit_four")){
				main_ = new Texture2D(new InternalFile(bridge.getAssetPath() + "black_suit/4.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.contains("black_suit_five")){
				main_ = new Texture2D(new InternalFile(bridge.getAssetPath() + "black_suit/5.jpg"), Pixmap.Format.RGB565, true);
			}			
			else if(this.lookKey.contains("black_suit_six")){
				main_ = new Texture2D(new InternalFile(bridge.getAssetPath() + "black_suit/6.jpg"), Pixmap.Format.RGB565, true);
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
			Texture2D face = 
				new Texture2D(new InternalFile(bridge.getAssetPath() + "african_american/skin.jpg"), Pixmap.Format.RGB565, true);
			Texture2D eye = 
				new Texture2D(new InternalFile(bridge.getAssetPath() + "african_american/eye.png"), Pixmap.Format.RGB565, true);
			Texture2D hair = 
				new Texture2D(new InternalFile(bridge.getAssetPath() + "african_american/afro.png"), Pixmap.Format.RGB565, true);
			Texture2D shoe = 
				new Texture2D(new InternalFile(bridge.getAssetPath() + "african_american/shoe.png"), Pixmap.Format.RGB565, true);
			Texture2D eyebrow = 
					new Texture2D(Gdx.files.a("data/black_one_pixel.png"), Pixmap.Format.RGB565, true);
			Texture2D ori = null;
			if(this.lookKey.contains("af_american_one")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "african_american/1.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.contains("af_american_two")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "african_american/2.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.contains("af_american_three")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "african_american/3.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.contains("af_american_four")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "african_american/4.jpg"), Pixmap.Format.RGB565, true);
			}
			else if (this.lookKey.contains("kaftan1")) {
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kaftan1.png"), Pixmap.Format.RGB565, true);
			}
			else if (this.lookKey.contains("kaftan2")) {
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kaftan2.png"), Pixmap.Format.RGB565, true);
			}
			else if (this.lookKey.endsWith("_black")) {
				ori = new Texture2D(Gdx.files.a("data/black_one_pixel.png"), Pixmap.Format.RGB565, true);
			}
			else if (this.lookKey.endsWith("_white")) {
				ori = new Texture2D(Gdx.files.a("data/white_one_pixel.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.endsWith("p_blue")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/blue_hair.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.endsWith("p_green")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/green_hair.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.endsWith("p_yellow")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/yellow_hair.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.endsWith("p_pink")){
				ori = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/pink_hair.jpg"), Pixmap.Format.RGB565, true);
			}				
			// face is passed as face_ and lands on the "body" part; ori lands on "suite".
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
			// The body file name is built from styleId: a styleId of "abc" loads
			// "black_formal/abc.png". A style with no matching file throws into the default
			// fallback.
			Texture2D body = 
				new Texture2D(new InternalFile(bridge.getAssetPath() + "black_formal/" + styleId + ".png")
				, Pixmap.Format.RGB565, true);
			body.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);
			Texture2D shoe = 
				new Texture2D(new InternalFile(bridge.getAssetPath() + "black_formal/shoes03_diffuse.png")
					, Pixmap.Format.RGB565, true);
			Texture2D cloth = null;
			// The kaftan keys are tested with contains before the exact matches. shoe is replaced
			// only for two, three and four; the others keep shoes03_diffuse.
			if (this.lookKey.contains("kaftan1")) {
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kaftan1.png"), Pixmap.Format.RGB565, true);
			}
			else if (this.lookKey.contains("kaftan2")) {
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/kaftan2.png"), Pixmap.Format.RGB565, true);
			}
			else if (this.lookKey.equals("black_formal_one")) {
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "black_formal/1.jpg"),Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("black_formal_two")){
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "black_formal/2.jpg"),Pixmap.Format.RGB565, true);
				shoe = new Texture2D(new InternalFile(bridge.getAssetPath() + "black_formal/shoe2.jpg"),Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("black_formal_three")){
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "black_formal/3.jpg"),Pixmap.Format.RGB565, true);
				shoe = new Texture2D(new InternalFile(bridge.getAssetPath() + "black_formal/shoe3.jpg"),Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("black_formal_four")){
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "black_formal/4.jpg"),Pixmap.Format.RGB565, true);
				shoe = new Texture2D(new InternalFile(bridge.getAssetPath() + "black_formal/shoe4.jpg"),Pixmap.Format.RGB565, true);
			}
			else if (this.lookKey.equals("black_formal_black")) {
				cloth = new Texture2D(Gdx.files.a("data/black_one_pixel.png"), Pixmap.Format.RGB565, true);
			}
			else if (this.lookKey.equals("black_formal_white")) {
				cloth = new Texture2D(Gdx.files.a("data/white_one_pixel.png"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("black_formal_p_blue")){
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/blue_hair.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("black_formal_p_green")){
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/green_hair.jpg"), Pixmap.Format.RGB565, true);
			}
			else if(this.lookKey.equals("black_formal_p_yellow")){
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/yellow_hair.jpg"), Pixmap.Format.RGB565, true);
			}				
			else if(this.lookKey.equals("black_formal_p_pink")){
				cloth = new Texture2D(new InternalFile(bridge.getAssetPath() + "generic_clothing/pink_hair.jpg"), Pixmap.Format.RGB565, true);
			}				
			cloth.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);
			Texture2D eyes = 
				new Texture2D(new InternalFile(bridge.getAssetPath() + "black_formal/eye.png")
						, Pixmap.Format.RGB565, true);
			eyes.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);
			Texture2D brow = 
				new Texture2D(new InternalFile(bridge.getAssetPath() + "black_formal/brow.png")
						, Pixmap.Format.RGB565, true);
			brow.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);
			shoe.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);
			buildBlackFormal(body, cloth, eyes, brow, shoe, mouth);
			break;
		}
		default:{
			// An unknown look key goes straight to the default kente avatar without any exception.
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
	 * Fallback used both by the default case and by the catch in loadLook.
	 */
	private void loadDefaultTextures(){
		Texture2D body = new Texture2D(Gdx.files.a("data/kente_man/nude09_m_30.jpg"), Pixmap.Format.RGB565, true);
		body.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);
		Texture2D cloth = new Texture2D(Gdx.files.a("data/kente_man/kente.png"), Pixmap.Format.RGB565, true);
		cloth.O(Texture2D.TextureFilter.MipMap, Texture2D.TextureFilter.Linear);
		// These fields must be set before buildKenteAvatar, which passes this.styleId and
		// this.lookKey to AvatarFactory. The fallback is always the "kente" look in style
		// "black_in_cloth".
		this.lookKey = "kente";
		this.styleId = "black_in_cloth";
		buildKenteAvatar();
	}
	
    public void dispose(){
		this.atlas.a();
		// model is null when the last build failed, hence the check. avatar is cleared so that a
		// later renderAvatar returns at its null check.
		if(this.model != null){
			this.model.a();
		}
		this.shadowBatch.a();
		this.shadowLight.a();
		this.avatar = null;
		this.modelBatch.a();
    }

	/**
	 * Order each frame: the clearScreen sprite pass, the buffer clear, the 3D avatar, then the 2D
	 * overlay in one sprite batch. The camera argument is passed only to clearScreen.
	 */
	public void render (ViewCamera camera, float delta) {
		GraphicsContext gl = Gdx.gl;
		clearScreen(camera);
		//カラーバッファと深度バッファをクリア;
		gl.N(16640);
		renderAvatar(gl);
		//2Dスプライト;
		this.spriteBatch.m();
		this.spriteBatch.L();
		//光のスプライトは乗算で描画;
		this.spriteBatch.q(774, 770);
		this.lightSprite.p( spriteBatch, 1f );        
		this.spriteBatch.q(770, 771);
		
		// The back button is drawn every frame at (10, 750), 40 by 38. The label and the VIP badge
		// depend on the bridge, checked again each frame.
		this.spriteBatch.u(
				backWhiteRegion, 
				10f, 750f, 40f, 38f);
		if(this.bridge.isChangeLookVisible()){
			// The background is drawn before the label so that the label sits on top of it.
			this.background.drawWithAlpha(this.spriteBatch, 1f);
			//アバター変更ラベル;
			this.spriteBatch.s(
				changeLookRegion, 368f, 750f);
		}
		if( this.bridge.isVipUser() ){
			this.spriteBatch.s(
					vipRegion, 415f, 670f);
		}
		this.spriteBatch.d();
    }
	
}
