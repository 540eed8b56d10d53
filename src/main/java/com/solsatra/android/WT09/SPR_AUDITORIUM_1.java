/*
 * Declares four ANIM_ ids, 0 to 3, and thirteen FRAME_ ids, 0 to 12, each FRAME_ equal to its
 * suffix.
 */
package com.solsatra.android.WT09;

interface SPR_AUDITORIUM_1
{
  public static final int ANIM_CLOUD_SMALL = 0;
  public static final int ANIM_CLOUD_BIG = 1;
  public static final int ANIM_FLAG = 2;
  public static final int ANIM_BIRD = 3;
  /**
   * The FRAME_ run starts again at 0, so FRAME_0 to FRAME_3 share values with the four ANIM_ ids
   * and only the name tells them apart.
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
}
