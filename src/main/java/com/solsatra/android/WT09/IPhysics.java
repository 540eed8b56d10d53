/*
 * Compile-time integer constants shared by any class that implements or reads this interface. They
 * cover court bounds and dimensions, serve and doubles positions, gravity and force limits,
 * collision-side bit flags, camera projection distances, and placements for judges, seats, ball
 * pickers, linesmen and court image parts. Nothing here runs at run time. DOUBLE_POSITION_X_GAP is
 * the only value written as an expression, and the compiler folds it to a constant. Values in the
 * thousands describe the court volume, while most values from the enter-court pairs onward are in
 * the tens and hundreds, a separate and much smaller scale.
 */
package com.solsatra.android.WT09;

public interface IPhysics {

    /////////碰撞体边界///////////////

	public final static int COURT_MAX_X = 18290;
	/**
	 * The bounds match the outer sizes below: X spans 0..18290 (OUTER_WIDTH) and Y spans 0..10000
	 * (OUTER_HEIGHT). Z reaches OUTER_LENGTH, 36600, but starts at -2000, so Z is the only axis
	 * whose bounds allow negative positions.
	 */
	public final static int COURT_MIN_X = 0;
    public final static int COURT_MAX_Y = 10000;
    public final static int COURT_MIN_Y = 0;
	public final static int COURT_MAX_Z = 36600;
	public final static int COURT_MIN_Z = -2000;
	
	public final static int OUTER_LENGTH 			= 36600;
	public final static int OUTER_WIDTH 			= 18290;
	public final static int OUTER_HEIGHT 			= 10000;
	/**
	 * HALF_COURT_LENGTH is exactly the sum of the next two lengths: 6400 + 5485 = 11885.
	 */
	public final static int HALF_COURT_LENGTH 		= 11885;
	public final static int FORE_COURT_LENGTH 		= 6400;
	public final static int BACK_COURT_LENGTH 		= 5485;
	public final static int NET_HEIGHT 				= 1000;
	public final static int SINGLE_HALF_WIDTH 		= 4115;
	public final static int DOUBLE_SINGLE_GAP 		= 1310;

	public final static int INNER_CENTER_X 			= 9085;
	/**
	 * INNER_CENTER_Z is exactly half of OUTER_LENGTH: 36600 / 2 = 18300.
	 */
	public final static int INNER_CENTER_Z 			= 18300;

	public final static int POSITION_SERVE_X_GAP 		= 1028;			//发球时，选手X的gap
	/**
	 * 12385 is HALF_COURT_LENGTH plus 500.
	 */
	public final static int POSITION_SERVE_Z_GAP 		= 12385;		//发球时，发球方Z的gap
	public final static int POSITION_SERVE_Z_GAP2 		= 6900;
	public final static int POSITION_RECEIVE_SERVE_X_GAP 	= 3615;					//接发球时, X的gap

	/**
	 * Integer division truncates: (4115 + 1310) / 2 = 5425 / 2 = 2712, not 2712.5. The literals
	 * repeat the values of SINGLE_HALF_WIDTH and DOUBLE_SINGLE_GAP rather than naming them, so
	 * editing those two constants leaves this value at 2712.
	 */
	public final static int DOUBLE_POSITION_X_GAP 		= (4115 + 1310)/2;		//双打时的X的gap
	public final static int DOUBLE_SWITCH_POSITION_Z_GAP 	= 9142;		//双打交换阵型时，一方Z的gap

	public final static int GRAVITY_GRADIENT  		= -10000;
	/**
	 * 21500 lies 3200 past INNER_CENTER_Z (18300).
	 */
	public final static int NPC_RETURN_BALL_SHORT_Z = 21500;			//NPC回球时球较短
	
