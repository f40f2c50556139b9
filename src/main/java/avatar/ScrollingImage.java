/*
 * Moves a sprite back and forth horizontally between minX and maxX at speed units per second,
 * pausing a random two to five seconds at each turn. It draws the sprite with a destination-color
 * blend only while enabled. update advances the position and should run each frame before draw,
 * and the bounds need setting before enabling, since both start at zero.
 */
package avatar;

import com.badlogic.gdx.graphics.g2d.Sprite;

import com.badlogic.gdx.graphics.GL20;

import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.math.MathUtils;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import com.badlogic.gdx.utils.TimeUtils;

/**
 * A scrolling image with a specified speed.
 */
public class ScrollingImage {
	private float x = 0;
	private float y = 0;
	public float speed = 30;
	public float minX;
	public float maxX;
	public boolean movingRight = true;
	public boolean enabled = false;
	private long lastTurnTime = 0;
	private long pauseDuration = 0;

	private Sprite sprite;

	public ScrollingImage (Texture texture) {
		sprite = new Sprite(texture);
		lastTurnTime = 0;
		pauseDuration = 0;
	}

	public void draw (SpriteBatch batch, float parentAlpha) {
		// The blend function is reset to normal alpha blending after this block whether or not the
		// sprite was drawn, so later draws in the same batch are unaffected.
		if (enabled) {
				// GL_DST_COLOR, GL_SRC_ALPHA
				batch.setBlendFunction(GL20.GL_DST_COLOR,
						GL20.GL_SRC_ALPHA);
				sprite.draw(batch, parentAlpha);
		}
			
		// GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
		batch.setBlendFunction(GL20.GL_SRC_ALPHA,
				GL20.GL_ONE_MINUS_SRC_ALPHA);
	}

	public void setBounds (float minX, float maxX) {
		this.minX = minX;
		this.maxX = maxX;
	}

	public void setPosition (float x, float y) {
		this.x = x;
		this.y = y;
		sprite.setPosition(x, y);
	}

	public void setSize (float width, float height) {
		sprite.setSize(width, height);
	}

	public void update (float delta) {
		if (enabled && TimeUtils.millis() - lastTurnTime >= pauseDuration) {
			if (movingRight)
				x += speed * delta;
			else
				x -= speed * delta;
			// The right limit subtracts the sprite width so the right edge turns at maxX; e.g.
			// maxX 800 and width 100 turn at x 700. x is not clamped, so it can pass a limit by up
			// to speed * delta.
			if (x <= minX || x >= maxX - sprite.getWidth()) {
				movingRight = !movingRight;
				// Movement is skipped until this many milliseconds, between 2000 and 5000, have
				// passed since lastTurnTime.
				pauseDuration = MathUtils.random(2000, 5000);
				lastTurnTime = TimeUtils.millis();
			}
		}
		// The sprite follows x even while disabled, keeping it in step with setPosition calls.
		sprite.setPosition(x, y);
	}
}
