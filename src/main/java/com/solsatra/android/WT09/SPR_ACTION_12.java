/*
 * Holds named int constants: ANIM_ codes numbered 0 to 35 and FRAME_ codes numbered 0 to 82, with
 * no methods or state. The values are compile-time constants, so Java copies them into each class
 * that reads them, and changing one means recompiling those classes too.
 */
package com.solsatra.android.WT09;

/**
 * Package-private, so only types in this package can see these names; each field is implicitly
 * public, static and final.
 */
interface SPR_ACTION_12
{

	/**
	 * ANIM_ values are declared out of numeric order but together cover 0 through 35 once each,
	 * with no gaps or repeats.
	 */
	int ANIM_CELEBRATE_LEFT_DOWN = 31;
	int ANIM_CELEBRATE_LEFT_UP = 30;
	int ANIM_CELEBRATE_RIGHT_DOWN = 33;
	int ANIM_CELEBRATE_RIGHT_UP = 32;
	int ANIM_SPECAIL = 29;
	int ANIM_WIP = 1;
	int ANIM_SHO = 2;
	int ANIM_THRO = 3;
	int ANIM_4 = 4;
	int ANIM_5 = 5;
	int ANIM_GE = 6;
	int ANIM_7 = 7;
	int ANIM_FLI = 8;
	int ANIM_READ = 9;
	int ANIM_10 = 10;
	int ANIM_12 = 12;
	int ANIM_HI = 18;
	int ANIM_LI = 19;
	int ANIM_R_END = 16;
	int ANIM_APPLAUS = 25;
	int ANIM_NORMAL_LOSE_1 = 34;
	int ANIM_NORMAL_LOSE_2 = 35;
	int ANIM_MORALE_SERVE = 28;
	int ANIM_MORALE_RECEIVE_SERVE = 27;
	int ANIM_SHAKEHAND = 13;
	int ANIM_RELAX = 0;
	int ANIM_ARGU = 11;
	int ANIM_L_END = 14;
	int ANIM_L_START = 17;
	int ANIM_LOSE = 21;
	int ANIM_R_START = 15;
	int ANIM_WIN = 20;
	int ANIM_WIN_SEMI = 24;
	int ANIM_22 = 22;
	int ANIM_23 = 23;
	int ANIM_26 = 26;
	/**
	 * Each FRAME_n holds n itself; they are listed in text order of the names, so FRAME_10 follows
	 * FRAME_1 and FRAME_2 comes after FRAME_19.
	 */
	int FRAME_0 = 0;
	int FRAME_1 = 1;
	int FRAME_10 = 10;
	int FRAME_11 = 11;
	int FRAME_12 = 12;
	int FRAME_13 = 13;
	int FRAME_14 = 14;
	int FRAME_15 = 15;
	int FRAME_16 = 16;
	int FRAME_17 = 17;
	int FRAME_18 = 18;
	int FRAME_19 = 19;
	int FRAME_2 = 2;
	int FRAME_20 = 20;
	int FRAME_21 = 21;
	int FRAME_22 = 22;
	int FRAME_23 = 23;
	int FRAME_24 = 24;
	int FRAME_25 = 25;
	int FRAME_26 = 26;
	int FRAME_27 = 27;
	int FRAME_28 = 28;
	int FRAME_29 = 29;
	int FRAME_3 = 3;
	int FRAME_30 = 30;
	int FRAME_31 = 31;
	int FRAME_32 = 32;
	int FRAME_33 = 33;
	int FRAME_34 = 34;
	int FRAME_35 = 35;
	int FRAME_36 = 36;
	int FRAME_37 = 37;
	int FRAME_38 = 38;
	int FRAME_39 = 39;
	int FRAME_4 = 4;
	int FRAME_40 = 40;
	int FRAME_41 = 41;
	int FRAME_42 = 42;
	int FRAME_43 = 43;
	int FRAME_44 = 44;
	int FRAME_45 = 45;
	int FRAME_46 = 46;
	int FRAME_47 = 47;
	int FRAME_48 = 48;
	int FRAME_49 = 49;
	int FRAME_5 = 5;
	int FRAME_50 = 50;
	int FRAME_51 = 51;
	int FRAME_52 = 52;
	int FRAME_53 = 53;
	int FRAME_54 = 54;
	int FRAME_55 = 55;
	int FRAME_56 = 56;
	int FRAME_57 = 57;
	int FRAME_58 = 58;
	int FRAME_59 = 59;
	int FRAME_6 = 6;
	int FRAME_60 = 60;
	int FRAME_61 = 61;
	int FRAME_62 = 62;
	int FRAME_63 = 63;
	int FRAME_64 = 64;
	int FRAME_65 = 65;
	int FRAME_66 = 66;
	int FRAME_67 = 67;
	int FRAME_68 = 68;
	int FRAME_69 = 69;
	int FRAME_7 = 7;
	int FRAME_70 = 70;
	int FRAME_71 = 71;
	int FRAME_72 = 72;
	int FRAME_73 = 73;
	int FRAME_74 = 74;
	int FRAME_75 = 75;
	int FRAME_76 = 76;
	int FRAME_77 = 77;
	int FRAME_78 = 78;
	int FRAME_79 = 79;
	int FRAME_8 = 8;
	int FRAME_80 = 80;
	int FRAME_81 = 81;
	int FRAME_82 = 82;
	int FRAME_9 = 9;
}
