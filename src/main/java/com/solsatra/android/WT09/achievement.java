/*
 * Declares shared integer constants for an achievement system: one identifier per achievement,
 * numbered 0x00 to 0x36 with no gaps, plus the layout of an 11-byte data record and the codes
 * stored inside it. The record offsets and the two nibble masks work together, because byte 10
 * holds both a tag in its high nibble and a comparison type in its low nibble. Code reading a
 * record therefore needs both the offset and the matching mask. Any class implementing this
 * interface can use the names without qualification.
 */
package com.solsatra.android.WT09;

//
//Missions achievements
//
public interface achievement
{
	/**
	 * Identifiers run consecutively from here to ACH_TTL_GRAND_SLAMER at 0x36, 55 values in all,
	 * so each can serve as a zero-based index. A new one should take 0x37, since reusing a value
	 * would make two achievements indistinguishable.
	 */
	public static final int ACH_TTL_FIRST_GAME		   				=0x00;
	public static final int ACH_TTL_FIRST_SET		   				=0x01;
	public static final int ACH_TTL_FIRST_VICTORY	   				=0x02;
	public static final int ACH_TTL_WINNING_DUO	   				=0x03;
	public static final int ACH_TTL_FIRST_TOURNAMENT	  			=0x04;
	public static final int ACH_TTL_POWERFU_SERVICE	   			=0x05;
	public static final int ACH_TTL_PROFESSIONNAL_SERVICE 			=0x06;
	public static final int ACH_TTL_JUNIOR_SERVICE	   				=0x07;
	public static final int ACH_TTL_UNDERHAND_SERVICE				=0x08;
	public static final int ACH_TTL_SLIDING_FOREHAND		   		=0x09;
	public static final int ACH_TTL_SLIDING_BACKHAND	   			=0x0A;
	public static final int ACH_TTL_ACROBATIC_RETURN	   			=0x0B;
	public static final int ACH_TTL_JUMPED_BACKHAND 				=0x0C;
	public static final int ACH_TTL_FOREHAND_POINT		   			=0x0D;

	public static final int ACH_TTL_VOLLEY_POINT	   				=0x0E;
	public static final int ACH_TTL_DROP_SHOT_POINT	   			=0x0F;
	public static final int ACH_TTL_SMASH_POINT	   				=0x10;
	public static final int ACH_TTL_LOB_POINT	   					=0x11; 
	public static final int ACH_TTL_RETURN_POINT	   				=0x12; 
	public static final int ACH_TTL_ACE	   						=0x13; 
	/**
	 * The six ace identifiers from 0x13 to 0x18 are consecutive, so a tier can be reached by
	 * adding an offset to ACH_TTL_ACE.
	 */
	public static final int ACH_TTL_ACE_2	   						=0x14; 
	public static final int ACH_TTL_ACE_3	   						=0x15; 
	public static final int ACH_TTL_ACE_4	   						=0x16; 
	public static final int ACH_TTL_ACE_5	   						=0x17; 
	public static final int ACH_TTL_ACE_6	   						=0x18; 

	public static final int ACH_TTL_FINAL_ACE	   					=0x19; 

	public static final int ACH_TTL_SET_POINT_SAVER	   			=0x1a; 
	public static final int ACH_TTL_SET_POINT_NICE_SAVER	   		=0x1b; 
	public static final int ACH_TTL_SET_POINT_GREAT_SAVER	   		=0x1c; 

	public static final int ACH_TTL_SET_POINT_AMAZING_SAVER	   	=0x1d; 
	public static final int ACH_TTL_MATCH_POINT_SAVER	   			=0x1e; 
	public static final int ACH_TTL_MATCH_POINT_NICE_SAVER	   		=0x1f; 

	public static final int ACH_TTL_MATCH_POINT_GREAT_SAVER	  	=0x20;

