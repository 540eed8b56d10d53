/*
 * Declares named int constants, many built from a few base values by fixed offsets, and one byte
 * table of index swaps; there are no methods and no state beyond these values. Interface fields
 * are implicitly public static final, so implementing classes can use the names unqualified. The
 * int constants are compile-time constants that Java copies into every class using them, so a
 * changed value takes effect only after those classes are recompiled. Numbers repeat across
 * groups, so a value means nothing without the context it is passed in.
 */
package com.solsatra.android.WT09;

public interface ANIM
{
	/**
	 * GFX_HIT is the base for five offsets: FIRE_WORKS 9, FIRE_WORKS_ACTIVED 10, PITCHING_MATCHINE
	 * 4, NET_EXPLODE 27 and FOUL_BALL 28, so changing it moves all five together.
	 */
	public static final int GFX_HIT = 8;

	public static final int PLAYER_HEAD_FRAME0 = 0;

	public static final int FOUL_BALL = (GFX_HIT + 20);
	/**
	 * FAULT is a literal rather than an offset from GFX_HIT, so it stays at 29 if the base moves;
	 * today it sits one above FOUL_BALL.
	 */
	public static final int FAULT = 29;
	
	public static final int NET_EXPLODE = (GFX_HIT + 19);// 27
	public static final int FIRE_WORKS = (GFX_HIT + 1);
	public static final int FIRE_WORKS_ACTIVED = (GFX_HIT + 2);
	/**
	 * COUNTRY_FLAG0, BONUS_0 and JUDGE_HEAD all equal 11, so code holding only the number cannot
	 * tell them apart.
	 */
	public static final int COUNTRY_FLAG0 = 11;
	public static final int PITCHING_MATCHINE = (GFX_HIT - 4);
	/**
	 * The NETMAN chain adds 1 from zero, giving 0, 1 and 2; the second set below repeats the
	 * pattern from 8, giving 8, 9 and 10.
	 */
	public static final int NETMAN_ATTENTION_SQUAT = 0;
	public static final int NETMAN_FOLLOW_BALL = (NETMAN_ATTENTION_SQUAT + 1);
	public static final int NETMAN_INDICATE_NET = (NETMAN_FOLLOW_BALL + 1);

	public static final int NETMAN_ATTENTION_SQUAT2 = 8;
	public static final int NETMAN_FOLLOW_BALL2 = NETMAN_ATTENTION_SQUAT2 + 1;
	public static final int NETMAN_INDICATE_NET2 = NETMAN_FOLLOW_BALL2+ 1;

	
	/**
	 * The linesman run starts at 3, right after NETMAN_INDICATE_NET, and chains to 4 and 5;
	 * GOOD_BALL and RELAX further down add 6 and 7.
	 */
	public static final int LINESMAN_ATTENTION = 3;

	public static final int LINESMAN_INDICATE_OUT_LEFT = LINESMAN_ATTENTION + 1;
	public static final int LINESMAN_INDICATE_OUT_RIGHT = LINESMAN_INDICATE_OUT_LEFT + 1;
	/**
	 * Ball-picker values fill 0 to 10 with no gaps once the run and pick entries below are
	 * counted, while BALL_BALL through RIGHT_BALL reuse 0 to 3.
	 */
	public static final int BALL_PICKER_STAND = 0;
	public static final int BALL_PICKER_RAISE_BALL = 1;
	public static final int BALL_PICKER_THROW_BALL_TO_PLAYER_IN = 2;
	public static final int BALL_PICKER_GIVE_TOWEL_TO_PLAYER_LEFT = 3;
	public static final int BALL_PICKER_GIVE_TOWEL_TO_PLAYER_RIGHT = 4;
	public static final int BALL_PICKER_BEND_LEFT = 5;
	public static final int BALL_PICKER_BEND_RIGHT = BALL_PICKER_BEND_LEFT + 1;
	public static final int BALL_BALL = 0;
	public static final int BALL_BALL_SHADOW = 1;
	public static final int BALL_COLLISION = 2;
	public static final int BALL_PICKER_RUN_LEFT = 7;
	public static final int BALL_PICKER_RUN_RIGHT  = 8;
	public static final int BALL_PICKER_PICK_BALL_LEFT  = 9;
	public static final int BALL_PICKER_PICK_BALL_RIGHT  = 10;
	public static final int RIGHT_BALL = 3;

	
	/**
	 * BOMB chains from NETMAN_INDICATE_NET2 (10), giving BOMB 13, BOMB_EXPLODE 14 and BOMB_SHADOW
	 * 15; moving the netman base moves all three.
	 */
	public static final int BOMB = (NETMAN_INDICATE_NET2 + 3);
	public static final int BOMB_EXPLODE = (BOMB + 1);
	public static final int BOMB_SHADOW = BOMB_EXPLODE + 1;
	/**
	 * POINT_BALL works out to 14 + 13 = 27, the same number as NET_EXPLODE.
	 */
	public static final int POINT_BALL = BOMB_EXPLODE + 13;
	


