/*
 * Lists named int constants only: twenty-five ANIM_ values from 0 to 24 and seventy FRAME_ values
 * from 0 to 69, each FRAME_n equal to n. It is the smallest of the SPR_ACTION_ interfaces here and
 * follows their layout, a dense ANIM_ run followed by a FRAME_ run that restarts at 0. Its numbers
 * therefore have meaning only next to this interface's names.
 */
package com.solsatra.android.WT09;

/**
 * The interface is package-private, and its fields are implicitly public, static and final. As
 * compile-time constants, the values are copied into users when those users compile, so a
 * renumbering needs them rebuilt.
 */
interface SPR_ACTION_W10 {
    /**
     * ANIM_STILL holds 0, the value a zero-initialized int field or array element starts with, so
     * an ANIM_ index that was never set reads as this entry.
     */
    public static final int ANIM_STILL = 0;
    public static final int ANIM_RU = 1;
    public static final int ANIM_2 = 2;
    public static final int ANIM_3 = 3;
    public static final int ANIM_4 = 4;
    public static final int ANIM_5 = 5;
    public static final int ANIM_6 = 6;
    public static final int ANIM_7 = 7;
    public static final int ANIM_8 = 8;
    public static final int ANIM_STAR = 9;
    public static final int ANIM_10 = 10;
    public static final int ANIM_11 = 11;
    public static final int ANIM_12 = 12;
    public static final int ANIM_STO = 13;
    public static final int ANIM_14 = 14;
    public static final int ANIM_15 = 15;
    public static final int ANIM_16 = 16;
    /**
     * Named entries such as ANIM_STAR at 9, ANIM_STO at 13 and ANIM_PREPAR at 17 sit inside the
     * numbered run rather than after it, so each name's value is its position in the list.
     */
    public static final int ANIM_PREPAR = 17;
    public static final int ANIM_18 = 18;
    public static final int ANIM_19 = 19;
    public static final int ANIM_20 = 20;
    public static final int ANIM_21 = 21;
    public static final int ANIM_22 = 22;
    public static final int ANIM_23 = 23;
    public static final int ANIM_24 = 24;
    /**
     * FRAME_ numbering restarts at 0 and fully overlaps ANIM_ values 0 to 24, so an int in that
     * range could belong to either kind.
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
    /**
     * FRAME_69 is the last entry, giving 70 frame indices; an array meant to cover all of them
     * needs length 70.
     */
    public static final int FRAME_69 = 69;
}
