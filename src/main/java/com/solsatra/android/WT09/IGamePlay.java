/*
 * Gameplay tuning values held as interface constants, which are implicitly public, static and
 * final, so implementing classes use the names unqualified and the compiler inlines the values. A
 * few are written as arithmetic, and their results are noted beside them.
 */
package com.solsatra.android.WT09;

public interface IGamePlay {
	final static int PLAYER_BALLDEAD_SPECIAL_ACTION_WIN_RATE 	= 80;
	final static int PLAYER_BALLDEAD_SPECIAL_ACTION_LOSE_RATE 	= 30;
	final static int SMASH_HINT_POINT_MIN_FROM_NET 		= 1000;
	final static int SMASH_HINT_MAX_POINT_HEIGHT 		= 4000;
	final static int DO_SPECIAL_ACTION_WHEN_LOSE_POINT_PERCENTAGE 	= 10;
	final static int DO_SPECIAL_ACTION_WHEN_GET_POINT_PERCENTAGE 	= 10;
	final static boolean AUTO_RETURN_BALL = false;
	final static int NPC_SLICE_PERCENTAGE	= 50;	// percentage of slice return happen
	final static int DURATION_AFTER_BALL_DEAD = 64;
	final static int DURATION_AFTER_BALL_DEAD_REWARD = 110;
	final static int DURATION_AFTER_BALL_DEAD_TRAINING = 32;
	final static int DURATION_AFTER_BALL_DEAD_WHEN_PICKING_BALL = 48;
	final static int DURATION_APPLAUSE = 43;
	final static int DURATION_HANDSHAKE = 43;
	final static int ITEM_DURATION1 = 30;
	final static int ITEM_DURATION2 = 46;
	final static int ITEM_DURATION3 = 62;
	final static int ITEM_DURATION_MATCH_OVER = 64;
	final static int MAX_BALL_HIGH = 10000;
	final static int SPECIAL_ACTION_Z_GAP = 600;
	final static int MAX_SMASH_HIEGHT = 3000;
	final static int MAX_LOW_SMASH_HIEGHT = 2200;
	final static int MIN_COURT_NUMBER = -118850;
	final static int MIN_PASS_NET_HIGH = 200;
	final static int PASS_NET_GAP = 60;
	final static int TAIL_SAMPLING_RATE = 8;
	final static int TAIL_SAMPLING_FRAME = 8;
	final static int TAIL_LENGTH_BASE = 3;
	/**
	 * TAIL_LENGTH_POWER_STEP evaluates to 5500.
	 */
	final static int TAIL_LENGTH_POWER_STEP = 10000 * 55 / 100;
	final static int ORBIT_SAMPLING_RATE = 10;
	/**
	 * Game counts run from TENNIS_MIN_GAME_COUNT 2 to TENNIS_MAX_GAME_COUNT 6, with
	 * TENNIS_MAX_MAX_GAME_COUNT 13 above both, and set counts run from 1 to 3.
	 */
	final static int TENNIS_MAX_MAX_GAME_COUNT = 13;
	final static int TENNIS_MAX_GAME_COUNT = 6;
	final static int TENNIS_MAX_SET_COUNT = 3;
	final static int TENNIS_MIN_SET_COUNT = 1;
	final static int TENNIS_MIN_GAME_COUNT = 2;

	//////////////////////////////////////////////////////////////////////////////

	final static int MAX_NORMAL_SERVE_SPEED = 65000;
	/**
	 * The thunder serve range 66667..69444 lies above MAX_NORMAL_SERVE_SPEED 65000, leaving a gap
	 * between the two.
	 */
	final static int MIN_THUNDER_SERVE_SPEED = 66667;
	final static int MAX_THUNDER_SERVE_SPEED = 69444;

	final static int THROW_KEY_FRAME_INDEX = 3;
	final static int STRIKE_KEY_FRAME_INDEX = 5;

	final static int MIN_VOLLEY_HEIGHT = 0;
	final static int SERVE_BALL_LOW = 1000;
	final static int SERVE_BALL_HIGH = 3000;
	final static int MAX_VOLLEY_HEIGHT = 1600;

	/**
	 * BENDING_SAVE_BALL_Z_GAP evaluates to 3200, twice MAX_VOLLEY_HEIGHT.
	 */
	final static int BENDING_SAVE_BALL_Z_GAP = 1600 * 2;
	final static int BENDING_SAVE_BALL_X_GAP = 500;

