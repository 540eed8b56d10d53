/*
 * Animation and frame numbers for a selection sprite: two animations, ANIM_0 (0) and ANIM_LOADING
 * (1), and frames 0 to 16, each FRAME_n equal to n.
 */
package com.solsatra.android.WT09;

interface SPR_ACTION_00_SELECT
{
	public static final int ANIM_0 	 = 0; 
	public static final int ANIM_LOADING 		= 1; 
	
	
	
//	以下是帧序号
	public static final int FRAME_0 		= 0; 	
	public static final int FRAME_1 		= 1; 
	public static final int FRAME_2 		= 2; 	
	public static final int FRAME_3 		= 3; 
	public static final int FRAME_4 		= 4; 
	public static final int FRAME_5 		= 5; 
	public static final int FRAME_6 		= 6; 
	public static final int FRAME_7 		= 7; 
	public static final int FRAME_8 		= 8; 
	public static final int FRAME_9 		= 9; 
	
	public static final int FRAME_10 		= 10; 	
	public static final int FRAME_11 		= 11; 
	public static final int FRAME_12 		= 12; 	
	public static final int FRAME_13 		= 13; 
	public static final int FRAME_14 		= 14; 
	public static final int FRAME_15 		= 15; 
	public static final int FRAME_16 		= 16; 

}
