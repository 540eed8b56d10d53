/*
 * Declares package-private int constants whose FRAME_ values cover 0 to 35 once each, named slots
 * included, and whose ANIM_ values run from 0 to 10. Some names also appear in SPR_MENU_ALL with
 * different values, so code that implements both interfaces must qualify those names with the
 * interface name.
 */
package com.solsatra.android.WT09;

interface SPR_PLAYER
{
    public static final int FRAME_MALE_0 = 0;
    /**
     * FRAME_MALE_9 is 9 here, which makes the male run 0 to 9 hold ten values; FRAME_MALE_PAT
     * (16), FRAME_MALE_DEAULT (17) and FRAME_FEMALE_0 (18) follow FRAME_15.
     */
    public static final int FRAME_MALE_9 = 9;
    public static final int FRAME_FEMALE_0 = 18;
    public static final int FRAME_FEMALE_7 = 25;
    public static final int FRAME_MALE_PAT = 16;
    public static final int FRAME_MALE_DEAULT = 17;
    public static final int FRAME_FEMALE_NIKI = 34;
    public static final int FRAME_FEMALE_DEAULT = 35;
    
    /**
     * The numbered frames fill the gaps that the named ones leave, so there is no FRAME_n for 0,
     * 9, 16 to 18, 25, 34 or 35.
     */
    public static final int FRAME_1 = 1;
    public static final int FRAME_2 = 2;  
    public static final int FRAME_3 = 3;
    public static final int FRAME_4 = 4;
    public static final int FRAME_5 = 5;
    public static final int FRAME_6 = 6;
    public static final int FRAME_7 = 7;
    public static final int FRAME_8 = 8;
    public static final int FRAME_10 = 10;
    public static final int FRAME_11 = 11;
    public static final int FRAME_12 = 12;
    public static final int FRAME_13 = 13;
    public static final int FRAME_14 = 14;
    public static final int FRAME_15 = 15;
    public static final int FRAME_19 = 19;
    public static final int FRAME_20 = 20;
    public static final int FRAME_21 = 21;
    public static final int FRAME_22 = 22;
    public static final int FRAME_23 = 23;
    public static final int FRAME_24 = 24;
    public static final int FRAME_26 = 26;
    public static final int FRAME_27 = 27;
    public static final int FRAME_28 = 28;
    public static final int FRAME_29 = 29;
    public static final int FRAME_30 = 30;
    public static final int FRAME_31 = 31;
    public static final int FRAME_32 = 32;
    public static final int FRAME_33 = 33;
    
    public static final int ANIM_0 = 0;
    public static final int ANIM_1 = 1;
    public static final int ANIM_2 = 2;
    public static final int ANIM_3 = 3;
    public static final int ANIM_4 = 4;
    public static final int ANIM_5 = 5;
    public static final int ANIM_6 = 6;
    public static final int ANIM_7 = 7;
    public static final int ANIM_8 = 8;
    public static final int ANIM_9 = 9;    
    public static final int ANIM_10 = 10;
}
