/*
 * Runs the menu: a 3D avatar scene drawn with an orthographic stage camera whose zoom also sets
 * the avatar camera's field of view. Horizontal pans turn the avatar, touches on the exit and play
 * rectangles leave the app or start GameScreen2, and each frame polls the bridge for a pending
 * action or start request. dispose sets active, which stops rendering.
 */
package game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.melvetia.abena.AppBridge;
import com.melvetia.abena.BoundsHelper;
import com.melvetia.abena.GameInputAdapter;

public class MenuScreen
		extends SceneAdapter
		implements GestureDetector.GestureListener {

	/**
	 * Stage zoom captured at touchDown, the base that a zoom gesture scales from.
	 */
	float touchScale=1f;
    OrthographicCamera stage;
	GameInputAdapter host;
	Rectangle exitButton;
	Rectangle playButton;
	private final AvatarScene menuWorld;
	AppBridge world;
    public static Vector3 vec3 = null;
	Preferences prefs;
	public Sound tapSound;
	boolean soundOn;
	GestureDetector gestureDetector;
	public MenuScreen (GameInputAdapter host) {
		this.host = host;
		world = this.host.bridge;
		world.prepareMenu();
		(stage = new OrthographicCamera(480f, 800f)).translate(240, 400f);
		stage.update();

		// Button rectangles are in unzoomed 480x800 stage coordinates; playButton takes its
		// position and size from the avatar scene's view and label values.
		exitButton = new Rectangle(10f,750f,38,38);
		menuWorld = new AvatarScene(world);
		playButton = new Rectangle(menuWorld.viewWidth,menuWorld.viewHeight,menuWorld.labelWidth,menuWorld.labelHeight);
		prefs = Gdx.app.getPreferences("com.melvetia.abena.settings.prefs");
		tapSound = Gdx.audio.newSound(Gdx.files.internal("tap.ogg"));
		soundOn = prefs.getBoolean("playSound", true);
		vec3 = new Vector3();
		gestureDetector = new GestureDetector( this );
		Gdx.input.setInputProcessor( gestureDetector );
		world.setLevel(world.getLevel(),true);
	}

	private void exitGame(){
		// Stops audio, plays the tap, disposes this screen, which sets active, releases bridge
		// resources, and asks the app and the host to finish.
		world.stopAudio();
		playTap(tapSound,1f);
		dispose();
		world.releaseResources();
		Gdx.app.exit();
		world.finish();
	}

	private void handleBack(){
		exitGame();

	}

	private void startGame(){
		// The menu is disposed before switching, so it stops drawing; GameScreen2.switchPending is
		// set after the new screen is installed.
		dispose();
		world.stopAudio();
		host.setScreen(new GameScreen2(host));
		GameScreen2.switchPending = true;
	}

	@Override
	public void show () {
		super.show();
		if(gestureDetector!=null){
			Gdx.input.setInputProcessor(gestureDetector);
		}
	}

	@Override
	public void hide () {
		super.hide();
	}


	@Override
	public void resize (int width, int height) {
		super.resize(width, height);
		PerspectiveCamera cam = menuWorld.camera;
		cam.viewportWidth = width;
		cam.viewportHeight = height;
		cam.update();
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		return false;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		return false;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		touchScale = stage.zoom;
		return false;
	}


	@Override
	public boolean zoom(float initialDistance, float distance) {
		// The new zoom is start distance over current distance times touchScale: fingers spreading
		// from 100 to 125 pixels at zoom 1 give 0.8 and a field of view of 80.
		distance = (initialDistance / distance) * touchScale;
		stage.zoom  = distance;
		// Zoom is clamped to 0.5 to 1.5, with the field of view set to 50 or 150 at those ends;
		// only the unclamped path returns true.
		if(stage.zoom>=1.5){
			stage.zoom = 1.5f;
			stage.update();
			menuWorld.camera.fieldOfView = 150f;
			menuWorld.camera.update();
			return false;
		}
		if(stage.zoom<=0.5){
			stage.zoom = 0.5f;
			stage.update();
			menuWorld.camera.fieldOfView = 50f;
			menuWorld.camera.update();
			return false;
		}
		stage.update();
		menuWorld.camera.fieldOfView = 100f*stage.zoom;
		menuWorld.camera.update();

		if(menuWorld.camera.fieldOfView >150f){
			menuWorld.camera.fieldOfView = 150f;
		}

        if(menuWorld.camera.fieldOfView < 50f){
			menuWorld.camera.fieldOfView = 50f;
        }

		menuWorld.camera.update();
		return true;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
		return true;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY ) {

		//scroll through avatars
		try {
			// Both branches turn the avatar about Y by deltaX/10 degrees with the sign of deltaX,
			// so a 30-pixel drag left turns it by -3 degrees; any exception is swallowed.
			if(deltaX<0){
				//scroll left
				menuWorld.avatar.transform.rotate(Vector3.Y,-(Math.abs(deltaX)/10f));
			} else {
				menuWorld.avatar.transform.rotate(Vector3.Y,(Math.abs(deltaX)/10f));
			}
		} catch (Exception e) {
		}

		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public void resume () {
		super.resume();
	}

	@Override
	public void pinchStop () {
	}

	@Override
	public void updateCamera (float deltaTime) {
		if (active) return; // Stop rendering after reported as disposed.
		menuWorld.render(stage,deltaTime);
	}

	@Override
	public void updateScene (float deltaTime) {

		if(Gdx.input.isTouched()) {
            // Zoom is reset to 1 before unprojecting so the button rectangles line up with the
            // unzoomed 480x800 layout, and restored afterwards.
            float savedZoom = stage.zoom;
            stage.zoom = 1f;
			stage.update();
            stage.unproject(vec3.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            stage.zoom = savedZoom;
            stage.update();
            if (BoundsHelper.containsPoint(exitButton, vec3.x, vec3.y)) {
				exitGame();
            }
			if (BoundsHelper.containsPoint(playButton, vec3.x, vec3.y)) {
				startGame();
			}
        }

		// Action 0 exits and 1 reapplies the current level; each is then reset to -1 so it runs
		// only once.
		int pendingAction = world.pollPendingAction();
		if (pendingAction == 0) {
			exitGame();
			world.setPendingAction(-1);
		} else if (pendingAction == 1) {
			world.setLevel(world.getLevel(), true);
			world.setPendingAction(-1);
		}
		// The start request is consumed before startGame so it does not fire again on the next
		// frame.
		if (world.hasPendingStart()) {
			world.consumePendingStart();
			startGame();
		}

		// Back exits at once, with no confirmation dialog.
		if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
			handleBack();
		}

	}

	public void dispose() {
		// active stops updateCamera from drawing the disposed scene; both startGame and exitGame
		// call this.
		active = true;
		menuWorld.dispose();
		tapSound.dispose();
	}

	public void playTap(Sound sound,float volume){
		// Plays only when the playSound preference was on when this screen was built.
		if(soundOn) {
			sound.play(volume);
		}
	}
}
