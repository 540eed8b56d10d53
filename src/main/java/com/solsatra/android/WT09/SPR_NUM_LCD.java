/*
 * Declares just one package-private constant, FRAME_0, set to 0.
 */
package com.solsatra.android.WT09;

interface SPR_NUM_LCD
{
    public static final int FRAME_0 = 0;
}
