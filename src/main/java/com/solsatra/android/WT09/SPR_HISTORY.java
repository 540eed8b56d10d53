/*
 * Declares one animation constant and eight consecutive frame constants from 0 to 7, with
 * FRAME_IMG_SCROLL_BAR taking the last value, 7, after FRAME_6.
 */
package com.solsatra.android.WT09;

interface SPR_HISTORY
{
    public static final int ANIM_PLAYER = 0;
    public static final int FRAME_0 = 0;
    public static final int FRAME_1 = 1;
    public static final int FRAME_2 = 2;
    public static final int FRAME_3 = 3;
    public static final int FRAME_4 = 4;
    public static final int FRAME_5 = 5;
    public static final int FRAME_6 = 6;
    public static final int FRAME_IMG_SCROLL_BAR = 7;
}
