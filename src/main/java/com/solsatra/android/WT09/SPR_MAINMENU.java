/*
 * Declares the frame and animation index constants for one sprite set, listed out of numeric
 * order. Taken together, the FRAME_ constants cover every value from 0 to 127 exactly once, and
 * the ANIM_ constants cover 0 to 17 exactly once, so a new frame takes 128 and a new animation
 * takes 18 unless an existing value is meant to be shared. The two sets use the same numbers, so
 * an ANIM_ constant and a FRAME_ constant are not interchangeable even when their names match.
 */
package com.solsatra.android.WT09;

interface SPR_MAINMENU
{
    public static final int FRAME_ICON_BALL = 0;
    /**
     * The training, home and match icon frames are 16, 17 and 18, while their same-named ANIM_
     * constants further down are 0, 1 and 2.
     */
    public static final int FRAME_ICON_TRAINING = 16;
    public static final int FRAME_ICON_HOME = 17;
    public static final int FRAME_ICON_MATCH = 18;

    public static final int FRAME_SCROLL_TEXT_BG = 1;
    public static final int FRAME_SELECT = 2;
    public static final int FRAME_SELECTED = 3;
    public static final int FRAME_BAR_TOP = 4;
    public static final int FRAME_BAR_SHADOW = 5;
    public static final int FRAME_LOGO = 6;

    public static final int ANIM_LOAD_MENU_ITEM_ACTIVED = 5;
    public static final int FRAME_LOAD_MENU_ITEM = 7;
    /**
     * FRAME_LOAD_MENU_ITEM_GRAY is 38, far from FRAME_LOAD_MENU_ITEM at 7, so the gray variant
     * cannot be found by adding a fixed offset.
     */
    public static final int FRAME_LOAD_MENU_ITEM_GRAY = 38;
    public static final int FRAME_MATCH_INTRO_BOX = 10;
    public static final int FRAME_EXP_GROW_ITEM = 12;

    public static final int ANIM_ICON_TRAINING = 0;
    public static final int ANIM_ICON_HOME = 1;
    public static final int ANIM_ICON_MATCH = 2;

    /**
     * ANIM_VS is 4 and ANIM_VS_FR is 13, while FRAME_VS_FR is 24, so the related VS constants
     * share no common offset.
     */
    public static final int ANIM_VS = 4;
    public static final int FRAME_VS_FR = 24;
    public static final int ANIM_VS_FR = 13;
    public static final int ANIM_3 = 3;
    public static final int ANIM_6 = 6;
    public static final int ANIM_7 = 7;
    public static final int FRAME_8 = 8;
    public static final int FRAME_9 = 9;
    /**
     * The growth animations take 8 and 9, the same values as FRAME_8 and FRAME_9 just above them.
     */
    public static final int ANIM_PT_GROW_1 = 8;
    public static final int ANIM_PT_GROW_2 = 9;

    /**
     * ANIM_MAINMENU_BLINK and FRAME_11 both equal 11 but index different sets.
     */
    public static final int ANIM_MAINMENU_BLINK = 11;
    public static final int FRAME_11 = 11;
    public static final int ANIM_10 = 10;

    public static final int FRAME_13 = 13;
    public static final int FRAME_14 = 14;
    public static final int ANIM_12 = 12;

    public static final int FRAME_15 = 15;
    public static final int ANIM_15 = 15;
    public static final int ANIM_16 = 16;
    public static final int ANIM_17 = 17;

    public static final int FRAME_23 = 23;
    public static final int FRAME_25 = 25;
    public static final int FRAME_26 = 26;
    public static final int FRAME_27 = 27;
    public static final int FRAME_LOADING_BG = 28;
    public static final int FRAME_29 = 29;
    public static final int FRAME_30 = 30;
    public static final int FRAME_31 = 31;
    public static final int FRAME_32 = 32;

    /**
     * 45 fills the gap between FRAME_44 and FRAME_46 in the run of numbered frames.
     */
    public static final int FRAME_YELLOW_TEXT_BG = 45;

    /**
     * ANIM_NEW_ITEM is 14, which fills the animation slot between ANIM_VS_FR at 13 and ANIM_15.
     */
    public static final int ANIM_NEW_ITEM = 14;
    public static final int FRAME_33 = 33;
    public static final int FRAME_34 = 34;

    public static final int FRAME_35 = 35;
    public static final int FRAME_36 = 36;
    public static final int FRAME_37 = 37;
    public static final int FRAME_39 = 39;
    public static final int FRAME_40 = 40;
    public static final int FRAME_41 = 41;
    public static final int FRAME_42 = 42;
    public static final int FRAME_43 = 43;
    public static final int FRAME_44 = 44;

    public static final int FRAME_46 = 46;
    public static final int FRAME_47 = 47;