	// =============================================
	// struck ball ground energy
	final static int DROP_SHOT_GROUND_ABSORB_ENERGY_X = 20;
	final static int DROP_SHOT_GROUND_ABSORB_ENERGY_Y = 15;
	final static int DROP_SHOT_GROUND_ABSORB_ENERGY_Z = 20;
	
	final static int MAX_SLIP_TRACE_DISPLAY = 10;
	// for slice, the energy defined here is absorb, not restore
	final static int MAX_SLICE_GROUND_ABSORB_ENERGY_X = 20;
	final static int MAX_SLICE_GROUND_ABSORB_ENERGY_Y = 20;
	final static int MAX_SLICE_GROUND_ABSORB_ENERGY_Z = 20;
	/**
	 * All three top-spin values are 0, against 20 for each slice axis.
	 */
	final static int MAX_TOP_SPIN_GROUND_ABSORB_ENERGY_X = 0;
	final static int MAX_TOP_SPIN_GROUND_ABSORB_ENERGY_Y = 0;
	final static int MAX_TOP_SPIN_GROUND_ABSORB_ENERGY_Z = 0;
	
	final static int VIEWPORT_MIN_RESPONSE_SPEED = 1000;
	final static int VIEWPORT_FOLLOW_SPEED_Y = 1;
	final static int VIEWPORT_INIT_OFFSET_Y = 8; // camera on y axis initial orientation
	
	/**
	 * MAX_MISS_BALL_LENGTH evaluates to 800.
	 */
	final static int MAX_MISS_BALL_LENGTH = 400 * 2;
	final static int MAX_BALL_POINT_ERROR = 250;
	final static int SLICE_SPIN_SPEED = 32; // frames per revolution(spin)
	/**
	 * B_ZONE_OFFSET evaluates to 200, below the 1000 used for C and D.
	 */
	final static int B_ZONE_OFFSET = 500 * 4 / 10;
	final static int C_ZONE_OFFSET = 1000;
	final static int D_ZONE_OFFSET = 1000;
	final static int TAIL_ALPHA_START = 30;
	final static int MAX_BALL_TRACE_DISPLAY = 20; 
	final static int SHOW_BALL_TAIL_SPEED_SUPER = 20000;
	/**
	 * SHOW_BALL_TAIL_SPEED evaluates to 12000, 60 percent of the 20000 in
	 * SHOW_BALL_TAIL_SPEED_SUPER.
	 */
	final static int SHOW_BALL_TAIL_SPEED = 20000 * 60 / 100;

	// =============================================
	// strike zones
	final static int STRIKE_ZONE_SMASH = 1;
	/**
	 * Counting STRIKE_ZONE_SMASH, the seven zone codes use 1 to 7 once each, while the lettered
	 * zones from STRIKE_ZONE_AF reuse 1 to 6, so a value alone does not tell which set it belongs
	 * to.
	 */
	final static int STRIKE_ZONE_LOW_SMASH1 = 2;
	final static int STRIKE_ZONE_LOW_SMASH2 = 6;
	final static int STRIKE_ZONE_VOLLEY = 3;
	final static int STRIKE_ZONE_BASELINE2 = 4;
	final static int STRIKE_ZONE_BASELINE1 = 5;
	final static int STRIKE_ZONE_BENDING_SAVE = 7;
	final static int STRIKE_ZONE_AF = 1;
	final static int STRIKE_ZONE_A = 2;
	final static int STRIKE_ZONE_B = 3;
	final static int STRIKE_ZONE_C = 4;
	final static int STRIKE_ZONE_D = 5;
	final static int STRIKE_ZONE_E = 6;
	final static int STRIKE_ZONE_D_FAULT_SPEED_X = 5000;
	final static int STRIKE_ZONE_D_FAULT_SPEED_Y = 7000;
	final static int STRIKE_ZONE_D_FAULT_SPEED_Z = 20000;
	final static int STRIKE_ZONE_D_FAULT_PERCENTAGE = 50;
	final static int STRIKE_ZONE_A_READY_TO_STRIKE_TIME = 600;
	final static int STRIKE_ZONE_SMASH_READY_TO_STRIKE_TIME = 800;
	/**
	 * STRIKE_OFFSET_UNIT evaluates to 100.
	 */
	final static int STRIKE_OFFSET_UNIT = 10 * 10;
	final static int STRIKE_LOB_SPEED = 12000;
	final static int BIG_STRIKE_PERCENTAGE = 80;