	/**
	 * BONUS_0 and BONUS_1 are 11 and 12, and each _REMIND entry adds 5, giving 16 and 17, the same
	 * numbers as the two SLIP_MARK_CLAY values.
	 */
	public static final int BONUS_0 = (NETMAN_INDICATE_NET2 + 1);
	public static final int BONUS_0_REMIND = (BONUS_0 + 5);
	public static final int BONUS_1 = (BONUS_0 + 1);
	public static final int BONUS_1_REMIND = (BONUS_1 + 5);
	/**
	 * The user slip marks 16 and 17 and the NPC marks 18 and 19 form one run from 16 to 19.
	 */
	public static final int SLIP_MARK_CLAY_LEFT = 16;
	public static final int SLIP_MARK_CLAY_RIGHT = SLIP_MARK_CLAY_LEFT  + 1;




	/**
	 * Rows hold 25, 33 and 36 entries; each row contains every index from zero to its length minus
	 * one exactly once, swapping some pairs and leaving the rest in place, so looking a value up
	 * twice returns it. For example, row 0 maps 1 to 2 and 2 back to 1, and row 2 maps 14 to 16
	 * and 16 to 14. An index at or past a row's length throws ArrayIndexOutOfBoundsException.
	 * Final fixes only the array reference; all users share the same row entries.
	 */
	public static final byte[][] ACTION_LH_MAP = 
	{
		{0, 2, 1, 3, 4, 6, 5, 8, 7, 10, 9, 11, 12, 14, 13, 15, 16, 17, 18, 19, 20, 22, 21, 23, 24},
		{0, 1, 3, 2, 5, 4, 7, 6, 9, 8, 11, 10, 13, 12, 15, 14, 17, 16, 18, 19, 21, 20, 22, 23, 24, 25, 27, 26, 28, 29, 30, 31, 32},
		{0, 1, 2, 3, 5, 4, 7, 6, 8, 9, 10, 12, 11, 13, 16, 17, 14, 15, 18, 19, 20, 21, 23, 22, 24, 25, 26, 27, 28, 29, 32, 33, 30, 31, 34, 35}
	};
	
	
	/**
	 * TARGET_ states count 0, 1 and 2 in order, numbers also used by the ball and ball-picker
	 * values.
	 */
	public static final int TARGET_STAND = 0;
	public static final int TARGET_BOUNCE	=	1;
	public static final int TARGET_FALLEN	=	2;
	
	/**
	 * Help arrows take 22 to 25 and 27 to 30; 26 between them is FLASH_LIGHT and TANK_FLASH, and
	 * 22 and 23 are also FLAG_BALL_GRAY, FLAG_BALL_LIGHT, TANK_ROLL_1 and TANK_ROLL_2.
	 */
	public static final int CONTROL_HELP_ARROW1	=	22;
	public static final int CONTROL_HELP_ARROW2	=	23;
	public static final int CONTROL_HELP_ARROW3	=	24;
	public static final int CONTROL_HELP_ARROW4	=	25;
	
	public static final int CONTROL_HELP_ARROW6	=	27;
	public static final int CONTROL_HELP_ARROW7	=	28;
	public static final int CONTROL_HELP_ARROW8	=	29;
	public static final int CONTROL_HELP_ARROW9	=	30;

