/*
 * Indices 0 to 2 for entrance and action sprites; NUM_SPRITES is 3, so NO = 4.
 */
package com.solsatra.android.WT09;

public class PAK_SPRITES9
{
	public static final int SPR_ENTRANCE            = 0;  
	public static final int SPR_ACTION         = 1;
	public static final int SPR_ACTION_FEMALE          = 2;  

	
	public static final int NUM_SPRITES = 3;
	
	public static final int NO = NUM_SPRITES + 1;
}
