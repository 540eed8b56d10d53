/*
 * Indices 0 to 10 into one font pack: maps take 0 to 3 and sprites take 4 to 10. The 11 entries
 * match FILES_COUNT, and NO is FILES_COUNT + 1, so 12.
 */
package com.solsatra.android.WT09;

public class PAK_FONT
{
	
	public static final int MAP_FONT = 0;
	public static final int MAP_FONT_MINI_HISTORY = 1;
	public static final int MAP_FONT2 = 2;
	public static final int MAP_FONT_LCD = 3;
	
	public static final int FILES_COUNT = 11;
	
	/**
	 * Sprite indices continue right after the last map index, 3, with no gap.
	 */
	public static final int SPR_FONT2 = 4;
	public static final int SPR_FONT1 = 5;
	public static final int SPR_FONT_MINI = 6;
	public static final int SPR_FONT_MINI_HISTORY = 7;
	public static final int SPR_FONT_LCD1 = 8;
	public static final int SPR_FONT_LCD2 = 9;
	public static final int SPR_FONT_LCD3 = 10;
	
	public static final int NO = FILES_COUNT + 1;
}