	/**
	 * These enter-court pairs are in the tens and hundreds rather than the court's thousands, the
	 * same small scale as the judge, seat and linesman values further down.
	 */
	public final static int PLAYER_ENTER_COURT_X		= 51;
	public final static int PLAYER_ENTER_COURT_Y		= 227;
	public final static int PLAYERPAL_ENTER_COURT_X		= 48;
	public final static int PLAYERPAL_ENTER_COURT_Y		= 240;
	public final static int PLAYER_NPC_ENTER_COURT_X	= 83;
	public final static int PLAYER_NPC_ENTER_COURT_Y	= 100;
	public final static int PLAYER_NPCPAL_ENTER_COURT_X = 76;
	public final static int PLAYER_NPCPAL_ENTER_COURT_Y = 113;
	/**
	 * 19900 is 1600 past INNER_CENTER_Z.
	 */
	public final static int PLAYER_NONLOCK_Z			= 19900;
	public final static int PLAYER_MAX_X_MARGIN			= 600;
	
	
	
	
	/**
	 * Declared as byte rather than int; both 10 and 7 fit in the byte range -128..127.
	 */
	public final static byte PRES_BIT0 			= 10;			//压缩比特位
	public final static byte PRES_BIT1 			= 7;
 	
	/////////////////////////////////////////////////////
	public final static int AIR_RESISTANCE			 	= 0;				//空气阻力
	public final static int MAX_ROBINCE_FORCE_UP		= 8000;				//上升最大力量
	/**
	 * The downward limit, 15000, is nearly twice the upward limit of 8000.
	 */
	public final static int MAX_ROBINCE_FORCE_DOWN		= 15000;
	
	
	public final static int WALL_ENERGY_ABSORB			= 90;
	
	public final static int BALL_NO_REFLECT_VY		 	= 2000;
	
	///////////////////////////////////////////////////////
	//解释
	//碰撞面 碰撞方向
	//Y   上,UP
	//Y   下,DOWN
	//Z   前,FRONT
	//Z   后,BACK
	//X   左,LEFT
	//X   右,RIGHT
	public final static int COLLISION_UP		= 1;
	/**
	 * Each side is a distinct power of two (1, 2, 4, 8, 16, 32), so several sides can be OR-ed
	 * into one mask and each tested with AND. For example, COLLISION_UP | COLLISION_LEFT = 5, and
	 * all six together give 63.
	 */
	public final static int COLLISION_DOWN		= 2;	
	public final static int COLLISION_LEFT		= 4;
	public final static int COLLISION_RIGHT		= 8;	
	public final static int COLLISION_FRONT		= 16;
	public final static int COLLISION_BACK		= 32;	
	
	
	/////////////////////////////////////
	///y轴相对摄像机投影距离计算
	public final static int CAMERA_DISTANCE_FROM_PRJPLANE	= 1400;
	public final static int CAMERA_DISTANCE_FROM_ORIGIN		= 76000;
	public final static int CAMERA_ANGEL_BETWEEN_COURT		= 178;
 	
 	//裁判坐标对应
 	public final static int JUDGE_X								= 13;
 	public final static int JUDGE_Y								= 140;
 	public final static int JUDGE_X2							= 297;
 	public final static int JUDGE_Y2							= 146;
 	
 	//拾球器坐标adapter(原尺寸)
 	public final static int BALL_PICKER_OUT_RIGHT_X				= 20;
 	public final static int BALL_PICKER_OUT_Y					= 304;
 	public final static int BALL_PICKER_IN_RIGHT_X				= 485;
 	public final static int BALL_PICKER_IN_Y					= 178;
 	public final static int BALL_PICKER_OUT_LEFT_X				= 151;
 	public final static int BALL_PICKER_IN_LEFT_X				= 220;
 	
 	//新拾球位置
 	public final static int BALL_PICKER_RIGHT_X					= 15010;
 	/**
 	 * The Z values swap between the two sets: the first puts the right picker at 16500 and the
 	 * left at 19300, and the Z2 set reverses them. 16500 lies 1800 before INNER_CENTER_Z and 19300
 	 * lies 1000 past it.
 	 */
 	public final static int BALL_PICKER_LEFT_X					= 3160;
 	public final static int BALL_PICKER_RIGHT_Z					= 16500;
 	public final static int BALL_PICKER_LEFT_Z					= 19300;
 	public final static int BALL_PICKER_RIGHT_Z2				= 19300;
 	public final static int BALL_PICKER_LEFT_Z2					= 16500;
 	
