/*
 * Holds one package-private constant, FRAME_MAP, with the value 0.
 */
package com.solsatra.android.WT09;

interface SPR_WORLD_MAP
{
    public static final int FRAME_MAP = 0;
}
