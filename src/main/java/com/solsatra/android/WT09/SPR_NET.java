/*
 * Declares package-private int constants, FRAME_ values 0 to 5 and two ANIM_ values:
 * ANIM_SHAKED_NET and FRAME_NET are both 0, and ANIM_SHAKED_NET_DOUBLE and FRAME_NET_DOUBLE are
 * both 1.
 */
package com.solsatra.android.WT09;

interface SPR_NET
{
    public static final int FRAME_NET = 0;
    public static final int FRAME_NET_DOUBLE = 1;
    public static final int FRAME_2 = 2;
    public static final int FRAME_3 = 3;
    public static final int FRAME_4 = 4;
    public static final int FRAME_5 = 5;
    public static final int ANIM_SHAKED_NET = 0;
    public static final int ANIM_SHAKED_NET_DOUBLE = 1;

}
