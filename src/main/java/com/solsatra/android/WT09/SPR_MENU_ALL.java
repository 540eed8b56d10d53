/*
 * Declares package-private int constants in which the FRAME_ values cover 0 to 61 exactly once
 * each, with some slots named instead of numbered, and the ANIM_ values run without a gap from 0
 * to 34. Several names also appear in SPR_PLAYER with other values. A class that implements both
 * interfaces therefore cannot use such a name unqualified, because Java rejects the ambiguous
 * reference; it must write SPR_MENU_ALL.FRAME_MALE_PAT or SPR_PLAYER.FRAME_MALE_PAT.
 */
package com.solsatra.android.WT09;

interface SPR_MENU_ALL
{
    public static final int FRAME_MALE_0 = 0;
    /**
     * FRAME_MALE_9 is 8 here, so FRAME_MALE_0 to FRAME_MALE_9 span the values 0 to 8, and FRAME_9
     * below is a separate constant worth 9; in SPR_PLAYER the same name is worth 9.
     */
    public static final int FRAME_MALE_9 = 8;
    public static final int FRAME_FEMALE_0 = 17;
    public static final int FRAME_FEMALE_7 = 25;
    /**
     * FRAME_MALE_PAT (15) and FRAME_MALE_DEAULT (16) sit between the male run and FRAME_FEMALE_0
     * (17), and each is one lower than its SPR_PLAYER counterpart, while FRAME_FEMALE_7 is 25 in
     * both interfaces.
     */
    public static final int FRAME_MALE_PAT = 15;
    public static final int FRAME_MALE_DEAULT = 16;
    public static final int FRAME_FEMALE_NIKI = 34;
    public static final int FRAME_FEMALE_DEAULT = 35;
    /**
     * FRAME_FLAG_0 at 36 comes right after the female frames, and the numbered frames resume at
     * FRAME_37.
     */
    public static final int FRAME_FLAG_0 = 36;
    
    /**
     * The numbered FRAME_ constants fill only the values the named ones leave free, which is why
     * 0, 8, 15 to 17, 25 and 34 to 36 have no FRAME_n of their own.
     */
    public static final int FRAME_1 = 1;
    public static final int FRAME_2 = 2;
    public static final int FRAME_3 = 3;
    public static final int FRAME_4 = 4;
    public static final int FRAME_5 = 5;
    public static final int FRAME_6 = 6;
    public static final int FRAME_7 = 7;
    public static final int FRAME_9 = 9;
    public static final int FRAME_10 = 10;
    public static final int FRAME_11 = 11;
    public static final int FRAME_12 = 12;
    public static final int FRAME_13 = 13;
    public static final int FRAME_14 = 14;
    public static final int FRAME_18 = 18;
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
    /**
     * ANIM_SUI to ANIM_GER take the values 11 to 21 in the middle of the run, between ANIM_10 and
     * ANIM_22.
     */
    public static final int ANIM_SUI = 11;
    public static final int ANIM_SUS = 12;
    public static final int ANIM_USA = 13;
    public static final int ANIM_FRA = 14;
    public static final int ANIM_ESP = 15;
    public static final int ANIM_CYP = 16;
    public static final int ANIM_CRO = 17;
    public static final int ANIM_ARG = 18;
    public static final int ANIM_GBR = 19;
    public static final int ANIM_RUS = 20;
    public static final int ANIM_GER = 21;
    public static final int ANIM_22 = 22;
    public static final int ANIM_23 = 23;
    public static final int ANIM_24 = 24;
    public static final int ANIM_25 = 25;
    public static final int ANIM_26 = 26;
    public static final int ANIM_27 = 27;
    public static final int ANIM_28 = 28;
    public static final int ANIM_29 = 29;
    public static final int ANIM_30 = 30;
    public static final int ANIM_31 = 31;
    public static final int ANIM_32 = 32;
    public static final int ANIM_33 = 33;
    public static final int ANIM_34 = 34;
    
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
    /**
     * FRAME_ARROW_LEFT (59) and FRAME_ARROW_RIGHT (61) are two apart with FRAME_60 between them,
     * and 61 is the highest FRAME_ value in this interface.
     */
    public static final int FRAME_ARROW_LEFT = 59;
    public static final int FRAME_60 = 60;
    public static final int FRAME_ARROW_RIGHT = 61;
    

}
