/*
 * Declares integer ids in two families: 36 ANIM_ constants that together take each value from 0 to
 * 35 exactly once, and 96 FRAME_ constants from 0 to 95 whose value always equals their numeric
 * suffix. Because both families start at 0, the same int can be an ANIM_ id and a FRAME_ id at
 * once, so the name used where a value is passed is the only thing that shows which family is
 * meant. Every field is a compile-time constant that javac copies into the classes that read it,
 * so a changed value takes effect only after those classes are recompiled.
 */
package com.solsatra.android.WT09;

/**
 * Package-private, so only types in com.solsatra.android.WT09 can implement it or name its
 * constants; fields declared in an interface are implicitly public, static and final whether or
 * not the modifiers are written.
 */
interface SPR_ACTION_W12
{
  /**
   * ANIM_ ids are declared out of numeric order: this first one is 10, and the lowest, ANIM_RELAX,
   * sits further down at 0. A new ANIM_ value must avoid the 36 already taken, so the next free
   * one is 36.
   */
  public static final int ANIM_10 = 10;
  public static final int ANIM_ARGU = 11;
  public static final int ANIM_12 = 12;
  /**
   * ANIM_R_START is 15 and ANIM_R_END 16, while ANIM_L_START is 17 and ANIM_L_END 14, so a
   * start/end pair does not share one ordering and one id can't be reached from the other by a
   * fixed offset; relate them by name, not arithmetic.
   */
  public static final int ANIM_R_START = 15;
  public static final int ANIM_L_START = 17;
  public static final int ANIM_SHAKEHAND = 13;
  public static final int ANIM_4 = 4;
  public static final int ANIM_5 = 5;
  public static final int ANIM_SHO = 2;
  public static final int ANIM_WIP = 1;
  public static final int ANIM_HI = 18;
  public static final int ANIM_LI = 19;
  public static final int ANIM_WIN = 20;
  public static final int ANIM_LOSE = 21;
  public static final int ANIM_22 = 22;
  public static final int ANIM_WIN_SEMI = 24;
  public static final int ANIM_23 = 23;
  public static final int ANIM_RELAX = 0;
  public static final int ANIM_APPLAUS = 25;
  public static final int ANIM_26 = 26;
  public static final int ANIM_THRO = 3;
  public static final int ANIM_FLI = 8;
  public static final int ANIM_GE = 6;
  public static final int ANIM_READ = 9;
  public static final int ANIM_7 = 7;
  public static final int ANIM_L_END = 14;
  public static final int ANIM_R_END = 16;
  /**
   * From here to the last ANIM_ entry the ids rise by one per line, 27 through 35.
   */
  public static final int ANIM_MORALE_RECEIVE_SERVE = 27;
  public static final int ANIM_MORALE_SERVE = 28;
  public static final int ANIM_SPECIAL = 29;
  public static final int ANIM_CELEBRATE_LEFT_UP = 30;
  public static final int ANIM_CELEBRATE_LEFT_DOWN = 31;
  public static final int ANIM_CELEBRATE_RIGHT_UP = 32;
  public static final int ANIM_CELEBRATE_RIGHT_DOWN = 33;
  public static final int ANIM_NORMAL_LOSE_1 = 34;
  public static final int ANIM_NORMAL_LOSE_2 = 35;
  /**
   * FRAME_ ids are a dense run from 0 to 95 with each value equal to its suffix, so FRAME_n is the
   * literal n and a base plus an offset stays in the family while the sum is at most 95 (FRAME_10
   * + 5 == FRAME_15).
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
  /**
   * Highest FRAME_ id, giving 96 values in all when counting from 0.
   */
  public static final int FRAME_95 = 95;
}
