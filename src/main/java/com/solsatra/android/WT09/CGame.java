/*
 * Runs the application on one Canvas. The constructor starts a thread that repaints about 16 times
 * a second, and paint is the frame step: it snapshots the keys, runs the handler for the state in
 * s_nState, and counts the frame. The states lead from a one-time init through the minigame list
 * and the level list into a CTraining session, with an in-game menu and load states that jump to
 * s_nLoadTarget. The class also holds static services shared by the game classes: packs and
 * strings, tuning tables, menu layouts, translucent fills, banners and hints, object pools,
 * records, achievement pop-ups and sound. Lib_GetData and loadFont read whatever pack Lib_Open
 * last loaded.
 */
package com.solsatra.android.WT09;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

/**
 * Every member except the constructor, run and the Canvas callbacks is static, so the one instance
 * mainly drives the frame loop and receives key and visibility events.
 */
public class CGame extends Canvas implements Runnable, IMENUSYSTEM
{
	// Game states. 40..44 are the in-game states (CActor), 44 is training.
	static final int GS_INIT = 0;
	static final int GS_LEAVE_TRAINING = 4;
	static final int GS_MINIGAME_MENU = 6;
	static final int GS_LOAD = 11;
	static final int GS_LEVEL_MENU = 12;
	static final int GS_CAREER_UPDATE = 26;
	static final int GS_TRAINING_LOADING = 42;
	static final int GS_TRAINING_REBUILD = 43;
	static final int GS_TRAINING = 44;
	static final int GS_IGM = 45;

	/**
	 * One frame lasts 1000 / 16 = 62 ms in integer division, and run sleeps away whatever painting
	 * leaves of it.
	 */
	static final int FPS = 16;
	static final int SCREEN_W = 480;
	static final int SCREEN_H = 320;

	// Key bits of m_nKeyPress, m_nKeyRelease and m_nKeyHold: 0..9 digits, then these.
	static final int KEY_OK = 0x10000;
	static final int KEY_LEFT_SOFT = 0x20000;
	static final int KEY_RIGHT_SOFT = 0x40000;
	static final int KEY_BACK = 0x80000;

	static final int COLOR_BK = 0x1C2A3A;
	static final int COLOR_HILIGHT = 0xFFF000;

	/**
	 * The run loop continues only while this is true, and the constructor sets it.
	 */
	public static boolean m_bIsRunning;
	public static int s_nFrameCounter;
	static int s_nState = GS_INIT;
	/**
	 * The load states GS_LOAD, GS_LEAVE_TRAINING and GS_CAREER_UPDATE jump here on their next
	 * frame; initLoad sets it.
	 */
	static int s_nLoadTarget = GS_MINIGAME_MENU;
	/**
	 * While this is true, run stops repainting, and because every state update runs inside paint,
	 * the whole game freezes.
	 */
	static boolean s_bHidden;
	public static long m_lSavedTime;

	/**
	 * Keys pressed or released during the last frame are seen for exactly one frame, while
	 * m_nKeyHold tracks the keys that are down right now.
	 */
	public static int m_nKeyPress;
	public static int m_nKeyRelease;
	public static int m_nKeyHold;
	/**
	 * The key callbacks gather these bits between frames, and updateKeys hands them over and
	 * clears them.
	 */
	private static int s_nKeyPressed;
	private static int s_nKeyReleased;

	public static Graphics s_g;
	public static Image _imgBkGround;
	public static CTraining s_training;

	public static int[] m_nSettingUI = new int[5];
	/**
	 * Index 1 selects the serve speed unit: 0 shows mph, and any other value shows km/h.
	 */
	public static int[] m_nOptions = { 0, 1, 0, 0 };
	public static int m_nPlayerIndex;
	public static byte[] PLAYER_HAND_LR;
	public static byte[] NPC_ATTRIBUTE_ATTACK_LEVEL_REVISE;
	public static boolean s_bIsCareerMode;
	public static boolean s_bIsExtLevel;
	public static int s_careerAttributeMentalPts;
	public static int s_language;
	public static boolean isBuildOpacityImg;

	public static int[] m_anTemp1 = new int[16];
	public static int[] m_anTemp2 = new int[8];
	public static int[] m_anTemp3 = new int[8];
	public static int[] m_anTemp4 = new int[8];

	public static ASprite s_sprFont1;
	public static ASprite s_sprFont2;
	public static ASprite s_sprFontMini;
	public static ASprite s_sprFontBig;
	public static ASprite spr_ingameInterface;

	/**
	 * The minigame list and the in-game menu share s_nMenuSel, while s_nLevelSel keeps the level
	 * cursor separate.
	 */
	static int s_nMenuSel;
	static int s_nLevelSel;

	/**
	 * The state is set before the thread starts, so the first paint runs init.
	 */
	public CGame() {
		s_nState = GS_INIT;
		m_bIsRunning = true;
		new Thread(this).start();
	}

	/**
	 * Each pass paints one frame synchronously with serviceRepaints, then sleeps for the rest of
	 * the frame time.
	 */
	public void run() {
		while (m_bIsRunning) {
			long t = System.currentTimeMillis();
			if (!s_bHidden) {
				repaint();
				serviceRepaints();
			}
			// If a frame took 20 ms, d = 62 - 20 = 42. When painting overruns, d drops to zero or
			// below and the thread still sleeps 1 ms.
			long d = 1000 / FPS - (System.currentTimeMillis() - t);
			try {
				Thread.sleep(d > 1 ? d : 1);
			}
			catch (InterruptedException e) {
			}
		}
	}

	/**
	 * Hiding also stops run from repainting, so nothing advances until showNotify.
	 */
	protected void hideNotify() {
		s_bHidden = true;
		// Leaving the app during play opens the in-game menu, as the pause key does.
		if (s_nState == GS_TRAINING && CTraining.m_nGameState == CTraining.MGS_PLAYING) {
			initPause(0);
		}
	}

	protected void showNotify() {
		// A key held while the canvas was hidden may never report its release, so all key bits are
		// dropped on return.
		key_resetKey();
		s_bHidden = false;
	}

	public static int GET_CURRENT_STATE() {
		return s_nState;
	}

	/**
	 * This resets the menu cursor and the keys, so a caller that wants a given row highlighted
	 * must set s_nMenuSel after this call, as the menus do.
	 */
	static void setState(int state) {
		s_nState = state;
		s_nMenuSel = 0;
		key_resetKey();
	}

	/*********************************** keys ***********************************/

	static int getKeyBits(int keyCode) {
		// Digits map to bits 0..9; for example, '5' gives 1 << 5 = 32.
		if (keyCode >= '0' && keyCode <= '9') {
			return 1 << (keyCode - '0');
		}
		// The negative codes reuse the bits of digits 2, 8, 4 and 6, and -5 sets both KEY_OK and
		// the digit-5 bit, so one bit test covers both ways of pressing. Unknown codes give 0 and
		// leave the key state untouched.
		switch (keyCode) {
			case -1: return 1 << 2;
			case -2: return 1 << 8;
			case -3: return 1 << 4;
			case -4: return 1 << 6;
			case -5: return KEY_OK | (1 << 5);
			case -6: return KEY_LEFT_SOFT;
			case -7: return KEY_RIGHT_SOFT;
			case -8: return KEY_BACK;
		}
		return 0;
	}

	protected void keyPressed(int keyCode) {
		int b = getKeyBits(keyCode);
		// A press marks the key as held and also records it for the next frame's m_nKeyPress, so a
		// press and a release within one frame are both seen.
		m_nKeyHold |= b;
		s_nKeyPressed |= b;
	}

	protected void keyReleased(int keyCode) {
		int b = getKeyBits(keyCode);
		m_nKeyHold &= ~b;
		s_nKeyReleased |= b;
	}

	/**
	 * This runs once at the top of each paint, so every handler in a frame sees the same snapshot.
	 */
	static void updateKeys() {
		m_nKeyPress = s_nKeyPressed;
		m_nKeyRelease = s_nKeyReleased;
		s_nKeyPressed = 0;
		s_nKeyReleased = 0;
	}

	public static void key_resetKey() {
		m_nKeyPress = 0;
		m_nKeyRelease = 0;
		m_nKeyHold = 0;
		s_nKeyPressed = 0;
		s_nKeyReleased = 0;
	}

	static boolean Game_updateCheat(int id) {
		return false;
	}

	/*********************************** frame ***********************************/

