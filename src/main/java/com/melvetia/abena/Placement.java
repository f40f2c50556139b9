/*
 * A mutable holder for a frame index, a variant, x and y scales and a flipped flag. The
 * constructor takes the variant before the scales.
 */
package com.melvetia.abena;

public class Placement {

    public int frame;
    public boolean flipped;
    public float scaleX;
    public float scaleY;
    public int variant;

    public Placement(int frame, int variant, float scaleX, float scaleY, boolean flipped) {
        this.frame = frame;
        this.variant = variant;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.flipped = flipped;
    }
}
