/*
 * Declares thirty-one frame constants numbered 0 to 30 and eighteen animation constants numbered 0
 * to 17, both with no gaps and overlapping in value. Related frames and animations are grouped
 * into adjacent pairs or triples, so the offsets between them are fixed.
 */
package com.solsatra.android.WT09;

interface SPR_JUDGE
{
    public static final int FRAME_JUDGE_HEAD = 0;
    public static final int FRAME_1 = 1;
    public static final int FRAME_2 = 2;
    public static final int FRAME_3 = 3;
    public static final int FRAME_4 = 4;
    public static final int FRAME_5 = 5;
    public static final int FRAME_6 = 6;
    public static final int FRAME_7 = 7;
    public static final int FRAME_8 = 8;
    public static final int FRAME_9 = 9;
    public static final int FRAME_10 = 10;
    public static final int FRAME_11 = 11;
    public static final int FRAME_12 = 12;
    public static final int FRAME_TIMER_BOARD   = 13;
    public static final int FRAME_SPEED_BOARD   = 14;

    /**
     * Units come in pairs, MPH before KMH, at 15 and 16, and again as _RG variants at 17 and 18,
     * so each _RG frame is its plain frame plus 2.
     */
    public static final int FRAME_MPH   = 15;
    public static final int FRAME_KMH   = 16;

    public static final int FRAME_MPH_RG    = 17;
    public static final int FRAME_KMH_RG    = 18;

    public static final int FRAME_JUDGE_L   = 19;
    public static final int FRAME_JUDGE_R   = 20;

    public static final int FRAME_JUDGE_OUT_L   = 21;
    public static final int FRAME_JUDGE_IN_L    = 22;

    public static final int FRAME_JUDGE_OUT_R   = 23;
    public static final int FRAME_JUDGE_IN_R    = 24;

    /**
     * The indoor boards at 25 and 26 mirror the timer and speed boards at 13 and 14, offset by 12.
     */
    public static final int FRAME_TIMER_BOARD_INDOOR    = 25;
    public static final int FRAME_SPEED_BOARD_INDOOR    = 26;

    public static final int FRAME_BOARD = 27;

    public static final int FRAME_28    = 28;
    public static final int FRAME_29    = 29;
    public static final int FRAME_30    = 30;


    /**
     * Each netman state has an even base value with a _1 variant at base plus 1, e.g. FOLLOW_BALL
     * is 2 and FOLLOW_BALL_1 is 3.
     */
    public static final int ANIM_NETMAN_ATTENTION_SQUAT = 0;
    public static final int ANIM_NETMAN_ATTENTION_SQUAT_1   = 1;
    public static final int ANIM_NETMAN_FOLLOW_BALL = 2;
    public static final int ANIM_NETMAN_FOLLOW_BALL_1   = 3;
    public static final int ANIM_NETMAN_INDICATE_NET    = 4;
    public static final int ANIM_NETMAN_INDICATE_NET_1  =   5;
    public static final int ANIM_LINESMAN_ATTENTION = 6;
    public static final int ANIM_LINESMAN_ATTENTION_HARD    = 7;
    /**
     * Both triples keep L, M, R order: out indications at 8 to 10 and serve waits at 11 to 13.
     */
    public static final int ANIM_LINESMAN_INDICATE_OUT_L    = 8;
    public static final int ANIM_LINESMAN_INDICATE_OUT_M    = 9;
    public static final int ANIM_LINESMAN_INDICATE_OUT_R    = 10;
    public static final int ANIM_LINESMAN_WAIT_SERVE_L  = 11;
    public static final int ANIM_LINESMAN_WAIT_SERVE_M  = 12;
    public static final int ANIM_LINESMAN_WAIT_SERVE_R  = 13;
    public static final int ANIM_LINESMAN_RELAX = 14;
    public static final int ANIM_LINESMAN_GOOD_BALL = 15;
    public static final int ANIM_LINESMAN_LEFT  = 16;
    public static final int ANIM_LINESMAN_RIGHT = 17;

}
