/*
 * Draws one texture that bobs vertically on a sine wave and cycles between two timed phases whose
 * timers and flags are static, so every instance shares one phase and one clock. Callers must call
 * update once per frame before render; pause and resume restart the shared clock.
 */
package app.theatre;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.Gdx;

public class BobbingSprite {
    private Sprite sprite;
    private float x, y;
    /**
     * Vertical offset is sin(bobTime * 5) * 20, so the sprite moves up to 20 units above and below
     * its base y, one full cycle taking about 1.26 seconds.
     */
    private float bobAmplitude = 20f;
    private float bobFrequency = 5f;
    private float bobTime = 0f;
    public static float fadeInTime = 15f;
    public static float fadeOutTime = 15f;
    public static boolean fadingIn = true;
    /**
     * Shared phase clock; lastFrameId makes it advance by one frame's delta however many instances
     * are updated in that frame.
     */
    private static float elapsed = 0f;
    private static long lastFrameId = -1;
    public static float fadeAmount = 0.5f;
    /**
     * Package-visible so SeatPicker can ignore taps while the markers are paused.
     */
    static boolean paused = false;

    public BobbingSprite(String path) {
        sprite = new Sprite(new Texture(Gdx.files.internal(path)));
        // x and y are still 0 here, so the sprite sits at the origin until setX, setY and update
        // run.
        sprite.setPosition(x, y);
    }
    
    public static void pause() {
        elapsed = 0;
        paused = true;
    }
    
    public static void resume() {
        elapsed = 0;
        paused = false;
    }
    
    public void render(SpriteBatch batch) {
    	if(paused) {
    		return;
    	}
    	
    	// Only the drawn phase renders the sprite; during the other phase nothing is drawn.
    	if(fadingIn) {
    		sprite.draw(batch);
    	}    
    }
    
    public void setAlpha(float alpha) {
    	sprite.setAlpha(alpha);
    }
    
    public void setSize(float width, float height) {
    	sprite.setSize(width, height);
    }


    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
    
    /**
     * Base x and y from setX and setY take effect only here, when the bob offset is added and the
     * sprite is moved.
     */
    public void update() {
    	
    	if(paused) {
    		return;
    	}
    	
        bobTime += Gdx.graphics.getDeltaTime();
                
        long frameId = Gdx.graphics.getFrameId();
        if(frameId != lastFrameId) {
        	lastFrameId = frameId;
        	elapsed += Gdx.graphics.getDeltaTime();
        }
                
        float yOffset = (float) Math.sin(bobTime * bobFrequency) * bobAmplitude;
        sprite.setPosition(x, y + yOffset);
        
        if(fadingIn) {
        	// Alpha falls from 1 towards 1 - fadeAmount; with fadeInTime 40 and elapsed 20, factor
        	// is 0.5 and alpha 0.75. A fadeInTime of 0 ends this phase on its first update.
        	if(elapsed < fadeInTime) {
        		float factor = (elapsed/fadeInTime);
        		setAlpha(1 - factor * fadeAmount);
        	} else {
        		fadingIn = false;
        		elapsed = 0f;
        	}
        } else {
        	// Alpha rises from 0 towards fadeAmount; a fadeOutTime of 0 ends this phase on the
        	// first update that reaches it.
        	if(elapsed < fadeOutTime) {
        		float factor = (elapsed/fadeOutTime);
        		setAlpha(factor * fadeAmount);
        	} else {
        		fadingIn = true;
          		elapsed = 0f;
        	}
        }
    }
    
}
