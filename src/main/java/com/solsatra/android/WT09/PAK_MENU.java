/*
 * A pack with a single entry at index 0; NO = 1 + 1 = 2.
 */
package com.solsatra.android.WT09;

public class PAK_MENU
{
	
	public static final int MENUPACK_BIN = 0;
	
	
	public static final int MENUPACK_COUNT = 1;

	
	public static final int NO = MENUPACK_COUNT + 1;
}