    public static final int FRAME_48 = 48;
    public static final int FRAME_49 = 49;
    public static final int FRAME_50 = 50;

    public static final int FRAME_51 = 51;
    public static final int FRAME_52 = 52;
    public static final int FRAME_53 = 53;
    public static final int FRAME_54 = 54;
    public static final int FRAME_55 = 55;
    public static final int FRAME_56 = 56;
    public static final int FRAME_57 = 57;
    public static final int FRAME_58 = 58;
    public static final int FRAME_59 = 59;
    public static final int FRAME_60 = 60;
    public static final int FRAME_61 = 61;
    public static final int FRAME_62 = 62;
    public static final int FRAME_63 = 63;
    public static final int FRAME_64 = 64;
    public static final int FRAME_65 = 65;
    public static final int FRAME_66 = 66;
    public static final int FRAME_67 = 67;
    public static final int FRAME_68 = 68;
    public static final int FRAME_69 = 69;

    public static final int FRAME_77 = 77;
    public static final int FRAME_78 = 78;
    public static final int FRAME_79 = 79;
    public static final int FRAME_80 = 80;
    public static final int FRAME_81 = 81;
    public static final int FRAME_82 = 82;

    public static final int FRAME_84 = 84;
    public static final int FRAME_86 = 86;
    public static final int FRAME_87 = 87;
    public static final int FRAME_88 = 88;
    public static final int FRAME_89 = 89;
    public static final int FRAME_90 = 90;
    public static final int FRAME_91 = 91;
    public static final int FRAME_92 = 92;
    public static final int FRAME_93 = 93;
    public static final int FRAME_94 = 94;
    public static final int FRAME_95 = 95;
    public static final int FRAME_96 = 96;
    public static final int FRAME_97 = 97;
    public static final int FRAME_98 = 98;
    public static final int FRAME_99 = 99;
    public static final int FRAME_100 = 100;
    public static final int FRAME_101 = 101;
    public static final int FRAME_102 = 102;
    public static final int FRAME_103 = 103;
    public static final int FRAME_104 = 104;
    public static final int FRAME_105 = 105;
    /**
     * Selected is 107 and unselected is 106, the reverse of the declaration order, and the frame
     * pair is likewise split, with unselected at 108 and selected at 114.
     */
    public static final int FRAME_LABEL_LONG_SELECTED = 107;
    public static final int FRAME_LABEL_LONG_UNSELECTED = 106;
    public static final int FRAME_FRAME_UNSELECTED = 108;
    public static final int FRAME_110 = 110;
    public static final int FRAME_111 = 111;
    public static final int FRAME_112 = 112;
    public static final int FRAME_113 = 113;
    public static final int FRAME_115 = 115;
    public static final int FRAME_116 = 116;
    public static final int FRAME_117 = 117;
    public static final int FRAME_118 = 118;
    /**
     * 114 fills the gap between FRAME_113 and FRAME_115.
     */
    public static final int FRAME_FRAME_SELECTED = 114;
    public static final int FRAME_119 = 119;
    public static final int FRAME_120 = 120;
    public static final int FRAME_121 = 121;
    public static final int FRAME_122 = 122;
    public static final int FRAME_123 = 123;
    public static final int FRAME_124 = 124;
    public static final int FRAME_125 = 125;
    public static final int FRAME_126 = 126;
    public static final int FRAME_127 = 127;
    /**
     * 109 fills the slot after FRAME_FRAME_UNSELECTED at 108, and the four keyboard frames below
     * take consecutive values 19 to 22.
     */
    public static final int FRAME_NAMEINPUTLABELBG = 109;
    public static final int FRAME_KEYBOARD_BG = 19;
    public static final int FRAME_KEYBOARD_SELECT = 20;
    public static final int FRAME_KEYBOARD_SELECTED = 21;
    public static final int FRAME_KEYBOARD_NAME = 22;

    /**
     * 83 and 85 fill the gaps on either side of FRAME_84 in the numbered run that starts at 77.
     */
    public static final int FRAME_CAREER_NEW = 85;
    public static final int FRAME_FLAG_NEW = 83;

    /**
     * The dialog border pieces occupy 70 to 76 in the order top-left, top-right, top, vertical,
     * horizontal, bottom-left, bottom-right, which differs from the declaration order.
     */
    public static final int FRAME_DIALOG_TOP = 72;
    public static final int FRAME_DIALOG_TOP_LEFT = 70;
    public static final int FRAME_DIALOG_TOP_RIGHT = 71;
    public static final int FRAME_DIALOG_HORIZONTAL = 74;
    public static final int FRAME_DIALOG_VERTICAL = 73;
    public static final int FRAME_DIALOG_BOTTOM_LEFT = 75;
    public static final int FRAME_DIALOG_BOTTOM_RIGHT = 76;

}