	public static final int ACH_TTL_MATCH_POINT_AMAZING_SAVER	   	=0x21; 
	public static final int ACH_TTL_BREAKPOINT_SAVER	   			=0x22; 
	public static final int ACH_TTL_BREAKPOINT_NICE_SAVER	   		=0x23; 

	public static final int ACH_TTL_BREAKPOINT_GREAT_SAVER	   		=0x24;

	public static final int ACH_TTL_BREAKPOINT_AMAZING_SAVER	   	=0x25; 
	public static final int ACH_TTL_LONG_GAME	   					=0x26; 
	public static final int ACH_TTL_NEVERENDING_GAME	   			=0x27; 

	public static final int ACH_TTL_BREAKER	   					=0x28;
	public static final int ACH_TTL_GOOD_BREAKER	   				=0x29;
	public static final int ACH_TTL_GREAT_BREAKER	   				=0x2a;
	public static final int ACH_TTL_NO_BREAK	   					=0x2b;
	public static final int ACH_TTL_LOVE_GAME	   					=0x2c;
	public static final int ACH_TTL_LOVE_SET	   					=0x2d;
	public static final int ACH_TTL_LOVE_MATCH	   					=0x2e;
	public static final int ACH_TTL_LOVE_GAME_SET_MATCH 			=0x2f;
	public static final int ACH_TTL_PASSING_SHOT	   				=0x30;
	public static final int ACH_TTL_PASSING_SHOT_LOVER	   			=0x31;
	public static final int ACH_TTL_JUNIOR_TRAINEE	   				=0x32;
	public static final int ACH_TTL_CONFIRMED_TRAINEE 				=0x33;
	public static final int ACH_TTL_GRADUATE_TENNISMAN 			=0x34;
	public static final int ACH_TTL_RG_MASTER	   					=0x35;

	public static final int ACH_TTL_GRAND_SLAMER	   				=0x36;

	/**
	 * Record length in bytes; the highest offset below is 10, the last byte, so every offset must
	 * stay under 11.
	 */
	public static final int ACHI_DATA_SIZE 			= 11;

	/**
	 * Offsets 0, 2, 4, 6 and 8 are two apart, leaving two bytes each for size, title, description,
	 * gold and data ahead of byte 10.
	 */
	public static final int ACHI_DATA_SIZE_OFF 		= 0; 
	/**
	 * Tag and comparison type share byte 10 and are told apart only by the masks below.
	 */
	public static final int ACHI_DATA_TAG_OFF 		= 10; 
	public static final int ACHI_DATA_CMPT_OFF		= 10; 
	public static final int ACHI_DATA_DESC_OFF		= 4; 
	public static final int ACHI_DATA_DATA_OFF 		= 8; 
	public static final int ACHI_DATA_TITLE_OFF		= 2; 
	public static final int ACHI_DATA_GOLD_OFF     	= 6;
	
	/**
	 * Low nibble of byte 10 gives the comparison type; for a byte of 0x13, 0x13 & 0x0F is 3, which
	 * matches ACHI_TYPE_SMALLER.
	 */
	public static final int ACHI_DATA_CMPT_MASK   	= 0x0F;
	/**
	 * High nibble of byte 10 holds the tag; for 0x13 the masked value is 0x10, four bits above the
	 * tag codes below.
	 */
	public static final int ACHI_DATA_TAG_MASK    	= 0xF0; 

	public static final int ACHI_TAG_CONDITION   	= 0x00;
	public static final int ACHI_TAG_NUMERICAL   	= 0x01;

	/**
	 * Comparison codes 0 to 4 fit in the low nibble selected by ACHI_DATA_CMPT_MASK, which has
	 * room for 16 codes.
	 */
	public static final int ACHI_TYPE_EQUALS    	= 0x00;
	public static final int ACHI_TYPE_BIGGER     	= 0x01;
	public static final int ACHI_TYPE_BIGGER_EQUAL	= 0x02;
	public static final int ACHI_TYPE_SMALLER       = 0x03;
	public static final int ACHI_TYPE_SMALLER_EQUAL = 0x04;	
}
