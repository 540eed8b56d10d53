/*
 * Holds two package-private constants, FRAME_0 and ANIM_0, both equal to 0.
 */
package com.solsatra.android.WT09;

interface SPR_SPLASHICON
{
    public static final int FRAME_0 = 0; 
    
    public static final int ANIM_0 = 0; 
}
