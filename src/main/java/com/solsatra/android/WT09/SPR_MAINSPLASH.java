/*
 * Declares ANIM_0 and FRAME_0, each with the value 0.
 */
package com.solsatra.android.WT09;

interface SPR_MAINSPLASH
{
    public static final int ANIM_0 = 0;
    public static final int FRAME_0 = 0;
}
