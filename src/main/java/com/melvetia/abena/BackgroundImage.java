package com.melvetia.abena;

import g2.k_2;
import g2.m_2;

/**
 * Solid rectangle whose texture is filled with one colour once, then drawn tinted by its colour
 * and a caller alpha.
 */
public class BackgroundImage extends a3.a_2 {

    private m_2 texture;

    public BackgroundImage(float x, float y, float width, float height, g2.b_2 color) {
        buildTexture((int)width, (int)height, color);

        i(x);
        j(y);
        h(width);
        g(height);
    }

    private void buildTexture(int width, int height, g2.b_2 color) {
        k_2 pixmap = new k_2(width, height, k_2.c_2.RGBA8888);
        pixmap.S(color);

        pixmap.s(0, 0, width, height);

        texture = new m_2(pixmap);

        pixmap.a();
    }

    public void drawWithAlpha(h2.a_2 batch, float alpha) {

        g2.b_2 color = a();

        // The fourth component is multiplied by alpha. For example, 0.8 × 0.5 = 0.4.
        batch.H(
                color.a,
                color.b,
                color.c,

                color.d * alpha
        );

        batch.J(texture, d(), e(), c(), b());
    }
}
