/*
 * Declares four FRAME_ ids, 0 to 3, alternating JUDGE_SEAT_ and AUDIENCE_ names.
 */
package com.solsatra.android.WT09;

interface SPR_COURT_HARD
{
  public static final int FRAME_JUDGE_SEAT_0 = 0;
  public static final int FRAME_AUDIENCE_0 = 1;
  public static final int FRAME_JUDGE_SEAT_1 = 2;
  public static final int FRAME_AUDIENCE_1 = 3;
}
