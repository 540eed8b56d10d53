/*
 * Declares two ANIM_ ids, 0 and 1, and three FRAME_ ids, 0 to 2.
 */
package com.solsatra.android.WT09;

interface SPR_CLOUD
{
  public static final int ANIM_0 = 0;
  public static final int ANIM_1 = 1;
  public static final int FRAME_0 = 0;
  public static final int FRAME_1 = 1;
  public static final int FRAME_2 = 2;
}
