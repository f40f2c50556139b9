package game;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Matrix4;
import com.melvetia.abena.AppBridge;
import com.melvetia.abena.CharacterActor;
import com.melvetia.abena.Placement;
import avatar.AvatarFactory;
import core.Gdx;
import countDownL2.LightBuilder;
import countDownL2.ShadowLight;
import flagJ2b.Attenuation;
import flagJ2b.Environment2;
import graphics.BlendMode;
import graphics.Camera;
import graphics.Camera2;
import graphics.GraphicsContext;
import graphics.Texture2D;
import modelutils.CharacterAnimator;
import modelutils.DefaultShader;
import modelutils.EnvironmentBuilder;
import recognizer.ModelBatch;
import recognizer.ModelGroup;
import recognizer.SceneModel;
import relativeX2.Vector3;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Proverb scene that draws a scrolling 2D background with animated frames, then a shadowed 3D
 * character, then an optional exit dialog.
 */
public class ProverbScene {

	ModelGroup stage;
	private SpriteBatch batch;
	private final Matrix4 screenMatrix = new Matrix4();
	ModelBatch modelBatch;
	float stateTime;
	TextureAtlas atlas;
	TextureRegion exitRegion;
	AppBridge platform;
	public  Camera2 backdrop;
	Camera sceneCamera;
	public float bgX;
	public static TextureRegion localBg;
	boolean started;
	public SceneModel characterData;
	public CharacterActor character;
	public CharacterAnimator animator;
	public static TextureRegion currentFrame;

	ModelGroup environment;
	ShadowLight shadowMap;
	ModelBatch shadowBatch;
	private Animation<TextureRegion> frames;

	List<Placement> speechBubbles;

