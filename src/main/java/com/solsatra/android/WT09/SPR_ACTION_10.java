/*
 * Names animation codes 0 to 24 and frame codes 0 to 60 for a third group of actions, laid out
 * like the other SPR_ACTION interfaces. The values are compile-time constants copied into using
 * classes, which must be rebuilt after any change.
 */
package com.solsatra.android.WT09;

/**
 * The interface is package-private. Its FRAME_n names also appear in SPR_ACTION_01 and
 * SPR_ACTION_02, so a class implementing more than one of them must qualify the name, for example
 * SPR_ACTION_10.FRAME_3.
 */
interface SPR_ACTION_10{
//========================================================================================
// Animations
//========================================================================================

 final int ANIM_STILL =0;
 final int ANIM_RU =1;
 final int ANIM_2 =2;
 final int ANIM_3 =3;
 final int ANIM_4 =4;
 final int ANIM_5 =5;
 final int ANIM_6 =6;
 final int ANIM_7 =7;
 final int ANIM_8 =8;
 final int ANIM_STAR =9;
 final int ANIM_10 =10;
 final int ANIM_11 =11;
 final int ANIM_12 =12;
 final int ANIM_STO =13;
 final int ANIM_14 =14;
 final int ANIM_15 =15;
 final int ANIM_16 =16;
 final int ANIM_PREPAR =17;
 final int ANIM_18 =18;
 final int ANIM_19 =19;
 final int ANIM_20 =20;
 final int ANIM_21 =21;
 final int ANIM_22 =22;
 final int ANIM_23 =23;
 final int ANIM_24 =24;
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
 /**
  * This is the last frame code, so the set has 61 frames, numbered 0 to 60.
  */
 final int FRAME_60 =60;
}