	/**
	 * Dust frames are shared across sides: the user's forehand and the NPC's backhand both use 20,
	 * and the user's backhand and the NPC's forehand both use 21.
	 */
	public static final int	SLIP_DUST_USER_FOREHAND			=	20;
	public static final int	SLIP_DUST_NPC_BACKHAND			=	20;
	public static final int	SLIP_DUST_USER_BACKHAND			=	21;
	public static final int	SLIP_DUST_NPC_FOREHAND			=	21;

	public static final int SLIP_MARK_CLAY_LEFT_NPC				=	18;
	public static final int SLIP_MARK_CLAY_RIGHT_NPC	=	19;


	public static final int	FLASH_LIGHT	=	26;
	
	/**
	 * TANK_ROLL, TANK_FALL_DOWN and TANK_EXPLODE run 5, 6, 7, and TANK_FLASH equals FLASH_LIGHT at
	 * 26.
	 */
	public static final int	TANK_ROLL			=	5;
	public static final int	TANK_FALL_DOWN		=	6;
	public static final int	TANK_EXPLODE		=	7;
	public static final int	TANK_BOUNCE			=	19;
	public static final int	TANK_FLASH			=	26;

	public static final int PLAYER_HEAD_FLAG = 24;

	
	//gfx for menu
	public static final int	FLAG_BALL_GRAY				=	22;
	/**
	 * Menu arrows run 31 to 34, plain pair first, then activated pair, left before right in each.
	 */
	public static final int	FLAG_BALL_LIGHT				=	23;
	public static final int	MENU_LEFT_ARROW				=	31;
	public static final int	MENU_RIGHT_ARROW			=	32;
	public static final int	MENU_LEFT_ARROW_ACTIVED		=	33;
	public static final int	MENU_RIGHT_ARROW_ACTIVED	=	34;

	public static final int	TANK_ROLL_1			=	22;
	public static final int	TANK_ROLL_2			=	23;		
	public static final int	TANK_BOUNCE_1		=	20;
	public static final int	TANK_BOUNCE_2		=	21;
	public static final int	TARGET_HIT_TRAIL	=	25;	
	public static final int	FLAG				=	28;
	public static final int	JUDGE_HEAD			=	11;
	
	
	//linesman
	public static final int LINESMAN_GOOD_BALL = 6;
	/**
	 * RELAX chains from GOOD_BALL to 7, closing the linesman run of 3 to 7.
	 */
	public static final int LINESMAN_RELAX = (LINESMAN_GOOD_BALL + 1);
	public static final int BALL_POINT_OF_FALL = 15;
	public static final int SMASH_HINT = 25;
	/**
	 * Worked through, the racket chain gives FOREHAND 3, BACKHAND 4, SMASH 5, FOREHAND_IN 6,
	 * BACKHAND_IN 7, SMASH_IN 8, then the BIG set 9 to 14 in the same order, so the twelve names
	 * fill 3 to 14 with no gaps or repeats. Each is defined from a neighbour, so re-check the
	 * whole run after editing one.
	 */
	public static final int STRIKE_RACKET_FOREHAND = 3;
	public static final int STRIKE_RACKET_SMASH = (STRIKE_RACKET_FOREHAND + 2);
	public static final int STRIKE_RACKET_FOREHAND_IN = (STRIKE_RACKET_SMASH + 1);
	public static final int STRIKE_RACKET_SMASH_IN = (STRIKE_RACKET_FOREHAND_IN + 2);
	public static final int STRIKE_RACKET_BACKHAND = (STRIKE_RACKET_FOREHAND + 1);
	public static final int STRIKE_RACKET_BIG_FOREHAND = 9;
	public static final int STRIKE_RACKET_BIG_FOREHAND_IN = (STRIKE_RACKET_BIG_FOREHAND + 3);
	public static final int STRIKE_RACKET_BIG_SMASH_IN = (STRIKE_RACKET_BIG_FOREHAND_IN + 2);
	/**
	 * BIG_SMASH is a literal 11; BIG_BACKHAND is 11 - 1 = 10 and BIG_BACKHAND_IN is BIG_SMASH_IN
	 * (14) - 1 = 13, so changing 11 moves BIG_BACKHAND but not BIG_SMASH_IN.
	 */
	public static final int STRIKE_RACKET_BIG_SMASH = 11;
	public static final int STRIKE_RACKET_BIG_BACKHAND = (STRIKE_RACKET_BIG_SMASH - 1);
	public static final int STRIKE_RACKET_BIG_BACKHAND_IN = (STRIKE_RACKET_BIG_SMASH_IN - 1);
	public static final int STRIKE_RACKET_BACKHAND_IN = (STRIKE_RACKET_BACKHAND + 3);

