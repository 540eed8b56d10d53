/*
 * Integer codes for line styles (0 to 2) and for the kind of object a body represents (RB_TYPE,
 * from -1 for none up to 16), for code that compares stored type codes.
 */
package com.solsatra.android.WT09;

public interface IType
{
	public final static int LINE_TYPE_SOLID 					= 0;  //线的类型
 	public final static int LINE_TYPE_POINT						= 1;
 	public final static int LINE_TYPE_FAN						= 2;
 	
 	//	对象类型
	public final static int RB_TYPE_NONE						= -1;
	public final static int RB_TYPE_USER_PLAYER					= 0;
	public final static int RB_TYPE_NPC_PLAYER					= 1;
	public final static int RB_TYPE_CHECK_POINT					= 2;	
	public final static int RB_TYPE_TANK						= 3;
	public final static int RB_TYPE_TARGET						= 4;
	public final static int RB_TYPE_BARRIER						= 5;
	public final static int RB_TYPE_BALL						= 6;		//对象类型为球
	public final static int RB_TYPE_PITCHING_MATCHINE			= 7;		//发球机
	public final static int RB_TYPE_BALL_PICKER					= 8;		//球拾起小车 adapter
	public final static int RB_TYPE_FIREWORKS					= 9;		//烟火
	
	public final static int RB_TYPE_BOMB						= 10;
	public final static int RB_TYPE_BONUS						= 11;
	
	public final static int RB_TYPE_WALL						= 12;		//墙壁的类型
	public final static int RB_TYPE_SQUARE						= 13;		//碰撞区域
	public final static int RB_TYPE_REPLACE_ZONE				= 14;		//替换区域
	
	/**
	 * Codes 15 and 16 each have two names (TENNIS_GAME and BOARD, BOARD_SHELF and MINI_GAME). A
	 * stored 15 or 16 cannot say which name was meant, and a switch cannot list both as separate
	 * cases.
	 */
	public final static int RB_TYPE_TENNIS_GAME					= 15;		//网球对战
	public final static int RB_TYPE_BOARD						= 15;		//告示牌
	
	public final static int RB_TYPE_BOARD_SHELF					= 16;
	public final static int RB_TYPE_MINI_GAME					= 16;
}
