/*
 * Indices 0 to 6 for the start-up pack, mixing sprite, data, map and binary entries. FILES_COUNT
 * is 7, so NO = 7 + 1 = 8.
 */
package com.solsatra.android.WT09;

public class PAK_INIT
{
	
	public static final int SPR_SOLSATRA_HALO 			= 0;  //SPR
	public static final int DAT_ARRAY 					= 1;
	public static final int MAP_ARRAY 					= 2;
	public static final int ACHIEVEMENT_BIN 			= 3;
	
	public static final int SPR_SPLASH					= 4;		
	public static final int SPR_SPLASH_ICON				= 5;	
	public static final int SPR_SPLASH_ICON1			= 6;		
	
	
	public static final int FILES_COUNT = 7;
	
	public static final int NO = FILES_COUNT + 1;
}
