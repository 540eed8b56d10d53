/*
 * Indices 0 to 6 for a world map sprite followed by six cup sprites in one pack. NUM_SPRITES is 7,
 * so NO = 7 + 1 = 8.
 */
package com.solsatra.android.WT09;

public class PAK_DATA2
{
	public static final int DATA2_SPR_WORLD_MAP = 0;  
	public static final int SPR_CUP0 			= 1;
	public static final int SPR_CUP1			= 2;
	public static final int SPR_CUP2 			= 3;
	public static final int SPR_CUP3 			= 4;
	public static final int SPR_CUP4 			= 5;
	public static final int SPR_CUP5 			= 6;
	
	public static final int NUM_SPRITES = 7;
	
	public static final int NO = NUM_SPRITES + 1;
}