	public void paint(Graphics g) {
		// The Graphics is stored so the static drawing helpers can reach it; it is valid for
		// drawing only during this call.
		s_g = g;
		updateKeys();
		switch (s_nState) {
			case GS_INIT:
				// init draws on s_g, so it has to run here inside paint and not in the
				// constructor.
				init();
				setState(GS_MINIGAME_MENU);
				break;
			case GS_MINIGAME_MENU:
				updateMinigameMenu();
				break;
			case GS_LEVEL_MENU:
				updateLevelMenu();
				break;
			case GS_TRAINING_LOADING:
			case GS_TRAINING_REBUILD: {
				// Loading returns a progress percentage while work remains and -1 once it is done;
				// a rebuild shares this path with the first load.
				int p = CTraining.Loading();
				if (p == -1) {
					s_nState = GS_TRAINING;
					CTraining.switchToTrainning();
				}
				else {
					drawLoading(p);
				}
				break;
			}
			case GS_TRAINING: {
				// update returns the state it wants next, and GS_TRAINING means stay.
				int n = s_training.update();
				++CTennis.InGameTicks;
				updateAchievementList();
				// If the update itself already changed s_nState, that change wins. Otherwise a
				// request for GS_TRAINING_REBUILD reloads through the loading screen, and any
				// other value goes to GS_LOAD.
				if (n != GS_TRAINING && s_nState == GS_TRAINING) {
					s_nState = (n == GS_TRAINING_REBUILD) ? GS_TRAINING_REBUILD : GS_LOAD;
				}
				break;
			}
			case GS_IGM:
				updatePause();
				break;
			case GS_LOAD:
			case GS_LEAVE_TRAINING:
			case GS_CAREER_UPDATE:
				// Each load state finishes in one frame by jumping to s_nLoadTarget, which is
				// GS_MINIGAME_MENU unless initLoad chose another state.
				setState(s_nLoadTarget);
				break;
		}
		++s_nFrameCounter;
	}

	/**
	 * Loads, in order, the fonts, string packs 0 and 2, the menu layouts, the tuning tables and
	 * the achievement data, opening, reading and closing each pack before the next. Stored records
	 * are read last, and slots 1 and 3 of _StrMgr_Strings stay empty here.
	 */
	static void init() {
		s_g.setColor(0);
		s_g.fillRect(0, 0, SCREEN_W, SCREEN_H);
		Lib_Open("/f", false);
		s_sprFont1 = loadFont(PAK_FONT.SPR_FONT1, PAK_FONT.MAP_FONT);
		s_sprFont2 = loadFont(PAK_FONT.SPR_FONT2, PAK_FONT.MAP_FONT2);
		s_sprFontMini = loadFont(PAK_FONT.SPR_FONT_MINI, PAK_FONT.MAP_FONT);
		s_sprFontBig = loadFont(PAK_FONT.SPR_FONT_LCD1, PAK_FONT.MAP_FONT_LCD);
		Lib_Close();
		Lib_Open("/st", false);
		// These are four slots for string packs; drawLoading checks slot 3 for null before using
		// it.
		_StrMgr_Strings = new Object[4];
		Str_LoadPack(0, Lib_GetData(PAK_STRINGS.DATA2_GENERAL_BIN, false, null), null);
		Str_LoadPack(2, Lib_GetData(PAK_STRINGS.DATA2_MI_BIN, false, null), null);
		Lib_Close();
		Lib_Open("/m", false);
		loadMenu(Lib_GetData(PAK_MENU.MENUPACK_BIN, false, null));
		Lib_Close();
		Lib_Open("/i", false);
		loadMapArray(Lib_GetData(PAK_INIT.MAP_ARRAY, false, null));
		CAE.LoadAchiData(Lib_GetData(PAK_INIT.ACHIEVEMENT_BIN, false, null));
		Lib_Close();
		// Record ids 8 onward belong to minigames 0 onward, and missing or empty records are
		// skipped so the defaults stay.
		for (int i = 0; i < CTraining.MINGAME_NUM; ++i) {
			if (hasRecord(i + 8)) {
				RMS(false, i + 8);
			}
		}
		// This plain background image is drawn first by each menu screen to clear the frame.
		_imgBkGround = Image.createImage(SCREEN_W, SCREEN_H);
		Graphics g = _imgBkGround.getGraphics();
		g.setColor(COLOR_BK);
		g.fillRect(0, 0, SCREEN_W, SCREEN_H);
		s_training = new CTraining();
	}

	/*********************************** screens ***********************************/

	// The training menu: one row a minigame, in the main menu layout.
	static void updateMinigameMenu() {
		// The back key and the left soft key leave the application from this top menu.
		if ((m_nKeyPress & (KEY_BACK | KEY_LEFT_SOFT)) != 0) {
			GloftWT09.quitApp();
			return;
		}
		s_nMenuSel = updateMenuSelection(s_nMenuSel, CTraining.MINGAME_NUM);
		// The OK key, the right soft key or the digit-5 bit confirms the row.
		if ((m_nKeyPress & (KEY_OK | KEY_RIGHT_SOFT | 1 << 5)) != 0) {
			int mg = s_nMenuSel;
			CTraining.selectGame((byte)mg);
			setState(GS_LEVEL_MENU);
			// setState cleared s_nMenuSel, so the chosen minigame row is restored for when the
			// player comes back.
			s_nMenuSel = mg;
			// The cursor starts on the highest unlocked level, clamped to the last row: with 7
			// unlocked and 5 levels, it lands on row 4.
			s_nLevelSel = Math.min(CTraining.s_nUnlockedLevel, CTraining.s_nLevelNum - 1);
			return;
		}
		// A lastOpen of 99 draws every row in the open palette.
		drawListMenu(GetString(2, STR_MI.TRAINING), STR_MI.MENU_MINIGAME0, CTraining.MINGAME_NUM, s_nMenuSel, 99);
		drawMenuBar(STR_GENERAL.STR_BACK, STR_GENERAL.STR_OK, true);
	}

	// The level list of the chosen minigame; levels above the unlocked one are refused.
	static void updateLevelMenu() {
		if ((m_nKeyPress & (KEY_BACK | KEY_LEFT_SOFT)) != 0) {
			// The id is read before setState, so the minigame list reopens on the same row.
			int mg = CTraining.s_nCurMinigameID;
			setState(GS_MINIGAME_MENU);
			s_nMenuSel = mg;
			return;
		}
		s_nLevelSel = updateMenuSelection(s_nLevelSel, CTraining.s_nLevelNum);
		if ((m_nKeyPress & (KEY_OK | KEY_RIGHT_SOFT | 1 << 5)) != 0) {
			// A locked level ignores confirmation, and the list is drawn again unchanged.
			if (s_nLevelSel <= CTraining.s_nUnlockedLevel) {
				CTraining.selectLevel((byte)s_nLevelSel);
				setState(GS_TRAINING_LOADING);
				// This draws the 0 % screen within this frame, so the switch shows the loading
				// page at once.
				drawLoading(0);
				return;
			}
		}
		drawListMenu(GetString(2, STR_MI.MENU_LEVEL_TITLE), STR_MI.MENU_LEVEL0, CTraining.s_nLevelNum, s_nLevelSel, CTraining.s_nUnlockedLevel);
		drawMenuBar(STR_GENERAL.STR_BACK, STR_GENERAL.STR_OK, true);
	}

	/**
	 * The digit-2 bit moves up and the digit-8 bit moves down, wrapping around. With 5 rows, up
	 * from 0 gives (0 + 4) % 5 = 4, and down from 4 gives 0. num must be at least 1, because the
	 * modulo divides by it.
	 */
	static int updateMenuSelection(int sel, int num) {
		if ((m_nKeyPress & (1 << 2)) != 0) {
			sel = (sel + num - 1) % num;
		}
		else if ((m_nKeyPress & (1 << 8)) != 0) {
			sel = (sel + 1) % num;
		}
		return sel;
	}

	// Rows above lastOpen are drawn in the locked palette.
	static void drawListMenu(String title, int firstStr, int num, int sel, int lastOpen) {
		s_g.drawImage(_imgBkGround, 0, 0, 0);
		DrawMenu(MENU_PGMAINMENU, false);
		DrawStringAsItem(title, MENU_PGMAINMENU, MENU_PGMAINMENU_STRMAINMENU_TITLE, false);
		for (int i = 0; i < num; ++i) {
			DrawRectAsItem(100, MENU_PGMAINMENU, MENU_PGMAINMENU_MMITEM0 + i);
			if (i == sel) {
				DrawRectAsItem(100, MENU_PGMAINMENU, MENU_PGMAINMENU_MMITEMHL0 + i);
			}
			// The item position packs y into the upper 16 bits, and the short cast keeps a
			// negative y negative; x is passed as -1 so the item's own x is kept.
			int y = (short)(GetMenuItemPosition(MENU_PGMAINMENU, MENU_PGMAINMENU_MMITEMTEXT0 + i) >> 16);
			DrawStringAsItem(GetString(2, firstStr + i), MENU_PGMAINMENU, MENU_PGMAINMENU_MMITEMTEXT0 + i, -1, y, (i > lastOpen) ? 5 : 0, false);
		}
	}

