/*
 * Tests whether a point lies in a rectangle with its edges counted as inside. A pointer exactly on
 * bounds.x + width or bounds.y + height still returns true.
 */
package com.melvetia.abena;

import com.badlogic.gdx.math.Rectangle;

public class BoundsHelper
{

    public static boolean containsPoint(Rectangle bounds, float pointerX, float pointerY)
    {

        if (bounds.x <= pointerX
                && bounds.x + bounds.width >= pointerX)
        {
            if (bounds.y <= pointerY
                    && bounds.y + bounds.height >= pointerY)
            {

                return true;
            }

            return false;

        }
        return false;
        }

    }
