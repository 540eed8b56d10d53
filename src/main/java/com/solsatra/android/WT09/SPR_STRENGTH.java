/*
 * Declares package-private int constants: FRAME_0 to FRAME_36, each equal to its suffix with no
 * gap, and six ANIM_ values from 0 to 5.
 */
package com.solsatra.android.WT09;

interface SPR_STRENGTH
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
    public static final int FRAME_21 = 21;
    public static final int FRAME_22 = 22;
    public static final int FRAME_23 = 23;
    public static final int FRAME_24 = 24;
    public static final int FRAME_25 = 25;
    public static final int FRAME_26 = 26;
    public static final int FRAME_27 = 27;
    public static final int FRAME_28 = 28;
    
    /**
     * The blank lines set apart 29, 30 to 32, 33 and 34 to 36 without breaking the count, and the
     * last FRAME_ value is 36.
     */
    public static final int FRAME_29 = 29;
    
    public static final int FRAME_30 = 30;
    public static final int FRAME_31 = 31;
    public static final int FRAME_32 = 32;
    
    public static final int FRAME_33 = 33;
    
    public static final int FRAME_34 = 34;
    public static final int FRAME_35 = 35;
    public static final int FRAME_36 = 36;
    
    
    /**
     * The ANIM_ constants form pairs in which each *_BAR value is even and the matching *_MAX
     * value is one higher, so adding 1 to a bar constant gives its max. For example,
     * ANIM_STRIKE_BAR is 4 and 4 + 1 = 5 = ANIM_STRIKE_MAX, and ANIM_ENERGY_BAR_EXTRA is 2 and 2 +
     * 1 = 3 = ANIM_ENERGY_MAX_EXTRA.
     */
    public static final int ANIM_ENERGY_BAR = 0;
    public static final int ANIM_ENERGY_MAX = 1;
    public static final int ANIM_ENERGY_BAR_EXTRA = 2;
    public static final int ANIM_ENERGY_MAX_EXTRA = 3;
    public static final int ANIM_STRIKE_BAR = 4;
    public static final int ANIM_STRIKE_MAX = 5;
}
