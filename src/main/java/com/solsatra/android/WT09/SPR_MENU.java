/*
 * Declares five animation constants, 0 to 4, and twenty-nine frame constants, 0 to 28 with no
 * gaps, and the two sets overlap in value. Some animations share a name and a value with a frame,
 * such as main menu down at 0, but not all do: ANIM_LOAD_TXT_BG is 4 while FRAME_LOAD_TXT_BG is 5.
 */
package com.solsatra.android.WT09;

interface SPR_MENU
{
    public static final int ANIM_MAIN_MENU_DOWN = 0;
    public static final int ANIM_MAIN_MENU_ITEM = 1;
    public static final int ANIM_ARROW_UP = 2;
    public static final int ANIM_ARROW_DOWN = 3;
    public static final int ANIM_LOAD_TXT_BG = 4;
    public static final int FRAME_MAIN_MENU_DOWN = 0;
    public static final int FRAME_MAIN_MENU_LEFT = 1;
    public static final int FRAME_MAIN_MENU_RIGHT = 2;
    public static final int FRAME_MAIN_MENU_ITEM = 3;
    public static final int FRAME_ARROW_UP = 4;
    public static final int FRAME_LOAD_TXT_BG = 5;
    public static final int FRAME_LOAD_BALL = 6;
    public static final int FRAME_7 = 7;
    public static final int FRAME_MAIN_MENU_BAR = 8;
    public static final int FRAME_BAR = 9;
    public static final int FRAME_SOUND_CONFIRM = 10;
    public static final int FRAME_SOUND_CONFIRM1 = 11;
    public static final int FRAME_SOUND_CONFIRM2 = 12;
    public static final int FRAME_OPT_ITEM_SELECTED = 13;
    public static final int FRAME_OPT_ITEM = 14;
    public static final int FRAME_OPT_BIG_RECT = 15;
    public static final int FRAME_16 = 16;
    public static final int FRAME_17 = 17;
    public static final int FRAME_18 = 18;
    /**
     * The player select, selected and attribute frames take the consecutive values 19 to 21.
     */
    public static final int FRAME_PLAYER_SELECT = 19;
    public static final int FRAME_PLAYER_SELECTED = 20;
    public static final int FRAME_PLAYER_ATTRIBUTE = 21;
    public static final int FRAME_WEEK = 22;
    /**
     * The option item parts are ordered L, R, M at 23 to 25, so the middle piece comes last,
     * unlike the start, mid and end week pieces that follow.
     */
    public static final int FRAME_OPT_ITEM_L = 23;
    public static final int FRAME_OPT_ITEM_R = 24;
    public static final int FRAME_OPT_ITEM_M = 25;
    public static final int FRAME_WEEK_START = 26;
    public static final int FRAME_WEEK_MID = 27;
    public static final int FRAME_WEEK_END = 28;

}
