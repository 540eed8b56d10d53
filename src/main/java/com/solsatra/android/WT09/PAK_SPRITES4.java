/*
 * Two indices, SPR_ACTION11 at 0 and its _FEMALE entry at 1; NUM_SPRITES is 2, so NO = 3.
 */
package com.solsatra.android.WT09;

public class PAK_SPRITES4
{
	public static final int SPR_ACTION11            = 0;  
	public static final int SPR_ACTION11_FEMALE         = 1;

	
	public static final int NUM_SPRITES = 2;
	
	public static final int NO = NUM_SPRITES + 1;
}
