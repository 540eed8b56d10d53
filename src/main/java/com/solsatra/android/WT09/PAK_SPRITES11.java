/*
 * Indices 0 to 4 for court and audience sprites in one pack; NUM_SPRITES is 5, so NO = 6.
 */
package com.solsatra.android.WT09;

public class PAK_SPRITES11
{
	public static final int SPR_COURT_HARD            = 0;  
	public static final int SPR_COURT_MAIN         = 1;
	public static final int SPR_COURT_HARD_GROUND          = 2;  
	public static final int SPR_COURT_MAIN_GROUND          = 3;  

	public static final int SPR_AUDIENCE         = 4;
	

	
	public static final int NUM_SPRITES = 5;
	
	public static final int NO = NUM_SPRITES + 1;
}
