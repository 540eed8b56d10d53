/*
 * Indices 0 to 4 for in-match sprites such as the ball, net and interface; NUM_SPRITES is 5, so NO
 * = 6.
 */
package com.solsatra.android.WT09;

public class PAK_SPRITES8
{
	public static final int SPR_STRENGTH            = 0;  
	public static final int SPR_SPEEDLINE         = 1;
	public static final int SPR_BALL          = 2;  
	public static final int SPR_NET          = 3;  

	public static final int SPR_INTERFACE         = 4;
	
	public static final int NUM_SPRITES = 5;
	
	public static final int NO = NUM_SPRITES + 1;
}
