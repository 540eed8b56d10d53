/*
 * Declares one frame constant, FRAME_COURT_GRASS, with the value 0.
 */
package com.solsatra.android.WT09;

interface SPR_COURT_MAIN_GROUND
{
    public static final int FRAME_COURT_GRASS = 0;
}
