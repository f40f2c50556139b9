/*
 * A scene2d actor that draws a single solid colour over its bounds, built once into a texture of
 * the given size. drawWithAlpha fades it by a parent alpha, and dispose frees the texture.
 */
package com.melvetia.abena;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

public class BackgroundImage extends com.badlogic.gdx.scenes.scene2d.Actor {

    private Texture texture;

    public BackgroundImage(float x, float y, float width, float height, com.badlogic.gdx.graphics.Color color) {
        // The pixmap size is truncated to whole pixels while the actor keeps the float size, so
        // the texture is stretched to fit. A width of 10.7, for example, gives a 10-pixel texture
        // drawn 10.7 wide.
        buildTexture((int)width, (int)height, color);

        setX(x);
        setY(y);
        setWidth(width);
        setHeight(height);
    }

    private void buildTexture(int width, int height, com.badlogic.gdx.graphics.Color color) {
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        pixmap.setColor(color);

        pixmap.fillRectangle(0, 0, width, height);

        texture = new Texture(pixmap);

        // The Texture keeps its own copy of the pixels once built, so the pixmap can be freed
        // straight away.
        pixmap.dispose();
    }

    public void drawWithAlpha(com.badlogic.gdx.graphics.g2d.Batch batch, float alpha) {

        com.badlogic.gdx.graphics.Color color = getColor();

        // The actor's own alpha is multiplied by the passed alpha; the batch keeps this colour
        // after the call.
        batch.setColor(
                color.r,
                color.g,
                color.b,

                color.a * alpha
        );

        batch.draw(texture, getX(), getY(), getWidth(), getHeight());
    }

    /** Frees the texture; the owner calls this when its screen is disposed. */
    public void dispose() {
        texture.dispose();
    }
}
