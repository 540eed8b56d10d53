/*
 * Declares 22 FRAME_ ids, 0 to 21, each equal to its suffix, and 12 ANIM_ ids, 0 to 11, declared
 * in rising order with no gaps.
 */
package com.solsatra.android.WT09;

interface SPR_BALLPICKER
{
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
  /**
   * ANIM_ ids are listed in value order, with named and numbered ones mixed, and they reuse 0 to
   * 11 from the FRAME_ range above, so ANIM_STAND and FRAME_0 are the same int.
   */
  public static final int ANIM_STAND = 0;
  public static final int ANIM_RAIS = 1;
  public static final int ANIM_THRO = 2;
  public static final int ANIM_GIV = 3;
  public static final int ANIM_4 = 4;
  public static final int ANIM_BEN = 5;
  public static final int ANIM_6 = 6;
  public static final int ANIM_RU = 7;
  public static final int ANIM_8 = 8;
  public static final int ANIM_PIC = 9;
  public static final int ANIM_10 = 10;
  public static final int ANIM_11 = 11;
}
