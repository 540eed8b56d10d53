/*
 * Declares three consecutive int frame constants, 0 to 2, one for each court surface name.
 */
package com.solsatra.android.WT09;

interface SPR_COURT_HARD_GROUND
{
    public static final int FRAME_COURT_TRAINING = 0;
    public static final int FRAME_COURT_HARD = 1;
    public static final int FRAME_COURT_CLAY = 2;
}
