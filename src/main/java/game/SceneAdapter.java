/*
 * Screen base that splits update into updateScene then updateCamera, with every Screen callback,
 * render included, left empty for subclasses to override.
 */
package game;

import com.badlogic.gdx.Screen;

public abstract class SceneAdapter implements Screen {
    public boolean active;

    /**
     * The scene advances first, so updateCamera works from the scene state for the same delta.
     */
    public void update(float delta) {
        updateScene(delta);
        updateCamera(delta);
    }

    public abstract void updateCamera(float delta);

    public abstract void updateScene(float delta);

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void render(float delta) {
    }

    @Override
    public void dispose() {
    }
}
