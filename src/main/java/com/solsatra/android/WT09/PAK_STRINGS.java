/*
 * Indices 0 to 3 for four string binaries in one pack; NUM_SPRITES is 4, so NO = 5.
 */
package com.solsatra.android.WT09;

public class PAK_STRINGS
{
	
	public static final int DATA2_GENERAL_BIN = 0;  
	public static final int DATA2_MI_BIN = 1;  
	public static final int STR_MINIGAME_BIN= 2;  
	public static final int INGAME_BIN= 3;  
	
	public static final int NUM_SPRITES = 4;
	
	public static final int NO = NUM_SPRITES + 1;
}
