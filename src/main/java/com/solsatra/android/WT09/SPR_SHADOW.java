/*
 * Holds one constant, FRAME_SHADOW, equal to 0, whereas SPR_REPLAY's is 4.
 */
package com.solsatra.android.WT09;

interface SPR_SHADOW
{
    public static final int FRAME_SHADOW = 0;
}
