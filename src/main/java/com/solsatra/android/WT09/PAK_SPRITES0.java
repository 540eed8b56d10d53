/*
 * Indices 0 to 6 for seven court-scene sprites, each value used once. NUM_SPRITES is 7, so NO = 8.
 */
package com.solsatra.android.WT09;

public class PAK_SPRITES0
{
	
	public static final int SPR_LENS_FLARE	= 0;
	/**
	 * Declared out of numeric order: SPR_JUDGE is 4 although it is listed second.
	 */
	public static final int SPR_JUDGE 		= 4; 
	public static final int SPR_COURT_SHADOW = 1;  
	public static final int SPR_REPLAY 		= 2;
	public static final int SPR_BALL_PICKER = 3;
	
	public static final int COURT_CLOUD = 5;
	
	public static final int DATA_CLAP = 6;				//加油这样的符号
	
	public static final int NUM_SPRITES = 7;
	
	public static final int NO = NUM_SPRITES + 1;
}
