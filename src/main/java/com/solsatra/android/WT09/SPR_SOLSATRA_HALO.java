/*
 * Declares one animation constant, 0, and nine frame constants from 0 to 8, where FRAME_ALL takes
 * 0 in place of a numbered name.
 */
package com.solsatra.android.WT09;

interface SPR_SOLSATRA_HALO
{
    public static final int ANIM_INITLOADING = 0;
    public static final int FRAME_ALL = 0;
    public static final int FRAME_1 = 1;
    public static final int FRAME_2 = 2;
    public static final int FRAME_3 = 3;
    public static final int FRAME_4 = 4;
    public static final int FRAME_5 = 5;
    public static final int FRAME_6 = 6;
    public static final int FRAME_7 = 7;
    public static final int FRAME_8 = 8;
}
