/*
 * Declares a single frame index constant, FRAME_0, set to 0.
 */
package com.solsatra.android.WT09;

interface SPR_FONT_BIG
{
    public static final int FRAME_0 = 0;
}
