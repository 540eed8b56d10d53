/*
 * Indices 0 to 2 for three court sprites in one pack; NO is NUM_SPRITES + 1, so 4.
 */
package com.solsatra.android.WT09;

public class PAK_DATA0
{
	
	public static final int SPR_COURT01          = 0;
	public static final int SPR_COURT11         = 1;
	public static final int SPR_COURT21         = 2;
	
	public static final int NUM_SPRITES = 3;
	
	public static final int NO = NUM_SPRITES + 1;
}
