/*
 * Indices 0 to 4 for five menu and dialog sprites in one pack; NUM_SPRITES is 5, so NO = 5 + 1 =
 * 6.
 */
package com.solsatra.android.WT09;

public class PAK_DATA1
{
	
	public static final int DATA2_SPR_MENU2 = 0;
	public static final int DATA2_SPR_DIALOG  = 1;
	public static final int DATA2_SPR_JIEMIAN  = 2;
	public static final int DATA2_SPR_MENU_ALL  = 3;
	public static final int DATA2_SPR_MENU3  = 4;
	
	public static final int NUM_SPRITES = 5;
	
	public static final int NO = NUM_SPRITES + 1;
}
