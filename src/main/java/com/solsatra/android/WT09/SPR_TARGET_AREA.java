/*
 * Declares package-private int constants: eight frame values, FRAME_0 to FRAME_7, and four
 * animation values, ANIM_0 to ANIM_3, each equal to its suffix.
 */
package com.solsatra.android.WT09;

interface SPR_TARGET_AREA
{
    public static final int FRAME_0 = 0;
    public static final int FRAME_1 = 1;
    public static final int FRAME_2 = 2;
    public static final int FRAME_3 = 3;
    public static final int FRAME_4 = 4;
    public static final int FRAME_5 = 5;
    public static final int FRAME_6 = 6;
    public static final int FRAME_7 = 7;
    
    public static final int ANIM_0 = 0;
    public static final int ANIM_1 = 1;
    public static final int ANIM_2 = 2;
    public static final int ANIM_3 = 3;
}
