/*
 * Holds only named int constants: thirty-six ANIM_ values from 0 to 35 and one hundred twenty-two
 * FRAME_ values from 0 to 121, each FRAME_n equal to n. The layout matches SPR_ACTION_W01 and the
 * other SPR_ACTION_ interfaces here, but the ANIM_ names and count differ, so an ANIM_ value has
 * meaning only together with the interface it came from. Nothing here reads the values; users in
 * the package pick them up by implementing the interface or by qualified reference.
 */
package com.solsatra.android.WT09;

/**
 * This interface is package-private, like its siblings. A class may implement it alongside
 * SPR_ACTION_W01, but any name both declare, such as ANIM_READ or ANIM_SHO, then has to be written
 * with the interface name in front to compile.
 */
interface SPR_ACTION_W02 {
    /**
     * ANIM_RELAX takes 0 here, where SPR_ACTION_W01 puts ANIM_TOS, so the same index picks a
     * different named entry depending on which interface the caller used.
     */
    public static final int ANIM_RELAX = 0;
    public static final int ANIM_WIP = 1;
    /**
     * ANIM_SHO is 2 in this interface but 30 in SPR_ACTION_W01, and ANIM_READ below is 9 here but
     * 2 there. Copying a number between the two sets therefore silently names a different entry.
     */
    public static final int ANIM_SHO = 2;
    public static final int ANIM_THRO = 3;
    public static final int ANIM_4 = 4;
    public static final int ANIM_5 = 5;
    public static final int ANIM_GE = 6;
    public static final int ANIM_7 = 7;
    public static final int ANIM_FLI = 8;
    public static final int ANIM_READ = 9;
    public static final int ANIM_10 = 10;
    public static final int ANIM_ARGUE1 = 11;
    public static final int ANIM_ARGUE2 = 12;
    public static final int ANIM_SHAKEHAND = 13;
    public static final int ANIM_GOT = 14;
    public static final int ANIM_G = 15;
    public static final int ANIM_16 = 16;
    public static final int ANIM_17 = 17;
    public static final int ANIM_HI = 18;
    public static final int ANIM_LI = 19;
    public static final int ANIM_WIN = 20;
    public static final int ANIM_LOSE = 21;
    /**
     * ANIM_RAIN_L and ANIM_RAIN_R take consecutive values 22 and 23, as do the four
     * ANIM_CELEBRATE_ names at 30 to 33 and the two ANIM_NORMAL_LOSE_ names at 34 and 35. Any code
     * that reaches one of these from another by adding an offset relies on this order staying as
     * it is.
     */
    public static final int ANIM_RAIN_L = 22;
    public static final int ANIM_RAIN_R = 23;
    public static final int ANIM_WIN_SEMI = 24;
    public static final int ANIM_APPLAUS = 25;
    public static final int ANIM_26 = 26;
    public static final int ANIM_MORALE_RECEIVE_SERVE = 27;
    public static final int ANIM_MORALE_SERVE = 28;
    public static final int ANIM_SPECIAL = 29;
    public static final int ANIM_CELEBRATE_LEFT_UP = 30;
    public static final int ANIM_CELEBRATE_LEFT_DOWN = 31;
    public static final int ANIM_CELEBRATE_RIGHT_UP = 32;
    public static final int ANIM_CELEBRATE_RIGHT_DOWN = 33;
    public static final int ANIM_NORMAL_LOSE_1 = 34;
    /**
     * ANIM_NORMAL_LOSE_2 ends the list at 35, so an array indexed by every ANIM_ value here needs
     * length 36.
     */
    public static final int ANIM_NORMAL_LOSE_2 = 35;
    /**
     * FRAME_ values restart at 0 and overlap the ANIM_ range; for example, FRAME_9 and ANIM_READ
     * are both 9, so the int type gives no check against passing one for the other.
     */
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
    public static final int FRAME_29 = 29;
    public static final int FRAME_30 = 30;
    public static final int FRAME_31 = 31;
    public static final int FRAME_32 = 32;
    public static final int FRAME_33 = 33;
    public static final int FRAME_34 = 34;
    public static final int FRAME_35 = 35;
    public static final int FRAME_36 = 36;
    public static final int FRAME_37 = 37;
    public static final int FRAME_38 = 38;
    public static final int FRAME_39 = 39;
    public static final int FRAME_40 = 40;
    public static final int FRAME_41 = 41;
    public static final int FRAME_42 = 42;
    public static final int FRAME_43 = 43;
    public static final int FRAME_44 = 44;
    public static final int FRAME_45 = 45;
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
    public static final int FRAME_70 = 70;
    public static final int FRAME_71 = 71;
    public static final int FRAME_72 = 72;
    public static final int FRAME_73 = 73;
    public static final int FRAME_74 = 74;
    public static final int FRAME_75 = 75;
    public static final int FRAME_76 = 76;
    public static final int FRAME_77 = 77;
    public static final int FRAME_78 = 78;
    public static final int FRAME_79 = 79;
    public static final int FRAME_80 = 80;
    public static final int FRAME_81 = 81;
    public static final int FRAME_82 = 82;
    public static final int FRAME_83 = 83;
    public static final int FRAME_84 = 84;
    public static final int FRAME_85 = 85;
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
    public static final int FRAME_106 = 106;
    public static final int FRAME_107 = 107;
    public static final int FRAME_108 = 108;
    public static final int FRAME_109 = 109;
    public static final int FRAME_110 = 110;
    public static final int FRAME_111 = 111;
    public static final int FRAME_112 = 112;
    public static final int FRAME_113 = 113;
    public static final int FRAME_114 = 114;
    public static final int FRAME_115 = 115;
    public static final int FRAME_116 = 116;
    public static final int FRAME_117 = 117;
    public static final int FRAME_118 = 118;
    public static final int FRAME_119 = 119;
    public static final int FRAME_120 = 120;
    /**
     * FRAME_121 is the last frame name, giving 122 indices: 40 fewer than SPR_ACTION_W11 declares
     * and 42 fewer than SPR_ACTION_W01.
     */
    public static final int FRAME_121 = 121;
}
