/*
 * Declares package-private int constants, usable only inside this package: the FRAME_ values run
 * from 0 to 68 with no gap or repeat, and the ANIM_ values run from 0 to 7, so the two groups
 * share the values 0 to 7. As constant expressions they can label switch cases, but a FRAME_
 * constant and an ANIM_ constant of equal value cannot both label cases in one switch.
 */
package com.solsatra.android.WT09;

interface SPR_MENU_2
{
    public static final int FRAME_PLAYER_1P = 0;
    public static final int FRAME_PLAYER_COM = 1;
    public static final int FRAME_PLAYER_XP = 2;
    public static final int FRAME_PLAYER_XP2 = 3;
    public static final int FRAME_PLAYER_XPCOM = 4;
    public static final int FRAME_PLAYER_INFOBOX_BG = 5;
    public static final int FRAME_PLAYER_INFOBOX_BG1 = 6;
    /**
     * FRAME_PLAYER_SELECT_1 to _5 hold 7 to 11 in a row, so SELECT_1 + i reaches each of them for
     * i from 0 to 4, while i = 5 gives 12, which is FRAME_PLAYER_SELECTED_1.
     */
    public static final int FRAME_PLAYER_SELECT_1 = 7;
    public static final int FRAME_PLAYER_SELECT_2 = 8;
    public static final int FRAME_PLAYER_SELECT_3 = 9;
    public static final int FRAME_PLAYER_SELECT_4 = 10;
    public static final int FRAME_PLAYER_SELECT_5 = 11;
    /**
     * SELECTED_1 to _5 likewise run from 12 to 16, and the next value, 17, is FRAME_PLAYER_STAR.
     */
    public static final int FRAME_PLAYER_SELECTED_1 = 12;
    public static final int FRAME_PLAYER_SELECTED_2 = 13;
    public static final int FRAME_PLAYER_SELECTED_3 = 14;
    public static final int FRAME_PLAYER_SELECTED_4 = 15;
    public static final int FRAME_PLAYER_SELECTED_5 = 16;
    public static final int FRAME_PLAYER_STAR = 17;
    public static final int FRAME_PLAYER_1P_FRAME = 18;
    public static final int FRAME_PLAYER_COM_FRAME = 19;
    public static final int FRAME_PLAYER_ENERGY_BAR_1P = 20;
    public static final int FRAME_PLAYER_ENERGY_BAR_COM = 21;
    public static final int FRAME_PLAYER_FRAME_WHITE = 22;
    public static final int FRAME_LABEL_1P = 23;
    public static final int FRAME_LABEL_COM = 24;
    /**
     * The arrow frames go up, down, right, left (25 to 28), but ANIM_ARROW_L is 4 and ANIM_ARROW_R
     * is 5, so left and right are in a different order in the two groups.
     */
    public static final int FRAME_PLAYER_ARROW_UP = 25;
    public static final int FRAME_PLAYER_ARROW_DOWN = 26;
    public static final int FRAME_PLAYER_ARROW_RIGHT = 27;
    public static final int FRAME_PLAYER_ARROW_LEFT = 28;
    public static final int FRAME_FRAME = 29;
    public static final int FRAME_ACHI_UNLOCK_TITLE = 30;
    public static final int FRAME_ACHI_UNLOCK_CONFIRM = 31;
    public static final int FRAME_AAAA = 32;
    public static final int FRAME_BBBBB = 33;
    public static final int FRAME_CCCCC = 34;
    /**
     * Each court-style value equals 35 + 2 × first digit + second digit; for example
     * FRAME_COURT_STYLE_21 is 35 + 4 + 1 = 40.
     */
    public static final int FRAME_COURT_STYLE_00 = 35;
    public static final int FRAME_COURT_STYLE_01 = 36;
    public static final int FRAME_COURT_STYLE_10 = 37;
    public static final int FRAME_COURT_STYLE_11 = 38;
    public static final int FRAME_COURT_STYLE_20 = 39;
    public static final int FRAME_COURT_STYLE_21 = 40;
    /**
     * FRAME_CUP1 at 41 is followed by its five suffixed frames, 42 to 46, and FRAME_CUP2 at 47 by
     * eleven frames, 48 to 58, so FRAME_CUP2_n equals 47 + n.
     */
    public static final int FRAME_CUP1 = 41;
    public static final int FRAME_CUP1_1 = 42;
    public static final int FRAME_CUP1_2 = 43;
    public static final int FRAME_CUP1_3 = 44;
    public static final int FRAME_CUP1_4 = 45;
    public static final int FRAME_CUP1_5 = 46;
    public static final int FRAME_CUP2 = 47;
    public static final int FRAME_CUP2_1 = 48;
    public static final int FRAME_CUP2_2 = 49;
    public static final int FRAME_CUP2_3 = 50;
    public static final int FRAME_CUP2_4 = 51;
    public static final int FRAME_CUP2_5 = 52;
    public static final int FRAME_CUP2_6 = 53;
    public static final int FRAME_CUP2_7 = 54;
    public static final int FRAME_CUP2_8 = 55;
    public static final int FRAME_CUP2_9 = 56;
    public static final int FRAME_CUP2_10 = 57;
    public static final int FRAME_CUP2_11 = 58;
    /**
     * R0 to R4 fill 59 to 63 and L0 to L4 fill 64 to 68, so FRAME_ABILITY_L0 equals
     * FRAME_ABILITY_R0 + 5, and index n on either side is that side's 0 value plus n.
     */
    public static final int FRAME_ABILITY_R0 = 59;
    public static final int FRAME_ABILITY_R1 = 60;
    public static final int FRAME_ABILITY_R2 = 61;
    public static final int FRAME_ABILITY_R3 = 62;
    public static final int FRAME_ABILITY_R4 = 63;
    public static final int FRAME_ABILITY_L0 = 64;
    public static final int FRAME_ABILITY_L1 = 65;
    public static final int FRAME_ABILITY_L2 = 66;
    public static final int FRAME_ABILITY_L3 = 67;
    public static final int FRAME_ABILITY_L4 = 68;
    
    public static final int ANIM_ARROW_UP = 0;
    public static final int ANIM_ARROW_DOWN = 1;
    public static final int ANIM_PLAYER_SELECT = 2;
    public static final int ANIM_PLAYER_SELECTED = 3;
    public static final int ANIM_ARROW_L = 4;
    public static final int ANIM_ARROW_R = 5;
    public static final int ANIM_CUP1 = 6;
    public static final int ANIM_CUP2 = 7;
}