	public static final int BARRIER = 3;
	/**
	 * ACTION_ values span 0 to 35 and many repeat; ACTION_START_LEFT, ACTION_START_UP_LEFT,
	 * ACTION_START_DOWN_LEFT, ACTION_READY_TO_RECEIVE_SERVE1 and
	 * ACTION_STRIKE_VOLLEY_DIVE_BACKHAND are all 9. Java rejects duplicate case labels, so two
	 * equal constants cannot both label cases in one switch, and comparing against one also
	 * matches the rest.
	 */
	public static final int ACTION_RUN_UP_RIGHT=6;
	public static final int ACTION_STRIKE_VOLLEY_LOWSMASH_JUMP_FOREHAND=10;
	public static final int ACTION_STRIKE_VOLLEY_LOWSMASH_SLICE_FOREHAND=12;
	public static final int ACTION_STRIKE_BASELINE_LOWSMASH_JUMP_FOREHAND=10;
	/**
	 * 27 is shared with ACTION_STRIKE_BASELINE_JUMP_BACKHAND, ACTION_STRIKE_VOLLEY_JUMP_BACKHAND
	 * and ACTION_STRIKE_HARD_BACKHAND.
	 */
	public static final int ACTION_MORALE_RECEIVE_SERVE=27;
	public static final int ACTION_STRIKE_BASELINE_BACKHAND=5;
	/**
	 * The _CLAY jump and hard strikes use 6 and 7, while their non-clay forms use 26 and 27.
	 */
	public static final int ACTION_STRIKE_BASELINE_JUMP_BACKHAND_CLAY=7;
	public static final int ACTION_STRIKE_BASELINE_JUMP_BACKHAND=27;
	public static final int ACTION_START_LEFT=9;
	public static final int ACTION_START_DOWN_RIGHT=10;
	public static final int ACTION_START_UP_LEFT=9;
	public static final int ACTION_START_UP_RIGHT=10;
	public static final int ACTION_STRIKE_BASELINE_LOWSMASH_BACKHAND=11;
	public static final int ACTION_STRIKE_BASELINE_LOWSMASH_FOREHAND=10;
	public static final int ACTION_STRIKE_VOLLEY_LOWSMASH_JUMP_BACKHAND=11;
	public static final int ACTION_RUN_UP_LEFT=5;
	public static final int ACTION_HANDSHAKE=13;
	public static final int ACTION_START_RIGHT=10;
	public static final int ACTION_RUN_RIGHT=2;
	public static final int ACTION_RUN_DOWN_LEFT=7;
	public static final int ACTION_LOSE=21;
	public static final int ACTION_STRIKE_BASELINE_READY_BACKHAND=3;
	public static final int ACTION_STRIKE_BASELINE_READY_FOREHAND=2;
	public static final int ACTION_STOP_DOWN_RIGHT=14;
	public static final int ACTION_STRIKE_BASELINE_JUMP_FOREHAND=26;
	public static final int ACTION_SERVICE_BALL_STRUCK2=29;
	public static final int ACTION_STRIKE_BASELINE_JUMP_FOREHAND_CLAY=6;
	public static final int ACTION_STOP_DOWN_LEFT=13;
	public static final int ACTION_STOP_LEFT=13;
	public static final int ACTION_WIN=20;
	public static final int ACTION_RUN_DOWN=4;
	public static final int ACTION_SPECIAL=29;
	public static final int ACTION_WIPE_SWEAT_BY_TOWEL_LEFT=4;
	public static final int ACTION_STOP_UP=16;
	public static final int ACTION_START_DOWN=12;
	public static final int ACTION_STRIKE_BASELINE_LOWSMASH_SLICE_FOREHAND=20;
	public static final int ACTION_STRIKE_BASELINE_LOWSMASH_SLICE_BACKHAND=21;
	public static final int ACTION_STRIKE_VOLLEY_LOWSMASH_SLICE_BACKHAND=13;
	public static final int ACTION_APPLAUSE2=26;
	public static final int ACTION_WAIT_TO_RECEIVE_MOVE_UP=23;
	public static final int ACTION_STRIKE_BASELINE_LOWSMASH_JUMP_BACKHAND=11;
	public static final int ACTION_WIPE_SWEAT_BY_TOWEL_RIGHT=5;
	public static final int ACTION_STRIKE_VOLLEY_JUMP_BACKHAND=27;
	public static final int ACTION_WIPE_SWEAT_BY_CUFF=1;
	public static final int ACTION_STILLNESS=0;
	public static final int ACTION_HOLD_FIST=2;
	public static final int ACTION_STRIKE_HARD_FOREHAND=26;
	public static final int ACTION_STRIKE_HARD_FOREHAND_CLAY=6;
	public static final int ACTION_FLIP_DUST_ON_SHOE=8;
	public static final int ACTION_STRIKE_VOLLEY_LOWSMASH_BACKHAND=17;
	public static final int ACTION_STRIKE_HARD_BACKHAND_CLAY=7;
	public static final int ACTION_START_UP=11;
	public static final int ACTION_STRIKE_VOLLEY_LOWSMASH_FOREHAND=16;
	public static final int ACTION_STRIKE_SMASH_READY=18;
	public static final int ACTION_STRIKE_VOLLEY_FOREHAND=16;
	public static final int ACTION_APPLAUSE1=25;
	public static final int ACTION_STRIKE_BASELINE_LOWSMASH_BACKHAND_SINGLE_HAND=25;
	public static final int ACTION_WAIT_TO_RECEIVE_STILL=20;
	public static final int ACTION_STRIKE_BASELINE_SLICE_FOREHAND=20;
	public static final int ACTION_STRIKE_VOLLEY_READY_BACKHAND=15;
	public static final int ACTION_GOTO_SEAT_LEFT=14;
	public static final int ACTION_GOTO_SEAT_RIGHT=16;
	public static final int ACTION_WAIT_TO_RECEIVE_MOVE_DOWN_RIGHT=24;
	public static final int ACTION_STRIKE_BASELINE_LOWSMASH_JUMP_BACKHAND_SINGLE_HAND=25;
	public static final int ACTION_WAIT_TO_RECEIVE_MOVE_UP_RIGHT=23;
	public static final int ACTION_GOFROM_SEAT_RIGHT=15;
	public static final int ACTION_STRIKE_VOLLEY_DIVE_BACKHAND=9;
	public static final int ACTION_WAIT_TO_RECEIVE_MOVE_DOWN_LEFT=24;
	public static final int ACTION_STRIKE_BASELINE_DIVE_BACKHAND=9;
	public static final int ACTION_GOFROM_SEAT_LEFT=17;
	public static final int ACTION_STRIKE_VOLLEY_DIVE_FOREHAND=8;
	public static final int ACTION_WAIT_TO_RECEIVE_MOVE_UP_LEFT=23;
	public static final int ACTION_STRIKE_VOLLEY_BACKHAND=17;
	/**
	 * BENDING, BETWEEN_LEGS and JUMP_BACKHAND take 32, 30 and 31, the same numbers as
	 * ACTION_CELEBRATE_R_UP, L_UP and L_DOWN.
	 */
	public static final int ACTION_STRIKE_BENDING=32;
	public static final int ACTION_STRIKE_BETWEEN_LEGS=30;
	public static final int ACTION_STRIKE_JUMP_BACKHAND=31;
	public static final int ACTION_STRIKE_BASELINE_SLICE_BACKHAND=21;
	public static final int ACTION_STRIKE_VOLLEY_JUMP_BACKHAND_CLAY=7;
	public static final int ACTION_STRIKE_VOLLEY_SLICE_BACKHAND=13;
	public static final int ACTION_STRIKE_VOLLEY_SLICE_FOREHAND=12;
	public static final int ACTION_STRIKE_HARD_BACKHAND=27;
	public static final int ACTION_STOP_RIGHT=14;
	public static final int ACTION_STRIKE_VOLLEY_READY_FOREHAND=14;
	public static final int ACTION_WAIT_TO_SERVICE_STILL=17;
	public static final int ACTION_WAIT_TO_SERVICE_MOVE_LEFT=19;
	public static final int ACTION_WIN_SEMI=24;
	public static final int ACTION_WAIT_TO_SERVICE_MOVE_RIGHT=18;
	public static final int ACTION_STRIKE_VOLLEY_JUMP_FOREHAND=26;
	public static final int ACTION_READY_TO_RECEIVE_SERVE1=9;
	public static final int ACTION_READY_TO_RECEIVE_SERVE2=10;
	public static final int ACTION_STOP_UP_LEFT=15;
	public static final int ACTION_STRIKE_BASELINE_BACKHAND_SINGLE_HAND=24;
	public static final int ACTION_START_DOWN_LEFT=9;
	public static final int ACTION_LIE_ON_GROUND=19;
	public static final int ACTION_SERVICE_BALL_STRUCK=1;
	public static final int ACTION_STRIKE_VOLLEY_JUMP_FOREHAND_CLAY=6;
	public static final int ACTION_STOP_DOWN=15;
	public static final int ACTION_DEBATE_WITH_JUDGE2=12;
	public static final int ACTION_DEBATE_WITH_JUDGE=11;
	public static final int ACTION_STOP_UP_RIGHT=15;
	public static final int ACTION_RUN_LEFT=1;
	public static final int ACTION_MORALE_SERVE=28;
	public static final int ACTION_RUN_DOWN_RIGHT=8;
	public static final int ACTION_GET_BALL_FROM_BALL_PICKER_RIGHT=7;
	public static final int ACTION_RELAX=0;
	public static final int ACTION_THROW_BALL=24;
	public static final int ACTION_STRIKE_BASELINE_FOREHAND=4;
	public static final int ACTION_WAIT_TO_RECEIVE_MOVE_LEFT=22;
	public static final int ACTION_WAIT_TO_RECEIVE_MOVE_DOWN=24;
	public static final int ACTION_STRIKE_SMASH=19;
	public static final int ACTION_GET_BALL_FROM_BALL_PICKER_LEFT=6;
	/**
	 * ACTION_NORMAL_LOSE_1 and _2 (34, 35) are the highest ACTION_ values, matching the last
	 * indices of the third ACTION_LH_MAP row.
	 */
	public static final int ACTION_NORMAL_LOSE_1=34;
	public static final int ACTION_THROW_RACKET=3;
	public static final int ACTION_STRIKE_BASELINE_DIVE_FOREHAND=8;
	public static final int ACTION_NORMAL_LOSE_2=35;
	public static final int ACTION_WAIT_TO_RECEIVE_MOVE_RIGHT=21;
	public static final int ACTION_SERVICE_BALL_TOSSED2=28;
	public static final int ACTION_HIT_BALL_TO_AUDIENCE=18;
	public static final int ACTION_SERVICE_BALL_TOSSED=0;
	/**
	 * The rain actions share 22 and 23 with ACTION_WAIT_TO_RECEIVE_MOVE_LEFT and
	 * ACTION_WAIT_TO_RECEIVE_MOVE_UP.
	 */
	public static final int ACTION_RAIN_LEFT=22;
	public static final int ACTION_RAIN_RIGHT=23;
	public static final int ACTION_CELEBRATE_L_UP=30;
	public static final int ACTION_CELEBRATE_L_DOWN=31;
	public static final int ACTION_CELEBRATE_R_UP=32;
	public static final int ACTION_CELEBRATE_R_DOWN=33;
	/**
	 * ACTION_RUN_UP is 3, equal to ACTION_STRIKE_BASELINE_READY_BACKHAND and ACTION_THROW_RACKET.
	 */
	public static final int ACTION_RUN_UP=3;
}