	public ProverbScene(AppBridge m){
		// Failures in this block are only printed, and construction goes on with the fields set so
		// far.
		try {

			this.platform = m;

			stage=new ModelGroup();;
			stage.G(new LightBuilder().u(BlendMode.e,new Vector3(-1,-.5f,0).o()));

			batch = new SpriteBatch();
			modelBatch = new ModelBatch() ;

			atlas  = new TextureAtlas(Gdx.files.a("data/items1.atlas"));
			exitRegion=atlas.o("exit_dialog");
			localBg   = atlas.o("local_bg");

			backdrop=new Camera2(67,  Gdx.graphics.getWidth(), Gdx.graphics.getHeight() );
			backdrop.a.v(0, 5.5f, 2 );
			backdrop.b
					.v(0,0, -4)
					.y(
						backdrop.a
						)
					.o();
			backdrop.g();

			sceneCamera=new Camera(  480,800);
			sceneCamera.h( 240,400);
			sceneCamera.g();

			bgX=240;
			showExitDialog=false;
			started=false;
		} catch(Exception e) {
			e.printStackTrace();
		}

        // nextInt(2) gives 0 or 1, so each cloth is chosen about half the time.
        int clothIndex = new Random().nextInt(2);
		String cloth="kente";
		if (clothIndex==0){
            cloth="kente";
        }else cloth="kente_four";
		characterData = new AvatarFactory().createAvatar(platform,"olu_in_cloth",cloth);
			if(platform.useAlternatePlacement())
		character=new CharacterActor(characterData,  -1.4f, 0.9f, -.5f);
			else character=new CharacterActor(characterData,  -1.4f, 0.5f, 0);
			character.d.v(1, 0,0,-30);
			character.d.v(0,1,0,80);
		character.d.y(2.75f, 2.81f, 2.81f);
			animator = new CharacterAnimator(character);
			animator.p(character.c.get(5).a, -1, 1.1f, null, 0f);

		environment=new ModelGroup();
		environment.C(
		new
		Environment2(Environment2.q, 0.9f, 0.9f, 0.9f, 1f))
		;
		shadowMap=new ShadowLight(1024, 1024, 30f, 30f, 1f, 100f);
		environment.G(shadowMap.s(0.8f,0.8f,0.8f, 0f, -0.5f, -0.2f));
		environment.k=shadowMap;
		new EnvironmentBuilder().a();
		Attenuation attenuation=new Attenuation();
		attenuation.n=1;
		shadowBatch = new ModelBatch(new DefaultShader());

		Texture2D texture= new Texture2D(Gdx.files.a("data/eagle.png"));
		texture.O(Texture2D.TextureFilter.Linear, Texture2D.TextureFilter.Linear);
		// Two 90x46 frames side by side in one texture, 0.2 s each; looped, one cycle lasts 0.4 s.
		frames = new Animation<TextureRegion>(
				0.2f,
				new TextureRegion(texture, 0, 0, 90, 46),
				new TextureRegion(texture, 90, 0, 90, 46)
		);
		platform.onSceneReady();
		platform.setSceneActive(false);
		showTip(m);
		// Capacity 3 is only a hint; the list grows to hold all five entries.
		speechBubbles=new ArrayList<>(3);
		// Every entry draws the same current frame on each render.
		speechBubbles.add(new Placement(0,770,-25f,12.777778f,true));

		speechBubbles.add(new Placement(-250,760,-23.076923f, 11.794871f, true));

		speechBubbles.add(new Placement(-550,765,-20f, 10.222222f, true));

		speechBubbles.add(new Placement(1000,740,24.324324f, 12.432432f, false));

		speechBubbles.add(new Placement(1150,725,20.454544f, 10.454545f, false));




	}
    private void drawBackground(float delta) {

        /* draw 2d */

		screenMatrix.G(0, 0, 480, 800);
		batch.Q(sceneCamera.f);
		// bgX starts at 240, the x given to h in the constructor.
		sceneCamera.a.v(bgX, 400,0);
		sceneCamera.g();
		batch.m();
		batch.L();
		batch.P(BlendMode.e);
		batch.u(localBg, 0, 0, 1660,800);

		// stateTime is never reset; the looping lookup keeps the frame inside the cycle.
		stateTime += delta;
		currentFrame = frames.b(stateTime, true);
		for(int i=0;i<speechBubbles.size();i++) {
			batch.u
					(currentFrame, speechBubbles.get(i).frame, speechBubbles.get(i).variant,
							speechBubbles.get(i).scaleX,
							speechBubbles.get(i).scaleY
					);
		}
		batch.p();
		batch.d();
    }
	private void drawScene(GraphicsContext gl,float delta){

		gl.d(2929);
		gl.d(2884);
		// While paused, only the animation stops; the shadow and model passes still draw.
		if(!platform.isAnimationPaused())animator.y(delta);
		// The shadow pass ends before the main model batch begins.
		shadowMap.M(Vector3.m, backdrop.b);
		shadowBatch.m(shadowMap.N());
		shadowBatch.d();
		shadowMap.d();
		modelBatch.m(backdrop);
		modelBatch.s(character, environment);
		modelBatch.d();

		gl.I(2884);
		gl.I(2929);
	}
    private void showTip(AppBridge bridge){
        String tip;
        // (5-0)+1 is 6, so key is 0 to 5 and every value has its own case.
        int key=new Random().nextInt((5-0) + 1) + 0;
        switch (key){
            case 0:
                tip="Swipe left for previous proverb\nSwipe right for next proverb";
                break;
            case 1:
                tip="Pinch to zoom in and out";
                break;
            case 2:
                tip="Wait for your turn to talk...";
                break;
            case 3:
                tip="Sliding orange bar shows time you have left to talk";
                break;
            case 4:
                tip="Remember to share proverbs by tapping the record or share icon";
                break;
            case 5:
                tip="Say \"ɛkyerɛ sɛn or Kyerɛ mu\" to get the meaning of a proverb";
                break;
            default:
                tip="Wait for your turn to talk...";
        }
        bridge.showMessage(tip);
    }
	public void dispose () {
		atlas.a();
		characterData.a();
		shadowBatch.a();
		shadowMap.a();
	}

	public void render (float delta) {

		GraphicsContext gl = Gdx.gl;

		// clear color and depth buffers
		gl.N(16640);
		// Draw order is background, 3D scene, then the dialog, so the dialog ends up on top.
		drawBackground(delta);
		drawScene(gl, delta);

		batch.m();
		batch.L();
		// Its x follows bgX: with bgX at 240 the dialog sits at x 22.
		if(showExitDialog)
			batch.s(exitRegion, bgX-240+22, 310);
		batch.d();

		// Runs only on the first render.
		if(!started){

			character.busy=true;

			started=true;
		}
	}
	/**
	 * Static, so every instance reads the same flag on each render.
	 */
	public static boolean showExitDialog;
}
