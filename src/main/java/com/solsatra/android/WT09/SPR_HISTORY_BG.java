/*
 * Declares animation ANIM_PLAYER and frame FRAME_0, both equal to 0.
 */
package com.solsatra.android.WT09;

interface SPR_HISTORY_BG
{
    public static final int ANIM_PLAYER = 0;
    public static final int FRAME_0 = 0;
}