	static void drawLoading(int percent) {
		s_g.drawImage(_imgBkGround, 0, 0, 0);
		DrawMenu(MENU_PGLOADING, false);
		DrawStringAsItem(GetString(0, STR_GENERAL.STR_LOADING), MENU_PGLOADING, MENU_PGLOADING_LDLOADING_TITLE, false);
		// The hint needs string pack 3 to be loaded and a minigame id within range, since the id
		// indexes idx_loadHintStr.
		if (_StrMgr_Strings[3] != null && CTraining.s_nCurMinigameID >= 0 && CTraining.s_nCurMinigameID < CTraining.MINGAME_NUM) {
			DrawStringAsItem(GetString(3, STR_MINIGAME.LOADING_HINT), MENU_PGLOADING, MENU_PGLOADING_LDGAMEHINTTITLE, false);
			DrawStringAsItem(GetString(3, CTraining.idx_loadHintStr[CTraining.s_nCurMinigameID]), MENU_PGLOADING, MENU_PGLOADING_LDGAMEHINTTEXT, false);
		}
		int[] it = s_anMenu[MENU_PGLOADING];
		// This is the offset of the bar fill item within the scene's flat field array.
		int o = MENU_PGLOADING_LDLOADBAR_FILL * MENU_ITEM_FIELDS;
		// The bar grows with percent, capped at 100: a 300-pixel item at 40 % fills 120 pixels.
		fillRect(s_g, it[o + MI_PARAM] | 0xFF000000, it[o + MI_X], it[o + MI_Y], it[o + MI_W] * Math.min(percent, 100) / 100, it[o + MI_H]);
	}

	/*********************************** in-game menu ***********************************/

	static void initPause(int type) {
		// Opens the in-game menu on row 0, resume, and clears the keys so the key that paused does
		// not also pick a row.
		s_nState = GS_IGM;
		s_nMenuSel = 0;
		key_resetKey();
	}

	// The thunder serve's pause: a short freeze with the serve sound.
	static void initSPEPause(int type) {
		PlaySound(type, false);
	}

	static void updatePause() {
		// There are two rows: 0 resumes and 1 quits the session.
		s_nMenuSel = updateMenuSelection(s_nMenuSel, 2);
		// The back key always resumes, as does confirming row 0. The keys are cleared so the
		// resume key does not reach the game in its first frame.
		if ((m_nKeyPress & KEY_BACK) != 0 || ((m_nKeyPress & (KEY_OK | KEY_RIGHT_SOFT | 1 << 5)) != 0 && s_nMenuSel == 0)) {
			s_nState = GS_TRAINING;
			key_resetKey();
			return;
		}
		if ((m_nKeyPress & (KEY_OK | KEY_RIGHT_SOFT | 1 << 5)) != 0) {
			// Quitting unloads the session, then returns to the minigame list on the minigame just
			// played.
			CTraining.unload();
			setState(GS_MINIGAME_MENU);
			s_nMenuSel = CTraining.s_nCurMinigameID;
			return;
		}
		s_g.drawImage(_imgBkGround, 0, 0, 0);
		DrawMenu(MENU_PGIGM_MINIGAME, false);
		DrawStringAsItem(GetString(3, STR_MINIGAME.IGM_TITLE), MENU_PGIGM_MINIGAME, MENU_PGIGM_MINIGAME_TITLE, false);
		for (int i = 0; i < 2; ++i) {
			if (i == s_nMenuSel) {
				int[] it = s_anMenu[MENU_PGIGM_MINIGAME];
				// The item's x and y are its centre here, so the highlight frame starts half a
				// width to the left and half a height up.
				int o = (MENU_PGIGM_MINIGAME_ITEMPOS0 + i) * MENU_ITEM_FIELDS;
				s_g.setColor(COLOR_HILIGHT);
				s_g.drawRect(it[o + MI_X] - (it[o + MI_W] >> 1), it[o + MI_Y] - (it[o + MI_H] >> 1), it[o + MI_W], it[o + MI_H]);
			}
			DrawStringAsItem(GetString(3, STR_MINIGAME.IGM_RESUME + i), MENU_PGIGM_MINIGAME, MENU_PGIGM_MINIGAME_ITEMPOS0 + i, false);
		}
		drawMenuBar(-1, STR_GENERAL.STR_OK, true);
	}

	/**
	 * This takes effect only when paint next reaches one of the load states.
	 */
	static void initLoad(int target) {
		s_nLoadTarget = target;
	}

	/*********************************** paint-direct buffer (not used by this port) ***********************************/

	static void updatePDB() {
	}

	static void enablePaintDirectInBuffer(int ch, int p) {
	}

	static void disablePaintDirectInBuffer() {
	}

	static void disablePaintDirectInBuffer(int ch) {
	}

	static void closePaintDirectInBuffer(int ch) {
	}

	static void updateScreenBuffer(boolean b) {
	}

	static void drawBlurBuffer() {
	}

	static void freeMemory() {
		System.gc();
	}

	/**
	 * A failed check only prints and execution goes on, so callers must handle the outcome
	 * themselves, as readResource does by returning null.
	 */
	static void ASSERT(boolean c, String msg) {
		if (!c) {
			System.out.println("ASSERTION FAILED: " + msg);
		}
	}

	/*********************************** math ***********************************/

	// sin and cos are 4096 for 1.0 with 4096 angle units a turn.
	static int sin(int a) {
		// The angle wraps to 0..4095 and converts to radians by pi / 2048. sin(1024), a quarter
		// turn, gives 4096, and sin(-1024) wraps to 3072 and gives -4096.
		return (int)Math.round(Math.sin((a & 4095) * Math.PI / 2048) * 4096);
	}

	static int cos(int a) {
		return (int)Math.round(Math.cos((a & 4095) * Math.PI / 2048) * 4096);
	}

	/**
	 * x comes first here, unlike in Math.atan2. atan2(0, 1) gives a quarter turn, 1024, and
	 * atan2(0, -1) gives -1024, which wraps to 3072.
	 */
	static int atan2(int x, int y) {
		return normAngle((int)Math.round(Math.atan2(y, x) * 2048 / Math.PI));
	}

	static int normAngle(int a) {
		return a & 4095;
	}

	/**
	 * The result is truncated: sqrt(15) is 3.
	 */
	static int sqrt(int x) {
		return (int)Math.sqrt(x);
	}

	static int sqrt(long x, int precision) {
		return (int)Math.sqrt(x);
	}

	private static java.util.Random s_random = new java.util.Random();

	// Both ends included; reversed bounds are swapped.
	static int RAND(int min, int max) {
		// RAND(5, 2) becomes RAND(2, 5) and returns 2 + nextInt(4), which is one of 2..5.
		if (min > max) {
			int t = min;
			min = max;
			max = t;
		}
		return min + s_random.nextInt(max - min + 1);
	}

	// Move directions: 1 up, 2 down, 3 right, 4 left, 5 up-right, 6 down-left, 7 up-left, 8 down-right.
	static int invertMoveDir(int dir) {
		if (dir == CPlayer.MOVE_NONE) {
			return CPlayer.MOVE_NONE;
		}
		// Odd directions step up and even ones step down, pairing 1 with 2, 3 with 4, 5 with 6 and
		// 7 with 8.
		return ((dir & 1) != 0) ? dir + 1 : dir - 1;
	}

	// No stamina in training: the speed is kept as it is.
	static int staminaEffOnSpeed(int speed, CPlayer p) {
		return speed;
	}

	/*********************************** packs ***********************************/

	private static byte[] s_abLib;

