package com.solsatra.android.WT09;

public interface IArrays {

	/**
	 * Offsets into the loaded map data table. They are not in ascending order, and each one must
	 * match the layout of that data.
	 */
	public int MAP_TOURNAMENT_MATCH = 0;
	public int MAP_TOURNAMENT_MATCH_WB = 187;
	public int MAP_PLAYER_ATTRIBUTE = 462;
	public int MAP_NPC_ATTRIBUTE = 753;
	public int MAP_PLAYER_ATTRIBUTE_LEVEL_REVISE = 1044;
	public int MAP_NPC_ATTRIBUTE_LEVEL_REVISE = 1071;
	public int MAP_SERVE_SPEED_STRENGTH_PER = 1244;
	/**
	 * These three entries sit 11 apart, just below MAP_SERVE_SPEED_STRENGTH_PER.
	 */
	public int MAP_ABILITY_LEVEL_PTS = 1233;
	public int MAP_TRAINING_LEVEL_PTS = 1222;
	public int MAP_CAREER_CIRCLE_PTS = 1195;
	public int MAP_NPC_ATTRIBUTE_ATTACK_LEVEL_REVISE = 1098;
	public int MAP_PLAYER_ATTR_CAREER = 1109;
	public int MAP_PAL_SEG_COLOR = 1136;
	// Global and specific Variable to ease the reading of the content of the map file
	public static int  MAP_PLAYER_WEIGHT 		=		385;
	public static int  MAP_PLAYER_HEIGHT 		=		374;
	public static int  MAP_PLAYER_AGE 			=		396;
	public static int  MAP_PLAYER_COUNTRY_INDEX =		407;
	public static int  MAP_PLAYER_STAR 			=		418;
	public static int  MAP_PLAYER_HAND_LR		=		429;
	public static int  MAP_PLAYER_MENTAL 		=		451;
	
	public static int  MAP_SINGLE_HAND 			=		440;
	

	// ====================================================
	// player service velocity
	//
	public static int MAP_MIN_SERVE_SPEED = 1266;
	/**
	 * The max table comes before the min table, 11 entries lower.
	 */
	public static int MAP_MAX_SERVE_SPEED = 1255;
	
	// ====================================================
	// player running
	//
	public static int MAP_MOVE_LEFT_RIGHT_SPEED = 1518;
	public static int MAP_MOVE_FORWARD_SPEED = 1529;
	public static int MAP_MOVE_BACK_SPEED = 1540;
	public static int MAP_MOVE_LEAN_FORWARD_SPEED = 1551;
	public static int MAP_MOVE_LEAN_BACK_SPEED = 1562;

	public static int MAP_STRIKE_READY_FRAMES = 1573;
	/**
	 * The two ready-frame tables are 83 entries apart, starting at 1573.
	 */
	public static int MAP_STRIKE_READY_FRAMES_2 = 1656; // shot type related ready frame
	public static int MAP_STRIKE_SPEED_BY_RELEASE_KEY = 1475;
	public static int MAP_STRIKE_READY_FRAMES_B = 1739; // shot type related ready frame

	public static int MAP_STRIKE_ZONE_ZTYPE		=		1774;
	
	// ====================================================
	// Physics parameters
	//
	public static int MAP_INERTIA_FOOT_DIST = 2428; // how many times of foot distance when reach the end of movement
	/**
	 * Read as a percentage of maximum speed.
	 */
	public static int MAP_MOVE_START_SPEED_PERCENTAGE = 2498; // percentage of max speed
	public static int MAP_MOVE_STOP_SPEED_PERCENTAGE = 2463;// percentage of max speed
	public static int MAP_INERTIA_FOOT_FRAMES = 1785;

	// ====================
	// strike specific
	//
	public static int MAP_MAX_SMASH_SPEED = 1299;
	public static int MAP_MIN_A_SMASH_SPEED = 1332;
	public static int MAP_LOWSMASH_A_SPEED = 1277;
	/**
	 * Read as a percentage of the A speed. The other _PER entries are read the same way.
	 */
	public static int MAP_LOWSMASH_B_SPEED_PER = 1288; // percentage of A speed
	public static int MAP_MAX_STRIKE_V1_SPEED = 1310;
	public static int MAP_MIN_A_STRIKE_V1_SPEED = 1343;
	public static int MAP_STRIKE_V1_B_SPEED_PER = 1365;
	public static int MAP_STRIKE_V1_C_SPEED_PER = 1387;
	public static int MAP_STRIKE_V1_D_SPEED_PER = 1409;
	public static int MAP_MAX_STRIKE_2_SPEED = 1321;
	public static int MAP_MIN_A_STRIKE_2_SPEED = 1354;
	public static int MAP_STRIKE_2_B_SPEED_PER = 1376;
	public static int MAP_STRIKE_2_C_SPEED_PER = 1398;
	public static int MAP_STRIKE_2_D_SPEED_PER = 1420;
	public static int MAP_STRIKE_AFA_SPEED_STEP = 1431;

	// =====================
	// strike coverage
	//
	public static int MAP_STRIKE_Z_GAP = 1453;
	public static int MAP_STRIKE_X_GAP = 1442;
	public static int MAP_STRIKE_X_GAP_STEP = 1464;

	public static int MAP_DELTA_FROM_CENTER = 2544;

	// ====================
	// play animation
	//
	public static int MAP_MOMENT_STAY = 2533;
	public static int MAP_RESPONSE_DURATION = 2555;
	public static int MAP_RESPONSE_RETURN_BALL = 2566; // duration minus this value is when the ball can be returned out

	// enemy tactics table
	public static int MAP_TABLE_PROBABILITY = 2577;

	public static int MAP_COURT_HIT_GROUND_LOSS_ENERGY = 2751;
	public static int MAP_POINT_OF_FALL_TYPE = 2708;
	
}
