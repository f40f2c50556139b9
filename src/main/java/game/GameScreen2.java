package game;

import com.melvetia.abena.AppBridge;
import com.melvetia.abena.GameInputAdapter;
import core.Gdx;
import core.Preferences;
import graphics.Camera;
import input.InputHandler;
import relativeX2.Vector2;
import relativeX2.Vector3;

/**
 * Game screen that routes gestures through an InputHandler and leaves through advanceScreen when
 * the back key, a back request or a close request is seen.
 */
public  class GameScreen2 extends SceneAdapter implements InputHandler.Listener {

	float zoom = 1f;
	public static Vector3 tmpVector ;
	GameInputAdapter app;
	AppBridge platform;
	Camera camera;
	private final AvatarRenderer world;
	Preferences prefs;
	InputHandler inputHandler;

	/**
	 * Static, so both flags are shared by every instance and survive a new screen being built.
	 */
	public static boolean switchPending;
	public static boolean resumePending;

	public GameScreen2(GameInputAdapter app){
		this.app=app;
		platform=app.bridge;
		platform.enterGameScreen();

		camera = new Camera(  800,480);
		camera.h(400, 240);
		camera.g();

		world = new AvatarRenderer(platform,camera);

		// Cleared here so a switch left set by an earlier instance does not send this one straight
		// to the menu.
		switchPending=false;
		prefs = Gdx.app.c1("com.melvetia.abena.settings.prefs");
		prefs.a("playSound",true);

		tmpVector=new Vector3();

		inputHandler=new InputHandler(this);
		Gdx.input.f(inputHandler);
	}

	private void advanceScreen() {
		platform.showInterstitial();
		platform.leaveGameScreen();

		platform.stopGameSession();
		// A pending switch wins over a pending resume; with neither set, only the platform calls
		// run and the screen stays.
		if(switchPending ) {
			app.setScreen(new MenuScreen(app));
			finish();

		}else if(resumePending){
			finish();
			// Cleared so the next call does not resume again.
			resumePending=false;
			platform.resumeApp();
		}

	}

	@Override
	public void dispose() {
		super.dispose();
		if(inputHandler!=null)
			Gdx.input.f(inputHandler);
	}

	@Override
	public void pause() {
		super.pause();
	}
	@Override
	public void resize( int w, int h ) {
		super.resize(w,h);
		world.camera.j=w;
		world.camera.k=h;
		world.camera.g();
	}

	@Override
	public boolean zoom (float initialDistance, float distance){

			// The pinch ratio scales the value saved at the last panStop, and the result is held
			// in 0.5 to 1.5. With zoom 1, a start of 200 and a current 100 give 2, which is
			// clamped to 1.5 and returns false.
			camera.n = ( (initialDistance / distance) * zoom);
			if (camera.n >= 1.5f) {
				camera.n = 1.5f;
				camera.g();
				return false;
			} else if (camera.n <= .5f) {
				camera.n = .5f;
				camera.g();
				return false;
			} else {
				camera.g();
				world.camera.n = camera.n * 100f;
				world.camera.g();

				if (world.camera.n > 150f) {
					world.camera.n = 150f;
				}
				if (world.camera.n < 50f) {
					world.camera.n = 50f;
				}
				world.camera.g();

			}
		return true;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		try {
			// Only the sign of deltaX is used, and the amount comes from x: x=200 gives 0.5. Any
			// exception is ignored, and pan always returns false.
			if (deltaX < 0) {
				world.avatar.d.x(Vector3.l, -(x / 400));
			} else {
				world.avatar.d.x(Vector3.l, (x / 400));
			}
		}catch(Exception ex){

		}
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		// Saves the current value as the base for the next zoom call.
		zoom = camera.n;
		return false;
	}

	@Override
	public void pinchStop() {

	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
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

	@Override
	public boolean touchUp(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public void resume(){
		super.resume();
	}

	@Override
	public void updateCamera(float delta) {
		// Set by finish after the world is disposed, so it is never rendered after that.
		if(active){


			return;
		}

		world.render(camera, delta);

	}

	@Override
	public void updateScene(float delta) {

		if(Gdx.input.g()){
			camera.e(tmpVector.v(Gdx.input.h(), Gdx.input.i(), 0));
		}


		// key code 4 is the back key
		if (Gdx.input.a(4)||platform.isBackRequested()) {
			advanceScreen();
		}
		if(platform.isCloseRequested()){
			advanceScreen();
		}
	}

	public void finish(){
		// Set before the dispose so updateCamera stops drawing the world.
		active=true;
		world.dispose();
	}
}
