/*
 * Declares the animation constant ANIM_0 as 0 and eight frame constants, FRAME_0 to FRAME_7, each
 * equal to the number in its name.
 */
package com.solsatra.android.WT09;

interface SPR_LOADINGBALL
{
    public static final int ANIM_0 = 0;
    public static final int FRAME_0 = 0;
    public static final int FRAME_1 = 1;
    public static final int FRAME_2 = 2;
    public static final int FRAME_3 = 3;
    public static final int FRAME_4 = 4;
    public static final int FRAME_5 = 5;
    public static final int FRAME_6 = 6;
    public static final int FRAME_7 = 7;
}
