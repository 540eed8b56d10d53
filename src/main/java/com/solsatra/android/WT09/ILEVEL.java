/*
 * Constants giving, for minigames 0 to 4, the number of tutorials and of levels; every minigame
 * has 5 levels.
 */
package com.solsatra.android.WT09;

public interface ILEVEL {
	   final static int MINIGAME0_TUTORIAL_NUM = 2;
	   final static int MINIGAME1_TUTORIAL_NUM = 1;
	   final static int MINIGAME2_TUTORIAL_NUM = 3;
	   final static int MINIGAME3_TUTORIAL_NUM = 1;
	   final static int MINIGAME4_TUTORIAL_NUM = 3;

	   final static int MINIGAME0_LV_NUM = 5;
	   final static int MINIGAME1_LV_NUM = 5;
	   final static int MINIGAME2_LV_NUM = 5;
	   final static int MINIGAME3_LV_NUM = 5;
	   final static int MINIGAME4_LV_NUM = 5;
}
