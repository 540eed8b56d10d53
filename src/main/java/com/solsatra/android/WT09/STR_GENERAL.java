/*
 * Integer indices into a table of general interface text: menu entries, yes/no prompts, units,
 * achievement titles and descriptions, record titles and skill pages. Every index here lies
 * between 0 and 252, one below NUM_STRINGS. Related entries sit in consecutive runs, so a base
 * constant plus a small offset reaches the rest of a run. Being compile-time constants, the values
 * are copied into each class that reads them, so renumbering one means rebuilding those classes as
 * well.
 */
package com.solsatra.android.WT09;

/**
 * Package-private and holding only static final fields, so it carries no state and its values are
 * read without creating an instance.
 */
class STR_GENERAL
{
  /**
   * Indices 1 to 8 form one run that the name ordering scatters: RESUME 1, RETURN_MM 2, SOUND 3,
   * HELP_MENU 4, this entry 5, QUIT 6, QUIT_MATCH 7 and CAREER_MENU 8.
   */
  public static final int ACHIEVEMENT = 5;
  /**
   * The level entries form the run 234 to 241: LEVEL_TITLE at 234, LEVEL_n at 234 + n for n from 1
   * to 6 (level 4 gives 238), and LEVELUP closing it at 241.
   */
  public static final int STR_ACHI_LEVELUP = 241;
  public static final int STR_ACHI_LEVEL_1 = 235;
  public static final int STR_ACHI_LEVEL_2 = 236;
  public static final int STR_ACHI_LEVEL_3 = 237;
  public static final int STR_ACHI_LEVEL_4 = 238;
  public static final int STR_ACHI_LEVEL_5 = 239;
  public static final int STR_ACHI_LEVEL_6 = 240;
  public static final int STR_ACHI_LEVEL_TITLE = 234;
  /**
   * Descriptions occupy 158 to 212, and each one sits exactly 55 above the ACH_TTL entry of the
   * same suffix: ACE is 122 + 55 = 177. ACE_k for k from 2 to 6 is 176 + k, so plain ACE fills the
   * k = 1 slot.
   */
  public static final int ACH_STR_ACE = 177;
  public static final int ACH_STR_ACE_2 = 178;
  public static final int ACH_STR_ACE_3 = 179;
  public static final int ACH_STR_ACE_4 = 180;
  public static final int ACH_STR_ACE_5 = 181;
  public static final int ACH_STR_ACE_6 = 182;
  public static final int ACH_STR_ACROBATIC_RETURN = 169;
  public static final int ACH_STR_BREAKER = 198;
  /**
   * Each saver family climbs by one per tier in the order SAVER, NICE, GREAT, AMAZING: break point
   * 192 to 195, match point 188 to 191, set point 184 to 187. The declaration order lists AMAZING
   * first, so neighbouring lines run downward in value.
   */
  public static final int ACH_STR_BREAKPOINT_AMAZING_SAVER = 195;
  public static final int ACH_STR_BREAKPOINT_GREAT_SAVER = 194;
  public static final int ACH_STR_BREAKPOINT_NICE_SAVER = 193;
  public static final int ACH_STR_BREAKPOINT_SAVER = 192;
  public static final int ACH_STR_CONFIRMED_TRAINEE = 209;
  public static final int ACH_STR_DROP_SHOT_POINT = 173;
  public static final int ACH_STR_FINAL_ACE = 183;
  public static final int ACH_STR_FIRST_GAME = 158;
  public static final int ACH_STR_FIRST_SET = 159;
  public static final int ACH_STR_FIRST_TOURNAMENT = 162;
  public static final int ACH_STR_FIRST_VICTORY = 160;
  public static final int ACH_STR_FOREHAND_POINT = 171;
  public static final int ACH_STR_GOOD_BREAKER = 199;
  public static final int ACH_STR_GRADUATE_TENNISMAN = 210;
  public static final int ACH_STR_GRAND_SLAMER = 212;
  public static final int ACH_STR_GREAT_BREAKER = 200;
  public static final int ACH_STR_JUMPED_BACKHAND = 170;
  public static final int ACH_STR_JUNIOR_SERVICE = 165;
  public static final int ACH_STR_JUNIOR_TRAINEE = 208;
  public static final int ACH_STR_LOB_POINT = 175;
  public static final int ACH_STR_LONG_GAME = 196;
  public static final int ACH_STR_LOVE_GAME = 202;
  public static final int ACH_STR_LOVE_GAME_SET_MATCH = 205;
  public static final int ACH_STR_LOVE_MATCH = 204;
  public static final int ACH_STR_LOVE_SET = 203;
  public static final int ACH_STR_MATCH_POINT_AMAZING_SAVER = 191;
  public static final int ACH_STR_MATCH_POINT_GREAT_SAVER = 190;
  public static final int ACH_STR_MATCH_POINT_NICE_SAVER = 189;
  public static final int ACH_STR_MATCH_POINT_SAVER = 188;
  public static final int ACH_STR_NEVERENDING_GAME = 197;
  public static final int ACH_STR_NO_BREAK = 201;
  public static final int ACH_STR_PASSING_SHOT = 206;
  public static final int ACH_STR_PASSING_SHOT_LOVER = 207;
  public static final int ACH_STR_POWERFU_SERVICE = 163;
  public static final int ACH_STR_PROFESSIONNAL_SERVICE = 164;
  public static final int ACH_STR_RETURN_POINT = 176;
  public static final int ACH_STR_RG_MASTER = 211;
  public static final int ACH_STR_SET_POINT_AMAZING_SAVER = 187;
  public static final int ACH_STR_SET_POINT_GREAT_SAVER = 186;
  public static final int ACH_STR_SET_POINT_NICE_SAVER = 185;
  public static final int ACH_STR_SET_POINT_SAVER = 184;
  public static final int ACH_STR_SLIDING_BACKHAND = 168;
  public static final int ACH_STR_SLIDING_FOREHAND = 167;
  public static final int ACH_STR_SMASH_POINT = 174;
  /**
   * Titles occupy 103 to 157, which is 55 entries, and adding 55 to any of them gives its ACH_STR
   * partner. For example, FIRST_GAME is 103 + 55 = 158 and GRAND_SLAMER is 157 + 55 = 212. Moving
   * one side without the other breaks that fixed distance.
   */
  public static final int ACH_TTL_ACE = 122;
  public static final int ACH_TTL_ACE_2 = 123;
  public static final int ACH_TTL_ACE_3 = 124;
  public static final int ACH_TTL_ACE_4 = 125;
  public static final int ACH_TTL_ACE_5 = 126;
  public static final int ACH_TTL_ACE_6 = 127;
  public static final int ACH_TTL_ACROBATIC_RETURN = 114;
  public static final int ACH_TTL_BREAKER = 143;
  public static final int ACH_TTL_BREAKPOINT_AMAZING_SAVER = 140;
  public static final int ACH_TTL_BREAKPOINT_GREAT_SAVER = 139;
  public static final int ACH_TTL_BREAKPOINT_NICE_SAVER = 138;
  public static final int ACH_TTL_BREAKPOINT_SAVER = 137;
  public static final int ACH_TTL_CONFIRMED_TRAINEE = 154;
  public static final int ACH_TTL_DROP_SHOT_POINT = 118;
  public static final int ACH_TTL_FINAL_ACE = 128;
  public static final int ACH_TTL_FIRST_GAME = 103;
  public static final int ACH_TTL_FIRST_SET = 104;
  public static final int ACH_TTL_FIRST_TOURNAMENT = 107;
  public static final int ACH_TTL_FIRST_VICTORY = 105;
  public static final int ACH_TTL_FOREHAND_POINT = 116;
  public static final int ACH_TTL_GOOD_BREAKER = 144;
  public static final int ACH_TTL_GRADUATE_TENNISMAN = 155;
  public static final int ACH_TTL_GRAND_SLAMER = 157;
  public static final int ACH_TTL_GREAT_BREAKER = 145;
  public static final int ACH_TTL_JUMPED_BACKHAND = 115;
  public static final int ACH_TTL_JUNIOR_SERVICE = 110;
  public static final int ACH_TTL_JUNIOR_TRAINEE = 153;
  public static final int ACH_TTL_LOB_POINT = 120;
  public static final int ACH_TTL_LONG_GAME = 141;
  public static final int ACH_TTL_LOVE_GAME = 147;
  public static final int ACH_TTL_LOVE_GAME_SET_MATCH = 150;
  public static final int ACH_TTL_LOVE_MATCH = 149;
  public static final int ACH_TTL_LOVE_SET = 148;
  public static final int ACH_TTL_MATCH_POINT_AMAZING_SAVER = 136;
  public static final int ACH_TTL_MATCH_POINT_GREAT_SAVER = 135;
  public static final int ACH_TTL_MATCH_POINT_NICE_SAVER = 134;
  public static final int ACH_TTL_MATCH_POINT_SAVER = 133;
  public static final int ACH_TTL_NEVERENDING_GAME = 142;
  public static final int ACH_TTL_NO_BREAK = 146;
  public static final int ACH_TTL_PASSING_SHOT = 151;
  public static final int ACH_TTL_PASSING_SHOT_LOVER = 152;
  public static final int ACH_TTL_POWERFU_SERVICE = 108;
  public static final int ACH_TTL_PROFESSIONNAL_SERVICE = 109;
  public static final int ACH_TTL_RETURN_POINT = 121;
  public static final int ACH_TTL_RG_MASTER = 156;
  public static final int ACH_TTL_SET_POINT_AMAZING_SAVER = 132;
  public static final int ACH_TTL_SET_POINT_GREAT_SAVER = 131;
  public static final int ACH_TTL_SET_POINT_NICE_SAVER = 130;
  public static final int ACH_TTL_SET_POINT_SAVER = 129;
  public static final int ACH_TTL_SLIDING_BACKHAND = 113;
  public static final int ACH_TTL_SLIDING_FOREHAND = 112;
  public static final int ACH_TTL_SMASH_POINT = 119;
  public static final int ACH_TTL_UNDERHAND_SERVICE = 111;
  public static final int ACH_TTL_VOLLEY_POINT = 117;
  public static final int ACH_TTL_WINNING_DUO = 106;
  /**
   * These three are declared after the title block only because of name ordering. Their values
   * still follow the plus-55 rule: 111 gives 166, 117 gives 172 and 106 gives 161.
   */
  public static final int ACH_STR_UNDERHAND_SERVICE = 166;
  public static final int ACH_STR_VOLLEY_POINT = 172;
  public static final int ACH_STR_WINNING_DUO = 161;
  public static final int CAPTION_PAGE = 96;
  public static final int CAPTION_SPEED = 95;
  public static final int CAREER_MENU = 8;
  public static final int CAREER_MODE = 42;
  public static final int CATION_LOADING = 94;
  public static final int CHEAT = 93;
  public static final int CM = 36;
  public static final int CONTROLS = 34;
  /**
   * Controls pages follow CAREER_MODE at 42, so page p sits at 42 + p, from 43 to 46.
   */
  public static final int CONTROLS_PAGE1 = 43;
  public static final int CONTROLS_PAGE2 = 44;
  public static final int CONTROLS_PAGE3 = 45;
  public static final int CONTROLS_PAGE4 = 46;
  public static final int DEBRIEFING_TITLE = 252;
  /**
   * Part-one name pieces map index n from 0 to 14 to 47 + n, so PART1_12 is 59. Lines are sorted
   * as text, which puts _10 through _14 before _2, while the values follow the numeric suffix.
   */
  public static final int FAKE_NAME_PART1_0 = 47;
  public static final int FAKE_NAME_PART1_1 = 48;
  public static final int FAKE_NAME_PART1_10 = 57;
  public static final int FAKE_NAME_PART1_11 = 58;
  public static final int FAKE_NAME_PART1_12 = 59;
  public static final int FAKE_NAME_PART1_13 = 60;
  public static final int FAKE_NAME_PART1_14 = 61;
  public static final int FAKE_NAME_PART1_2 = 49;
  public static final int FAKE_NAME_PART1_3 = 50;
  public static final int FAKE_NAME_PART1_4 = 51;
  public static final int FAKE_NAME_PART1_5 = 52;
  public static final int FAKE_NAME_PART1_6 = 53;
  public static final int FAKE_NAME_PART1_7 = 54;
  public static final int FAKE_NAME_PART1_8 = 55;
  public static final int FAKE_NAME_PART1_9 = 56;
  /**
   * Part-two pieces continue at 62 + n, exactly 15 above the part-one piece with the same n.
   * PART2_14 ends at 76, just before SKILLS at 77.
   */
  public static final int FAKE_NAME_PART2_0 = 62;
  public static final int FAKE_NAME_PART2_1 = 63;
  public static final int FAKE_NAME_PART2_10 = 72;
  public static final int FAKE_NAME_PART2_11 = 73;
  public static final int FAKE_NAME_PART2_12 = 74;
  public static final int FAKE_NAME_PART2_13 = 75;
  public static final int FAKE_NAME_PART2_14 = 76;
  public static final int FAKE_NAME_PART2_2 = 64;
  public static final int FAKE_NAME_PART2_3 = 65;
  public static final int FAKE_NAME_PART2_4 = 66;
  public static final int FAKE_NAME_PART2_5 = 67;
  public static final int FAKE_NAME_PART2_6 = 68;
  public static final int FAKE_NAME_PART2_7 = 69;
  public static final int FAKE_NAME_PART2_8 = 70;
  public static final int FAKE_NAME_PART2_9 = 71;
  /**
   * HAND, HAND_LEFT and HAND_RIGHT take 242 to 244. The female left and right variants sit 6
   * higher at 249 and 250, after SRT_MAX, both speed units and HINT_QUITE_MATCH, so they are not
   * adjacent to this run.
   */
  public static final int HAND = 242;
  public static final int HAND_LEFT = 243;
  public static final int HAND_LEFT_FEMALE = 249;
  public static final int HAND_RIGHT = 244;
  public static final int HAND_RIGHT_FEMALE = 250;
  public static final int HELP_MENU = 4;
  public static final int HINT_QUITE_MATCH = 248;
  public static final int HINT_VIEW_MODE_WARNING = 102;
  /**
   * ID is 0 here and 1 in STR_INGAME, so its value differs between the two classes. It equals
   * LANGUAGE's index 0, so a bare 0 does not show which of the two a caller read.
   */
  public static final int ID = 0;
  public static final int KG = 37;
  public static final int KM = 38;
  public static final int LANGUAGE = 0;
  public static final int MAINMENU_TOP = 92;
  /**
   * This count is one past the largest index, DEBRIEFING_TITLE at 252. A new entry placed at 253
   * needs this raised to 254, or that index falls outside the stated count.
   */
  public static final int NUM_STRINGS = 253;
  public static final int QUIT = 6;
  public static final int QUIT_MATCH = 7;
  /**
   * Record titles take the 15 values 213 to 227. They start right after the last achievement
   * description at 212 and end just before STR_ACHIEVEMENT at 228.
   */
  public static final int RCD_TTL_ACE = 218;
  public static final int RCD_TTL_ACE_IN_MATCH = 220;
  public static final int RCD_TTL_ACE_IN_ROW = 219;
  public static final int RCD_TTL_FASTEST_SERVICE_SPEED = 217;
  public static final int RCD_TTL_LONGEST_TIME = 226;
  public static final int RCD_TTL_LOVE_GAME = 221;
  public static final int RCD_TTL_MATCH_LOST = 215;
  public static final int RCD_TTL_MATCH_LOST_IN_ROW = 216;
  public static final int RCD_TTL_MATCH_POINT = 225;
  public static final int RCD_TTL_MATCH_WON = 213;
  public static final int RCD_TTL_MATCH_WON_IN_ROW = 214;
  public static final int RCD_TTL_SERVICE_BREAK = 222;
  public static final int RCD_TTL_SERVICE_BREAK_IN_ROW = 223;
  public static final int RCD_TTL_SET_POINT = 224;
  public static final int RCD_TTL_SHORTEST_VICTORY = 227;
  public static final int RESUME = 1;
  public static final int RETURN_MM = 2;
  /**
   * SKILLS 77 and SKILLS_TITLE 78 head the skill pages. Skill k from 0 to 5 has its title at 79 +
   * k and its content at 85 + k, so content is always title + 6: skill 3 gives 82 and 88.
   */
  public static final int SKILLS = 77;
  public static final int SKILLS_CONTENT_0 = 85;
  public static final int SKILLS_CONTENT_1 = 86;
  public static final int SKILLS_CONTENT_2 = 87;
  public static final int SKILLS_CONTENT_3 = 88;
  public static final int SKILLS_CONTENT_4 = 89;
  public static final int SKILLS_CONTENT_5 = 90;
  public static final int SKILLS_TITLE = 78;
  public static final int SKILLS_TITLE_0 = 79;
  public static final int SKILLS_TITLE_1 = 80;
  public static final int SKILLS_TITLE_2 = 81;
  public static final int SKILLS_TITLE_3 = 82;
  public static final int SKILLS_TITLE_4 = 83;
  public static final int SKILLS_TITLE_5 = 84;
  public static final int SOUND = 3;
  /**
   * Both speed units sit together at 246 and 247, between SRT_MAX 245 and HINT_QUITE_MATCH 248.
   */
  public static final int SPEEDUNIT_1 = 246;
  public static final int SPEEDUNIT_2 = 247;
  public static final int SRT_MAX = 245;
  public static final int STR_1P = 21;
  public static final int STR_ACHIEVEMENT = 228;
  public static final int STR_ACH_UNLOCK = 233;
  /**
   * STR_ entries mostly fill 9 to 41, with TRYAGAIN at 15 and CONTROLS, CM, KG and KM at 34 and 36
   * to 38 interleaved. A second group takes 228 to 233 beside the achievement and record screens,
   * and a few sit at 91 and 97 to 101.
   */
  public static final int STR_BACK = 10;
  public static final int STR_COM = 20;
  public static final int STR_CONFIRM = 32;
  public static final int STR_CONTINUE = 19;
  public static final int STR_DESCRIPTION = 230;
  public static final int STR_END = 12;
  public static final int STR_END_TRAINING = 35;
  public static final int STR_ERASE = 30;
  public static final int STR_FACTS = 98;
  public static final int STR_GAME = 24;
  public static final int STR_HINTS = 29;
  public static final int STR_HOME = 40;
  public static final int STR_IGM_HINT = 39;
  public static final int STR_LOADING = 18;
  public static final int STR_LV = 101;
  public static final int STR_MATCH = 26;
  public static final int STR_NEXT = 11;
  public static final int STR_NO = 14;
  public static final int STR_OFF = 28;
  public static final int STR_OK = 9;
  public static final int STR_ON = 27;
  public static final int STR_PAUSE = 31;
  public static final int STR_POINTS = 232;
  public static final int STR_PRESS_5 = 16;
  public static final int STR_RANK = 100;
  public static final int STR_RANKPTS_WON = 99;
  public static final int STR_RECORD = 229;
  public static final int STR_SET = 25;
  public static final int STR_SKIP = 17;
  public static final int STR_START = 91;
  public static final int STR_STATISTIC = 41;
  public static final int STR_TEAM = 23;
  public static final int STR_UPDATE = 97;
  public static final int STR_VS = 22;
  public static final int STR_WIN = 33;
  public static final int STR_YES = 13;
  public static final int STR_YOURRANK = 231;
  public static final int STR_YOURSTATS = 251;
  /**
   * TRYAGAIN lacks the STR_ prefix, yet its 15 lies between STR_NO 14 and STR_PRESS_5 16 in the
   * same run.
   */
  public static final int TRYAGAIN = 15;
}