 	//NPC座位坐标
 	public final static int NPC_RIGHT_SEAT1_X					= 495;
 	/**
 	 * NPC seat Z values (197 to 210) are all smaller than the user seat Z values further down (309
 	 * to 323).
 	 */
 	public final static int NPC_RIGHT_SEAT1_Z					= 210;
 	public final static int NPC_LEFT_SEAT1_X					= 187;
 	public final static int NPC_LEFT_SEAT1_Z					= 207;
 	public final static int NPC_RIGHT_SEAT2_X					= 491;
 	public final static int NPC_RIGHT_SEAT2_Z					= 200;
 	public final static int NPC_LEFT_SEAT2_X					= 191;
 	public final static int NPC_LEFT_SEAT2_Z					= 197;
 	
 	//玩家座位坐标
 	public final static int USER_RIGHT_SEAT1_X					= 525;
 	public final static int USER_RIGHT_SEAT1_Z					= 309;
 	public final static int USER_LEFT_SEAT1_X					= 163;
 	public final static int USER_LEFT_SEAT1_Z					= 313;
 	public final static int USER_RIGHT_SEAT2_X					= 530;
 	public final static int USER_RIGHT_SEAT2_Z					= 321;
 	public final static int USER_LEFT_SEAT2_X					= 157;
 	public final static int USER_LEFT_SEAT2_Z					= 323;
 	
 	//线裁的坐标
 	public final static int LINESMAN_TOP_RIGHT_X				= 234;
 	/**
 	 * TOP_CENTER_X is the midpoint of the other two: (234 + 114) / 2 = 174.
 	 */
 	public final static int LINESMAN_TOP_LEFT_X					= 114;
 	public final static int LINESMAN_TOP_CENTER_X				= 174;
 	public final static int LINESMAN_TOP_Y						= 75;
 	
 	/**
 	 * COURT_IMG_HEIGHT and COURT_IMG_HEIGHT2 share the value 532. Several offsets in this group
 	 * are 0, so adding them shifts nothing. COURT_IMG_UP_AUDITORIUM_HEIGHT (-79) and
 	 * COURT_IMG_FLASHLIGHT_Y (-20) are the only negative values.
 	 */
 	public final static int COURT_IMG_Y							= 403;
 	public final static int COURT_IMG_CENTER_Y					= 256;
 	public final static int COURT_IMG_HEIGHT					= 532;
 	public final static int COURT_IMG_HEIGHT2					= 532;
 	public final static int COURT_IMG_HEIGHT_OFFSETY			= 0;
 	public final static int COURT_IMG_LEFT_X					= 207;
 	public final static int COURT_IMG_RIGHT_X					= 495;
 	/**
 	 * COURT_IMG_CENTER_X, 350, lies between COURT_IMG_LEFT_X (207) and COURT_IMG_RIGHT_X (495).
 	 */
 	public final static int COURT_IMG_CENTER_X					= 350;
 	public final static int COURT_IMG_WIDTH						= 630;
 	public final static int COURT_IMG_FLASHLIGHT_WIDTH			= 66;
 	public final static int COURT_IMG_FLASHLIGHT_HEIGHT			= 20;
 	public final static int COURT_IMG_AUDIENCE_HEIGHT			= 32;
 	public final static int COURT_IMG_UP_AUDITORIUM_HEIGHT		= -79;
 	public final static int COURT_IMG_FLASHLIGHT_Y				= -20;
 	public final static int COURT_IMG_FLASHLIGHT_X1				= 95;
 	public final static int COURT_IMG_FLASHLIGHT_X2				= 190;
 	public final static int COURT_IMG_AUDITORIUM_HEIGHT			= 0;
 	public final static int COURT_IMG_OFFSET					= 0;
 	
 	public final static int LINESMAN_OSSSETX					= 0;
 	public final static int COUNT_IMG_FIX_X						= 0;
 	public final static int COUNT_IMG_FIX_Y						= 0;
	
}
