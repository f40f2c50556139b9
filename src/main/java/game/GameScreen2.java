/*
 * Runs a touch-driven screen that shows an avatar scene and returns to the menu or back to the app
 * on request. The constructor builds an 800 by 480 orthographic camera and the scene, then
 * registers itself as the gesture listener. A pinch changes the camera zoom and keeps the scene
 * camera's field of view between 50 and 150 degrees. A horizontal drag turns the avatar. Each
 * frame, updateScene checks the back key and the platform's back and close requests, and
 * advanceScreen acts on the static flags switchPending and resumePending; finish disposes the
 * scene and stops updateCamera from rendering it.
 */
package game;

import com.melvetia.abena.AppBridge;
import com.melvetia.abena.GameInputAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

public  class GameScreen2 extends SceneAdapter implements GestureDetector.GestureListener {

	/**
	 * Baseline for pinch zooming: zoom() multiplies the finger-distance ratio by this value, and
	 * only panStop copies camera.zoom back into it.
	 */
	float zoom = 1f;
	public static Vector3 tmpVector ;
	GameInputAdapter app;
	AppBridge platform;
	OrthographicCamera camera;
	private final AvatarScene world;
	Preferences prefs;
	GestureDetector inputHandler;

	public static boolean switchPending;
	public static boolean resumePending;

	public GameScreen2(GameInputAdapter app){
		this.app=app;
		platform=app.bridge;
		platform.enterGameScreen();

		// Moving the camera by half its size puts world (0,0) at the lower-left corner of the view
		// and (800,480) at the upper right.
		camera = new OrthographicCamera(  800,480);
		camera.translate(400, 240);
		camera.update();

		world = new AvatarScene(platform);

		// Only switchPending is reset here; resumePending keeps whatever value it had before this
		// screen was built.
		switchPending=false;
		prefs = Gdx.app.getPreferences("com.melvetia.abena.settings.prefs");
		prefs.getBoolean("playSound",true);

		tmpVector=new Vector3();

		inputHandler=new GestureDetector(this);
		// From here on, touches reach this screen's gesture methods instead of any earlier input
		// processor.
		Gdx.input.setInputProcessor(inputHandler);
	}

	/**
	 * The three platform calls run every time. After them switchPending wins over resumePending,
	 * and with neither flag set the screen stays up and its scene is not disposed.
	 */
	private void advanceScreen() {
		platform.showInterstitial();
		platform.leaveGameScreen();

		platform.stopGameSession();
		if(switchPending ) {
			app.setScreen(new MenuScreen(app));
			finish();

		}else if(resumePending){
			// finish disposes the scene before resumeApp runs, and clearing the flag means a later
			// call with switchPending also false only repeats the platform calls.
			finish();
			resumePending=false;
			platform.resumeApp();
		}

	}

	@Override
	public void dispose() {
		super.dispose();
		// The processor is cleared only if it is still this screen's detector, so one set by a
		// newer screen stays in place.
		if(inputHandler!=null && Gdx.input.getInputProcessor()==inputHandler)
			Gdx.input.setInputProcessor(null);
	}

	@Override
	public void pause() {
		super.pause();
	}
	@Override
	public void resize( int w, int h ) {
		super.resize(w,h);
		// Only the scene camera follows the window's pixel size; the orthographic camera keeps its
		// 800 by 480 view.
		world.camera.viewportWidth=w;
		world.camera.viewportHeight=h;
		world.camera.update();
	}

	@Override
	public boolean zoom (float initialDistance, float distance){

			// Spreading the fingers makes distance larger and the zoom smaller. With a baseline of
			// 1, going from 200 to 100 pixels gives 2.0, which is pinned to 1.5 with a 150 degree
			// view; going from 200 to 400 gives 0.5, which is pinned with a 50 degree view.
			camera.zoom = ( (initialDistance / distance) * zoom);
			if (camera.zoom >= 1.5f) {
				camera.zoom = 1.5f;
				camera.update();
				world.camera.fieldOfView = 150f;
				world.camera.update();
				return false;
			} else if (camera.zoom <= .5f) {
				camera.zoom = .5f;
				camera.update();
				world.camera.fieldOfView = 50f;
				world.camera.update();
				return false;
			} else {
				camera.update();
				// At this point the zoom lies strictly between 0.5 and 1.5, so the field of view
				// is the zoom times 100; for example, 0.8 gives 80 degrees.
				world.camera.fieldOfView = camera.zoom * 100f;
				world.camera.update();

				if (world.camera.fieldOfView > 150f) {
					world.camera.fieldOfView = 150f;
				}
				if (world.camera.fieldOfView < 50f) {
					world.camera.fieldOfView = 50f;
				}
				world.camera.update();

			}
		return true;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		try {
			// The turn follows the finger's movement, a tenth of a degree per pixel. Any
			// exception is ignored, and pan always returns false.
			if (deltaX < 0) {
				world.avatar.transform.rotate(Vector3.Y, -(Math.abs(deltaX) / 10f));
			} else {
				world.avatar.transform.rotate(Vector3.Y, (Math.abs(deltaX) / 10f));
			}
		}catch(Exception ex){

		}
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		// This saves the zoom reached so far as the baseline, so the next pinch scales from here
		// and not from 1.
		zoom = camera.zoom;
		return false;
	}

	@Override
	public void pinchStop() {

	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {

		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialFirstPointer,
						 Vector2 initialSecondPointer, Vector2 firstPointer,
						 Vector2 secondPointer) {
		return true;
	}

	// Not part of GestureListener; nothing calls it.
	public boolean touchUp(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		return false;
	}

	@Override
	public void resume(){
		super.resume();
	}

	@Override
	public void updateCamera(float delta) {
		// Once finish has set active, the disposed scene is never rendered again.
		if(active){


			return;
		}

		world.render(camera, delta);

	}

	@Override
	public void updateScene(float delta) {

		if(Gdx.input.isTouched()){
			// This leaves the touched point in tmpVector, converted to the 800 by 480 world
			// coordinates.
			camera.unproject(tmpVector.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		}


		// The back key or a back request from the platform leaves the screen
		if (Gdx.input.isKeyPressed(Input.Keys.BACK)||platform.isBackRequested()) {
			// This runs on every frame in which the key is held or the request stays set.
			advanceScreen();
		}
		// This is checked apart from the back test, so in a frame where both hold, advanceScreen
		// runs twice.
		if(platform.isCloseRequested()){
			advanceScreen();
		}
	}

	/**
	 * Setting active first makes updateCamera skip rendering from the next frame onward.
	 */
	public void finish(){
		active=true;
		world.dispose();
	}
}
