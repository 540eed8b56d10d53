/*
 * Declares seven consecutive int frame constants, 0 to 6, with the same names and values as the
 * first seven in SPR_COURT_MAIN1.
 */
package com.solsatra.android.WT09;

interface SPR_COURT_MAIN
{
    public static final int FRAME_JUDGE_SEAT_0 = 0;
    public static final int FRAME_AUDIENCE_0 = 1;
    public static final int FRAME_JUDGE_SEAT_1 = 2;
    public static final int FRAME_AUDIENCE_1 = 3;
    public static final int FRAME_4 = 4;

    public static final int FRAME_5 = 5;

    public static final int FRAME_6 = 6;
}
