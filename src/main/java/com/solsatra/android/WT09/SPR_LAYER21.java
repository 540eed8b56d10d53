/*
 * Declares one frame index constant, FRAME_0, with the value 0.
 */
package com.solsatra.android.WT09;

interface SPR_LAYER21
{
    public static final int FRAME_0 = 0;
}