	/**
	 * Every A offset is 0; the B values are 40, 4 and 5, and C and D share 50, 6 and 5.
	 */
	final static int MAX_OFFSET_A_D = 0;
	final static int MAX_OFFSET_A_LR = 0;
	final static int MAX_OFFSET_A_U = 0;
	final static int MAX_OFFSET_B_D = 40;
	final static int MAX_OFFSET_B_LR = 4;
	final static int MAX_OFFSET_B_U = 5;
	final static int MAX_OFFSET_C_D = 50;
	final static int MAX_OFFSET_C_LR = 6;
	final static int MAX_OFFSET_C_U = 5;
	final static int MAX_OFFSET_D_D = 50;
	final static int MAX_OFFSET_D_LR = 6;
	final static int MAX_OFFSET_D_U = 5;

	// characteristic of various zones
	final static int STRIKE_AF_ZONE_WIDTH = 750;
	/**
	 * Widths grow from AF 750 through A 1200, B 1800, C 2500 and D 3000 to E 3375; the move gap is
	 * 750 for A and 1400 for B, C and D.
	 */
	final static int STRIKE_A_ZONE_WIDTH = 12 * 100;
	final static int STRIKE_A_ZONE_MOVE_GAP = 750;
	final static int STRIKE_B_ZONE_WIDTH = 18 * 100;
	final static int STRIKE_B_ZONE_MOVE_GAP = 14 * 100;
	final static int STRIKE_C_ZONE_WIDTH = 25 * 100;
	final static int STRIKE_C_ZONE_MOVE_GAP = 14 * 100;
	final static int STRIKE_D_ZONE_WIDTH = 30 * 100;
	final static int STRIKE_D_ZONE_MOVE_GAP = 14 * 100;
	final static int STRIKE_E_ZONE_WIDTH = 3375;
	final static int STRIKE_JUMP_BACKHAND_MOVE_GAP = 200;

	/**
	 * MIN_DISTANCE_TO_NET evaluates to 1500.
	 */
	final static int MIN_DISTANCE_TO_NET = 15 * 100;

	final static int BALL_SPEED_ON_LIFT = 25000;
	final static int BALL_PICKER_RUN_VX = 3800;

	final static int RREVOLVING_SPEED_ABSORB = 35; // per hundred
	final static int MIN_H_LOB = 6000;
	final static int NORM_H_LOB = 6000;
	final static int LOB_SPIN_SPEED_A = -5000;

	final static int DROP_SHOT_SPIN_SPEED = -20;
	final static int DROP_SHOT_SPIN_SPEED_NORMAL = -20;
	/**
	 * The BALL_STRIKE values 0 to 5 each name one stroke kind.
	 */
	final static int BALL_STRIKE_NORMAL = 0;
	final static int BALL_STRIKE_TOP_SPIN = 1;
	final static int BALL_STRIKE_SLICE = 2;
	final static int BALL_STRIKE_DROP_SHOT = 3;
	final static int BALL_STRIKE_DROP_SHOT_NORMAL = 4;
	final static int BALL_STRIKE_LOB = 5;

	// =============================================
	// training prepare times
	final static int SECONDS_PER_BUNT = 25;

	// ============================================
	// MAINMENU ITEMS
	final static int MAINMENU_ITEM_WIDTH = 128 + 2;
	/**
	 * MAINMENU_ITEM_WIDTH evaluates to 130 and MAINMENU_ITEM_OFFX to 5.
	 */
	final static int MAINMENU_ITEM_OFFX = 1 + 4;

	final static int SELPLAYERMENU_PLAYERFRAME_WIDTH = 100;
	final static int SELPLAYERMENU_PLAYERFRAME_HEIGHT = 102;

	final static int MAX_RREVOLVING_SPEED = 63;
	final static int POWERFUL_SHOT_FRAME_COUNT = 10;
	final static int MAX_STRENGTH_FRAME_COUNT = 8;

	final static int MOVE_STOP_VELOCITY_PERCENTAGE = 15;
	final static int MOVE_START_VELOCITY_PERCENTAGE = 80;
	final static int MOVE_WAIT_TO_RECEIVE_VELOCITY_PERCENTAGE = 50;

}
