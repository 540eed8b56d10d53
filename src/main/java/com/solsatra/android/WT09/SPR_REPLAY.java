/*
 * Holds five package-private frame constants: FRAME_0 to FRAME_3, then FRAME_SHADOW as 4.
 */
package com.solsatra.android.WT09;

interface SPR_REPLAY
{
    public static final int FRAME_0 = 0;
    public static final int FRAME_1 = 1;
    public static final int FRAME_2 = 2;
    public static final int FRAME_3 = 3;    
    public static final int FRAME_SHADOW = 4;
}
