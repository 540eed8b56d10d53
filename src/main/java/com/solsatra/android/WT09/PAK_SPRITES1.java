/*
 * Indices 0 to 7 for player sprites: seven _PAL entries, one per clothing or body part, then the
 * action entry at 7. NUM_SPRITES is 8, so NO = 9.
 */
package com.solsatra.android.WT09;

public class PAK_SPRITES1
{
	
	public static final int SPR_SHIRT_PAL 		= 0;
	public static final int SPR_SHORTS_PAL 		= 1; 
	public static final int SPR_HAIR_PAL 	= 2;  
	public static final int SPR_PACKET_PAL 		= 3;   
	public static final int SPR_SKIN_PAL = 4;
	public static final int SPR_SHOES_PAL = 5;
	public static final int SPR_FILLET_PAL = 6;
	
	public static final int SPR_ACTION_PAL = 7;
	
	public static final int NUM_SPRITES = 8;
	
	public static final int NO = NUM_SPRITES + 1;
}
