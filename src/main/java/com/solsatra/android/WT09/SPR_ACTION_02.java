/*
 * Names animation codes 0 to 35 and frame codes 0 to 125 for a second group of actions, in the
 * same layout as SPR_ACTION_01. The fields are compile-time constants copied into each using class
 * when it is compiled, so a change here needs those classes rebuilt. Animation and frame codes
 * share the low range, so an int by itself does not show which kind it is.
 */
package com.solsatra.android.WT09;

/**
 * The interface is visible only inside its package. ANIM_SHO and ANIM_READ also exist in
 * SPR_ACTION_01 with other values: 2 here against 30 there, and 9 here against 2 there. A class
 * implementing both must prefix either name with its interface name.
 */
interface SPR_ACTION_02{
//========================================================================================
// Animations
//========================================================================================

 final int ANIM_RELAX =0;
 final int ANIM_WIP =1;
 final int ANIM_SHO =2;
 final int ANIM_THRO =3;
 final int ANIM_4 =4;
 final int ANIM_5 =5;
 final int ANIM_GE =6;
 final int ANIM_7 =7;
 final int ANIM_FLI =8;
 final int ANIM_READ =9;
 final int ANIM_10 =10;
 final int ANIM_ARGU =11;
 final int ANIM_12 =12;
 final int ANIM_SHAKEHAND =13;
 final int ANIM_GOT =14;
 final int ANIM_G =15;
 final int ANIM_16 =16;
 final int ANIM_17 =17;
 final int ANIM_HI =18;
 final int ANIM_LI =19;
 final int ANIM_WIN =20;
 final int ANIM_LOSE =21;
 /**
  * The L and R variants sit on adjacent values, 22 and 23. Getting from one to the other by adding
  * or subtracting 1 works only while they stay neighbours.
  */
 final int ANIM_RAIN_L =22;
 final int ANIM_RAIN_R =23;
 final int ANIM_WIN_SEMI =24;
 final int ANIM_APPLAUS =25;
 final int ANIM_26 =26;
 final int ANIM_MORALE_RECEIVE_SERVE =27;
 final int ANIM_MORALE_SERVE =28;
 final int ANIM_SPECAIL =29;
 /**
  * The four celebrate codes take 30 to 33 in the order left up, left down, right up, right down.
  * Any code that picks one by offset from ANIM_CELEBRATE_LEFT_UP depends on that order.
  */
 final int ANIM_CELEBRATE_LEFT_UP =30;
 final int ANIM_CELEBRATE_LEFT_DOWN =31;
 final int ANIM_CELEBRATE_RIGHT_UP =32;
 final int ANIM_CELEBRATE_RIGHT_DOWN =33;
 final int ANIM_NORMAL_LOSE_1 =34;
 /**
  * This is the highest animation code here. A new code appended after it would take 36.
  */
 final int ANIM_NORMAL_LOSE_2 =35;
//========================================================================================
// Frames
//========================================================================================

 final int FRAME_0 =0;
 final int FRAME_1 =1;
 final int FRAME_2 =2;
 final int FRAME_3 =3;
 final int FRAME_4 =4;
 final int FRAME_5 =5;
 final int FRAME_6 =6;
 final int FRAME_7 =7;
 final int FRAME_8 =8;
 final int FRAME_9 =9;
 final int FRAME_10 =10;
 final int FRAME_11 =11;
 final int FRAME_12 =12;
 final int FRAME_13 =13;
 final int FRAME_14 =14;
 final int FRAME_15 =15;
 final int FRAME_16 =16;
 final int FRAME_17 =17;
 final int FRAME_18 =18;
 final int FRAME_19 =19;
 final int FRAME_20 =20;
 final int FRAME_21 =21;
 final int FRAME_22 =22;
 final int FRAME_23 =23;
 final int FRAME_24 =24;
 final int FRAME_25 =25;
 final int FRAME_26 =26;
 final int FRAME_27 =27;
 final int FRAME_28 =28;
 final int FRAME_29 =29;
 final int FRAME_30 =30;
 final int FRAME_31 =31;
 final int FRAME_32 =32;
 final int FRAME_33 =33;
 final int FRAME_34 =34;
 final int FRAME_35 =35;
 final int FRAME_36 =36;
 final int FRAME_37 =37;
 final int FRAME_38 =38;
 final int FRAME_39 =39;
 final int FRAME_40 =40;
 final int FRAME_41 =41;
 final int FRAME_42 =42;
 final int FRAME_43 =43;
 final int FRAME_44 =44;
 final int FRAME_45 =45;
 final int FRAME_46 =46;
 final int FRAME_47 =47;
 final int FRAME_48 =48;
 final int FRAME_49 =49;
 final int FRAME_50 =50;
 final int FRAME_51 =51;
 final int FRAME_52 =52;
 final int FRAME_53 =53;
 final int FRAME_54 =54;
 final int FRAME_55 =55;
 final int FRAME_56 =56;
 final int FRAME_57 =57;
 final int FRAME_58 =58;
 final int FRAME_59 =59;
 final int FRAME_60 =60;
 final int FRAME_61 =61;
 final int FRAME_62 =62;
 final int FRAME_63 =63;
 final int FRAME_64 =64;
 final int FRAME_65 =65;
 final int FRAME_66 =66;
 final int FRAME_67 =67;
 final int FRAME_68 =68;
 final int FRAME_69 =69;
 final int FRAME_70 =70;
 final int FRAME_71 =71;
 final int FRAME_72 =72;
 final int FRAME_73 =73;
 final int FRAME_74 =74;
 final int FRAME_75 =75;
 final int FRAME_76 =76;
 final int FRAME_77 =77;
 final int FRAME_78 =78;
 final int FRAME_79 =79;
 final int FRAME_80 =80;
 final int FRAME_81 =81;
 final int FRAME_82 =82;
 final int FRAME_83 =83;
 final int FRAME_84 =84;
 final int FRAME_85 =85;
 final int FRAME_86 =86;
 final int FRAME_87 =87;
 final int FRAME_88 =88;
 final int FRAME_89 =89;
 final int FRAME_90 =90;
 final int FRAME_91 =91;
 final int FRAME_92 =92;
 final int FRAME_93 =93;
 final int FRAME_94 =94;
 final int FRAME_95 =95;
 final int FRAME_96 =96;
 final int FRAME_97 =97;
 final int FRAME_98 =98;
 final int FRAME_99 =99;
 final int FRAME_100 =100;
 final int FRAME_101 =101;
 final int FRAME_102 =102;
 final int FRAME_103 =103;
 final int FRAME_104 =104;
 final int FRAME_105 =105;
 final int FRAME_106 =106;
 final int FRAME_107 =107;
 final int FRAME_108 =108;
 final int FRAME_109 =109;
 final int FRAME_110 =110;
 final int FRAME_111 =111;
 final int FRAME_112 =112;
 final int FRAME_113 =113;
 final int FRAME_114 =114;
 final int FRAME_115 =115;
 final int FRAME_116 =116;
 final int FRAME_117 =117;
 final int FRAME_118 =118;
 final int FRAME_119 =119;
 final int FRAME_120 =120;
 final int FRAME_121 =121;
 final int FRAME_122 =122;
 final int FRAME_123 =123;
 final int FRAME_124 =124;
 /**
  * This is the last frame code, so the set holds 126 frames, numbered 0 to 125.
  */
 final int FRAME_125 =125;
}