	/**
	 * Reads a whole resource into memory in 4 KB chunks. On any failure, including a missing
	 * resource, it prints a message and returns null.
	 */
	static byte[] readResource(String name) {
		try {
			InputStream is = CGame.class.getResourceAsStream(name);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = is.read(buf)) > 0) {
				bos.write(buf, 0, n);
			}
			is.close();
			return bos.toByteArray();
		}
		catch (Exception e) {
			ASSERT(false, "cannot read " + name);
			return null;
		}
	}

	// Pack: u16 count, (count + 1) u32 offsets from the end of the table, then the entries.
	static int Lib_GetOffset(byte[] pak, int index) {
		// The table holds count + 1 offsets, so entries start at byte 2 + 4 * (count + 1); with 3
		// entries, that is byte 18.
		int base = 2 + ((pak[0] & 0xff) | (pak[1] & 0xff) << 8) * 4 + 4;
		// Offset i is a little-endian u32 at byte 2 + 4 * i, counted from that start.
		int o = 2 + index * 4;
		return base + ((pak[o] & 0xff) | (pak[o + 1] & 0xff) << 8 | (pak[o + 2] & 0xff) << 16 | (pak[o + 3] & 0xff) << 24);
	}

	/**
	 * Replaces any pack already open. Lib_GetData and loadFont read from the pack opened here, so
	 * they must run between this call and Lib_Close.
	 */
	static void Lib_Open(String pack, boolean b) {
		s_abLib = readResource(pack);
	}

	static byte[] Lib_GetData(int index, boolean b, Object extra) {
		// Entry index ends where entry index + 1 begins, which is why the table has one extra
		// offset. index must be below the entry count, and the bytes are returned in a new array.
		int start = Lib_GetOffset(s_abLib, index);
		int end = Lib_GetOffset(s_abLib, index + 1);
		byte[] data = new byte[end - start];
		System.arraycopy(s_abLib, start, data, 0, end - start);
		return data;
	}

	static void Lib_Close() {
		s_abLib = null;
	}

	/**
	 * Reads a little-endian signed 16-bit value: the bytes 0xFE, 0xFF read as -2.
	 */
	static short Mem_GetShort(byte[] d, int off) {
		return (short)((d[off] & 0xff) | (d[off + 1] << 8));
	}

	static ASprite loadSprite(String pack, boolean b1, int index, boolean b2) {
		return loadSprite(pack, b1, index, b2, -1, false);
	}

	static ASprite loadSprite(String pack, boolean b1, int index, boolean b2, boolean b3) {
		return loadSprite(pack, b1, index, b2, -1, b3);
	}

	// alphaPal as in ASprite.Load; the sprite keeps its palettes and module data.
	static ASprite loadSprite(String pack, boolean b1, int index, boolean b2, int alphaPal, boolean b3) {
		// Reads the whole pack on each call, independently of Lib_Open, and loads the sprite from
		// the offset of entry index.
		byte[] pak = readResource(pack);
		ASprite spr = new ASprite();
		spr.Load(pak, Lib_GetOffset(pak, index), alphaPal);
		return spr;
	}

	// A font from the open /f pack with its character map.
	static ASprite loadFont(int sprIndex, int mapIndex) {
		ASprite spr = new ASprite();
		// This must run while the font pack is open, because both the sprite and its character map
		// come from s_abLib.
		spr.Load(s_abLib, Lib_GetOffset(s_abLib, sprIndex), -1);
		spr._map_char = Lib_GetData(mapIndex, false, null);
		return spr;
	}

	/*********************************** tuning tables (MAP_ARRAY) ***********************************/

	private static byte[] s_abMap;

	/**
	 * Offsets in the tuning table count 16-bit words, so reading starts at byte 2 * off; n bytes
	 * are copied, one per value.
	 */
	static byte[] mapBytes(int off, int n) {
		byte[] a = new byte[n];
		System.arraycopy(s_abMap, off << 1, a, 0, n);
		return a;
	}

	static short[] mapShorts(int off, int n) {
		short[] a = new short[n];
		for (int i = 0; i < n; ++i) {
			// Word i sits at byte 2 * (off + i).
			a[i] = Mem_GetShort(s_abMap, (off + i) << 1);
		}
		return a;
	}

	static int[] mapInts(int off, int n) {
		int[] a = new int[n];
		for (int i = 0; i < n; ++i) {
			// Masking makes the word unsigned: 0xFFFF reads as 65535, where mapShorts would give
			// -1.
			a[i] = Mem_GetShort(s_abMap, (off + i) << 1) & 0xFFFF;
		}
		return a;
	}

	static void loadMapArray(byte[] data) {
		// The whole table stays in s_abMap for the map readers, and each count below is the number
		// of values read for that field.
		s_abMap = data;
		PLAYER_HAND_LR = mapBytes(IArrays.MAP_PLAYER_HAND_LR, 11);
		NPC_ATTRIBUTE_ATTACK_LEVEL_REVISE = mapBytes(IArrays.MAP_NPC_ATTRIBUTE_ATTACK_LEVEL_REVISE, 3);
		CPlayer.SERVE_SPEED_STRENGTH_PER = mapBytes(IArrays.MAP_SERVE_SPEED_STRENGTH_PER, 11);
		CPlayer.STRIKE_ZONE_ZTYPE = mapBytes(IArrays.MAP_STRIKE_ZONE_ZTYPE, 15);
		CPlayer.LOWSMASH_B_SPEED_PER = mapBytes(IArrays.MAP_LOWSMASH_B_SPEED_PER, 5);
		CPlayer.STRIKE_V1_B_SPEED_PER = mapBytes(IArrays.MAP_STRIKE_V1_B_SPEED_PER, 5);
		CPlayer.STRIKE_V1_C_SPEED_PER = mapBytes(IArrays.MAP_STRIKE_V1_C_SPEED_PER, 5);
		CPlayer.STRIKE_V1_D_SPEED_PER = mapBytes(IArrays.MAP_STRIKE_V1_D_SPEED_PER, 5);
		CPlayer.STRIKE_2_B_SPEED_PER = mapBytes(IArrays.MAP_STRIKE_2_B_SPEED_PER, 5);
		CPlayer.STRIKE_2_C_SPEED_PER = mapBytes(IArrays.MAP_STRIKE_2_C_SPEED_PER, 5);
		CPlayer.STRIKE_2_D_SPEED_PER = mapBytes(IArrays.MAP_STRIKE_2_D_SPEED_PER, 5);
		CPlayer.MOVE_START_SPEED_PERCENTAGE = mapTable(IArrays.MAP_MOVE_START_SPEED_PERCENTAGE, 3, 5);
		CPlayer.MOVE_STOP_SPEED_PERCENTAGE = mapTable(IArrays.MAP_MOVE_STOP_SPEED_PERCENTAGE, 3, 5);
		CPlayer.STRIKE_READY_FRAMES = mapTable(IArrays.MAP_STRIKE_READY_FRAMES, 16, 5);
		CPlayer.STRIKE_READY_FRAMES_2 = mapTable(IArrays.MAP_STRIKE_READY_FRAMES_2, 16, 5);
		CPlayer.STRIKE_READY_FRAMES_B = mapTable(IArrays.MAP_STRIKE_READY_FRAMES_B, 5, 5);
		CPlayer.STRIKE_SPEED_BY_RELEASE_KEY = mapTable(IArrays.MAP_STRIKE_SPEED_BY_RELEASE_KEY, 5, 8);
		// Twelve tables of 5 rows by 4 bytes lie back to back, 20 bytes each. Table (c, r) starts
		// (c * 4 + r) * 20 bytes in; for example, c = 1 and r = 2 give 120.
		CPlayer.INERTIA_FOOT_FRAMES = new byte[3][4][][];
		for (int c = 0; c < 3; ++c) {
			for (int r = 0; r < 4; ++r) {
				CPlayer.INERTIA_FOOT_FRAMES[c][r] = mapTable(IArrays.MAP_INERTIA_FOOT_FRAMES, (c * 4 + r) * 20, 5, 4);
			}
		}
		CPlayer.MOVE_LEFT_RIGHT_SPEED = mapShorts(IArrays.MAP_MOVE_LEFT_RIGHT_SPEED, 5);
		CPlayer.MOVE_FORWARD_SPEED = mapShorts(IArrays.MAP_MOVE_FORWARD_SPEED, 5);
		CPlayer.MOVE_BACK_SPEED = mapShorts(IArrays.MAP_MOVE_BACK_SPEED, 5);
		CPlayer.MOVE_LEAN_FORWARD_SPEED = mapShorts(IArrays.MAP_MOVE_LEAN_FORWARD_SPEED, 5);
		CPlayer.MOVE_LEAN_BACK_SPEED = mapShorts(IArrays.MAP_MOVE_LEAN_BACK_SPEED, 5);
		CPlayer.LOWSMASH_A_SPEED = mapShorts(IArrays.MAP_LOWSMASH_A_SPEED, 5);
		CPlayer.MAX_STRIKE_V1_SPEED = mapShorts(IArrays.MAP_MAX_STRIKE_V1_SPEED, 5);
		CPlayer.MIN_A_STRIKE_V1_SPEED = mapShorts(IArrays.MAP_MIN_A_STRIKE_V1_SPEED, 5);
		CPlayer.MAX_STRIKE_2_SPEED = mapShorts(IArrays.MAP_MAX_STRIKE_2_SPEED, 5);
		CPlayer.MIN_A_STRIKE_2_SPEED = mapShorts(IArrays.MAP_MIN_A_STRIKE_2_SPEED, 5);
		CPlayer.MIN_SERVE_SPEED = mapShorts(IArrays.MAP_MIN_SERVE_SPEED, 5);
		CPlayer.STRIKE_X_GAP = mapShorts(IArrays.MAP_STRIKE_X_GAP, 5);
		CPlayer.STRIKE_Z_GAP = mapShorts(IArrays.MAP_STRIKE_Z_GAP, 5);
		CPlayer.STRIKE_X_GAP_STEP = mapShorts(IArrays.MAP_STRIKE_X_GAP_STEP, 5);
		CPlayer.INERTIA_FOOT_DIST = new short[4][];
		// There are four rows of 5 words, and row r starts r * 5 words in.
		for (int r = 0; r < 4; ++r) {
			CPlayer.INERTIA_FOOT_DIST[r] = mapShorts(IArrays.MAP_INERTIA_FOOT_DIST + r * 5, 5);
		}
		CPlayer.MAX_SERVE_SPEED = mapInts(IArrays.MAP_MAX_SERVE_SPEED, 5);
		CPlayer.MAX_SMASH_SPEED = mapInts(IArrays.MAP_MAX_SMASH_SPEED, 5);
		CPlayer.MIN_A_SMASH_SPEED = mapInts(IArrays.MAP_MIN_A_SMASH_SPEED, 5);
	}

	// rows x n bytes, row-major, from byte 2 * off.
	static byte[][] mapTable(int off, int rows, int n) {
		return mapTable(off, 0, rows, n);
	}

	/**
	 * skip is counted in bytes and added after off is converted from words.
	 */
	static byte[][] mapTable(int off, int skip, int rows, int n) {
		byte[][] a = new byte[rows][n];
		for (int i = 0; i < rows; ++i) {
			System.arraycopy(s_abMap, (off << 1) + skip + i * n, a[i], 0, n);
		}
		return a;
	}

	/*********************************** strings ***********************************/

	public static Object[] _StrMgr_Strings = new Object[4];

	// Pack: u16 count, then per string u16 byte length and UTF-8 bytes.
	static void Str_LoadPack(int pack, byte[] data, Object extra) {
		// Each length field counts bytes, not characters, so a multibyte string advances off by
		// more than its character count.
		int n = (data[0] & 0xff) | (data[1] & 0xff) << 8;
		String[] s = new String[n];
		int off = 2;
		try {
			for (int i = 0; i < n; ++i) {
				int len = (data[off] & 0xff) | (data[off + 1] & 0xff) << 8;
				s[i] = new String(data, off + 2, len, "UTF-8");
				off += 2 + len;
			}
		}
		catch (java.io.UnsupportedEncodingException e) {
		}
		// If decoding fails, the strings from the failing one onward stay null, and the partly
		// filled array is still installed.
		_StrMgr_Strings[pack] = s;
	}

	static void Str_UnloadPack(int pack) {
		_StrMgr_Strings[pack] = null;
	}

	/**
	 * An empty pack slot or an id out of range throws an exception here.
	 */
	static String GetString(int pack, int id) {
		return ((String[])_StrMgr_Strings[pack])[id];
	}

	/**
	 * Left-pads with zeros, so (7, 3) gives "007"; longer numbers are left as they are.
	 */
	static String FormatString(int v, int minDigits) {
		String s = String.valueOf(v);
		while (s.length() < minDigits) {
			s = "0" + s;
		}
		return s;
	}

	static String FormatMathStringLocalize(int v) {
		return String.valueOf(v);
	}

	/*********************************** menu layouts ***********************************/

	// Item fields: actor class, x, y, w, h, param (colour, string or frame), anchor, palette.
	static final int MI_CLASS = 0;
	static final int MI_X = 1;
	static final int MI_Y = 2;
	static final int MI_W = 3;
	static final int MI_H = 4;
	static final int MI_PARAM = 5;
	static final int MI_ANCHOR = 6;
	static final int MI_PAL = 7;
	static final int MENU_ITEM_FIELDS = 8;

	static int[][] s_anMenu;
	static int s_nMenuX;
	static int s_nMenuY;

	// Pack: u8 scene count; per scene u8 item count, then 16-byte items
	// (u8 class, s16 x, y, w, h, s32 param, s16 anchor, s8 palette).
	static void loadMenu(byte[] d) {
		int scenes = d[0] & 0xff;
		int off = 1;
		s_anMenu = new int[scenes][];
		for (int s = 0; s < scenes; ++s) {
			int n = d[off++] & 0xff;
			int[] it = new int[n * MENU_ITEM_FIELDS];
			for (int i = 0; i < n; ++i) {
				int o = i * MENU_ITEM_FIELDS;
				it[o + MI_CLASS] = d[off] & 0xff;
				it[o + MI_X] = Mem_GetShort(d, off + 1);
				it[o + MI_Y] = Mem_GetShort(d, off + 3);
				it[o + MI_W] = Mem_GetShort(d, off + 5);
				it[o + MI_H] = Mem_GetShort(d, off + 7);
				// The low half of param is read unsigned and the high half signed, so 0xFFFF,
				// 0xFFFF gives -1, which DrawMenu treats as no string.
				it[o + MI_PARAM] = (Mem_GetShort(d, off + 9) & 0xFFFF) | Mem_GetShort(d, off + 11) << 16;
				it[o + MI_ANCHOR] = Mem_GetShort(d, off + 13);
				// The palette byte stays signed.
				it[o + MI_PAL] = d[off + 15];
				off += 16;
			}
			s_anMenu[s] = it;
		}
	}

	/**
	 * Packs y into the upper 16 bits and x into the lower 16; drawListMenu reads y back with >>
	 * 16.
	 */
	static int GetMenuItemPosition(int scene, int item) {
		int o = item * MENU_ITEM_FIELDS;
		return s_anMenu[scene][o + MI_Y] << 16 | (s_anMenu[scene][o + MI_X] & 0xFFFF);
	}

	/**
	 * Uses the same packing, with h in the upper half and w in the lower.
	 */
	static int GetMenuItemSize(int scene, int item) {
		int o = item * MENU_ITEM_FIELDS;
		return s_anMenu[scene][o + MI_H] << 16 | (s_anMenu[scene][o + MI_W] & 0xFFFF);
	}

	/**
	 * This offset is added to every item drawn through DrawStringAsItem and DrawRectAsItem until
	 * it is reset.
	 */
	static void setMenuPaintPosition(int x, int y) {
		s_nMenuX = x;
		s_nMenuY = y;
	}

	static void resetMenuPaintPosition() {
		s_nMenuX = 0;
		s_nMenuY = 0;
	}

	static Graphics GetMenuGfx() {
		return s_g;
	}

	/**
	 * Classes without a font give null, and DrawStringAsItem then falls back to s_sprFont2.
	 */
	static ASprite getItemFont(int actorClass) {
		switch (actorClass) {
			case ACTORCLASS_ID_FONT1:
				return s_sprFont1;
			case ACTORCLASS_ID_FONTMINI:
			case ACTORCLASS_ID_FONTMINI_HISTORY:
				return s_sprFontMini;
			case ACTORCLASS_ID_FONT_LCD1:
			case ACTORCLASS_ID_FONT_LCD2:
			case ACTORCLASS_ID_FONT_LCD3:
				return s_sprFontBig;
			case ACTORCLASS_ID_FONT2:
				return s_sprFont2;
		}
		return null;
	}

	// Static items: rectangles, and texts with a string of their own.
	static void DrawMenu(int scene, boolean b) {
		int[] it = s_anMenu[scene];
		for (int i = 0; i < it.length / MENU_ITEM_FIELDS; ++i) {
			int o = i * MENU_ITEM_FIELDS;
			int c = it[o + MI_CLASS];
			// Items of class ACTORCLASS_ID_MENUITEM are left for the screen code to draw.
			if (c == ACTORCLASS_ID_MENUITEM) {
				continue;
			}
			if (c == ACTORCLASS_ID_RECT) {
				// A rectangle with colour 0 is not drawn here, although DrawRectAsItem would
				// outline it.
				if (it[o + MI_PARAM] != 0) {
					DrawRectAsItem(100, scene, i);
				}
			}
			else if (it[o + MI_PARAM] != -1) {
				// Any other class is text. A param of -1 means no string; otherwise the high half
				// picks the string pack and the low half the string, so 0x00020005 is string 5 of
				// pack 2.
				DrawStringAsItem(GetString(it[o + MI_PARAM] >> 16, it[o + MI_PARAM] & 0xFFFF), scene, i, false);
			}
		}
	}

	static void DrawStringAsItem(String s, int scene, int item, boolean b) {
		DrawStringAsItem(s, scene, item, -1, -1, -1, b);
	}

	// -1 keeps the item's own x, y or palette.
	static void DrawStringAsItem(String s, int scene, int item, int x, int y, int pal, boolean b) {
		int[] it = s_anMenu[scene];
		int o = item * MENU_ITEM_FIELDS;
		ASprite font = getItemFont(it[o + MI_CLASS]);
		if (font == null) {
			font = s_sprFont2;
		}
		if (x == -1) {
			x = it[o + MI_X];
		}
		if (y == -1) {
			y = it[o + MI_Y];
		}
		if (pal == -1) {
			pal = it[o + MI_PAL];
		}
		// The item anchor keeps its upper bits, while its low 4 bits are replaced by the palette.
		font.DrawString(s_g, s, s_nMenuX + x, s_nMenuY + y, (it[o + MI_ANCHOR] & 0xFFF0) | (pal & 0xF));
	}

	static void DrawRectAsItem(int opacity, int scene, int item) {
		DrawRectAsItem(opacity, scene, item, -1, -1, -1);
	}

	// A colour of 0 outlines the item in the Graphics' current colour.
	static void DrawRectAsItem(int opacity, int scene, int item, int x, int y, int pal) {
		int[] it = s_anMenu[scene];
		int o = item * MENU_ITEM_FIELDS;
		if (x == -1) {
			x = it[o + MI_X];
		}
		if (y == -1) {
			y = it[o + MI_Y];
		}
		int color = it[o + MI_PARAM];
		// Sizes minus one make the outline cover exactly w by h pixels.
		if (color == 0) {
			s_g.drawRect(s_nMenuX + x, s_nMenuY + y, it[o + MI_W] - 1, it[o + MI_H] - 1);
		}
		else {
			// The colour's alpha byte is scaled by opacity / 255 into fillRect's 0..100 scale.
			// Alpha 0xFF at opacity 100 gives 100, drawn opaque, while alpha 0x80 gives 50.
			fillRect(s_g, color, s_nMenuX + x, s_nMenuY + y, it[o + MI_W], it[o + MI_H], ((color >>> 24) * opacity) / 255);
		}
	}

	// Menu art is a placeholder: a frame item is drawn as its rectangle.
	static void DrawFrameAsItem(int p1, int p2, int scene, int item, int x, int y, boolean b) {
		DrawRectAsItem(100, scene, item, x, y, -1);
	}

	// Soft-key labels from STR_GENERAL; -1 leaves a side empty.
	static void drawMenuBar(int leftId, int rightId, boolean fillBg) {
		// The bar is one line of s_sprFont2 plus 6 pixels at the bottom of the screen, and the
		// labels sit 4 pixels in from each edge.
		int h = s_sprFont2.GetFontHeight() + 6;
		if (fillBg) {
			// The bar is black at opacity 70.
			fillRect(s_g, 0x000000, 0, SCREEN_H - h, SCREEN_W, h, 70);
		}
		if (leftId >= 0) {
			s_sprFont2.DrawString(s_g, GetString(0, leftId), 4, SCREEN_H - 3, 512);
		}
		if (rightId >= 0) {
			s_sprFont2.DrawString(s_g, GetString(0, rightId), SCREEN_W - 4, SCREEN_H - 3, 512 | 32);
		}
	}

	// A dialog page: title, text and soft keys.
	static void drawBk(String title, int leftId, int rightId, String text) {
		DrawMenu(MENU_PGBK, false);
		DrawStringAsItem(title, MENU_PGBK, MENU_PGBK_TITLE, false);
		DrawStringAsItem(text, MENU_PGBK, MENU_PGBK_SELECTE_BOTTOM_YES, false);
		drawMenuBar(leftId, rightId, true);
	}

	/*********************************** graphics ***********************************/

	private static int[] s_anFillBuf = new int[0];

	static void fillRect(Graphics g, int color, int x, int y, int w, int h) {
		fillRect(g, color, x, y, w, h, -1);
	}

	// Opacity 0..100, or -1 for opaque.
	static void fillRect(Graphics g, int color, int x, int y, int w, int h, int opacity) {
		// Empty or negative sizes draw nothing, which also keeps the buffer size calculation
		// positive.
		if (w <= 0 || h <= 0) {
			return;
		}
		// Full opacity uses a plain fill. The colour's alpha byte is dropped on both paths.
		if (opacity < 0 || opacity >= 100) {
			g.setColor(color & 0xFFFFFF);
			g.fillRect(x, y, w, h);
			return;
		}
		// The pixel buffer only grows and is shared by every translucent fill.
		if (s_anFillBuf.length < w * h) {
			s_anFillBuf = new int[w * h];
		}
		// For example, opacity 70 gives alpha 70 * 255 / 100 = 178.
		int argb = (opacity * 255 / 100) << 24 | (color & 0xFFFFFF);
		for (int i = w * h - 1; i >= 0; --i) {
			s_anFillBuf[i] = argb;
		}
		g.drawRGB(s_anFillBuf, 0, w, x, y, w, h, true);
	}

	static void SetClip(Graphics g, int x, int y, int w, int h) {
		g.setClip(x, y, w, h);
	}

	/*********************************** info banner and messages ***********************************/

	public static boolean s_bInfoBgOver = true;
	static int s_nInfoBgStep;
	static final int INFO_BG_STEPS = 4;

	// Opens (or closes) the banner a step a frame; true once it is fully open.
	static boolean drawInfoBg(int y, int h, int lineColor, int fillColor, boolean closing) {
		// Opening counts up to INFO_BG_STEPS and stays there, and each opening call marks the
		// banner as showing.
		if (!closing) {
			s_bInfoBgOver = false;
			if (s_nInfoBgStep < INFO_BG_STEPS) {
				++s_nInfoBgStep;
			}
		}
		else if (s_nInfoBgStep > 0) {
			--s_nInfoBgStep;
		}
		// The banner is done only when closing reaches step 0, and nothing is drawn that frame.
		if (closing && s_nInfoBgStep == 0) {
			s_bInfoBgOver = true;
			return false;
		}
		// At least a line of the message font.
		int fh = s_sprFont2.GetFontHeight() + 12;
		// A shorter band is raised to fh and moved up by half the difference, which keeps its
		// centre in place.
		if (h < fh) {
			y -= (fh - h) >> 1;
			h = fh;
		}
		// The band grows from its centre: with h 40 at step 1, it is 10 pixels high at y + 15.
		int sh = h * s_nInfoBgStep / INFO_BG_STEPS;
		int sy = y + ((h - sh) >> 1);
		fillRect(s_g, fillColor, 0, sy, SCREEN_W, sh, 80);
		s_g.setColor(lineColor);
		s_g.drawLine(0, sy, SCREEN_W, sy);
		s_g.drawLine(0, sy + sh - 1, SCREEN_W, sy + sh - 1);
		return s_nInfoBgStep == INFO_BG_STEPS;
	}

	static void drawInfoMessage(String msg, boolean b1, boolean b2) {
		s_sprFont2.DrawString(s_g, msg, SCREEN_W >> 1, SCREEN_H >> 1, 16 | 256, SCREEN_W - 40);
	}

	/*********************************** float hints ***********************************/

	static final int MAX_FLOAT_HINT = 4;
	static final int FLOAT_HINT_TIME = 16;
	static String[] s_astrFloatHint = new String[MAX_FLOAT_HINT];
	static ASprite[] s_asprFloatHint = new ASprite[MAX_FLOAT_HINT];
	static int[][] s_anFloatHint = new int[MAX_FLOAT_HINT][4];

	// x, y are logical (court image) coordinates; dy moves the second of a pair below the first.
	static void activeFloatHint(String s, ASprite font, int pal, int x, int y, int type, int dy) {
		// Takes the first empty slot. When every slot is in use, the one with the largest age,
		// which is the oldest, is reused.
		int slot = 0;
		for (int i = 0; i < MAX_FLOAT_HINT; ++i) {
			if (s_astrFloatHint[i] == null) {
				slot = i;
				break;
			}
			if (s_anFloatHint[i][3] > s_anFloatHint[slot][3]) {
				slot = i;
			}
		}
		s_astrFloatHint[slot] = s;
		s_asprFloatHint[slot] = font;
		s_anFloatHint[slot][0] = x;
		// dy counts in 2-pixel steps.
		s_anFloatHint[slot][1] = y + dy * 2;
		s_anFloatHint[slot][2] = pal;
		// This is the age counter, which also sets how far the hint has risen.
		s_anFloatHint[slot][3] = 0;
	}

	static void drawFloatHints() {
		for (int i = 0; i < MAX_FLOAT_HINT; ++i) {
			if (s_astrFloatHint[i] != null) {
				int[] h = s_anFloatHint[i];
				s_asprFloatHint[i].SetCurrentPalette(h[2]);
				// The screen position is the logical one minus the camera offset, raised by 2
				// pixels for each frame of age.
				s_asprFloatHint[i].DrawString(s_g, s_astrFloatHint[i], h[0] - CTennis.m_nXOffset, h[1] - CTennis.m_nYOffset - h[3] * 2, 16 | 512);
				s_asprFloatHint[i].SetCurrentPalette(0);
				// A hint is drawn at ages 0 to 16, which is 17 frames, then frees its slot.
				if (++h[3] > FLOAT_HINT_TIME) {
					s_astrFloatHint[i] = null;
				}
			}
		}
	}

	/*********************************** serve speed bar ***********************************/

	public static boolean s_bServeSpeedBarValid;
	static int s_nServeSpeedBarTime;
	static int s_nServeSpeed;

	static void activeServeSpeedBar(int duration) {
		// Takes the ball's speed from its velocity vector, scaled to the value that
		// paintServeSpeedBar shows as km/h.
		s_nServeSpeed = RigidBody.vectorToScalar(CTennis.m_ball.m_vx, CTennis.m_ball.m_vy, CTennis.m_ball.m_vz, 12) * 36 / 10000;
		s_nServeSpeedBarTime = duration;
		s_bServeSpeedBarValid = true;
	}

	static void updateServeSpeedBar() {
		// Counts down by one per call, and the bar is hidden once the count reaches zero.
		if (--s_nServeSpeedBarTime <= 0) {
			s_bServeSpeedBarValid = false;
		}
	}

	// The speed in the unit of the options, on the side the player served from.
	static void paintServeSpeedBar(boolean serveOnRight) {
		// Unit option 0 converts km/h to mph by 1000 / 1609, so 160 becomes 99.
		int v = (m_nOptions[1] == 0) ? s_nServeSpeed * 1000 / 1609 : s_nServeSpeed;
		String s = v + " " + GetString(3, (m_nOptions[1] == 0) ? STR_MINIGAME.MPH : STR_MINIGAME.KMPH);
		int x = serveOnRight ? SCREEN_W - 80 : 80;
		// Draws a 120 by 24 box at opacity 60, centred on x, behind the text.
		fillRect(s_g, 0, x - 60, 240, 120, 24, 60);
		s_sprFont2.DrawString(s_g, s, x, 252, 16 | 256);
	}

	/*********************************** speed lines ***********************************/

	public static int[] se_speedLineCenterPosition = new int[2];
	static int s_nSpeedLineTime;

	static void StartSpeedLineEffect(int type, int time) {
		s_nSpeedLineTime = time;
	}

	static void EndSpeedLineEffect() {
		s_nSpeedLineTime = 0;
	}

	static void SetSpeedLineCenterPosition(int[] xy) {
		se_speedLineCenterPosition[0] = xy[0];
		se_speedLineCenterPosition[1] = xy[1];
	}

	// Lines that burst from the centre while the effect lasts.
	static void DrawSpeedLineEffect(Graphics g) {
		if (s_nSpeedLineTime <= 0) {
			return;
		}
		--s_nSpeedLineTime;
		int cx = se_speedLineCenterPosition[0];
		int cy = se_speedLineCenterPosition[1];
		g.setColor(0xFFFFFF);
		// Draws eight lines, one every 512 angle units, an eighth of a turn.
		for (int a = 0; a < 4096; a += 512) {
			// The inner radius cycles from 58 down to 30 in 4-pixel steps as the remaining time
			// counts down, and each line is 20 pixels long.
			int r = 30 + (s_nSpeedLineTime & 7) * 4;
			// sin and cos are scaled by 4096, so >> 12 turns their products back into pixels.
			g.drawLine(cx + (cos(a) * r >> 12), cy + (sin(a) * r >> 12), cx + (cos(a) * (r + 20) >> 12), cy + (sin(a) * (r + 20) >> 12));
		}
	}

	// Slide dust is only drawn in a match.
	static void gfx_drawDust(CPlayer p, boolean slipLeft) {
	}

	/*********************************** pools ***********************************/

	static final int MAX_POOL = 64;
	static Object[] s_aPool = new Object[MAX_POOL];
	static boolean[] s_abPoolLock = new boolean[MAX_POOL];
	static int s_nPoolSize;

	// Puts o in the first free slot, once.
	static void p_add(RigidBody[] list, RigidBody o) {
		// o is compared by identity, so adding it twice still leaves one entry.
		if (p_find(list, o, 0) != -1) {
			return;
		}
		for (int i = 0; i < list.length; ++i) {
			if (list[i] == null) {
				list[i] = o;
				return;
			}
		}
		// When no null slot is left, o is not added and a message is printed.
		ASSERT(false, "list full");
	}

	/**
	 * Clearing a slot to null leaves a hole that p_add fills first, and the other entries keep
	 * their order.
	 */
	static void p_remove(RigidBody[] list, RigidBody o) {
		int i = p_find(list, o, 0);
		if (i != -1) {
			list[i] = null;
		}
	}

	static int p_find(RigidBody[] list, RigidBody o, int from) {
		for (int i = from; i < list.length; ++i) {
			if (list[i] == o) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Counts the non-null slots, not the array length.
	 */
	static int p_size(RigidBody[] list) {
		int n = 0;
		for (int i = 0; i < list.length; ++i) {
			if (list[i] != null) {
				++n;
			}
		}
		return n;
	}

	// Registers an object for reuse.
	static void p_add(Object o) {
		// Past MAX_POOL objects, further objects are not registered, and no message is given.
		if (s_nPoolSize < MAX_POOL) {
			s_abPoolLock[s_nPoolSize] = false;
			s_aPool[s_nPoolSize++] = o;
		}
	}

	static int p_index(Object o) {
		for (int i = 0; i < s_nPoolSize; ++i) {
			if (s_aPool[i] == o) {
				return i;
			}
		}
		return -1;
	}

	// A free pooled object of a type: 1 CActor, 2 RigidBody.
	static Object p_findFree(int type) {
		for (int i = 0; i < s_nPoolSize; ++i) {
			// Type 2 asks for a RigidBody, and any other type asks for a CActor.
			if (!s_abPoolLock[i] && (type == 2 ? s_aPool[i] instanceof RigidBody : s_aPool[i] instanceof CActor)) {
				return s_aPool[i];
			}
		}
		return null;
	}

	/**
	 * The returned actor is not locked, so until p_lock is called on it, the next newActor may
	 * hand out the same object.
	 */
	static CActor newActor() {
		CActor a = (CActor)p_findFree(1);
		if (a == null) {
			a = new CActor(null, 0, 0);
			p_add(a);
		}
		return a;
	}

	static void p_lock(Object o) {
		int i = p_index(o);
		if (i != -1) {
			s_abPoolLock[i] = true;
		}
	}

	static void p_free(Object o) {
		int i = p_index(o);
		if (i != -1) {
			s_abPoolLock[i] = false;
		}
	}

	/**
	 * Marks every pooled object free while keeping them for reuse, unlike p_clearPool, which drops
	 * them.
	 */
	static void p_resetPool() {
		for (int i = 0; i < s_nPoolSize; ++i) {
			s_abPoolLock[i] = false;
		}
	}

	static void p_clearPool() {
		for (int i = 0; i < s_nPoolSize; ++i) {
			s_aPool[i] = null;
		}
		s_nPoolSize = 0;
	}

	// Sorts items[lo..hi] (hi included) by ascending keys, moving the keys with them.
	static void sort(RigidBody[] items, int[] keys, int lo, int hi) {
		// This is an insertion sort, stable for equal keys: keys 3, 1, 2 end as 1, 2, 3, with
		// their items moved alongside.
		for (int i = lo + 1; i <= hi; ++i) {
			int k = keys[i];
			RigidBody o = items[i];
			int j = i - 1;
			while (j >= lo && keys[j] > k) {
				keys[j + 1] = keys[j];
				items[j + 1] = items[j];
				--j;
			}
			keys[j + 1] = k;
			items[j + 1] = o;
		}
	}

	/*********************************** records ***********************************/

	static String getRecordName(int id) {
		return "WT09_" + id;
	}

	/**
	 * Returns false when the store does not exist, because opening without create then throws, and
	 * also when the store holds no record.
	 */
	static boolean hasRecord(int id) {
		try {
			RecordStore rs = RecordStore.openRecordStore(getRecordName(id), false);
			boolean b = rs.getNumRecords() > 0;
			rs.closeRecordStore();
			return b;
		}
		catch (Exception e) {
			return false;
		}
	}

	// 14: achievements and records; 8 + minigame: its high scores and unlocked level.
	static void RMS(boolean save, int id) {
		try {
			if (save) {
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				DataOutputStream os = new DataOutputStream(bos);
				// Fields are written here and read below in the same order, so changing one side
				// means changing the other.
				if (id == 14) {
					os.write(CAE.m_achiUnlock);
					os.writeInt(CAE.m_achiGold);
					for (int i = 0; i < CAE.RECORD_SIZE; ++i) {
						os.writeInt(CAE.s_recordData[i]);
					}
					os.writeInt(CAE.m_winLoseInARow);
				}
				else {
					// Any other id saves the single rms_hScore array, so the scores loaded at that
					// moment must belong to minigame id - 8.
					for (int i = 0; i < 5; ++i) {
						os.writeInt(CTraining.rms_hScore[i]);
					}
					os.writeByte(CTraining.rms_unlockedLevel[id - 8]);
				}
				byte[] data = bos.toByteArray();
				RecordStore rs = RecordStore.openRecordStore(getRecordName(id), true);
				// The data lives in record 1, which is overwritten when present and added when the
				// store is new.
				if (rs.getNumRecords() > 0) {
					rs.setRecord(1, data, 0, data.length);
				}
				else {
					rs.addRecord(data, 0, data.length);
				}
				rs.closeRecordStore();
			}
			else {
				RecordStore rs = RecordStore.openRecordStore(getRecordName(id), false);
				// The record bytes are fully read before the store closes, so parsing them
				// afterwards still works.
				DataInputStream is = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
				rs.closeRecordStore();
				if (id == 14) {
					is.readFully(CAE.m_achiUnlock);
					CAE.m_achiGold = is.readInt();
					for (int i = 0; i < CAE.RECORD_SIZE; ++i) {
						CAE.s_recordData[i] = is.readInt();
					}
					CAE.m_winLoseInARow = is.readInt();
				}
				else {
					// A new array is created on each load, so any reference kept from before no
					// longer sees the scores.
					CTraining.rms_hScore = new int[5];
					for (int i = 0; i < 5; ++i) {
						CTraining.rms_hScore[i] = is.readInt();
					}
					CTraining.rms_unlockedLevel[id - 8] = is.readByte();
				}
			}
		}
		catch (Exception e) {
			// On failure, the fields read so far keep their new values and the rest keep their old
			// ones.
			ASSERT(false, "record " + id + ": " + e);
		}
	}

	/*********************************** achievements ***********************************/

	public static int[] m_achiIdList;

	// The pop-up of achievements unlocked during play, one at a time.
	static void drawAchievement() {
		// A new pop-up starts only when none is showing, and it is taken from the instant queue.
		if (!CAE.IsDisplaying()) {
			int[] a = CAE.PopToShow(CAE.ACHI_QUEUE_INSTANT, CAE.TYPE_ACHIEVEMENT);
			if (a == null) {
				return;
			}
			CAE.StartDisplay(a[0], a[1]);
		}
		CAE.update();
		// When its time is over, the pop-up ends and nothing is drawn this frame.
		if (CAE.IsTimeOver()) {
			CAE.EndDisplay();
			return;
		}
		int[] d = CAE.GetCurrentDisplay();
		fillRect(s_g, 0x203040, 90, 2, 300, 32, CAE.achiDisplayAlpha * 80 / 100);
		s_sprFont2.DrawString(s_g, GetString(0, CAE.GetAchiTitleId(d[0])), SCREEN_W >> 1, 18, 16 | 256);
	}

	static void initAchievementUnlock(int queue, int kind) {
		m_achiIdList = CAE.getQueueItems(queue, kind);
	}

	// The list of achievements just won; a key closes it, and is not seen by the page behind.
	static void drawAchievementUnlock(int queue, int kind) {
		if ((m_nKeyPress & (KEY_RIGHT_SOFT | KEY_LEFT_SOFT | KEY_OK | 1 << 5)) != 0) {
			// Clearing m_nKeyPress hides the key from any code that runs after this in the same
			// frame.
			m_nKeyPress = 0;
			CAE.ClearAchiQueue(queue);
			m_achiIdList = null;
			// -1 marks that no unlock list is showing, which lets updateAchievementList open one
			// again.
			CTennis.m_nDrawAchiUnlockType = -1;
			return;
		}
		drawBk(GetString(0, STR_GENERAL.STR_ACHIEVEMENT), -1, -1, "");
		// The list holds pairs with the id first, so i steps by 2 and the rows fall 30 pixels
		// apart.
		for (int i = 0; m_achiIdList != null && i < m_achiIdList.length; i += 2) {
			s_sprFont2.DrawString(s_g, GetString(0, CAE.GetAchiTitleId(m_achiIdList[i])), SCREEN_W >> 1, 90 + i * 15, 16);
		}
	}

	// After a passed level in training, the achievements it won are listed before the result page.
	static void updateAchievementList() {
		// Setting m_nDrawAchiUnlockType to 0 keeps this from firing again until
		// drawAchievementUnlock resets it to -1.
		if (CTraining.m_nGameState == CTraining.MGS_REQUEST && CTraining.m_nPassState == CTraining.PASS_STATE_PASS && CTennis.m_nDrawAchiUnlockType < 0 && !CAE.IsQueueEmpty(CAE.ACHI_QUEUE_MATCH, CAE.TYPE_ACHIEVEMENT)) {
			CTennis.m_nDrawAchiUnlockType = 0;
			initAchievementUnlock(CAE.ACHI_QUEUE_MATCH, CAE.TYPE_ACHIEVEMENT);
		}
	}

	/*********************************** sound ***********************************/

	static final int SOUND_NUM = 7;
	static Player[] s_aSound;

	static void LoadSounds() {
		// Sounds are loaded once, and later calls return straight away.
		if (s_aSound != null) {
			return;
		}
		s_aSound = new Player[SOUND_NUM];
		byte[] pak = readResource("/sd");
		for (int i = 0; i < SOUND_NUM; ++i) {
			int start = Lib_GetOffset(pak, i);
			try {
				// The /sd pack uses the same offset table as the other packs, so sound i is the
				// bytes between offsets i and i + 1.
				s_aSound[i] = Manager.createPlayer(new ByteArrayInputStream(pak, start, Lib_GetOffset(pak, i + 1) - start), "audio/x-wav");
				s_aSound[i].realize();
				s_aSound[i].prefetch();
			}
			catch (Exception e) {
				// A sound that fails to load stays null, and PlaySound skips it.
				ASSERT(false, "sound " + i + ": " + e);
			}
		}
	}

	static void PlaySound(int id, boolean loop) {
		if (s_aSound == null || s_aSound[id] == null) {
			return;
		}
		try {
			// A started Player refuses setLoopCount, so it is stopped first; a count of -1 loops
			// without end and 1 plays once.
			StopSound(id);
			s_aSound[id].setLoopCount(loop ? -1 : 1);
			s_aSound[id].start();
		}
		catch (Exception e) {
		}
	}

	// -1 stops every sound.
	static void StopSound(int id) {
		if (s_aSound == null) {
			return;
		}
		for (int i = 0; i < SOUND_NUM; ++i) {
			if ((id == -1 || id == i) && s_aSound[i] != null) {
				try {
					s_aSound[i].stop();
				}
				catch (Exception e) {
				}
			}
		}
	}

	static void StopSounds() {
		StopSound(-1);
	}

	/*********************************** player and career ***********************************/

	// The player's own colours are kept.
	static int[] getPalyerPal(int player) {
		return new int[0];
	}

	static String gePlayerName(int player, int first, int second) {
		return GetString(0, STR_GENERAL.STR_1P);
	}

	static boolean isMainTournament() {
		return false;
	}

	static byte[] makeAttrLvArray() {
		return new byte[] { 3, 3, 3, 4, 3 };
	}

	static void UpdateCareerAbilityLv(int minigame, int level) {
	}

	static void switch2CareerUpdate(boolean b) {
		initLoad(GS_MINIGAME_MENU);
	}

	static void reduceStamina(int amount) {
	}
}
