/*
 * Declares package-private int constants in two runs that each start at zero: FRAME_0 to FRAME_20,
 * each equal to its suffix, and twelve ANIM_ values from 0 to 11.
 */
package com.solsatra.android.WT09;

interface SPR_MENU_3
{
    public static final int FRAME_0 = 0;
    public static final int FRAME_1 = 1;
    public static final int FRAME_2 = 2;
    public static final int FRAME_3 = 3;
    public static final int FRAME_4 = 4;
    public static final int FRAME_5 = 5;
    public static final int FRAME_6 = 6;
    public static final int FRAME_7 = 7;
    public static final int FRAME_8 = 8;
    public static final int FRAME_9 = 9;
    public static final int FRAME_10 = 10;
    public static final int FRAME_11 = 11;
    public static final int FRAME_12 = 12;
    public static final int FRAME_13 = 13;
    public static final int FRAME_14 = 14;
    public static final int FRAME_15 = 15;
    public static final int FRAME_16 = 16;
    public static final int FRAME_17 = 17;
    public static final int FRAME_18 = 18;
    public static final int FRAME_19 = 19;
    public static final int FRAME_20 = 20;
    
    /**
     * The first five ANIM_ constants have names rather than numbers, from ANIM_N at 0 to ANIM_HOME
     * at 4. From ANIM_5 on, each name repeats its value, so the run has no gap up to 11.
     */
    public static final int ANIM_N = 0;
    public static final int ANIM_P = 1;
    public static final int ANIM_OK = 2;
    public static final int ANIM_STA = 3;
    public static final int ANIM_HOME = 4;
    public static final int ANIM_5 = 5;
    public static final int ANIM_6 = 6;
    public static final int ANIM_7 = 7;
    public static final int ANIM_8 = 8;
    public static final int ANIM_9 = 9;
    public static final int ANIM_10 = 10;
    public static final int ANIM_11 = 11;

}
