/*
 * Holds two package-private constants, ANIM_CAMERA_SMASH and FRAME_BIG_BALL, both 0.
 */
package com.solsatra.android.WT09;

interface SPR_SMASH
{    
    public static final int ANIM_CAMERA_SMASH = 0;
    
    public static final int FRAME_BIG_BALL = 0;
}
