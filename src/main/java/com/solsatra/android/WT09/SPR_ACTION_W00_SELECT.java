/*
 * Holds two ANIM_ codes, 0 and 1, and FRAME_ codes 0 to 17, each FRAME_n equal to n.
 */
package com.solsatra.android.WT09;

interface SPR_ACTION_W00_SELECT
{

	int ANIM_LOADING = 1;
	int ANIM_0 = 0;
	int FRAME_0 = 0;
	int FRAME_1 = 1;
	int FRAME_10 = 10;
	int FRAME_11 = 11;
	int FRAME_12 = 12;
	int FRAME_13 = 13;
	int FRAME_14 = 14;
	int FRAME_15 = 15;
	int FRAME_16 = 16;
	int FRAME_17 = 17;
	int FRAME_2 = 2;
	int FRAME_3 = 3;
	int FRAME_4 = 4;
	int FRAME_5 = 5;
	int FRAME_6 = 6;
	int FRAME_7 = 7;
	int FRAME_8 = 8;
	int FRAME_9 = 9;
}
