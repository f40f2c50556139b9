package com.melvetia.abena;

import x2.i_2;

public class BoundsHelper
{

    /**
     * Edges are inclusive. A point exactly at h + j or i + k counts as inside.
     */
    public static boolean containsPoint(i_2 bounds, float pointerX, float pointerY)
    {

        if (bounds.h <= pointerX
                && bounds.h + bounds.j >= pointerX)
        {
            if (bounds.i <= pointerY
                    && bounds.i + bounds.k >= pointerY)
            {

                return true;
            }

            return false;

        }
        return false;
        }

    }
