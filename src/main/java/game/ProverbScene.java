/*
 * Draws a proverb scene: a scrolling 2D background with animated bird sprites, and a lit,
 * shadow-casting 3D character on top of it. The constructor loads the atlas, cameras, character
 * model, looping character animation, shadow light and a two-frame sprite animation. It then tells
 * the platform the scene is ready and shows one random tip. Each render call clears the screen,
 * draws the background through sceneCamera centred at bgX, draws a shadow pass and then the lit
 * model through backdrop, and overlays the exit dialog while the static showExitDialog is set. The
 * first render marks the character active, and dispose frees the GPU resources it loaded.
 */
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
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalLight;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalShadowLight;
import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.utils.AnimationController;
import com.badlogic.gdx.graphics.g3d.utils.DepthShaderProvider;
import com.badlogic.gdx.graphics.g3d.utils.ModelBuilder;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ProverbScene {

	Environment stage;
	private SpriteBatch batch;
	private final Matrix4 screenMatrix = new Matrix4();
	ModelBatch modelBatch;
	float stateTime;
	TextureAtlas atlas;
	TextureRegion exitRegion;
	AppBridge platform;
	public  PerspectiveCamera backdrop;
	OrthographicCamera sceneCamera;
	public float bgX;
	public static TextureRegion localBg;
	boolean started;
	public Model characterData;
	public CharacterActor character;
	public AnimationController animator;
	/**
	 * Refreshed on every drawBackground call with the bird frame for the current stateTime.
	 */
	public static TextureRegion currentFrame;

	Environment environment;
	DirectionalShadowLight shadowMap;
	ModelBatch shadowBatch;
	private Animation<TextureRegion> frames;

	/**
	 * drawBackground uses each entry's frame as x, variant as y, and scaleX and scaleY as the
	 * drawn width and height.
	 */
	List<Placement> speechBubbles;

	public ProverbScene(AppBridge m){
		// If anything in this block throws, the trace is printed and construction goes on with the
		// fields it had not yet set left null.
		try {

			this.platform = m;

			stage=new Environment();;
			stage.add(new DirectionalLight().set(Color.WHITE,new Vector3(-1,-.5f,0).nor()));

			batch = new SpriteBatch();
			modelBatch = new ModelBatch() ;

			atlas  = new TextureAtlas(Gdx.files.internal("data/items1.atlas"));
			exitRegion=atlas.findRegion("exit_dialog");
			localBg   = atlas.findRegion("local_bg");

			backdrop=new PerspectiveCamera(67,  Gdx.graphics.getWidth(), Gdx.graphics.getHeight() );
			backdrop.position.set(0, 5.5f, 2 );
			// The camera looks from (0, 5.5, 2) towards (0, 0, -4), along the normalized (0, -5.5,
			// -6), so the view points down and into the scene.
			backdrop.direction
					.set(0,0, -4)
					.sub(
						backdrop.position
						)
					.nor();
			backdrop.update();

			// A portrait 480 by 800 view, centred so that it covers x 0 to 480 and y 0 to 800
			// until bgX moves it.
			sceneCamera=new OrthographicCamera(  480,800);
			sceneCamera.translate( 240,400);
			sceneCamera.update();

			bgX=240;
			showExitDialog=false;
			started=false;
		} catch(Exception e) {
			e.printStackTrace();
		}

        // nextInt(2) yields 0 or 1: 0 picks "kente" and 1 picks "kente_four".
        int clothIndex = new Random().nextInt(2);
		String cloth="kente";
		if (clothIndex==0){
            cloth="kente";
        }else cloth="kente_four";
		characterData = new AvatarFactory().build(platform,"olu_in_cloth",cloth);
			if(platform.useAlternatePlacement())
		character=new CharacterActor(characterData,  -1.4f, 0.9f, -.5f);
			else character=new CharacterActor(characterData,  -1.4f, 0.5f, 0);
			// Each call multiplies onto the current transform, so the tilt about X, the turn about
			// Y and the scale take effect in this order.
			character.transform.rotate(1, 0,0,-30);
			character.transform.rotate(0,1,0,80);
		character.transform.scale(2.75f, 2.81f, 2.81f);
			animator = new AnimationController(character);
			// This plays the model's sixth animation, looping without end (-1) at 1.1 times speed,
			// so the model needs at least six animations.
			animator.animate(character.animations.get(5).id, -1, 1.1f, null, 0f);

		environment=new Environment();
		environment.set(
		new
		ColorAttribute(ColorAttribute.AmbientLight, 0.9f, 0.9f, 0.9f, 1f))
		;
		// The shadow map is 1024 by 1024 pixels and covers a 30 by 30 world-unit area between
		// depths 1 and 100.
		shadowMap=new DirectionalShadowLight(1024, 1024, 30f, 30f, 1f, 100f);
		environment.add(shadowMap.set(0.8f,0.8f,0.8f, 0f, -0.5f, -0.2f));
		// Attaching the shadow light to this environment is what lets the lit pass in drawScene
		// sample the depth drawn by shadowBatch.
		environment.shadowMap=shadowMap;
		new ModelBuilder().begin();
		BlendingAttribute attenuation=new BlendingAttribute();
		attenuation.opacity=1;
		shadowBatch = new ModelBatch(new DepthShaderProvider());

		Texture texture= new Texture(Gdx.files.internal("data/eagle.png"));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// Two 90 by 46 halves of one texture shown for 0.2 seconds each; looped, a stateTime of
		// 0.3 selects index 1, the right half.
		frames = new Animation<TextureRegion>(
				0.2f,
				new TextureRegion(texture, 0, 0, 90, 46),
				new TextureRegion(texture, 90, 0, 90, 46)
		);
		platform.onSceneReady();
		platform.setSceneActive(false);
		showTip(m);
		speechBubbles=new ArrayList<>(3);
		// The first three entries have negative widths, so their birds are drawn mirrored and
		// extend to the left of x; the last two face the other way.
		speechBubbles.add(new Placement(0,770,-25f,12.777778f,true));

		speechBubbles.add(new Placement(-250,760,-23.076923f, 11.794871f, true));

		speechBubbles.add(new Placement(-550,765,-20f, 10.222222f, true));

		speechBubbles.add(new Placement(1000,740,24.324324f, 12.432432f, false));

		speechBubbles.add(new Placement(1150,725,20.454544f, 10.454545f, false));




	}
    private void drawBackground(float delta) {

        /* draw 2d */

		screenMatrix.setToOrtho2D(0, 0, 480, 800);
		batch.setProjectionMatrix(sceneCamera.combined);
		sceneCamera.position.set(bgX, 400,0);
		sceneCamera.update();
		batch.begin();
		batch.enableBlending();
		batch.setColor(Color.WHITE);
		// The background is 1660 units wide. With bgX at 240 the view shows x 0 to 480; a bgX of
		// 1420 would put the view's right edge at 1660.
		batch.draw(localBg, 0, 0, 1660,800);

		stateTime += delta;
		currentFrame = frames.getKeyFrame(stateTime, true);
		for(int i=0;i<speechBubbles.size();i++) {
			batch.draw
					(currentFrame, speechBubbles.get(i).frame, speechBubbles.get(i).variant,
							speechBubbles.get(i).scaleX,
							speechBubbles.get(i).scaleY
					);
		}
		batch.flush();
		batch.end();
    }
	private void drawScene(GL20 gl,float delta){

		// Depth testing and culling are turned on only for the 3D passes and turned off again
		// below, so the sprites drawn afterwards are not depth-tested or culled.
		gl.glEnable(GL20.GL_DEPTH_TEST);
		gl.glEnable(GL20.GL_CULL_FACE);
		if(!platform.isAnimationPaused())animator.update(delta);
		// The shadow pass has to come first: the light's camera, centred at the origin and facing
		// backdrop.direction, renders depth that modelBatch then reads through environment.
		shadowMap.begin(Vector3.Zero, backdrop.direction);
		shadowBatch.begin(shadowMap.getCamera());
		shadowBatch.render(character);
		shadowBatch.end();
		shadowMap.end();
		modelBatch.begin(backdrop);
		modelBatch.render(character, environment);
		modelBatch.end();

		gl.glDisable(GL20.GL_CULL_FACE);
		gl.glDisable(GL20.GL_DEPTH_TEST);
	}
    private void showTip(AppBridge bridge){
        String tip;
        // This gives a value from 0 to 5, one of six tips.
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
		atlas.dispose();
		characterData.dispose();
		shadowBatch.dispose();
		shadowMap.dispose();
		batch.dispose();
		modelBatch.dispose();
		// Both bird regions share this single texture, so releasing the first frame's texture
		// frees them both.
		frames.getKeyFrames()[0].getTexture().dispose();
	}

	public void render (float delta) {

		GL20 gl = Gdx.gl;

		// clear color and depth buffers
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		drawBackground(delta);
		drawScene(gl, delta);

		batch.begin();
		batch.enableBlending();
		if(showExitDialog)
			batch.draw(exitRegion, bgX-240+22, 310);
		batch.end();

		// The character is switched on only once, on the first rendered frame.
		if(!started){

			character.active=true;

			started=true;
		}
	}
	public static boolean showExitDialog;
}
