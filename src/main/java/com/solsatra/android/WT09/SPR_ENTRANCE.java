/*
 * Declares two animation constants, 0 and 1, and four frame constants, 0 to 3, so the two sets
 * overlap in value.
 */
package com.solsatra.android.WT09;

interface SPR_ENTRANCE
{
    public static final int ANIM_MALE = 0;
    public static final int ANIM_FEMALE = 1;

    public static final int FRAME_0 = 0;
    public static final int FRAME_1 = 1;
    public static final int FRAME_2 = 2;
    public static final int FRAME_3 = 3;
}
