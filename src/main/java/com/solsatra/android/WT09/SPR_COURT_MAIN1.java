/*
 * Declares frame and animation index constants, and most frame values chain off the constant
 * before them, so renumbering one link shifts every later value. From FRAME_6 the chain gives 7
 * through 25, FRAME_30 restarts at a literal 30 and runs to 33, and FRAME_AUD_1_CLAY resumes from
 * FRAME_25 to fill 26 to 29. ANIM_ values form a separate set from 0 to 4 that overlaps the frame
 * values. These are compile-time constants, so they are inlined into the classes that use them,
 * and a change needs those classes rebuilt.
 */
package com.solsatra.android.WT09;

interface SPR_COURT_MAIN1
{
    public static final int FRAME_JUDGE_SEAT_0 = 0;
    public static final int FRAME_AUDIENCE_0 = 1;
    public static final int FRAME_JUDGE_SEAT_1 = 2;
    public static final int FRAME_AUDIENCE_1 = 3;
    public static final int FRAME_4 = 4;

    public static final int FRAME_5 = 5;

    public static final int FRAME_6 = 6;

    /**
     * Clay animations take 0 and 1 and hard/grass take 2 and 3, although they are declared in the
     * reverse order.
     */
    public static final int ANIM_AUDIENCE_0_HARD_GRASS  = 2;
    public static final int ANIM_AUDIENCE_1_HARD_GRASS  = 3;
    public static final int ANIM_AUDIENCE_0_CLAY = 0;
    public static final int ANIM_AUDIENCE_1_CLAY    = 1;
    public static final int ANIM_4  =  4;

    public static final int FRAME_AUDIENCE_0_CLAY = FRAME_6 + 1;
    public static final int FRAME_AUDIENCE_1_CLAY = FRAME_AUDIENCE_0_CLAY + 1;

    public static final int FRAME_AUDIENCE_0_HARD_GRASS = FRAME_AUDIENCE_1_CLAY + 1;
    public static final int FRAME_AUDIENCE_1_HARD_GRASS = FRAME_AUDIENCE_0_HARD_GRASS + 1;


    public static final int FRAME_AUD_1_HARD_GRASS  =  FRAME_AUDIENCE_1_HARD_GRASS  + 1;
    public static final int FRAME_AUD_2_HARD_GRASS  =  FRAME_AUD_1_HARD_GRASS  + 1;
    public static final int FRAME_AUD_3_HARD_GRASS  =  FRAME_AUD_2_HARD_GRASS  + 1;
    public static final int FRAME_AUD_4_HARD_GRASS  =  FRAME_AUD_3_HARD_GRASS  + 1;
    public static final int FRAME_15 = FRAME_AUD_4_HARD_GRASS + 1;
    public static final int FRAME_16 = FRAME_15 + 1;
    public static final int FRAME_17 = FRAME_16 + 1;
    public static final int FRAME_18 = FRAME_17 + 1;
    public static final int FRAME_19 = FRAME_18 + 1;
    public static final int FRAME_20 = FRAME_19 + 1;
    public static final int FRAME_21 = FRAME_20 + 1;
    public static final int FRAME_22 = FRAME_21 + 1;
    public static final int FRAME_23 = FRAME_22 + 1;
    public static final int FRAME_24 = FRAME_23 + 1;
    public static final int FRAME_25 = FRAME_24 + 1;

    public static final int FRAME_30 = 30;
    public static final int FRAME_31 = FRAME_30 + 1;
    public static final int FRAME_32 = FRAME_31 + 1;
    public static final int FRAME_33 = FRAME_32 + 1;

    /**
     * Chains from FRAME_25, not FRAME_33, which gives 26 to 29 and fills the gap below the literal
     * FRAME_30.
     */
    public static final int FRAME_AUD_1_CLAY  =  FRAME_25  + 1;
    public static final int FRAME_AUD_2_CLAY  =  FRAME_AUD_1_CLAY  + 1;
    public static final int FRAME_AUD_3_CLAY  =  FRAME_AUD_2_CLAY  + 1;
    public static final int FRAME_AUD_4_CLAY  =  FRAME_AUD_3_CLAY  + 1;
}
