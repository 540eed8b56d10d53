/*
 * Runs the single-player training minigames (serve, power, accuracy, volley and steps) on the
 * shared tennis code, keeping all round state in static fields. Loading steps through resource
 * loading, selectGame and selectLevel pick what to play, and switchToTrainning builds the level
 * through newLevel and loadRawLevelDatas, which unpacks the level's 16-bit values into the lvs_
 * arrays. Each frame, update dispatches on m_nGameState: during play it runs the routine for the
 * current minigame, which spawns targets, tanks, check points or step markers from the lvs_ data
 * and sets m_nPassState, while collision callbacks add to s_nCurPoint. A result triggers a timed
 * pause message and then the result page, whose keys rebuild the next or same level or leave to a
 * menu. Each pause records its start tick so resumeMatch can shift the level, pitch and circle
 * timers by the time spent paused.
 */
package com.solsatra.android.WT09;

import java.lang.reflect.Array;

public class CTraining extends CTennis implements IPhysics, ILEVEL, IGamePlay
{
    /**
     * Indexes into m_pauseMesInfo for the pause text's anchor, y position, palette and MES_ type,
     * all filled by the message form of pause.
     */
    static final int PAUSE_MES_ANCHOR = 0;
    static final int PAUSE_MES_Y = 1;
    static final int PAUSE_MES_PAL = 2;
    static final int PAUSE_MES_TYPE = 3;
    static final int PAUSE_MES_LEN = 4;
    /**
     * Indexes into m_pauseBaseInfo, filled by pause(int, int): the tick the pause began, the game
     * state resumeMatch returns to, the length in ticks (a negative length never times out and
     * waits for a key) and the PAUSE_TODO action updatePause runs meanwhile.
     */
    static final int PAUSE_BASE_TODO = 3;
    static final int PAUSE_BASE_DURATION = 2;
    static final int PAUSE_BASE_STATE = 1;
    static final int PAUSE_BASE_TIME = 0;
    /**
     * Operations for HandlePool: FREE detaches a body from the actor list and the ball's barrier
     * list and returns it and its actor to the pool, ADD registers it in both lists and locks
     * both.
     */
    static final byte HANDLE_POOL_FREE = 0;
    static final byte HANDLE_POOL_ADD = 1;
    /**
     * Values of m_nGameState that update switches on; MGS_INGAME_PAUSE hands each frame to
     * updatePause, and MGS_CHANGE_LEVEL keeps calling Loading until it returns -1.
     */
    public static final byte MGS_PLAYING = 0;
    public static final byte MGS_INGAME_PAUSE = 2;
    public static final byte MGS_CHANGE_LEVEL = 4;
    public static final byte MGS_REQUEST = 3;
    /**
     * Values kept in m_pauseMesInfo[PAUSE_MES_TYPE]; updatePauseMessage chooses the key handling
     * for the shown message from them, and nextTutorialPage switches to MES_TUTORIAL_END past the
     * last page.
     */
    public static final byte MES_NORMAL = 0;
    public static final byte MES_TUTORIAL_END = 3;
    public static final byte MES_TUTORIAL_NEXT = 2;
    public static final byte MES_TUTORIAL_REQUEST = 1;
    public static final byte MES_LEVEL_START = 4;
    /**
     * Background height set for each tutorial page; updatePauseMessage draws the box 6 pixels
     * taller than this.
     */
    public static final byte MES_TUTORIAL_H = 39;
    /**
     * Frame of the pitching animation on which updateTrailHorse launches the next ball.
     */
    public static final int TRAIL_HORSE_STRIKE_KEY_FRAME = 5;
    /**
     * Actions kept in m_pauseBaseInfo[PAUSE_BASE_TODO]: draw the close-up of the hit target, draw
     * the pause message, or the in-game menu, which freezes actors instead of stopping the player.
     */
    public static final byte PAUSE_TODO_PAINT_TARGET_FRAME = 0;
    public static final byte PAUSE_TODO_DRAW_STRING = 1;
    public static final byte PAUSE_TODO_INGAME_MENU = 2;
    public static final byte PAUSE_TODO_NONE = -1;
    /**
     * Minigame ids; they index rms_unlockedLevel, and id plus 8 is the record id under which each
     * game's scores are loaded and saved. selectGame stores STEPS1 for any id above 4.
     */
    public static final byte MINIGAME_ID_SERVE = 0;
    public static final byte MINIGAME_ID_POWER = 1;
    public static final byte MINIGAME_ID_ACCURACY = 2;
    public static final byte MINIGAME_ID_STEPS = 3;
    public static final byte MINIGAME_ID_VOLLEY = 4;
    public static final byte MINIGAME_ID_STEPS1 = 5;
    /**
     * Sub-states of m_nMiniGameState, used only by the serve game: prepare a new serve, wait for
     * the player to serve, then follow the served ball.
     */
    public static final byte MGS0_SERVING_INIT = 0;
    public static final byte MGS0_SERVING = 1;
    public static final byte MGS0_PLAYING = 2;
    /**
     * Number of minigames looped over when checking whether every game is fully unlocked for
     * achievement 52.
     */
    public static final byte MINGAME_NUM = 5;
    /**
     * Indexes into m_pauseBGInfo for the info background's height, fill colour and line colour.
     */
    static final int PAUSE_BG_H = 0;
    static final int PAUSE_BG_COLOR_FILL = 1;
    static final int PAUSE_BG_COLOR_LINE = 2;
    /**
     * Levels in each minigame; an rms_unlockedLevel entry equal to this counts that game as fully
     * unlocked in update.
     */
    public static final int TRAINING_LEVEL_CNT = 5;
    public static final byte PAUSE_HINT_LEFT_OFFSET = 2;
    /**
     * Values of m_nPassState; NULL means the level is still being played, and any other value
     * moves update to the result page.
     */
    public static final int PASS_STATE_NULL = -1;
    public static final int PASS_STATE_PASS = 0;
    public static final int PASS_STATE_LOSS = 1;
    public static final int BOARD_ACTION_NULL = -1;
    public static final int BOARD_ACTION_DOUBLE = 0;
    public static final int BOARD_ACTION_SPEEDUP = 1;
    public static final int BOARD_ACTION_SLOWDOWN = 2;
    /**
     * Frames a spare ball may live: drawBalls drops balls older than this from the actor list, and
     * newBall reuses the current ball object once it is older than this.
     */
    public static final int DURATION_BALL_ALIVE = 128;
    /**
     * Colours and layout sizes for the result page; drawTitleBg uses the title line colour, and
     * paintRequestPage draws the level box border in the normal colour or, on alternate ticks
     * after a new best score has finished counting up, in the flash colour.
     */
    static final int COLOR_MINIGM_PASS_TITLE_BG_LINE = 10003877;
    static final int COLOR_MINIGM_PASS_TITLE_BG = 15159808;
    static final int COLOR_MINIGM_PASS_LEVELBOX_FILL = 3350455;
    static final int COLOR_MINIGM_PASS_LEVELBOX_BORDER = 10003877;
    static final int COLOR_MINIGM_PASS_LEVELBOX_BORDER_FLASH = 16773120;
    static final int COLOR_MINIGM_PASS_SCORE_BG = 3350455;
    static final int COLOR_MINIGM_PASS_CONG_BG = 3350455;
    static final int OPACITY_MINIGM_PASS_LEVELBOX_FILL = 85;
    static final int OPACITY_MINIGM_PASS_SCORE_BG = 85;
    static final int OPACITY_MINIGM_PASS_CONG_BG = 70;
    static final int MINIGM_PASS_SCORE_ITEM_GAP = 7;
    static final int MINIGM_PASS_SCORE_TEXT_UINT_GAP = 5;
    static final int MINIGAME_PASS_TOTAL_SCORE_BOX_H = 63;
    static final int MINIGAME_PASS_LEVELBOX_W = 150;
    static final int MINIGAME_PASS_TOP_ITEM_Y = 55;
    static final int MINIGAME_PASS_ITEM_TITLE_H = 15;
    static final int MINIGAME_PASS_ITEM_W = 200;
    static final int MINIGAME_PASS_CONG_Y = 77;
    static final int MINIGAME_PASS_LEVEL_ITEM_H = 30;
    public static final int MINIGM_PLAY_SCORE_BAR_X = 6;
    public static final int MINIGM_PLAY_SCORE_BAR_Y = 7;
    public static final int MINIGM_PLAY_SCORE_BAR_LEFT_W = 54;
    public static final int MINIGM_PLAY_SCORE_BAR_RIGHT_W = 93;
    public static final int MINIGM_PLAY_SCORE_BAR_GAP = 1;
    public static final int MINIGM_PLAY_TIME_BAR_X = 165;
    public static final int MINIGM_PLAY_TIME_CAPTION_OFFSET_R_X = 3;
    public static final int POWER_SERVE_SPEED = 22000;
    /**
     * A ball whose recorded speed is at least POWER_SHOT_SPEED scores a power shot when it hits a
     * tank, adding lvs_powerShotPoint and knocking the tank out.
     */
    public static final int POWER_SHOT_SPEED = 18500;
    /**
     * Base of the steps-game score: the stored score is this minus the frames spent plus penalty
     * frames, so a faster run gives a larger record, and paintRequestPage subtracts the record
     * from it again to show the best time.
     */
    static final int MAX_TIME_RMS = 120000;
    /**
     * Set by selectLevel for level 0 and cleared by switchToTrainning when it shows the question
     * whether to play the tutorial.
     */
    private static boolean m_bTutorialRequest;
    /**
     * Set when the player accepts the tutorial; the next playing frame with the background closed
     * starts the tutorial pages, and MES_TUTORIAL_END clears it again.
     */
    private static boolean m_bTutorial;
    /**
     * Passed to CGame.drawInfoBg as its closing flag; pause(int, int) and resumeMatch set it, and
     * the message form of pause clears it so the box opens.
     */
    private static boolean m_pauseInfoBgClose;
    private static String m_pauseMes;
    private static ASprite m_pauseMesFont;
    private static int m_nLevelEndFrame;
    private static int m_nLevelStartFrame;
    private static int m_nTutorialPage;
    private static int m_leftCmdHint;
    private static int m_rightCmdHint;
    private static int m_nCurCombo;
    private static boolean m_bFillCmdBg;
    /**
     * Count-up state for the result total: update sets jackpot_restPts to the final score and
     * jackpot_dPts to 200, and each painted frame updateJackpot lowers the rest, so the shown
     * final score minus rest climbs to the final value.
     */
    private static int jackpot_dPts = 0;
    private static int jackpot_restPts = 0;
    /**
     * Pause state arrays indexed by the PAUSE_BASE_, PAUSE_MES_ and PAUSE_BG_ constants.
     */
    private static int[] m_pauseBaseInfo = new int[4];
    private static int[] m_pauseMesInfo = new int[4];
    private static int[] m_pauseBGInfo = new int[3];
    /**
     * Screen position at which update draws the hit effect actor; set by activeHitFX.
     */
    private static int m_nHitFXx = -1;
    private static int m_nHitFXy = -1;
    /**
     * Level and minigame currently chosen; -1 until selectGame and selectLevel set them.
     */
    public static byte s_nCurLevel = -1;
    public static byte s_nCurMinigameID = -1;
    /**
     * Serve-game sub-state (MGS0_ values); other games do not use it.
     */
    private static int m_nMiniGameState = -1;
    static int m_nGameState = -1;
    static int m_nPassState = -1;
    /**
     * Scalar speed of the ball recorded at the last serve or return; used for the power-shot test,
     * for how far a tank is pushed back, and for the serve speed average.
     */
    private static int m_nBallSpeed = 0;
    /**
     * Wrong step markers stepped on in the steps game; each one counts 3 seconds of penalty on the
     * result page.
     */
    private static int m_nfaultCount = 0;
    /**
     * Points gained by collisions this level, a bonus total, and the final score shown on the
     * result page and compared with the stored best.
     */
    public static int s_nCurPoint = 0;
    public static int s_nBonusPoint = 0;
    public static int s_nFinalPoint = 0;
    /**
     * Best score for this level before the current run, shown while the total is still counting up
     * and compared with the new score to flash the border.
     */
    private static int s_nPreHScore = 0;
    /**
     * Scratch arrays shared across calls to avoid allocation; a value written into one is
     * overwritten by the next call that uses the same array, so read it before calling on.
     */
    private static final int[] _temp2I = new int[2];
    private static final int[] _temp3I = new int[3];
    private static final int[] _temp4I = new int[4];
    /**
     * Per-minigame count of unlocked levels, and per-level best scores of the current minigame,
     * loaded or reset by selectGame outside career mode and saved under record id minigame plus 8.
     */
    public static byte[] rms_unlockedLevel = new byte[5];
    public static int[] rms_hScore = new int[5];
    /**
     * String ids of the tutorial pages, built only for level 0 and null otherwise.
     */
    private static short[] idx_tutorialHint;
    /**
     * Level settings unpacked by loadRawLevelDatas; which fields hold values depends on the
     * minigame that was loaded.
     */
    private static short lvs_passTime;
    static short[] lvs_bonus;
    static short lvs_freezeTime;
    private static short lvs_basePoint;
    private static short lvs_passPoint;
    private static short lvs_ballNum;
    private static short lvs_dCombo;
    static short lvs_dSpeedPoint;
    static short lvs_faultPoint;
    static short lvs_targetCircle;
    static short lvs_targetRadius;
    static short lvs_barrierL;
    static short lvs_barrierW;
    static short lvs_layoutNum;
    /**
     * Per serve layout, 6 target values and 6 barrier values passed to setSchedule, the sixth as a
     * flag when it equals 1; a negative fifth barrier value means the layout has no barrier.
     */
    static short[][] lvs_targets;
    static short[][] lvs_barriers;
    static short lvs_tankL;
    static short lvs_tankW;
    static short lvs_tankNum;
    static short lvs_dPowerShotPoint;
    /**
     * X position of each of the three tank columns, indexed by column.
     */
    static short[] lvs_xList;
    /**
     * Tank layouts, each a starting z and the tank's z speed.
     */
    static short[][] lvs_tanks;
    /**
     * Points added for each target ring, with index 0 the centre ring.
     */
    static short[] lvs_circlePoint;
    /**
     * Replace zone x, y and z followed by the three values passed to setCollisionBox.
     */
    static short[] lvs_replaceZone;
    /**
     * Per steps circle, its time limit in frames and its number of markers; lvs_circlesProb holds,
     * per circle, the weighted regions that markers are placed in.
     */
    static short[][] lvs_circles;
    static short[][][] lvs_circlesProb;
    /**
     * Replace zone colours packed as 0xRRGGBB, for when all markers are collected and for before.
     */
    static int lvs_replaceZoneActived;
    static int lvs_replaceZoneDeactived;
    /**
     * Check point areas for accuracy and volley, each row holding x, z, width, depth, the frame
     * drawn before a hit, the animation played after a hit, and the points it gives.
     */
    static short[][] lvs_targetAreas;
    /**
     * Opacity of an area waiting to be hit; after a hit the animation is drawn at 100 minus this
     * value.
     */
    static int lvs_ntargetAreaOpacity;
    static short lvs_dPower;
    static short lvs_powerShotPoint;
    static short lvs_maxTimePoint;
    static short lvs_dTimePoint;
    static short lvs_powerBase;
    /**
     * Pitch settings: [0] least frames between pitches (converted from milliseconds), [1] and [2]
     * the range of the ball's arc height, [3] to [5] the launch position x, y and z.
     */
    static short[] lvs_pitch;
    /**
     * Weighted landing regions for pitches, each row a percentage weight followed by x1, z1, x2,
     * z2, read by getProbRoot.
     */
    static short[][] lvs_pitchProb;
    /**
     * Target and barrier of the current serve layout; the add methods assert that the previous one
     * was removed first.
     */
    static RigidBody m_curTarget;
    static RigidBody m_curBarrier;
    /**
     * Index into lvs_circles of the circle being played in the steps game.
     */
    static int m_curCirecle;
    static CActor m_hitFXActor;
    /**
     * Serve hits on the target and the sum of their speeds in display units, averaged for the
     * speed score.
     */
    static int m_nShotTargetCount;
    static int m_nSumSpeed;
    /**
     * Balls still to serve or pitch; accuracy and volley let it go to -1, which ends the level.
     */
    private static int m_nBallLeft;
    /**
     * Tanks still to knock out, starting from lvs_tankNum; it can exceed the three tanks on court.
     */
    static int m_nTanksLeft;
    static int m_nPowerShotCount;
    static ASprite m_sprMinigame;
    static ASprite s_sprLcdTimeFont;
    /**
     * One tank per column slot, null when the column is empty, and the hits taken by the tank in
     * each column.
     */
    static RigidBody[] m_tanks;
    static int[] m_tankHitTime;
    /**
     * Time-outs in the current steps level; the fourth ends it as a loss.
     */
    static int m_nTimeUPCount;
    /**
     * Index into m_bonus of the wrong marker that froze the player, or -1 after the player steps
     * off it.
     */
    static int wbonus;
    /**
     * Markers of the current circle, which must be collected in array order; s_bonusSp is the next
     * index to collect and removed slots become null.
     */
    static RigidBody[] m_bonus;
    static RigidBody m_replaceZone;
    /**
     * True once every marker of the circle is collected; only then does touching the replace zone
     * finish the circle.
     */
    static boolean m_replaceZoneActived;
    /**
     * Tick at which the current circle's timer started, -1 until its first update;
     * s_nCircleEndFrame is the tick the last circle was finished, -1 before.
     */
    static int m_nCircleStartFrame;
    static int s_nCircleEndFrame;
    /**
     * Frames spent on circles already finished or timed out; drawHints and the result page add the
     * running circle to it.
     */
    static int m_nLevelSpendF;
    /**
     * Set while the player stands on a wrong marker; the player is stopped and updateTraining_Step
     * clears it when they step off.
     */
    static boolean m_bFreezePlayer;
    /**
     * Index into lvs_targetAreas of the current check point, advanced by newCheckPoint.
     */
    static int s_nCheckPoint;
    static RigidBody s_rbCheckPoint;
    static ASprite s_sprTargetArea;
    static CActor s_animTargetArea;
    static CActor s_animTrialHorse;
    /**
     * Set when a served ball hits the barrier, so onBallCollision does not show a second miss
     * hint.
     */
    static boolean m_bIsCollideBarrier;
    /**
     * Number of levels in the chosen minigame and the highest level the player may pick, which
     * openNextLevel can raise up to the level count.
     */
    public static byte s_nLevelNum;
    public static byte s_nUnlockedLevel;
    /**
     * False from newLevel until the level start message is shown; paint draws the score hints only
     * once it is true.
     */
    static boolean s_bLevelStarted;
    /**
     * Next step number for Loading; unload resets it to 0 so the next load starts from the
     * beginning.
     */
    public static int m_nResLoadStep = 0;
    static byte[] idx_loadHintStr = { 28, 29, 30, 31, 32 };
    static byte[] idx_loadHintAnim = { 0, 0, 23, 1, -1, -1, -1, -1, -1, -1 };
    static byte[] idx_court = { 1, 1, 2, 0, 0 };
    /**
     * Tick of the last pitch, -1 before the first; updateTrailHorse waits lvs_pitch[0] frames
     * after it.
     */
    static int s_nTrailHorseServeFrame = -1;
    /**
     * Point where the serve hit the target and the ring index hit, kept for paintTargetFrame.
     */
    static int[] m_targetHitTrailPos = new int[3];
    static int m_targetHitCircle = 0;
    /**
     * Last filled slot of the used-region list while newCircle places markers; s_bonusSp is the
     * next marker index to collect.
     */
    static int s_arraySp = -1;
    static int s_bonusSp = -1;

    /**
     * Copies maxLen 16-bit values into datas, reading from value index rawSp; indexes count
     * shorts, so each is shifted left by one to get the byte offset. Returns the index after the
     * last value read, which callers pass on to the next read, so the order of reads must match
     * the data. For example rawSp 10 and maxLen 3 read byte offsets 20, 22 and 24 and return 13.
     */
    private static int parseLevelData(short[] datas, int maxLen, byte[] rawData, int rawSp) {
        int i;
        for (i = 0; i < maxLen; ++i) {
            datas[i] = CGame.Mem_GetShort(rawData, rawSp++ << 1);
        }
        return rawSp;
    }

    /**
     * Reads the six pitch values, then a row count and that many 5-value probability rows,
     * returning the index just past them.
     */
    private static int parsePitch(byte[] rawData, int rawSp) {
        CTraining.lvs_pitch = new short[6];
        int[] tmpArray = new int[2];
        rawSp = parseLevelData(CTraining.lvs_pitch, 6, rawData, rawSp);
        // Converts the pitch interval from milliseconds to frames; with an FPS of 30, 2000 becomes
        // 60.
        CTraining.lvs_pitch[0] = (short)(CTraining.lvs_pitch[0] * CGame.FPS / 1000);
        int probNum = CGame.Mem_GetShort(rawData, rawSp++ << 1);
        tmpArray[0] = probNum;
        tmpArray[1] = 5;
        // Builds a probNum by 5 short array, one row per landing region.
        CTraining.lvs_pitchProb = (short[][])Array.newInstance(Short.TYPE, tmpArray);
        rawSp = parsePitchProb(rawData, rawSp, CTraining.lvs_pitchProb);
        return rawSp;
    }

    /**
     * Fills every row of an already sized probArray with 5 values each and returns the next read
     * index.
     */
    private static int parsePitchProb(byte[] rawData, int rawSp, short[][] probArray) {
        int i = 0;
        while (i < probArray.length) {
            rawSp = parseLevelData(probArray[i], 5, rawData, rawSp);
            ++i;
        }
        return rawSp;
    }

    /**
     * Drops all array-valued level settings so a new level starts without the previous one's data;
     * loadRawLevelDatas calls it first and unload calls it when leaving.
     */
    static void unloadRawLevelDatas() {
        CTraining.lvs_pitch = null;
        CTraining.lvs_pitchProb = (short[][])null;
        CTraining.lvs_circlePoint = null;
        CTraining.lvs_targets = (short[][])null;
        CTraining.lvs_barriers = (short[][])null;
        CTraining.lvs_xList = null;
        CTraining.lvs_tanks = (short[][])null;
        CTraining.lvs_targetAreas = (short[][])null;
        CTraining.lvs_bonus = null;
        CTraining.lvs_replaceZone = null;
        CTraining.lvs_circles = (short[][])null;
        CTraining.lvs_circlesProb = (short[][][])null;
    }

    /**
     * Opens library "/s6", takes the data and pointer entries of the chosen minigame, and looks up
     * where the level's record starts. Each case then reads the settings in a fixed order that
     * must match the packed data, chaining the read index through parseLevelData. For level 0 it
     * also builds the tutorial page list from the game's tutorial entries. The library is closed
     * at the end and memory freed.
     */
    static void loadRawLevelDatas(int minigameID, int level) {
        byte[] mgData;
        byte[] mgPntData;
        int dataNum;
        int rawSP;
        int i;
        int j;
        short zoneNum;
        int tutorialIndex = -1;
        int tutorialOff = -1;
        int tutorialstr = -1;
        unloadRawLevelDatas();
        CGame.Lib_Open("/s6", true);
        switch (minigameID) {
            case MINIGAME_ID_SERVE: {
                tutorialIndex = 12;
                tutorialOff = 13;
                tutorialstr = 34;
                mgData = CGame.Lib_GetData(2, false, null);
                mgPntData = CGame.Lib_GetData(3, false, null);
                // The pointer entry holds, per level, the short index at which that level's record
                // starts in mgData.
                rawSP = CGame.Mem_GetShort(mgPntData, level << 1);
                CTraining.lvs_passPoint = CGame.Mem_GetShort(mgData, rawSP++ << 1);
                CTraining.lvs_ballNum = CGame.Mem_GetShort(mgData, rawSP++ << 1);
                CTraining.lvs_basePoint = CGame.Mem_GetShort(mgData, rawSP++ << 1);
                CTraining.lvs_powerBase = CGame.Mem_GetShort(mgData, rawSP++ << 1);
                CTraining.lvs_dSpeedPoint = CGame.Mem_GetShort(mgData, rawSP++ << 1);
                CTraining.lvs_targetRadius = CGame.Mem_GetShort(mgData, rawSP++ << 1);
                CTraining.lvs_targetCircle = CGame.Mem_GetShort(mgData, rawSP++ << 1);
                // One points value per ring, so the array length is the ring count just read.
                CTraining.lvs_circlePoint = new short[CTraining.lvs_targetCircle];
                rawSP = parseLevelData(CTraining.lvs_circlePoint, CTraining.lvs_targetCircle, mgData, rawSP);
                CTraining.lvs_barrierL = CGame.Mem_GetShort(mgData, rawSP++ << 1);
                CTraining.lvs_barrierW = CGame.Mem_GetShort(mgData, rawSP++ << 1);
                CTraining.lvs_layoutNum = CGame.Mem_GetShort(mgData, rawSP++ << 1);
                int[] tmpArray = new int[2];
                tmpArray[0] = CTraining.lvs_layoutNum;
                tmpArray[1] = 6;
                CTraining.lvs_targets = (short[][])Array.newInstance(Short.TYPE, tmpArray);
                int[] tmpArray2 = new int[2];
                tmpArray2[0] = CTraining.lvs_layoutNum;
                tmpArray2[1] = 6;
                CTraining.lvs_barriers = (short[][])Array.newInstance(Short.TYPE, tmpArray2);
                i = 0;
                while (i < CTraining.lvs_layoutNum) {
                    // each layout holds 6 target values followed by 6 barrier values
                    j = 0;
                    while (j < 12) {
                        if (j < 6) {
                            CTraining.lvs_targets[i][j] = CGame.Mem_GetShort(mgData, rawSP++ << 1);
                        } else {
                            CTraining.lvs_barriers[i][j - 6] = CGame.Mem_GetShort(mgData, rawSP++ << 1);
                        }
                        ++j;
                    }
                    ++i;
                }
                break;
            }
            case MINIGAME_ID_POWER: {
                tutorialIndex = 14;
                tutorialOff = 15;
                tutorialstr = 38;
                mgData = CGame.Lib_GetData(4, false, null);
                mgPntData = CGame.Lib_GetData(5, false, null);
                rawSP = CGame.Mem_GetShort(mgPntData, level << 1);
                CTraining.lvs_tankNum = CGame.Mem_GetShort(mgData, rawSP++ << 1);
                CTraining.lvs_dPower = CGame.Mem_GetShort(mgData, rawSP++ << 1);
                CTraining.lvs_basePoint = CGame.Mem_GetShort(mgData, rawSP++ << 1);
                CTraining.lvs_powerShotPoint = CGame.Mem_GetShort(mgData, rawSP++ << 1);
                CTraining.lvs_maxTimePoint = CGame.Mem_GetShort(mgData, rawSP++ << 1);
                CTraining.lvs_dTimePoint = CGame.Mem_GetShort(mgData, rawSP++ << 1);
                CTraining.lvs_dPowerShotPoint = CGame.Mem_GetShort(mgData, rawSP++ << 1);
                // Exactly three tank columns are read, matching the three slots of m_tanks.
                CTraining.lvs_xList = new short[3];
                rawSP = parseLevelData(CTraining.lvs_xList, 3, mgData, rawSP);
                rawSP = parsePitch(mgData, rawSP);
                CTraining.lvs_tankL = CGame.Mem_GetShort(mgData, rawSP++ << 1);
                CTraining.lvs_tankW = CGame.Mem_GetShort(mgData, rawSP++ << 1);
                // Number of tank layouts, each row holding a starting z and a speed.
                dataNum = CGame.Mem_GetShort(mgData, rawSP++ << 1);
                int[] tmpArray = new int[2];
                tmpArray[0] = dataNum;
                tmpArray[1] = 2;
                CTraining.lvs_tanks = (short[][])Array.newInstance(Short.TYPE, tmpArray);
                i = 0;
                while (i < dataNum) {
                    rawSP = parseLevelData(CTraining.lvs_tanks[i], 2, mgData, rawSP);
                    ++i;
                }
                break;
            }
            case MINIGAME_ID_VOLLEY:
            case MINIGAME_ID_ACCURACY: {
                // Accuracy and volley share one record layout and differ only in library entries
                // and tutorial ids.
                if (minigameID == MINIGAME_ID_ACCURACY) {
                    tutorialIndex = 16;
                    tutorialOff = 17;
                    tutorialstr = 41;
                    mgData = CGame.Lib_GetData(6, false, null);
                    mgPntData = CGame.Lib_GetData(7, false, null);
                } else {
                    tutorialIndex = 20;
                    tutorialOff = 21;
                    tutorialstr = 48;
                    mgData = CGame.Lib_GetData(10, false, null);
                    mgPntData = CGame.Lib_GetData(11, false, null);
                }
                rawSP = CGame.Mem_GetShort(mgPntData, level << 1);
                CTraining.lvs_passPoint = CGame.Mem_GetShort(mgData, rawSP++ << 1);
                CTraining.lvs_ballNum = CGame.Mem_GetShort(mgData, rawSP++ << 1);
                CTraining.lvs_dCombo = CGame.Mem_GetShort(mgData, rawSP++ << 1);
                rawSP = parsePitch(mgData, rawSP);
                CTraining.lvs_ntargetAreaOpacity = CGame.Mem_GetShort(mgData, rawSP++ << 1);
                dataNum = CGame.Mem_GetShort(mgData, rawSP++ << 1);
                int[] tmpArray = new int[2];
                tmpArray[0] = dataNum;
                tmpArray[1] = 7;
                CTraining.lvs_targetAreas = (short[][])Array.newInstance(Short.TYPE, tmpArray);
                i = 0;
                while (i < dataNum) {
                    rawSP = parseLevelData(CTraining.lvs_targetAreas[i], 7, mgData, rawSP);
                    ++i;
                }
                break;
            }
            case MINIGAME_ID_STEPS: {
                tutorialIndex = 18;
                tutorialOff = 19;
                tutorialstr = 44;
                mgData = CGame.Lib_GetData(8, false, null);
                mgPntData = CGame.Lib_GetData(9, false, null);
                rawSP = CGame.Mem_GetShort(mgPntData, level << 1);
                // Freeze time is stored in milliseconds and converted to frames like the other
                // timings.
                CTraining.lvs_freezeTime = (short)(CGame.Mem_GetShort(mgData, rawSP++ << 1) * CGame.FPS / 1000);
                CTraining.lvs_dCombo = CGame.Mem_GetShort(mgData, rawSP++ << 1);
                CTraining.lvs_faultPoint = CGame.Mem_GetShort(mgData, rawSP++ << 1);
                CTraining.lvs_bonus = new short[5];
                rawSP = parseLevelData(CTraining.lvs_bonus, 5, mgData, rawSP);
                // zone colours are stored as separate red, green and blue values
                CTraining.lvs_replaceZoneActived = (CGame.Mem_GetShort(mgData, rawSP++ << 1) & 255) << 16 | (CGame.Mem_GetShort(mgData, rawSP++ << 1) & 255) << 8 | CGame.Mem_GetShort(mgData, rawSP++ << 1) & 255;
                // Same packing for the other colour: each channel keeps its low 8 bits and goes to
                // bits 16, 8 and 0, so 1, 2 and 3 give 0x010203.
                CTraining.lvs_replaceZoneDeactived = (CGame.Mem_GetShort(mgData, rawSP++ << 1) & 255) << 16 | (CGame.Mem_GetShort(mgData, rawSP++ << 1) & 255) << 8 | CGame.Mem_GetShort(mgData, rawSP++ << 1) & 255;
                CTraining.lvs_replaceZone = new short[6];
                rawSP = parseLevelData(CTraining.lvs_replaceZone, 6, mgData, rawSP);
                zoneNum = CGame.Mem_GetShort(mgData, rawSP++ << 1);
                int[] tmpArray = new int[2];
                tmpArray[0] = zoneNum;
                tmpArray[1] = 2;
                CTraining.lvs_circles = (short[][])Array.newInstance(Short.TYPE, tmpArray);
                // Jagged array: each circle gets its own number of probability rows.
                CTraining.lvs_circlesProb = new short[zoneNum][][];
                i = 0;
                while (i < zoneNum) {
                    CTraining.lvs_circles[i][0] = CGame.Mem_GetShort(mgData, rawSP++ << 1);
                    // Circle time limit is stored in milliseconds and converted to frames here.
                    CTraining.lvs_circles[i][0] = (short)(CTraining.lvs_circles[i][0] * CGame.FPS / 1000);
                    CTraining.lvs_circles[i][1] = CGame.Mem_GetShort(mgData, rawSP++ << 1);
                    dataNum = CGame.Mem_GetShort(mgData, rawSP++ << 1);
                    int[] tmpArray3 = new int[2];
                    tmpArray3[0] = dataNum;
                    tmpArray3[1] = 5;
                    CTraining.lvs_circlesProb[i] = (short[][])Array.newInstance(Short.TYPE, tmpArray3);
                    rawSP = parsePitchProb(mgData, rawSP, CTraining.lvs_circlesProb[i]);
                    ++i;
                }
                break;
            }
        }
        // Only level 0 offers a tutorial; the first short of the tutorial record is its page
        // count.
        if (level == 0) {
            // A minigame id with no case above leaves these at -1, which fails here.
            CGame.ASSERT(tutorialIndex >= 0, "unavailable tutorial index!!!");
            CGame.ASSERT(tutorialOff >= 0, "unavailable tutorial offset!!!");
            mgData = CGame.Lib_GetData(tutorialIndex, false, null);
            mgPntData = CGame.Lib_GetData(tutorialOff, false, null);
            dataNum = CGame.Mem_GetShort(mgData, CGame.Mem_GetShort(mgPntData, 0) << 1);
            CTraining.idx_tutorialHint = new short[dataNum];
            // tutorial pages use consecutive string ids
            i = 0;
            while (i < dataNum) {
                // For the serve game with 3 pages the ids are 34, 35 and 36.
                CTraining.idx_tutorialHint[i] = (short)(i + tutorialstr);
                ++i;
            }
        } else {
            CTraining.idx_tutorialHint = null;
        }
        CGame.Lib_Close();
        CGame.freeMemory();
    }

    /**
     * Registers as a minigame body, plays on court index 3 and marks the court as indoor;
     * loadResource maps court 3 to palette 2 for the judge and net sprites.
     */
    public CTraining() {
        super(IType.RB_TYPE_MINI_GAME);
        CTraining.m_nCourtIndex = 3;
        CTennis.m_bIsIndoor = true;
    }

    /**
     * Releases everything a training session loaded, resets the load step to 0 so the next Loading
     * starts over, clears the object pool and stops sounds.
     */
    static void unload() {
        CTraining.m_nResLoadStep = 0;
        a_unloadCourt();
        CTraining.m_sprMinigame = null;
        CTraining.s_sprLcdTimeFont = null;
        CTraining.s_animTrialHorse = null;
        CGame.Str_UnloadPack(3);
        m_userPlayer = null;
        CTennis.m_ball = null;
        CTraining.m_hitFXActor = null;
        CTraining.m_curTarget = null;
        CTraining.m_curBarrier = null;
        CTraining.s_rbCheckPoint = null;
        CTraining.m_tanks = null;
        CTraining.m_tankHitTime = null;
        CTennis.m_sprJudge = null;
        unloadRawLevelDatas();
        CGame.p_clearPool();
        CGame.StopSounds();
        CGame.freeMemory();
    }

    /**
     * Clears the player's strike state and records the returned ball's speed, which the tank and
     * serve scoring read later.
     */
    @Override
    public void onReturnBall(final CPlayer player) {
        player.resetStrikeState();
        CTraining.m_nBallSpeed = RigidBody.vectorToScalar(CTraining.m_ball.m_vx, CTraining.m_ball.m_vy, CTraining.m_ball.m_vz, 12);
    }

    /**
     * Shows miss hints during play only. In the serve game, a ball touching ground the second time
     * without hitting the target or the barrier gets a miss hint at the target. In accuracy and
     * volley, the current ball touching ground twice without hitting the check point gets a miss
     * hint there and ends the combo.
     */
    @Override
    public void onBallCollision(final RigidBody ball, final int colDir, final int colX, final int colY, final int colZ) {
        if (CTraining.m_nGameState == MGS_PLAYING) {
            switch (CTraining.s_nCurMinigameID) {
                case MINIGAME_ID_SERVE: {
                    if (ball.m_nBallHitGroundTime == 2 && !ball.m_bIsCollideTarget && !CTraining.m_bIsCollideBarrier) {
                        getPosOnScreen(CTraining._temp2I, CTraining.m_curTarget);
                        CGame.activeFloatHint(CGame.GetString(3, 11), CGame.s_sprFont2, 1, CTraining._temp2I[0], CTraining._temp2I[1], 12, 0);
                        break;
                    }
                    break;
                }
                case MINIGAME_ID_ACCURACY:
                case MINIGAME_ID_VOLLEY: {
                    if (!CTraining.s_rbCheckPoint.m_bIsCollideTarget && ball.m_nBallHitGroundTime == 2 && ball == CTennis.m_ball) {
                        getPosOnScreen(CTraining._temp2I, CTraining.s_rbCheckPoint);
                        CGame.activeFloatHint(CGame.GetString(3, 11), CGame.s_sprFont2, 1, CTraining._temp2I[0], CTraining._temp2I[1], 12, 0);
                        CTraining.m_nCurCombo = 0;
                        break;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Starts play after loading. Level 0 with a pending tutorial request builds the level and
     * shows the tutorial question with no time limit, so it waits for a key. Otherwise it shows
     * the level number for 40 ticks; level 0 is not rebuilt here because it was built when the
     * question was shown.
     */
    public static void switchToTrainning() {
        CTraining.m_nGameState = MGS_PLAYING;
        if (CTraining.s_nCurLevel == 0 && CTraining.m_bTutorialRequest) {
            CTraining.m_bTutorialRequest = false;
            CTraining.m_rightCmdHint = 13;
            CTraining.m_leftCmdHint = 14;
            CTraining.m_bFillCmdBg = true;
            pause(CGame.GetString(3, 33), -1, CGame.s_sprFontMini, 0, 272, 160, MES_TUTORIAL_REQUEST);
            // Fill colour for the question's background; startTutorial sets it back to 0.
            CTraining.m_pauseBGInfo[PAUSE_BG_COLOR_FILL] = 8355711;
            newLevel(CTraining.s_nCurMinigameID, CTraining.s_nCurLevel);
        }
        else {
            CTraining.m_rightCmdHint = 39;
            CTraining.m_leftCmdHint = -1;
            CTraining.m_bFillCmdBg = false;
            pause(CGame.GetString(3, 13) + "  " + (CTraining.s_nCurLevel + 1), 40, CGame.s_sprFontBig, 0, 272, 160, MES_LEVEL_START);
            if (CTraining.s_nCurLevel != 0) {
                newLevel(CTraining.s_nCurMinigameID, CTraining.s_nCurLevel);
            }
            CTraining.s_bLevelStarted = true;
        }
        // The hit effect actor is locked in the pool so pool resets leave it alive for the level.
        CTraining.m_hitFXActor = CGame.newActor();
        CGame.p_lock(CTraining.m_hitFXActor);
        // lvs_pitch is only read for power, accuracy and volley, so only those get the pitching
        // animation.
        if (CTraining.lvs_pitch != null) {
            (CTraining.s_animTrialHorse = new CActor(CTraining.m_sprMinigame, 30, -1)).SetCurrentFrame(-1, false);
        }
    }

    /**
     * Runs one load step per call and returns a rough percentage. The minigame sprite and string
     * pack 3 are checked every call and loaded out of turn if missing. Past step 22 loadResource
     * returns -1 once 3000 ms have passed since the step counter reached 3, and then the step is
     * not advanced.
     */
    public static int Loading() {
        if (loadResource(CTraining.m_nResLoadStep) == -1) {
            return -1;
        }
        ++CTraining.m_nResLoadStep;
        if (CTraining.m_sprMinigame == null) {
            loadResource(17);
        }
        if (CGame._StrMgr_Strings[3] == null) {
            loadResource(19);
        }
        // Starts the minimum load time once steps 0 to 2 have run.
        if (CTraining.m_nResLoadStep == 3) {
            CGame.m_lSavedTime = System.currentTimeMillis();
        }
        // Percentage from the step just run; after m_nResLoadStep reaches 12, (12 - 1) * 100 / 22
        // gives 50.
        return (CTraining.m_nResLoadStep - 1) * 100 / 22;
    }

    /**
     * Picks the level, clamped to the highest unlocked one and the last level: with 2 unlocked and
     * 5 levels, asking for 4 gives 2. Choosing level 0 queues the tutorial question.
     */
    public static void selectLevel(final byte level) {
        CGame.ASSERT(CTraining.s_nCurMinigameID >= 0, "unavailable minigame selected!!");
        final byte maxLevel = (byte)Math.min(CTraining.s_nUnlockedLevel, CTraining.s_nLevelNum - 1);
        if (level > maxLevel) {
            CTraining.s_nCurLevel = maxLevel;
        }
        else {
            CTraining.s_nCurLevel = level;
        }
        CTraining.m_bTutorial = false;
        if (CTraining.s_nCurLevel == 0) {
            CTraining.m_bTutorialRequest = true;
        }
    }

    /**
     * Unlocks one more level only when the level just played is the highest unlocked one: with 1
     * unlocked, passing level 1 raises it to 2, while passing level 0 leaves it. The count can
     * reach s_nLevelNum, and is copied into the saved array.
     */
    public static void openNextLevel() {
        if (CTraining.s_nUnlockedLevel < CTraining.s_nLevelNum && CTraining.s_nUnlockedLevel == CTraining.s_nCurLevel) {
            ++CTraining.s_nUnlockedLevel;
        }
        CTraining.rms_unlockedLevel[CTraining.s_nCurMinigameID] = CTraining.s_nUnlockedLevel;
    }

    /**
     * Chooses the minigame and its level count, then outside career mode loads its saved scores or
     * starts with zeros, and reads how many levels are unlocked. s_nLevelNum is only set for ids 0
     * to 4.
     */
    public static void selectGame(final byte mgID) {
        if (mgID > 4) {
            CTraining.s_nCurMinigameID = 5;
        }
        else {
            CTraining.s_nCurMinigameID = mgID;
        }
        switch (mgID) {
            case MINIGAME_ID_SERVE: {
                CTraining.s_nLevelNum = TRAINING_LEVEL_CNT;
                break;
            }
            case MINIGAME_ID_POWER: {
                CTraining.s_nLevelNum = TRAINING_LEVEL_CNT;
                break;
            }
            case MINIGAME_ID_ACCURACY: {
                CTraining.s_nLevelNum = TRAINING_LEVEL_CNT;
                break;
            }
            case MINIGAME_ID_STEPS: {
                CTraining.s_nLevelNum = TRAINING_LEVEL_CNT;
                break;
            }
            case MINIGAME_ID_VOLLEY: {
                CTraining.s_nLevelNum = TRAINING_LEVEL_CNT;
                break;
            }
        }
        if (!CGame.s_bIsCareerMode) {
            if (CGame.hasRecord(CTraining.s_nCurMinigameID + 8)) {
                CGame.RMS(false, CTraining.s_nCurMinigameID + 8);
            }
            else {
                CTraining.rms_hScore = new int[5];
            }
        }
        CTraining.s_nUnlockedLevel = CTraining.rms_unlockedLevel[CTraining.s_nCurMinigameID];
        CGame.s_bInfoBgOver = true;
    }

    /**
     * Collision callback between two bodies. Balls score on check points, tanks and targets and
     * count barrier hits; step markers check collection order for the player; the replace zone
     * finishes a circle once all markers are collected.
     */
    public static void onCollidsion(final RigidBody rigidBody, final RigidBody barrier, final int[] collisionPoint) {
        if (rigidBody.m_nType == IType.RB_TYPE_BALL) {
            switch (barrier.m_nType) {
                case IType.RB_TYPE_CHECK_POINT: {
                    // The ball passes through check points instead of bouncing off them.
                    rigidBody.m_handleCollision = false;
                    // Scores only once per check point, on the ball's first collision and before
                    // it has touched the ground.
                    if (!barrier.m_bIsCollideTarget && rigidBody.m_nCollisionCount <= 1 && rigidBody.m_nBallHitGroundTime <= 0) {
                        // Points grow with the combo: area points 100, combo 2 and lvs_dCombo 50
                        // give 200.
                        final int ngain = CTraining.lvs_targetAreas[CTraining.s_nCheckPoint][6] + CTraining.m_nCurCombo * CTraining.lvs_dCombo;
                        CTraining.s_nCurPoint += ngain;
                        getPosOnScreen(CTraining._temp2I, barrier);
                        if (CTraining.m_nCurCombo > 0) {
                            CGame.activeFloatHint(CGame.GetString(3, 9) + " " + CTraining.m_nCurCombo, CGame.s_sprFont2, 0, CTraining._temp2I[0], CTraining._temp2I[1], 11, 0);
                            CGame.activeFloatHint(String.valueOf(ngain), CGame.s_sprFont2, 1, CTraining._temp2I[0], CTraining._temp2I[1], 10, 8);
                        }
                        else {
                            CGame.activeFloatHint(String.valueOf(ngain), CGame.s_sprFont2, 1, CTraining._temp2I[0], CTraining._temp2I[1], 12, 0);
                        }
                        ++CTraining.m_nCurCombo;
                        barrier.m_bIsCollideTarget = true;
                        break;
                    }
                    break;
                }
                case IType.RB_TYPE_TANK: {
                    // Scores only on the ball's first collision, with m_vz not positive, and when
                    // the tank is not already playing animation 7 or 27, which knocked-out tanks
                    // and tanks at the centre are given.
                    if (rigidBody.m_nCollisionCount <= 1 && rigidBody.m_vz <= 0 && barrier.m_actor._anim != 7 && barrier.m_actor._anim != 27) {
                        int hits = 0;
                        // Counts hits per column so a tank can be knocked out on its third hit.
                        for (int i = 0; i < CTraining.m_tanks.length; ++i) {
                            if (CTraining.m_tanks[i] == barrier) {
                                ++CTraining.m_tankHitTime[i];
                                hits = CTraining.m_tankHitTime[i];
                                break;
                            }
                        }
                        final CActor barAn = barrier.m_actor;
                        int ngain = CTraining.lvs_basePoint;
                        getPosOnScreen(CTraining._temp2I, barrier);
                        // A power shot adds bonus points, knocks the tank out at once and stops
                        // it.
                        if (CTraining.m_nBallSpeed >= POWER_SHOT_SPEED) {
                            ngain += CTraining.lvs_powerShotPoint;
                            ++CTraining.m_nPowerShotCount;
                            switch (hits) {
                                case 1:
                                case 2: {
                                    CGame.activeFloatHint(CGame.GetString(3, 12), CGame.s_sprFont2, 0, CTraining._temp2I[0], CTraining._temp2I[1], 10, 0);
                                    CGame.activeFloatHint(CGame.FormatMathStringLocalize(ngain), CGame.s_sprFont2, 1, CTraining._temp2I[0], CTraining._temp2I[1], 12, 8);
                                    break;
                                }
                                case 3: {
                                    CGame.activeFloatHint(CGame.FormatMathStringLocalize(ngain), CGame.s_sprFont2, 1, CTraining._temp2I[0], CTraining._temp2I[1], 12, 0);
                                    break;
                                }
                            }
                            barAn.setSprite(CTraining.m_sprMinigame, 7, -1);
                            barrier.m_vz = 0;
                        }
                        else {
                            CGame.activeFloatHint(CGame.FormatMathStringLocalize(ngain), CGame.s_sprFont2, 1, CTraining._temp2I[0], CTraining._temp2I[1], 12, 0);
                        }
                        CTraining.s_nCurPoint += ngain;
                        // The tank is pushed back by speed times lvs_dPower / 1000: speed 20000
                        // and lvs_dPower 50 move it 1000 in z.
                        barrier.setZ(barrier.m_z - CTraining.m_nBallSpeed * CTraining.lvs_dPower / 1000);
                        if (hits >= 3) {
                            barAn.setSprite(CTraining.m_sprMinigame, 7, -1);
                            barrier.m_vz = 0;
                        }
                        // Damage animations step 5 to 22 to 23 on successive scoring hits.
                        switch (barAn._anim) {
                            case 5: {
                                barAn.setSprite(CTraining.m_sprMinigame, 22, 0);
                                break;
                            }
                            case 22: {
                                barAn.setSprite(CTraining.m_sprMinigame, 23, 0);
                                break;
                            }
                        }
                        activeHitFX(rigidBody.m_coordOnScreen[0], rigidBody.m_coordOnScreen[1]);
                        break;
                    }
                    // Non-scoring contacts are ignored, and a first collision is uncounted so a
                    // later real hit still counts as the first.
                    rigidBody.m_handleCollision = false;
                    if (rigidBody.m_nCollisionCount == 1) {
                        rigidBody.m_nCollisionCount = 0;
                        break;
                    }
                    break;
                }
                case IType.RB_TYPE_TARGET: {
                    collideTarget(rigidBody, barrier, collisionPoint);
                    break;
                }
                case IType.RB_TYPE_BARRIER: {
                    // A ball that already hit the target does not count barrier contacts.
                    if (!rigidBody.m_bIsCollideTarget) {
                        activeHitFX(rigidBody.m_coordOnScreen[0], rigidBody.m_coordOnScreen[1]);
                        getPosOnScreen(CTraining._temp2I, barrier);
                        CGame.activeFloatHint(CGame.GetString(3, 11), CGame.s_sprFont2, 1, CTraining._temp2I[0], CTraining._temp2I[1], 12, 0);
                        CTraining.m_bIsCollideBarrier = true;
                        break;
                    }
                    break;
                }
            }
        }
        else if (rigidBody.m_nType == IType.RB_TYPE_BONUS) {
            // Markers only react to the player after the circle timer has started.
            if (barrier.m_nType == IType.RB_TYPE_USER_PLAYER && CTraining.m_nCircleStartFrame != -1) {
                final int index = CGame.p_find(CTraining.m_bonus, rigidBody, 0);
                getPosOnScreen(CGame.m_anTemp2, rigidBody);
                // Stepping on any marker but the next in order freezes the player and counts one
                // fault, only on entering that freeze.
                if (index != CTraining.s_bonusSp) {
                    if (!CTraining.m_bFreezePlayer) {
                        CTraining.m_bFreezePlayer = true;
                        m_userPlayer.resetPlayer();
                        CGame.key_resetKey();
                        CTraining.wbonus = index;
                        ++CTraining.m_nfaultCount;
                    }
                }
                else {
                    // Collecting the right marker advances s_bonusSp; once none remain the replace
                    // zone becomes active.
                    removeBonus(index);
                    if (CGame.p_size(CTraining.m_bonus) == 0) {
                        CTraining.m_replaceZoneActived = true;
                    }
                }
            }
        }
        else if (rigidBody.m_nType == IType.RB_TYPE_REPLACE_ZONE && barrier.m_nType == IType.RB_TYPE_USER_PLAYER && CTraining.m_replaceZoneActived) {
            // Touching the active zone moves to the next circle, or after the last circle ends the
            // level as a pass and adds this circle's frames.
            if (CTraining.m_curCirecle < CTraining.lvs_circles.length - 1) {
                newCircle(++CTraining.m_curCirecle, false);
            }
            else {
                CTraining.m_nPassState = PASS_STATE_PASS;
                CTraining.s_nCircleEndFrame = CTennis.InGameTicks;
                CTraining.m_nLevelSpendF += CTennis.InGameTicks - CTraining.m_nCircleStartFrame;
            }
        }
    }

    /**
     * Performs one numbered load step and returns the next step number, or -1 when loading is
     * finished. Odd steps 3 to 21 load one group of resources; every other step only frees memory,
     * which spaces heavy loads across frames. Steps 17 and 19 load only what is still missing,
     * because Loading may already have run them.
     */
    private static int loadResource(final int step) {
        if (!CGame.s_bIsCareerMode) {
            // Outside career mode the player always uses index 0.
            CGame.m_nPlayerIndex = 0;
        }
        switch (step) {
            case 3: {
                ASprite.ResetPoolData();
                // The sprite pool stays disabled from here until step 21 enables it again.
                ASprite.DisablePool();
                a_init();
                break;
            }
            case 5: {
                if (CTraining.s_nCurMinigameID != MINIGAME_ID_STEPS) {
                    // The steps game draws no balls, so the ball sprite is not loaded for it.
                    CTennis.s_sprBall = CGame.loadSprite("/s8", false, 2, true);
                }
                CTennis.m_sprJudge = CGame.loadSprite("/s0", false, 4, true);
                if (CGame.isMainTournament()) {
                    CTennis.m_sprJudge.SetCurrentPalette(4);
                    break;
                }
                // Court 3, the training court, uses palette 2.
                CTennis.m_sprJudge.SetCurrentPalette((CTennis.m_nCourtIndex == 3) ? 2 : CTennis.m_nCourtIndex);
                break;
            }
            case 7: {
                m_actionSprite[kPLAYER_ACTION_SPRITEPACK_NORMAL_ACTION] = CGame.loadSprite("/s10", false, (CGame.m_nSettingUI[0] >= 2 && CGame.m_nSettingUI[0] <= 3) ? 1 : 0, true);
                m_actionSprite[kPLAYER_ACTION_SPRITEPACK_NORMAL_ACTION].changePalette(CGame.getPalyerPal(CGame.m_nPlayerIndex), -1, null);
                break;
            }
            case 9: {
                if (CTraining.s_nCurMinigameID != MINIGAME_ID_STEPS) {
                    m_actionSprite[kPLAYER_ACTION_SPRITEPACK_NORMAL_SHOT] = CGame.loadSprite("/s2", false, (CGame.m_nSettingUI[0] >= 2 && CGame.m_nSettingUI[0] <= 3) ? 1 : 0, true);
                    m_actionSprite[kPLAYER_ACTION_SPRITEPACK_NORMAL_SHOT].changePalette(CGame.getPalyerPal(CGame.m_nPlayerIndex), -1, null);
                    break;
                }
                break;
            }
            case 11: {
                if (CTraining.s_nCurMinigameID == MINIGAME_ID_SERVE) {
                    CTraining.s_sprStrengthBar = CGame.loadSprite("/s8", false, 0, false, true);
                }
                CTraining.s_sprSpeedLine = CGame.loadSprite("/s8", false, 1, true);
                break;
            }
            case 13: {
                CTraining.s_sprNet = CGame.loadSprite("/s8", false, 3, true);
                CTraining.s_sprNet.SetCurrentPalette((CTennis.m_nCourtIndex == 3) ? 2 : CTennis.m_nCourtIndex);
                CTraining.s_sprNet.BuildCacheImages((CTennis.m_nCourtIndex == 3) ? 2 : CTennis.m_nCourtIndex, 0, -1, -1);
                // The net images are cached for the court palette and the original data freed.
                CTraining.s_sprNet.FreeOriginalData();
                if (CGame.spr_ingameInterface == null) {
                    CGame.spr_ingameInterface = CGame.loadSprite("/s8", false, 4, true, 0, true);
                    break;
                }
                break;
            }
            case 15: {
                a_loadCourt(CTraining.m_nCourtIndex, 3);
                break;
            }
            case 17: {
                if (CTraining.m_sprMinigame == null) {
                    CTraining.m_sprMinigame = CGame.loadSprite("/s6", false, 0, true, true);
                }
                if (CTraining.s_sprTargetArea == null) {
                    CTraining.s_sprTargetArea = CGame.loadSprite("/s6", false, 1, true);
                    CTraining.s_animTargetArea = new CActor(CTraining.s_sprTargetArea, 0, -1);
                    break;
                }
                break;
            }
            case 19: {
                CGame.Lib_Open("/st", false);
                if (CGame._StrMgr_Strings[3] == null) {
                    CGame.Str_LoadPack(3, CGame.Lib_GetData(2, false, null), null);
                }
                if (CGame._StrMgr_Strings[1] == null) {
                    CGame.Str_LoadPack(1, CGame.Lib_GetData(3, false, null), null);
                }
                CGame.Lib_Close();
                break;
            }
            case 21: {
                CGame.LoadSounds();
                ASprite.EnablePool();
                break;
            }
            default: {
                CGame.freeMemory();
                break;
            }
        }
        // Loading ends only past step 22 and after at least 3000 ms since the timer start, so it
        // does not finish instantly.
        if (step > 22 && System.currentTimeMillis() - CGame.m_lSavedTime > 3000L) {
            return -1;
        }
        return step + 1;
    }

    /**
     * Serves for the player, puts the ball into the actor list, moves the serve game to following
     * the ball and records its speed before the speed bar is shown.
     */
    @Override
    public void serveBall() {
        m_userPlayer.serveBall();
        CTraining.m_ball.resetHitGroundEffect();
        CGame.p_add(CTennis.m_actors, CTraining.m_ball);
        CTraining.m_nMiniGameState = MGS0_PLAYING;
        CTraining.m_nBallSpeed = RigidBody.vectorToScalar(CTraining.m_ball.m_vx, CTraining.m_ball.m_vy, CTraining.m_ball.m_vz, 12);
        CGame.activeServeSpeedBar(32);
        this.onReturnBall(m_userPlayer);
        this.onReturnBall2(m_userPlayer);
    }

    /**
     * Lets the base class handle the return, then tells the player that the other side returned
     * the ball.
     */
    @Override
    public void onReturnBall2(final CPlayer player) {
        super.a_onReturnBall2(player);
        m_userPlayer.onRivalReturnBall(player);
    }

    /**
     * Draws the scene back to front: court, blur buffer, the pitching figure, each game's targets,
     * tanks or check point, the ball and net, the player, and finally the score hints once the
     * level has started.
     */
    public static void paint() {
        if (CTennis.s_imgCourt != null) {
            // The court image is shifted by the viewport and 32 pixels up.
            CGame.s_g.drawImage(CTennis.s_imgCourt, -CTennis.m_nXOffset - 0, -CTennis.m_nYOffset - 32 - 0, 0);
        }
        CGame.drawBlurBuffer();
        if (CTraining.s_nCurMinigameID == MINIGAME_ID_ACCURACY || CTraining.s_nCurMinigameID == MINIGAME_ID_POWER || CTraining.s_nCurMinigameID == MINIGAME_ID_VOLLEY) {
            paintTrailHorse();
        }
        if (CTraining.s_nCurMinigameID == MINIGAME_ID_SERVE) {
            drawTarget();
            if (CTraining.m_curBarrier != null) {
                CTraining.m_curBarrier.paint();
            }
            if (CGame.s_bServeSpeedBarValid) {
                CGame.updateServeSpeedBar();
                CGame.paintServeSpeedBar(m_userPlayer.m_bIsServeOnRight);
            }
        }
        if (CTraining.s_nCurMinigameID == MINIGAME_ID_STEPS) {
            drawPorbGrid(CTraining.lvs_circlesProb[CTraining.m_curCirecle]);
        }
        if (CTraining.s_nCurMinigameID == MINIGAME_ID_POWER) {
            for (int i = 0; i < CTraining.m_tanks.length; ++i) {
                if (CTraining.m_tanks[i] != null) {
                    CTraining.m_tanks[i].paint();
                }
            }
        }
        if (CTraining.s_nCurMinigameID == MINIGAME_ID_VOLLEY || CTraining.s_nCurMinigameID == MINIGAME_ID_ACCURACY) {
            drawCheckPoint();
        }
        if (CTraining.s_nCurMinigameID != MINIGAME_ID_STEPS) {
            // A ball at or before the court's centre depth is drawn first so the net covers it; a
            // ball beyond is drawn over the net.
            if (CTennis.m_ball.m_z <= INNER_CENTER_Z) {
                drawBalls();
                drawNet();
            }
            else {
                drawNet();
                drawBalls();
            }
            CTennis.m_ball.paintPointOfFall();
        }
        else {
            drawNet();
            drawReplaceZone();
            drawBonus();
        }
        m_userPlayer.paintYourself();
        m_userPlayer.paint();
        if (CTraining.s_bLevelStarted) {
            drawHints();
        }
    }

    /**
     * Opens a message pause of 1000 ticks for the tutorial, so it closes by itself if the pages
     * are not finished, then shows page 0 through nextTutorialPage.
     */
    public static void startTutorial() {
        pause(CGame.GetString(3, CTraining.idx_tutorialHint[0]), 1000, CGame.s_sprFontMini, 0, 272, 160, MES_TUTORIAL_NEXT);
        CTraining.m_pauseBGInfo[PAUSE_BG_COLOR_FILL] = 0;
        CTraining.m_nTutorialPage = -1;
        nextTutorialPage();
    }

    /**
     * Moves to the next tutorial page and updates its text and command hints, the last page
     * showing hint 12. Past the last page it switches the message type to MES_TUTORIAL_END, which
     * updatePauseMessage handles on its next call.
     */
    private static void nextTutorialPage() {
        ++CTraining.m_nTutorialPage;
        if (CTraining.idx_tutorialHint.length > CTraining.m_nTutorialPage) {
            CTraining.m_pauseMes = CGame.GetString(3, CTraining.idx_tutorialHint[CTraining.m_nTutorialPage]);
            CTraining.m_pauseBGInfo[PAUSE_BG_H] = MES_TUTORIAL_H;
            CTraining.m_bFillCmdBg = true;
            CTraining.m_leftCmdHint = -1;
            CTraining.m_rightCmdHint = 11;
            if (CTraining.idx_tutorialHint.length - 1 == CTraining.m_nTutorialPage) {
                CTraining.m_rightCmdHint = 12;
            }
        }
        else {
            CTraining.m_pauseMesInfo[PAUSE_MES_TYPE] = MES_TUTORIAL_END;
        }
    }

    /**
     * Draws the current ball when it is in the actor list, then other balls and bombs among the
     * first 12 actors, skipping ones at x and z 0. Spare balls older than DURATION_BALL_ALIVE are
     * removed from the list here.
     */
    private static void drawBalls() {
        if (CGame.p_find(CTennis.m_actors, CTennis.m_ball, 0) >= 0) {
            CTennis.m_ball.paint();
            CTennis.m_ball.paintShadow();
        }
        for (int i = 0; i < 12; ++i) {
            final RigidBody rigidBody = CTennis.m_actors[i];
            if (rigidBody != null && (rigidBody.m_nType == IType.RB_TYPE_BALL || rigidBody.m_nType == IType.RB_TYPE_BOMB) && rigidBody != CTennis.m_ball) {
                if (rigidBody.m_x != 0 || rigidBody.m_z != 0) {
                    rigidBody.paint();
                    rigidBody.paintShadow();
                }
                if (rigidBody.m_nBallAlivedFrameC > DURATION_BALL_ALIVE) {
                    CGame.p_remove(CTennis.m_actors, rigidBody);
                }
            }
        }
    }

    /**
     * Runs and draws one frame and returns the next global game state. Playing frames wait until
     * the info background has finished, then start the tutorial, move to the result page, or run
     * the minigame's update. Pauses, the result page and level reloads have their own branches,
     * and the shared drawing at the end depends on the state.
     */
    @Override
    public int update() {
        int n = CGame.GS_TRAINING;
        // Cheat codes 3 and 4 force a pass or a loss.
        if (CGame.Game_updateCheat(3)) {
            CGame.updateScreenBuffer(false);
            CTraining.m_nPassState = PASS_STATE_PASS;
        }
        if (CGame.Game_updateCheat(4)) {
            CGame.updateScreenBuffer(false);
            CTraining.m_nPassState = PASS_STATE_LOSS;
        }
        CGame.updatePDB();
        switch (CTraining.m_nGameState) {
            case MGS_PLAYING: {
                if (CGame.s_bInfoBgOver) {
                    if (CTraining.m_bTutorial) {
                        CTraining.m_rightCmdHint = 11;
                        CTraining.m_leftCmdHint = -1;
                        CTraining.m_bFillCmdBg = true;
                        startTutorial();
                    }
                    else if (CTraining.m_nPassState != PASS_STATE_NULL) {
                        m_userPlayer.onDeadBall(-1, 0);
                        m_userPlayer.resetPlayer();
                        CGame.key_resetKey();
                        CTraining.m_nLevelEndFrame = CTennis.InGameTicks;
                        CTraining.m_nGameState = MGS_REQUEST;
                        // The total and the count-up are set once here; paintRequestPage then
                        // counts up from zero.
                        CTraining.s_nFinalPoint = getFinalPts();
                        CTraining.jackpot_restPts = CTraining.s_nFinalPoint;
                        CTraining.jackpot_dPts = 200;
                        CTraining.s_nPreHScore = CTraining.rms_hScore[CTraining.s_nCurLevel];
                        if (CTraining.m_nPassState == PASS_STATE_PASS) {
                            // Achievement 50 is checked for passing level 0, 51 for passing level
                            // 4.
                            CAE.CheckAchi(50, CTraining.s_nCurLevel == 0);
                            CAE.CheckAchi(51, CTraining.s_nCurLevel == 4);
                            boolean b = true;
                            // Achievement 52 needs this to be the last level of this game and
                            // every other game fully unlocked.
                            for (int i = 0; i < MINGAME_NUM; ++i) {
                                if (i == CTraining.s_nCurMinigameID) {
                                    if (CTraining.s_nCurLevel < 4) {
                                        b = false;
                                    }
                                }
                                else if (CTraining.rms_unlockedLevel[i] != TRAINING_LEVEL_CNT) {
                                    b = false;
                                }
                            }
                            CAE.CheckAchi(52, b);
                            CAE.saveAchievement();
                        }
                        // Returns before painting, so this frame draws nothing more.
                        return n;
                    }
                    else {
                        updateViewport();
                        updateAll();
                        switch (CTraining.s_nCurMinigameID) {
                            case MINIGAME_ID_SERVE: {
                                updateTraining_Serve();
                                break;
                            }
                            case MINIGAME_ID_POWER: {
                                updateTraining_Power();
                                break;
                            }
                            case MINIGAME_ID_ACCURACY:
                            case MINIGAME_ID_VOLLEY: {
                                updateTraining_Accuracy();
                                break;
                            }
                            case MINIGAME_ID_STEPS: {
                                updateTraining_Step();
                                break;
                            }
                            default: {
                                n = CGame.GS_LEAVE_TRAINING;
                                break;
                            }
                        }
                        // A result set by this frame's update shows its message for 36 ticks; when
                        // the pause ends, the branch above moves to the result page.
                        if (CTraining.m_nPassState == PASS_STATE_PASS) {
                            pause(CGame.GetString(3, 14), 36, CGame.s_sprFontBig, 0, 272, 160, MES_NORMAL);
                            m_userPlayer.resetPlayer();
                            CGame.key_resetKey();
                            CGame.updateScreenBuffer(false);
                        }
                        else if (CTraining.m_nPassState == PASS_STATE_LOSS) {
                            pause(CGame.GetString(3, 24), 36, CGame.s_sprFontBig, 0, 272, 160, MES_NORMAL);
                            m_userPlayer.resetPlayer();
                            CGame.key_resetKey();
                            CGame.updateScreenBuffer(false);
                        }
                        // The back key opens the in-game pause menu.
                        if ((CGame.m_nKeyPress & CGame.KEY_BACK) != 0x0) {
                            CGame.initPause(0);
                        }
                    }
                    break;
                }
                break;
            }
            case MGS_INGAME_PAUSE: {
                paint();
                n = updatePause();
                break;
            }
            case MGS_REQUEST: {
                // Result page: a loss shows a fixed message, a pass shows the score page or, while
                // achievements are being shown, their unlock screen.
                CGame.s_g.drawImage(CGame._imgBkGround, 0, 0, 0);
                if (CTraining.m_nPassState == PASS_STATE_LOSS) {
                    CGame.drawBk(CGame.GetString(3, 24), -1, 11, CGame.GetString(3, 59));
                }
                else if (CTraining.m_nPassState == PASS_STATE_PASS) {
                    if (CTennis.m_nDrawAchiUnlockType == -1) {
                        paintRequestPage(true);
                    }
                    else {
                        CGame.drawAchievementUnlock(1, 0);
                    }
                }
                if (!CGame.s_bIsCareerMode) {
                    // Outside career mode the left soft key saves and returns to the minigame
                    // menu, unlocking the next level on a pass.
                    if ((CGame.m_nKeyPress & CGame.KEY_LEFT_SOFT) != 0x0) {
                        n = CGame.GS_LOAD;
                        CGame.initLoad(CGame.GS_MINIGAME_MENU);
                        if (CTraining.m_nPassState == PASS_STATE_PASS) {
                            openNextLevel();
                        }
                        CGame.RMS(true, CTraining.s_nCurMinigameID + 8);
                        unload();
                    }
                    else if ((CGame.m_nKeyPress & (CGame.KEY_OK | 1 << 5)) != 0x0 || ((CGame.m_nKeyPress & CGame.KEY_RIGHT_SOFT) != 0x0 && CTennis.m_nDrawAchiUnlockType == -1)) {
                        // OK or the right soft key rebuilds the training: after a pass the next
                        // level, unless this was the last one, which goes to the menu; after a
                        // loss the same level again.
                        n = CGame.GS_TRAINING_REBUILD;
                        if (CTraining.m_nPassState == PASS_STATE_PASS) {
                            if (CTraining.s_nCurLevel != CTraining.s_nLevelNum - 1) {
                                openNextLevel();
                                selectLevel((byte)(CTraining.s_nCurLevel + 1));
                            }
                            else {
                                n = CGame.GS_LOAD;
                                CGame.initLoad(CGame.GS_MINIGAME_MENU);
                                unload();
                            }
                        }
                        else if (CTraining.m_nPassState == PASS_STATE_LOSS) {
                            selectLevel(CTraining.s_nCurLevel);
                        }
                        CGame.RMS(true, CTraining.s_nCurMinigameID + 8);
                    }
                }
                else if ((CGame.m_nKeyPress & (CGame.KEY_OK | CGame.KEY_RIGHT_SOFT | 1 << 5)) != 0x0) {
                    // In career mode queued achievements are shown first; the next press applies
                    // the result, uses 200 stamina and returns to the career screen.
                    if (!CAE.IsQueueEmpty(1, 0) && CTennis.m_nDrawAchiUnlockType < 0) {
                        CTennis.m_nDrawAchiUnlockType = 0;
                        CGame.initAchievementUnlock(1, 0);
                        CTraining.m_rightCmdHint = 11;
                        CTraining.m_leftCmdHint = -1;
                    }
                    else {
                        if (CTraining.m_nPassState == PASS_STATE_PASS) {
                            openNextLevel();
                            CGame.UpdateCareerAbilityLv(CTraining.s_nCurMinigameID, CTraining.s_nCurLevel);
                        }
                        CGame.switch2CareerUpdate(true);
                        n = CGame.GS_CAREER_UPDATE;
                        CGame.reduceStamina(200);
                        unload();
                        return n;
                    }
                    break;
                }
                break;
            }
            case MGS_CHANGE_LEVEL: {
                if (CGame.s_bInfoBgOver) {
                    // Loading is called once per frame until it reports the end, then the level
                    // starts.
                    if (Loading() == -1) {
                        switchToTrainning();
                        break;
                    }
                    break;
                }
                break;
            }
        }
        // Playing and reloading frames draw the scene, the hit effect until its animation ends,
        // and the floating score hints.
        if (CTraining.m_nGameState == MGS_PLAYING || CTraining.m_nGameState == MGS_CHANGE_LEVEL) {
            paint();
            if (CTraining.m_hitFXActor != null && CTraining.m_hitFXActor.m_sprite != null && !CTraining.m_hitFXActor.m_bIsOver) {
                CTraining.m_hitFXActor.update(CTraining.m_nHitFXx, CTraining.m_nHitFXy);
            }
            CGame.drawFloatHints();
        }
        if (!CGame.s_bInfoBgOver && CTraining.m_nGameState != MGS_INGAME_PAUSE) {
            // The info background is centred on the message's y position.
            CGame.drawInfoBg(CTraining.m_pauseMesInfo[PAUSE_MES_Y] - (CTraining.m_pauseBGInfo[PAUSE_BG_H] >> 1), CTraining.m_pauseBGInfo[PAUSE_BG_H], CTraining.m_pauseBGInfo[PAUSE_BG_COLOR_LINE], CTraining.m_pauseBGInfo[PAUSE_BG_COLOR_FILL], CTraining.m_pauseInfoBgClose);
        }
        CGame.drawAchievement();
        // The command bar is drawn unless the result page is showing without an achievement list,
        // and only during normal play (not paused, background closed, no result yet, level
        // started) or when the right hint is something other than 39.
        if ((CTraining.m_nGameState != MGS_REQUEST || CGame.m_achiIdList != null) && (CTraining.m_nGameState != MGS_INGAME_PAUSE && CGame.s_bInfoBgOver && CTraining.m_nPassState == PASS_STATE_NULL && CTraining.s_bLevelStarted || CTraining.m_rightCmdHint != 39)) {
            CGame.drawMenuBar(CTraining.m_leftCmdHint, CTraining.m_rightCmdHint, CTraining.m_bFillCmdBg);
        }
        return n;
    }

    /**
     * Picks a weighted region and a point in it. It rolls 1 to 100 and stops at the first row
     * whose running sum of weights reaches the roll: weights 30, 50, 20 and a roll of 65 give row
     * 1, since 30 is below 65 and 80 is not. The weights are treated as percentages. The point is
     * random inside the row's x and z range, or its centre when xyRand is false, with y 0; the row
     * index is returned.
     */
    private static int getProbRoot(final int[] out3DPos, final short[][] randArray, final boolean xyRand) {
        final int randNum = CGame.RAND(1, 100);
        int base = 0;
        int i;
        for (i = 0; i < randArray.length; ++i) {
            base += randArray[i][0];
            if (randNum <= base) {
                break;
            }
        }
        if (xyRand) {
            out3DPos[0] = CGame.RAND(randArray[i][1], randArray[i][3]);
            out3DPos[1] = 0;
            out3DPos[2] = CGame.RAND(randArray[i][2], randArray[i][4]);
        }
        else {
            out3DPos[0] = randArray[i][1] + randArray[i][3] >> 1;
            out3DPos[1] = 0;
            out3DPos[2] = randArray[i][2] + randArray[i][4] >> 1;
        }
        return i;
    }

    /**
     * Draws a title band: lines along the top and bottom edges and a fill between them.
     */
    private static void drawTitleBg(final int x, final int y, final int w, final int h) {
        CGame.s_g.setColor(COLOR_MINIGM_PASS_TITLE_BG_LINE);
        CGame.s_g.drawLine(x, y, x + w - 1, y);
        CGame.s_g.drawLine(x, y + h - 1, x + w - 1, y + h - 1);
        CGame.fillRect(CGame.s_g, -1617408, x, y + 1, w, h - 2);
    }

    /**
     * Draws one score box using menu 52's layout at (x, y): the title, then one row per number
     * with its unit appended when one is given. Menu positions pack x in the low 16 bits and y in
     * the high 16 bits, each read back as a signed short. Rows are spaced by the height of item 3.
     * Returns the screen y just below the box plus 2, where the caller starts the next box.
     */
    private static int drawStyleScoreItem(final int x, final int y, final String title, final int titleType, final String[] numString, final int[] numAlign, final String[] unit, final int[] unitAlign) {
        CGame.setMenuPaintPosition(x, y);
        final int itemPos = CGame.GetMenuItemPosition(52, 3);
        final int sx = (short)itemPos;
        int _sdy = (short)(itemPos >> 16 & 0xFFFF);
        final int sh = (short)(CGame.GetMenuItemSize(52, 3) >> 16 & 0xFFFF);
        final int _ty2 = (short)(CGame.GetMenuItemPosition(52, 4) >> 16 & 0xFFFF) - _sdy;
        CGame.DrawMenu(52, false);
        CGame.DrawStringAsItem(title, 52, 2, false);
        String _str;
        for (int i = 0; i < numString.length; ++i) {
            CGame.DrawRectAsItem(100, 52, 3, sx, _sdy, 0);
            _str = numString[i];
            if (i < unit.length) {
                _str += unit[i];
            }
            CGame.DrawStringAsItem(_str, 52, 4, -1, _ty2 + _sdy, -1, false);
            _sdy += sh;
        }
        CGame.DrawFrameAsItem(-1, -1, 52, 1, -1, _sdy, false);
        CGame.resetMenuPaintPosition();
        return _sdy + 2 + y;
    }

    /**
     * Lowers the remaining count-up by one step, stopping at 0, and returns what is left: 450 with
     * a step of 200 gives 250, then 50, then 0.
     */
    private static int updateJackpot() {
        if (CTraining.jackpot_restPts < CTraining.jackpot_dPts) {
            return CTraining.jackpot_restPts = 0;
        }
        return CTraining.jackpot_restPts -= CTraining.jackpot_dPts;
    }

    /**
     * Final score for games whose total needs more than collision points. Serve adds the average
     * hit speed times lvs_dSpeedPoint: speeds summing to 300 over 3 hits and a factor of 2 add
     * 200. Power adds a time bonus of lvs_maxTimePoint minus lvs_dTimePoint per whole second, not
     * below 0. Other games get 0 here; paintRequestPage sets their total.
     */
    private static int getFinalPts() {
        int pts = 0;
        switch (CTraining.s_nCurMinigameID) {
            case MINIGAME_ID_SERVE: {
                int averageSpeed = 0;
                if (CTraining.m_nShotTargetCount != 0) {
                    averageSpeed = CTraining.m_nSumSpeed / CTraining.m_nShotTargetCount;
                }
                int speedPts = averageSpeed * CTraining.lvs_dSpeedPoint;
                pts = CTraining.s_nCurPoint + speedPts;
                break;
            }
            case MINIGAME_ID_POWER: {
                // Level frames turned into milliseconds and then whole seconds; 600 - 5 * 45
                // seconds gives a bonus of 375.
                final int TIME_PASS = (CTraining.m_nLevelEndFrame - CTraining.m_nLevelStartFrame) * 1000 / CGame.FPS;
                final int passSec = TIME_PASS / 1000;
                int timePts = CTraining.lvs_maxTimePoint - CTraining.lvs_dTimePoint * passSec;
                if (timePts < 0) {
                    timePts = 0;
                }
                pts = CTraining.s_nCurPoint + timePts;
                break;
            }
        }
        return pts;
    }

    /**
     * Draws the result page from menu 51's layout: score boxes for the minigame, then an info box
     * telling of a newly unlocked level, the best time or the best score. Drawing also updates the
     * stored best score and, for accuracy, volley and steps, sets s_nFinalPoint.
     */
    static void paintRequestPage(final boolean showNext) {
        final int itemPos = CGame.GetMenuItemPosition(51, 6);
        final int x = (short)(itemPos & 0xFFFF);
        final int y = (short)(itemPos >> 16 & 0xFFFF);
        final int h = (short)(CGame.GetMenuItemSize(51, 6) >> 16 & 0xFFFF);
        final int _scrollYTail = (short)(CGame.GetMenuItemPosition(51, 7) >> 16 & 0xFFFF);
        final int _ntitleY = y;
        final int _scrollYHead = y + h;
        // The gap between the bottom of item 6 and the top of item 7 is used as the spacing
        // between boxes.
        final int _scroolH = _scrollYTail - _scrollYHead;
        CGame.s_g.drawImage(CGame._imgBkGround, 0, 0, 0);
        CGame.DrawMenu(51, false);
        int poseY = 0;
        String PASS_PTS_Unit = " " + CGame.GetString(3, 20);
        int bonusPts = 0;
        switch (CTraining.s_nCurMinigameID) {
            case MINIGAME_ID_SERVE: {
                final String title = CGame.GetString(3, 18);
                poseY = drawStyleScoreItem(x, _ntitleY, title, 0, new String[] { CGame.FormatMathStringLocalize(CTraining.s_nCurPoint) }, new int[] { 1 }, new String[] { PASS_PTS_Unit }, new int[] { 0 });
                final int _ballSpeedAverage = (CTraining.m_nShotTargetCount == 0) ? 0 : (CTraining.m_nSumSpeed / CTraining.m_nShotTargetCount);
                final int _ballSpeedScore = CTraining.lvs_dSpeedPoint * _ballSpeedAverage;
                poseY = drawStyleScoreItem(x, poseY + _scroolH, CGame.GetString(3, 22), 0, new String[] { _ballSpeedAverage + " ", "+" + CGame.FormatMathStringLocalize(_ballSpeedScore) }, new int[] { 1, 1 }, new String[] { CGame.GetString(3, (CGame.m_nOptions[1] == 0) ? 69 : 19), PASS_PTS_Unit }, new int[] { 0, 0 });
                // The total counts up as the count-up rest drains each frame.
                poseY = drawStyleScoreItem(x, poseY + _scroolH, CGame.GetString(3, 17), 0, new String[] { CGame.FormatMathStringLocalize(CTraining.s_nFinalPoint - updateJackpot()) }, new int[] { 1 }, new String[] { PASS_PTS_Unit }, new int[] { 0 });
                poseY += _scroolH;
                break;
            }
            case MINIGAME_ID_POWER: {
                final String title = CGame.GetString(3, 18);
                poseY = drawStyleScoreItem(x, _ntitleY, title, 0, new String[] { "" + CGame.FormatMathStringLocalize(CTraining.s_nCurPoint) }, new int[] { 1 }, new String[] { PASS_PTS_Unit }, new int[] { 0 });
                final int TIME_PASS = (CTraining.m_nLevelEndFrame - CTraining.m_nLevelStartFrame) * 1000 / CGame.FPS;
                final int passSec = TIME_PASS / 1000;
                int timePts = CTraining.lvs_maxTimePoint - CTraining.lvs_dTimePoint * passSec;
                if (timePts < 0) {
                    timePts = 0;
                }
                // Seconds split into minutes and seconds: 125 seconds gives 2 and 5.
                final String min = CGame.FormatString(passSec / 60, 2);
                final String sec = CGame.FormatString(passSec % 60, 2);
                poseY = drawStyleScoreItem(x, poseY + _scroolH, CGame.GetString(3, 21), 0, new String[] { min + ":", "+" + CGame.FormatMathStringLocalize(timePts) }, new int[] { 1, 1 }, new String[] { sec, PASS_PTS_Unit }, new int[] { 1, 0 });
                poseY = drawStyleScoreItem(x, poseY + _scroolH, CGame.GetString(3, 17), 0, new String[] { CGame.FormatMathStringLocalize(CTraining.s_nFinalPoint - updateJackpot()) }, new int[] { 1 }, new String[] { PASS_PTS_Unit }, new int[] { 1 });
                poseY += _scroolH;
                break;
            }
            case MINIGAME_ID_ACCURACY:
            case MINIGAME_ID_VOLLEY: {
                final String title = CGame.GetString(3, 16);
                final int itemSize = CGame.GetMenuItemSize(64, 0);
                final int poseX = CGame.SCREEN_W - (short)(itemSize & 0xFFFF) >> 1;
                CGame.setMenuPaintPosition(poseX, y);
                CGame.DrawRectAsItem(100, 64, 0);
                CGame.DrawStringAsItem(title, 64, 1, false);
                CGame.resetMenuPaintPosition();
                poseY = y + (short)(itemSize >> 16 & 0xFFFF);
                CTraining.s_nFinalPoint = CTraining.s_nCurPoint + bonusPts;
                if (CTraining.s_nFinalPoint < 0) {
                    CTraining.s_nFinalPoint = 0;
                }
                poseY += _scroolH;
                break;
            }
            case MINIGAME_ID_STEPS: {
                // Each wrong marker costs 3 seconds; the unit text changes for a penalty of 1 or 0
                // seconds.
                final int secondsPlenlty = CTraining.m_nfaultCount * 3;
                final String title = CGame.GetString(3, 55);
                final String fault = CGame.GetString(3, 58);
                final String total = CGame.GetString(3, 56);
                String secondsUnit = " " + CGame.GetString(3, 53);
                if (secondsPlenlty == 1) {
                    secondsUnit = " " + CGame.GetString(3, 54);
                }
                else if (secondsPlenlty == 0) {
                    secondsUnit = " " + CGame.GetString(3, 52);
                }
                poseY = drawStyleScoreItem(x, y, title, 0, new String[] { formatTime(CTraining.m_nLevelSpendF) }, new int[] { 1 }, new String[] { "" }, new int[] { 0 });
                poseY = drawStyleScoreItem(x, poseY + _scroolH, fault, 0, new String[] { CGame.FormatMathStringLocalize(CTraining.m_nfaultCount), "+" + secondsPlenlty }, new int[] { 1, 1 }, new String[] { "", secondsUnit }, new int[] { 0, 0 });
                // Penalty seconds become frames (seconds * FPS): with an FPS of 20, 1800 frames
                // and 2 faults (6 seconds, 120 frames) give 120000 - 1920 = 118080.
                CTraining.s_nFinalPoint = MAX_TIME_RMS - (CTraining.m_nLevelSpendF + secondsPlenlty * 1000 * CGame.FPS / 1000);
                poseY = drawStyleScoreItem(x, poseY + _scroolH, total, 0, new String[] { formatTime(CTraining.m_nLevelSpendF + secondsPlenlty * 1000 * CGame.FPS / 1000) }, new int[] { 1 }, new String[] { "" }, new int[] { 1 });
                poseY += _scroolH;
                break;
            }
        }
        // The best score is raised while painting; repeating it on later frames changes nothing.
        CTraining.rms_hScore[CTraining.s_nCurLevel] = Math.max(CTraining.rms_hScore[CTraining.s_nCurLevel], CTraining.s_nFinalPoint);
        String totalTitle = null;
        String totalValue = null;
        String infoTitle = null;
        String infoValue = null;
        // Passing the highest unlocked level below 4 announces the next level, shown 1-based:
        // unlocked 1 gives level 3.
        if (CTraining.s_nUnlockedLevel < 4 && CTraining.s_nCurLevel == CTraining.s_nUnlockedLevel) {
            infoTitle = CGame.GetString(3, 13) + " " + (CTraining.s_nUnlockedLevel + 2);
            infoValue = CGame.GetString(3, 15);
        }
        else if (CTraining.s_nCurMinigameID == MINIGAME_ID_STEPS) {
            infoTitle = CGame.GetString(3, 57);
            infoValue = formatTime(MAX_TIME_RMS - CTraining.rms_hScore[CTraining.s_nCurLevel]);
        }
        else {
            infoTitle = CGame.GetString(3, 51);
            // While the total is still counting up the previous best is shown, so a new record
            // appears only once the count-up ends.
            infoValue = String.valueOf((CTraining.jackpot_restPts > 0) ? CTraining.s_nPreHScore : CTraining.rms_hScore[CTraining.s_nCurLevel]);
        }
        if (CTraining.s_nCurMinigameID == MINIGAME_ID_ACCURACY || CTraining.s_nCurMinigameID == MINIGAME_ID_VOLLEY) {
            totalTitle = CGame.GetString(3, 17);
            totalValue = CGame.FormatMathStringLocalize(CTraining.s_nFinalPoint);
        }
        int borderColor = COLOR_MINIGM_PASS_LEVELBOX_BORDER;
        // The border flashes on even ticks once counting has ended and the new total beats the
        // previous best.
        if (CTraining.jackpot_restPts <= 0 && CTennis.InGameTicks % 2 == 0 && CTraining.s_nPreHScore < CTraining.s_nFinalPoint) {
            borderColor = COLOR_MINIGM_PASS_LEVELBOX_BORDER_FLASH;
        }
        CGame.setMenuPaintPosition(x, poseY);
        CGame.DrawMenu(53, false);
        CGame.GetMenuGfx().setColor(borderColor);
        CGame.DrawRectAsItem(100, 53, 4);
        if (totalValue == null) {
            CGame.DrawStringAsItem(infoTitle + "^" + infoValue, 53, 3, false);
        }
        else {
            CGame.DrawStringAsItem(infoTitle + " " + infoValue + "^" + totalTitle + "^" + totalValue, 53, 3, false);
        }
        CGame.resetMenuPaintPosition();
        CGame.drawMenuBar(-1, 11, true);
    }

    /**
     * Turns a frame count into minutes and seconds text; with an FPS of 20, 1500 frames are 75
     * seconds, giving 1 and 15.
     */
    private static String formatTime(final int time) {
        final int TIME_PASS_SEC = time * 1000 / CGame.FPS / 1000;
        final String timeM = CGame.FormatString(TIME_PASS_SEC / 60, 2);
        final String timeS = CGame.FormatString(TIME_PASS_SEC % 60, 2);
        return timeM + ":" + timeS;
    }

    /**
     * Feeds player input for a frame. Without a check, or once the ball has touched ground twice,
     * the player only moves. Otherwise player state 6 with strike state 1 or 2 takes the return
     * direction, state 4 checks the strike key release, and any other state moves, the volley
     * player being held at z 22800 or less. The strike is updated while the ball moves in z.
     */
    private static void updateReturn(final boolean check) {
        if (!check || CTraining.m_ball.m_nBallHitGroundTime >= 2) {
            m_userPlayer.move(getMoveChoice(), false);
            return;
        }
        if (m_userPlayer.m_nState == 6 && (m_userPlayer.m_nStrikeState == 1 || m_userPlayer.m_nStrikeState == 2)) {
            m_userPlayer.setReturnBallDir(getStrikeChoiceKeyDownOrPress());
        }
        else if (m_userPlayer.m_nState == 4) {
            m_userPlayer.m_nKeyReleaseSequence = m_userPlayer.m_nReturnBallSequence;
            m_userPlayer.checkStrikeKeyRelease();
        }
        else {
            m_userPlayer.move(getMoveChoice(), false);
            if (CTraining.s_nCurMinigameID == MINIGAME_ID_VOLLEY && m_userPlayer.m_z >= 22800) {
                m_userPlayer.setZ(22800);
            }
        }
        if (CTennis.m_ball.m_vz != 0) {
            m_userPlayer.updatePlayerStrike();
        }
    }

    /**
     * Draws the in-play hints: score and balls for serve, accuracy and volley, tanks left for
     * power, and elapsed time for steps.
     */
    static void drawHints() {
        if (CTraining.m_nGameState == MGS_PLAYING) {
            final String strScore = CGame.GetString(3, 60);
            final String strTime = CGame.GetString(3, 61);
            final String strBall = CGame.GetString(3, 4);
            switch (CTraining.s_nCurMinigameID) {
                case MINIGAME_ID_SERVE:
                case MINIGAME_ID_ACCURACY:
                case MINIGAME_ID_VOLLEY: {
                    CGame.DrawMenu(65, false);
                    final String strScoreRest = CGame.FormatMathStringLocalize(CTraining.s_nCurPoint) + " / " + CGame.FormatMathStringLocalize(CTraining.lvs_passPoint);
                    CGame.DrawStringAsItem(strScore, 65, 2, false);
                    CGame.DrawStringAsItem(strScoreRest, 65, 4, false);
                    // Balls used out of total, with a negative left count shown as 0: 10 balls
                    // with 3 left give "7 / 10".
                    final String strBallRestString = CTraining.lvs_ballNum - ((CTraining.m_nBallLeft < 0) ? 0 : CTraining.m_nBallLeft) + " / " + CTraining.lvs_ballNum;
                    CGame.DrawStringAsItem(strBall, 65, 3, false);
                    CGame.DrawStringAsItem(strBallRestString, 65, 5, false);
                    break;
                }
                case MINIGAME_ID_POWER: {
                    CGame.DrawMenu(66, false);
                    final String tMesString = CTraining.m_nTanksLeft + " / " + CTraining.lvs_tankNum;
                    CGame.DrawStringAsItem(CGame.GetString(3, 7), 66, 1, false);
                    CGame.DrawStringAsItem(tMesString, 66, 2, false);
                    break;
                }
                case MINIGAME_ID_STEPS: {
                    int TIME_PASS = 0;
                    // Time shown is the finished circles plus the running one, while a circle is
                    // timed and the level not passed.
                    if (CTraining.m_nCircleStartFrame != -1 && CTraining.m_nPassState != PASS_STATE_PASS) {
                        TIME_PASS = CTennis.InGameTicks - CTraining.m_nCircleStartFrame;
                    }
                    TIME_PASS = (TIME_PASS + CTraining.m_nLevelSpendF) * 1000 / CGame.FPS;
                    final int TIME_PASS_SEC = TIME_PASS / 1000;
                    final String timeM = CGame.FormatString(TIME_PASS_SEC / 60, 2);
                    final String timeS = CGame.FormatString(TIME_PASS_SEC % 60, 2);
                    CGame.DrawMenu(67, false);
                    CGame.DrawStringAsItem(strTime, 67, 2, false);
                    CGame.DrawStringAsItem(timeM + ":" + timeS, 67, 3, false);
                    break;
                }
            }
            // Restores palette 0 on the shared font after drawing.
            CGame.s_sprFont2.SetCurrentPalette(0);
        }
    }

    /**
     * Gives the screen position for a hint over a body. For m_nDirection 1 or 2 it uses the body's
     * position, for 4, 8, 16 or 32 it raises y by half the body's width, then projects to screen
     * and logical coordinates into offset.
     */
    private static void getPosOnScreen(final int[] offset, final RigidBody obj) {
        switch (obj.m_nDirection) {
            case 1:
            case 2: {
                CTraining._temp3I[0] = obj.m_x;
                CTraining._temp3I[1] = obj.m_y;
                CTraining._temp3I[2] = obj.m_z;
                break;
            }
            case 4:
            case 8:
            case 16:
            case 32: {
                CTraining._temp3I[0] = obj.m_x;
                CTraining._temp3I[1] = obj.m_y + (obj.m_nWidth >> 1);
                CTraining._temp3I[2] = obj.m_z;
                break;
            }
        }
        project3DTo2D(offset, CTraining._temp3I[0], CTraining._temp3I[1], CTraining._temp3I[2]);
        project2D2Logical(offset);
    }

    /**
     * Restarts the hit effect animation at a screen position; update draws it until it ends.
     */
    private static void activeHitFX(final int x, final int y) {
        CTraining.m_hitFXActor.setSprite(CTraining.m_sprMinigame, 8, -1);
        CTraining.m_nHitFXx = x;
        CTraining.m_nHitFXy = y;
    }

    /**
     * Builds a level from scratch: clears achievements, loads the level data, removes every actor
     * and resets the pool, creates the player and ball, sets up the game's objects, then clears
     * the score, combo, result and start flags. The level start tick is set last so the time bonus
     * counts from here.
     */
    private static void newLevel(final int gameID, final int level) {
        CTennis.m_nDrawAchiUnlockType = -1;
        CAE.ClearAchiQueue();
        loadRawLevelDatas(gameID, level);
        removeAllActor();
        CGame.p_resetPool();
        m_bIsDoubles = false;
        m_userPlayer = new CPlayer(CGame.s_training, true, true, 0);
        if (!CGame.s_bIsCareerMode) {
            // Outside career mode the player gets fixed attribute levels.
            m_userPlayer.initPlayerAttr(new byte[] { 3, 3, 3, 4, 3 });
        }
        else {
            m_userPlayer.initPlayerAttr(CGame.makeAttrLvArray());
            // Mental level from career points: 45 gives (45 - 1) / 20 + 1 = 3.
            m_userPlayer.m_nMental = (CGame.s_careerAttributeMentalPts - 1) / 20 + 1;
        }
        m_userPlayer.m_bLefthand = (CGame.PLAYER_HAND_LR[CGame.m_nPlayerIndex] == 0);
        m_userPlayer.m_actor.m_bNeedFlipX = m_userPlayer.m_bLefthand;
        m_userPlayer.m_nEnergyAbsorb = 90;
        CGame.p_add(CTennis.m_actors, m_userPlayer);
        CTennis.m_ball = newBall();
        switch (gameID) {
            case MINIGAME_ID_SERVE: {
                CTraining.m_nCurLayout = 0;
                removeTarge();
                addTarget(newTarget(CTraining.m_nCurLayout));
                removeBarrier();
                addBarrier(newBarrier(CTraining.m_nCurLayout));
                CTraining.m_nShotTargetCount = 0;
                CTraining.m_nSumSpeed = 0;
                CTraining.m_nBallLeft = CTraining.lvs_ballNum;
                CTraining.m_nMiniGameState = MGS0_SERVING_INIT;
                m_userPlayer.prepareServe(m_userPlayer.m_bIsServeOnRight, 0);
                break;
            }
            case MINIGAME_ID_POWER: {
                CTraining.m_tanks = new RigidBody[3];
                CTraining.m_tankHitTime = new int[3];
                // One tank per tank layout, each from a random layout row and placed in a random
                // free column.
                for (int i = 0; i < CTraining.lvs_tanks.length; ++i) {
                    final int col = CGame.RAND(0, CTraining.lvs_tanks.length - 1);
                    addTank(newTank(col), col, -1);
                    --CTraining.m_nTanksLeft;
                }
                // Tanks left counts from the level total, including the ones just placed.
                CTraining.m_nTanksLeft = CTraining.lvs_tankNum;
                CTraining.m_nPowerShotCount = 0;
                m_userPlayer.init(new int[] { INNER_CENTER_X, 0, 30185 }, null, null);
                break;
            }
            case MINIGAME_ID_ACCURACY:
            case MINIGAME_ID_VOLLEY: {
                CTraining.s_nCheckPoint = 0;
                if (gameID == MINIGAME_ID_VOLLEY) {
                    m_userPlayer.init(new int[] { INNER_CENTER_X, 0, 21500 }, null, null);
                }
                else {
                    m_userPlayer.init(new int[] { INNER_CENTER_X, 0, 30185 }, null, null);
                }
                removeCheckPoint();
                CTraining.m_nBallLeft = CTraining.lvs_ballNum;
                break;
            }
            case MINIGAME_ID_STEPS: {
                CTraining.m_curCirecle = 0;
                CTraining.m_nTimeUPCount = 0;
                CTraining.m_nLevelSpendF = 0;
                CTraining.m_replaceZone = null;
                CTraining.m_nCircleStartFrame = -1;
                CTraining.s_nCircleEndFrame = -1;
                // The first circle places the player on the replace zone.
                newCircle(CTraining.m_curCirecle, true);
                break;
            }
        }
        resetViewport();
        CTraining.m_nPassState = PASS_STATE_NULL;
        CTraining.s_nCurPoint = 0;
        CTraining.m_nCurCombo = 0;
        CTraining.s_nTrailHorseServeFrame = -1;
        CTraining.m_nfaultCount = 0;
        CTraining.s_bLevelStarted = false;
        CTraining.m_nLevelStartFrame = CTennis.InGameTicks;
    }

    /**
     * Reuses the current ball object once it has outlived DURATION_BALL_ALIVE, resetting it and
     * dropping its actor; otherwise creates a new ball.
     */
    private static RigidBody newBall() {
        RigidBody ball = null;
        if (CTennis.m_ball != null && CTennis.m_ball.m_nType == IType.RB_TYPE_BALL && CTennis.m_ball.m_nBallAlivedFrameC > DURATION_BALL_ALIVE) {
            CTennis.m_ball.reset();
            CTennis.m_ball.m_actor = null;
            ball = CTennis.m_ball;
        }
        else {
            ball = new RigidBody(CGame.s_training, IType.RB_TYPE_BALL);
        }
        return ball;
    }

    /**
     * Freezes the animations of the serve target, barrier and energy bar, the power tanks, and the
     * player, for the in-game menu pause.
     */
    private static void freezeAllActor() {
        switch (CTraining.s_nCurMinigameID) {
            case MINIGAME_ID_SERVE: {
                if (CTraining.m_curTarget != null) {
                    CTraining.m_curTarget.m_actor.m_bIsFreezed = true;
                }
                if (CTraining.m_curBarrier != null) {
                    CTraining.m_curBarrier.m_actor.m_bIsFreezed = true;
                }
                s_animEnergyBar.m_bIsFreezed = true;
                break;
            }
            case MINIGAME_ID_POWER: {
                for (int i = 0; i < 3; ++i) {
                    if (CTraining.m_tanks == null) {
                        break;
                    }
                    if (CTraining.m_tanks[i] != null) {
                        CTraining.m_tanks[i].m_actor.m_bIsFreezed = true;
                    }
                }
                break;
            }
        }
        if (m_userPlayer != null) {
            m_userPlayer.m_actor.m_bIsFreezed = true;
        }
    }

    /**
     * Undoes freezeAllActor; resumeMatch calls it after every pause.
     */
    private static void unfreezeAllActor() {
        switch (CTraining.s_nCurMinigameID) {
            case MINIGAME_ID_SERVE: {
                if (CTraining.m_curTarget != null) {
                    CTraining.m_curTarget.m_actor.m_bIsFreezed = false;
                }
                if (CTraining.m_curBarrier != null) {
                    CTraining.m_curBarrier.m_actor.m_bIsFreezed = false;
                }
                s_animEnergyBar.m_bIsFreezed = false;
                break;
            }
            case MINIGAME_ID_POWER: {
                for (int i = 0; i < 3; ++i) {
                    if (CTraining.m_tanks == null) {
                        break;
                    }
                    if (CTraining.m_tanks[i] != null) {
                        CTraining.m_tanks[i].m_actor.m_bIsFreezed = false;
                    }
                }
                break;
            }
        }
        if (m_userPlayer != null) {
            m_userPlayer.m_actor.m_bIsFreezed = false;
        }
    }

    /**
     * Starts a message pause: records the pause, keeps the text and its drawing settings, opens
     * the info box and sets up painting to buffer 2, which updatePauseMessage closes again near
     * the end.
     */
    private static void pause(final String mes, final int duration, final ASprite font, final int pallete, final int anchor, final int y, final int mesType) {
        pause(PAUSE_TODO_DRAW_STRING, duration);
        CTraining.m_pauseMes = mes;
        CTraining.m_pauseMesInfo[PAUSE_MES_ANCHOR] = anchor;
        CTraining.m_pauseMesInfo[PAUSE_MES_Y] = y;
        CTraining.m_pauseMesInfo[PAUSE_MES_PAL] = pallete;
        CTraining.m_pauseMesInfo[PAUSE_MES_TYPE] = mesType;
        CTraining.m_pauseMesFont = font;
        CTraining.m_pauseInfoBgClose = false;
        CGame.disablePaintDirectInBuffer();
        CGame.enablePaintDirectInBuffer(2, 0);
    }

    /**
     * Starts a pause that ends after duration ticks, or never on its own when negative. It saves
     * the tick and the current state for resumeMatch. Unless it is the in-game menu, the player is
     * stopped and keys cleared; the menu freezes actors instead. The target close-up hides the
     * command hints.
     */
    private static void pause(final int todo, final int duration) {
        CTraining.m_pauseBaseInfo[PAUSE_BASE_TIME] = CTennis.InGameTicks;
        CTraining.m_pauseBaseInfo[PAUSE_BASE_STATE] = CTraining.m_nGameState;
        CTraining.m_pauseBaseInfo[PAUSE_BASE_DURATION] = duration;
        CTraining.m_pauseBaseInfo[PAUSE_BASE_TODO] = todo;
        CTraining.m_pauseMes = null;
        CTraining.m_pauseInfoBgClose = true;
        if (m_userPlayer != null) {
            if (PAUSE_TODO_INGAME_MENU != todo) {
                m_userPlayer.changeState(7);
                m_userPlayer.resetSpeed();
                m_userPlayer.move(0, true);
                CGame.key_resetKey();
            }
            else {
                freezeAllActor();
            }
        }
        if (todo == PAUSE_TODO_PAINT_TARGET_FRAME) {
            CTraining.m_rightCmdHint = -1;
            CTraining.m_leftCmdHint = -1;
            CTraining.m_bFillCmdBg = false;
        }
        CTraining.m_nGameState = MGS_INGAME_PAUSE;
    }

    /**
     * Resumes when a timed pause has run its length, otherwise runs the pause action; it always
     * stays in the training game state.
     */
    private int updatePause() {
        if (CTraining.m_pauseBaseInfo[PAUSE_BASE_DURATION] >= 0 && CTennis.InGameTicks - CTraining.m_pauseBaseInfo[PAUSE_BASE_TIME] >= CTraining.m_pauseBaseInfo[PAUSE_BASE_DURATION]) {
            this.resumeMatch();
        }
        else {
            switch (CTraining.m_pauseBaseInfo[PAUSE_BASE_TODO]) {
                case PAUSE_TODO_PAINT_TARGET_FRAME: {
                    paintTargetFrame();
                    break;
                }
                case PAUSE_TODO_DRAW_STRING: {
                    this.updatePauseMessage();
                    break;
                }
            }
        }
        return CGame.GS_TRAINING;
    }

    /**
     * Ends a pause and returns to the saved state. Timers are shifted by the paused ticks so
     * pauses do not count: a level started at tick 100 and paused for 36 ticks now counts from
     * 136. The circle start moves only while a circle is running and unfinished.
     */
    @Override
    protected void resumeMatch() {
        final int deltime = CTennis.InGameTicks - CTraining.m_pauseBaseInfo[PAUSE_BASE_TIME];
        CTraining.m_nGameState = CTraining.m_pauseBaseInfo[PAUSE_BASE_STATE];
        if (CTraining.s_nTrailHorseServeFrame != -1) {
            CTraining.s_nTrailHorseServeFrame += deltime;
        }
        CTraining.m_nLevelStartFrame += deltime;
        if (CTraining.m_nCircleStartFrame != -1 && CTraining.s_nCircleEndFrame == -1) {
            CTraining.m_nCircleStartFrame += deltime;
        }
        CTraining.m_pauseInfoBgClose = true;
        CGame.closePaintDirectInBuffer(2);
        CTraining.m_bFillCmdBg = false;
        CTraining.m_leftCmdHint = -1;
        CTraining.m_rightCmdHint = 39;
        unfreezeAllActor();
        CGame.key_resetKey();
    }

    /**
     * Draws the message box 6 pixels taller than its set height and the text while the pause lasts
     * and the box has opened. Buffer painting closes 5 ticks before a timed pause ends and is
     * disabled at the end. Key handling depends on the message type.
     */
    private void updatePauseMessage() {
        final int h = CTraining.m_pauseBGInfo[PAUSE_BG_H] + 6;
        final boolean infoBgStarted = CGame.drawInfoBg(CTraining.m_pauseMesInfo[PAUSE_MES_Y] - (h >> 1), h, CTraining.m_pauseBGInfo[PAUSE_BG_COLOR_LINE], CTraining.m_pauseBGInfo[PAUSE_BG_COLOR_FILL], CTraining.m_pauseInfoBgClose);
        if ((CTraining.m_pauseBaseInfo[PAUSE_BASE_DURATION] < 0 || CTennis.InGameTicks - CTraining.m_pauseBaseInfo[PAUSE_BASE_TIME] <= CTraining.m_pauseBaseInfo[PAUSE_BASE_DURATION]) && CTraining.m_pauseMes != null && infoBgStarted) {
            CGame.drawInfoMessage(CTraining.m_pauseMes, false, false);
        }
        if (CTraining.m_pauseBaseInfo[PAUSE_BASE_DURATION] > 0) {
            if (CTennis.InGameTicks - CTraining.m_pauseBaseInfo[PAUSE_BASE_TIME] == CTraining.m_pauseBaseInfo[PAUSE_BASE_DURATION] - 5) {
                CGame.closePaintDirectInBuffer(2);
            }
            if (CTennis.InGameTicks - CTraining.m_pauseBaseInfo[PAUSE_BASE_TIME] == CTraining.m_pauseBaseInfo[PAUSE_BASE_DURATION]) {
                CGame.disablePaintDirectInBuffer(2);
            }
        }
        switch (CTraining.m_pauseMesInfo[PAUSE_MES_TYPE]) {
            // Accepting the tutorial returns to play with m_bTutorial set, which starts the pages;
            // declining reloads into MGS_CHANGE_LEVEL, where switchToTrainning now shows the level
            // start.
            case MES_TUTORIAL_REQUEST: {
                if ((CGame.m_nKeyPress & (CGame.KEY_OK | CGame.KEY_RIGHT_SOFT | 1 << 5)) != 0x0) {
                    CTraining.m_bTutorial = true;
                    this.resumeMatch();
                    break;
                }
                if ((CGame.m_nKeyPress & CGame.KEY_LEFT_SOFT) != 0x0) {
                    CTraining.m_bTutorial = false;
                    this.resumeMatch();
                    CTraining.m_nGameState = MGS_CHANGE_LEVEL;
                    break;
                }
                break;
            }
            case MES_TUTORIAL_NEXT: {
                if ((CGame.m_nKeyPress & (CGame.KEY_OK | CGame.KEY_RIGHT_SOFT | 1 << 5)) != 0x0) {
                    nextTutorialPage();
                }
                break;
            }
            // After the last page, a played tutorial reloads through MGS_CHANGE_LEVEL to start the
            // level.
            case MES_TUTORIAL_END: {
                CTraining.m_rightCmdHint = 39;
                CTraining.m_leftCmdHint = -1;
                CTraining.m_bFillCmdBg = false;
                this.resumeMatch();
                if (CTraining.m_bTutorial) {
                    CTraining.m_bTutorial = false;
                    CTraining.m_nGameState = MGS_CHANGE_LEVEL;
                    break;
                }
                break;
            }
            case MES_LEVEL_START: {
                // Halfway through the level start message its text changes: with a length of 40
                // ticks, at tick 20.
                if (CTennis.InGameTicks - CTraining.m_pauseBaseInfo[PAUSE_BASE_TIME] == CTraining.m_pauseBaseInfo[PAUSE_BASE_DURATION] / 2) {
                    CTraining.m_pauseMes = CGame.GetString(3, 63);
                    break;
                }
                break;
            }
        }
    }

    /**
     * Takes a free pooled body of kind 2 or creates and pools a new one, and resets it either way
     * before handing it out.
     */
    private static RigidBody newRigidBody() {
        RigidBody ret = (RigidBody)CGame.p_findFree(2);
        if (ret == null) {
            ret = new RigidBody(CGame.s_training, IType.RB_TYPE_NONE);
            CGame.p_add(ret);
        }
        ret.reset();
        return ret;
    }

    /**
     * Adds a level object to or removes it from the actor list, the ball's barrier list and the
     * pool locks.
     */
    private static void HandlePool(final RigidBody rBody, final int operation) {
        if (operation == HANDLE_POOL_FREE) {
            CGame.p_remove(CTennis.m_actors, rBody);
            CGame.p_remove(CTennis.m_ball.m_barrier, rBody);
            rBody.removeAllBarrier();
            CGame.p_free(rBody);
            CGame.p_free(rBody.m_actor);
        }
        else if (operation == HANDLE_POOL_ADD) {
            CGame.p_add(CTennis.m_actors, rBody);
            CGame.p_add(CTennis.m_ball.m_barrier, rBody);
            CGame.p_lock(rBody);
            CGame.p_lock(rBody.m_actor);
        }
    }

    private static void drawPorbGrid(final short[][] porbList) {
    }

    /**
     * Draws the pitching figure at the pitch launch position projected to screen.
     */
    static void paintTrailHorse() {
        drawPorbGrid(CTraining.lvs_pitchProb);
        final int[] trialHorsePos = CTraining._temp2I;
        project3D2Screen(trialHorsePos, CTraining.lvs_pitch[3], 0, CTraining.lvs_pitch[5]);
        CTraining.s_animTrialHorse.paintCurrentFrame(CGame.s_g, trialHorsePos[0], trialHorsePos[1]);
    }

    /**
     * Advances the pitching animation when strikBall is true and returns true on the frame a pitch
     * is made. A pitch needs at least lvs_pitch[0] frames since the last one and the animation at
     * its key frame. Power gets a new ball with the tanks as its barriers; accuracy and volley
     * pitch only while balls remain, each time with a new check point. The animation restarts at
     * frame 0 after it reports -1.
     */
    static boolean updateTrailHorse(final boolean strikBall) {
        boolean serveBall = false;
        int trialAnimState = 0;
        if (strikBall) {
            trialAnimState = CTraining.s_animTrialHorse.update();
        }
        else {
            trialAnimState = CTraining.s_animTrialHorse._cur_frame;
        }
        if (strikBall && (CTraining.s_nTrailHorseServeFrame == -1 || CTennis.InGameTicks - CTraining.s_nTrailHorseServeFrame >= CTraining.lvs_pitch[0])) {
            if (trialAnimState == TRAIL_HORSE_STRIKE_KEY_FRAME) {
                serveBall = true;
                switch (CTraining.s_nCurMinigameID) {
                    case MINIGAME_ID_POWER: {
                        CTennis.m_ball = newBall();
                        for (int i = 0; i < CTraining.m_tanks.length; ++i) {
                            if (CTraining.m_tanks[i] != null) {
                                CGame.p_add(CTennis.m_ball.m_barrier, CTraining.m_tanks[i]);
                            }
                        }
                        getProbRoot(CTraining._temp3I, CTraining.lvs_pitchProb, true);
                        trailHorseServeBall(CTraining._temp3I, true);
                        break;
                    }
                    case MINIGAME_ID_ACCURACY:
                    case MINIGAME_ID_VOLLEY: {
                        if (CTraining.m_nBallLeft > 0) {
                            removeCheckPoint();
                            addCheckPoint(newCheckPoint());
                            CTennis.m_ball = newBall();
                            CGame.p_add(CTennis.m_ball.m_barrier, CTraining.s_rbCheckPoint);
                            getProbRoot(CTraining._temp3I, CTraining.lvs_pitchProb, true);
                            trailHorseServeBall(CTraining._temp3I, true);
                        }
                        // The count drops even with no ball left; it then reaches -1, which
                        // updateTraining_Accuracy treats as the end of the level.
                        --CTraining.m_nBallLeft;
                        break;
                    }
                }
            }
            else if (trialAnimState == -1) {
                CTraining.s_animTrialHorse.SetCurrentFrame(0, false);
            }
        }
        return serveBall;
    }

    /**
     * Puts the ball at the pitch launch point and aims it at serveDest with a random arc height
     * between lvs_pitch[1] and lvs_pitch[2]. An active serve also restarts the rally for the
     * player and resets the viewport. The ball's ground and collision counts are cleared and the
     * pitch tick recorded for the next delay.
     */
    static void trailHorseServeBall(final int[] serveDest, final boolean activeServe) {
        CTennis.m_ball.setX(CTraining.lvs_pitch[3]);
        CTennis.m_ball.setY(CTraining.lvs_pitch[4]);
        CTennis.m_ball.setZ(CTraining.lvs_pitch[5]);
        final int maxH = CGame.RAND(CTraining.lvs_pitch[1], CTraining.lvs_pitch[2]);
        CTennis.m_ball.calculateInitialVelocity(CTraining._temp4I, serveDest, maxH);
        CTennis.m_ball.m_vx = CTraining._temp4I[0];
        CTennis.m_ball.m_vy = CTraining._temp4I[1];
        CTennis.m_ball.m_vz = CTraining._temp4I[2];
        if (activeServe) {
            m_userPlayer.onDeadBall(-1, 0);
            CGame.s_training.onReturnBall2(m_userPlayer);
            resetViewport();
        }
        CTennis.m_ball.resetHitGroundEffect();
        CTennis.m_ball.m_nBallHitGroundTime = 0;
        CTennis.m_ball.m_nCollisionCount = 0;
        CGame.p_add(CTennis.m_actors, CTennis.m_ball);
        CTraining.s_nTrailHorseServeFrame = CTennis.InGameTicks;
    }

    /**
     * Scores a serve on the target by ring. Distance is measured in x from the target's x and in y
     * from lvs_targetRadius, the centre height; a point outside the rim is moved onto it. The ring
     * is the distance over the ring width, capped at the last ring: radius 300 and 5 rings give
     * width 60, so distance 130 is ring 2, worth lvs_basePoint plus lvs_circlePoint[2].
     */
    static void collideTarget(final RigidBody ball, final RigidBody target, final int[] mid) {
        ball.m_bIsCollideTarget = true;
        final long distX = mid[0] - target.m_x;
        final long distY = mid[1] - CTraining.lvs_targetRadius;
        final int distTC = CGame.sqrt(distX * distX + distY * distY, 13);
        if (distTC > CTraining.lvs_targetRadius) {
            mid[0] = (int)(CTraining.lvs_targetRadius * distX / distTC) + target.m_x;
            mid[1] = (int)(CTraining.lvs_targetRadius * distY / distTC) + CTraining.lvs_targetRadius;
        }
        final int stepR = CTraining.lvs_targetRadius / CTraining.lvs_targetCircle;
        CTraining.m_targetHitCircle = distTC / stepR;
        if (CTraining.m_targetHitCircle > CTraining.lvs_targetCircle - 1) {
            CTraining.m_targetHitCircle = CTraining.lvs_targetCircle - 1;
        }
        final int _rGet = CTraining.lvs_circlePoint[CTraining.m_targetHitCircle];
        final int pGain = CTraining.lvs_basePoint + _rGet;
        target.m_actor.setSprite(CTraining.m_sprMinigame, 1, -1);
        CTraining.m_targetHitTrailPos[0] = mid[0];
        CTraining.m_targetHitTrailPos[1] = mid[1];
        CTraining.m_targetHitTrailPos[2] = mid[2];
        CTraining.s_nCurPoint += pGain;
        getPosOnScreen(CTraining._temp2I, target);
        // Ring 0 gets its own hint; other rings show a count from the outside, so ring 2 of 5
        // shows 3.
        if (CTraining.m_targetHitCircle == 0) {
            CGame.activeFloatHint(CGame.GetString(3, 12), CGame.s_sprFont2, 0, CTraining._temp2I[0], CTraining._temp2I[1], 13, 0);
        }
        else {
            CGame.activeFloatHint(CGame.GetString(3, 10) + " " + (CTraining.lvs_targetCircle - CTraining.m_targetHitCircle), CGame.s_sprFont2, 0, CTraining._temp2I[0], CTraining._temp2I[1], 13, 0);
        }
        CGame.activeFloatHint(String.valueOf(pGain), CGame.s_sprFont2, 1, CTraining._temp2I[0], CTraining._temp2I[1], 12, 8);
        // A schedule from the target's position to itself stops it moving.
        target.setSchedule(target.m_x, target.m_z, target.m_x, target.m_z, 0, false);
        activeHitFX(ball.m_coordOnScreen[0], ball.m_coordOnScreen[1]);
        ++CTraining.m_nShotTargetCount;
        // Only serves that hit are averaged. The speed total is summed in display units. With
        // option 0 the value is miles per hour: it is first turned into km/h with *36/10000 (for
        // example, 20000 becomes 72) and then multiplied by 1000/1609 (giving 44).
        CTraining.m_nSumSpeed += ((CGame.m_nOptions[1] == 0) ? (CTraining.m_nBallSpeed * 36 / 10000 * 1000 / 1609) : (CTraining.m_nBallSpeed * 36 / 10000));
    }

    /**
     * Creates the serve target for a layout, with a collision box of 4 by 2 radii and depth 32,
     * and gives it the layout's movement schedule.
     */
    static RigidBody newTarget(final int layout) {
        final CActor actor = CGame.newActor();
        actor.setSprite(CTraining.m_sprMinigame, 0, 0);
        final RigidBody rbTarget = newRigidBody();
        rbTarget.m_nType = IType.RB_TYPE_TARGET;
        rbTarget.m_actor = actor;
        rbTarget.m_nEnergyAbsorb = 90;
        final int layoutId = layout;
        rbTarget.setCollisionBox(CTraining.lvs_targetRadius * 4, CTraining.lvs_targetRadius * 2, 32);
        rbTarget.setSchedule(CTraining.lvs_targets[layoutId][0], CTraining.lvs_targets[layoutId][1], CTraining.lvs_targets[layoutId][2], CTraining.lvs_targets[layoutId][3], CTraining.lvs_targets[layoutId][4], CTraining.lvs_targets[layoutId][5] == 1);
        return rbTarget;
    }

    /**
     * Sets the current target after asserting the previous one was removed; a new target also ends
     * the combo.
     */
    static void addTarget(final RigidBody target) {
        CGame.ASSERT(CTraining.m_curTarget == null, "pre Target has not been released");
        HandlePool(target, HANDLE_POOL_ADD);
        CTraining.m_curTarget = target;
        CTraining.m_nCurCombo = 0;
    }

    static void removeTarge() {
        if (CTraining.m_curTarget != null) {
            HandlePool(CTraining.m_curTarget, HANDLE_POOL_FREE);
            CTraining.m_curTarget = null;
        }
    }

    /**
     * Creates the layout's barrier; in the serve game a negative fifth barrier value means none
     * and returns null.
     */
    static RigidBody newBarrier(final int layout) {
        RigidBody rbBarrier;
        if (CTraining.s_nCurMinigameID != MINIGAME_ID_SERVE || CTraining.lvs_barriers[layout][4] >= 0) {
            final CActor actor = CGame.newActor();
            actor.setSprite(CTraining.m_sprMinigame, 3, 0);
            rbBarrier = newRigidBody();
            rbBarrier.setCollisionBox(CTraining.lvs_barrierW, CTraining.lvs_barrierL, 16);
            rbBarrier.m_nType = IType.RB_TYPE_BARRIER;
            rbBarrier.m_actor = actor;
            rbBarrier.m_nEnergyAbsorb = 90;
            final int layoutId = layout;
            rbBarrier.setSchedule(CTraining.lvs_barriers[layoutId][0], CTraining.lvs_barriers[layout][1], CTraining.lvs_barriers[layoutId][2], CTraining.lvs_barriers[layout][3], CTraining.lvs_barriers[layoutId][4], CTraining.lvs_barriers[layout][5] == 1);
        }
        else {
            rbBarrier = null;
        }
        return rbBarrier;
    }

    /**
     * A null barrier is allowed and leaves no barrier for the layout.
     */
    static void addBarrier(final RigidBody barrier) {
        CGame.ASSERT(CTraining.m_curBarrier == null, "pre Barrier has not been released");
        CTraining.m_curBarrier = barrier;
        if (barrier != null) {
            HandlePool(barrier, HANDLE_POOL_ADD);
        }
    }

    static void removeBarrier() {
        if (CTraining.m_curBarrier != null) {
            HandlePool(CTraining.m_curBarrier, HANDLE_POOL_FREE);
            CTraining.m_curBarrier = null;
        }
    }

    /**
     * Prepares the next serve with the same ball: removes it from the actors, resets it and its
     * flags, puts the player in serve position and uses up one ball.
     */
    static void newServe(final CPlayer p) {
        CGame.p_remove(CTennis.m_actors, CTennis.m_ball);
        CTennis.m_ball.m_nBallHitGroundTime = 0;
        p.prepareServe(p.m_bIsServeOnRight, 0);
        resetViewport();
        CTennis.m_ball.init(null, null, null);
        CTennis.m_ball.m_bIsCollideTarget = false;
        CTennis.m_ball.clearTail();
        CTraining.m_bIsCollideBarrier = false;
        --CTraining.m_nBallLeft;
    }

    /**
     * Draws the target close-up centred at 240,160 with radius 58: rings alternate two colours
     * from the outside in and the hit point is scaled from level units. A hit 150 right of centre
     * on a radius of 300 is drawn 29 pixels right. A label for rings 1 to 5 from the outside is
     * drawn below, in another font for the outermost one.
     */
    static void paintTargetFrame() {
        final int R = 58;
        final int stepR = R / CTraining.lvs_targetCircle;
        final int ballPosX = (CTraining.m_targetHitTrailPos[0] - CTraining.m_curTarget.m_x) * R / CTraining.lvs_targetRadius + 240;
        final int ballPosY = -(CTraining.m_targetHitTrailPos[1] - CTraining.lvs_targetRadius) * R / CTraining.lvs_targetRadius + 160;
        for (int i = 0; i < CTraining.lvs_targetCircle; ++i) {
            if (i % 2 == 0) {
                CGame.s_g.setColor(16711680);
            }
            else {
                CGame.s_g.setColor(16777215);
            }
            CGame.s_g.fillArc(240 + i * stepR - R, 160 + i * stepR - R, (R - i * stepR) * 2, (R - i * stepR) * 2, 0, 360);
        }
        CGame.s_g.setColor(0);
        CGame.s_g.fillArc(ballPosX - 4, ballPosY - 4, 8, 8, 0, 360);
        String hitCircleStr = "";
        switch (CTraining.lvs_targetCircle - CTraining.m_targetHitCircle) {
            case 1: {
                hitCircleStr = CGame.GetString(3, 64);
                break;
            }
            case 2: {
                hitCircleStr = CGame.GetString(3, 65);
                break;
            }
            case 3: {
                hitCircleStr = CGame.GetString(3, 66);
                break;
            }
            case 4: {
                hitCircleStr = CGame.GetString(3, 67);
                break;
            }
            case 5: {
                hitCircleStr = CGame.GetString(3, 68);
                break;
            }
        }
        if (CTraining.lvs_targetCircle - CTraining.m_targetHitCircle != 1) {
            CGame.s_sprFont1.DrawString(CGame.s_g, hitCircleStr, 240, 160 + R + 5, 16);
        }
        else {
            CGame.s_sprFont2.DrawString(CGame.s_g, hitCircleStr, 240, 160 + R + 5, 16);
        }
    }

    /**
     * Draws the target; when its hit animation ends, the idle animation returns and a 24-tick
     * pause shows the close-up.
     */
    static void drawTarget() {
        CTraining.m_curTarget.paint();
        final CActor actor = CTraining.m_curTarget.m_actor;
        if (actor.m_bIsOver && actor._anim == 1) {
            actor.setSprite(CTraining.m_sprMinigame, 0, 0);
            if (CTraining.m_nGameState == MGS_PLAYING) {
                pause(PAUSE_TODO_PAINT_TARGET_FRAME, 24);
            }
        }
    }

    /**
     * Serve game state machine: set up a serve, let the player serve, then after the ball's fourth
     * ground touch move to the next layout if the target was hit and either serve again or end the
     * level. Passing needs s_nCurPoint of at least lvs_passPoint once no balls remain.
     */
    static void updateTraining_Serve() {
        switch (CTraining.m_nMiniGameState) {
            case MGS0_SERVING_INIT: {
                newServe(m_userPlayer);
                CTraining.m_nMiniGameState = MGS0_SERVING;
                break;
            }
            case MGS0_SERVING: {
                a_updateServing();
                break;
            }
            case MGS0_PLAYING: {
                if (CTennis.m_ball.m_nBallHitGroundTime >= 4) {
                    if (CTennis.m_ball.m_bIsCollideTarget) {
                        ++CTraining.m_nCurLayout;
                        // Each target hit switches the serving side.
                        m_userPlayer.m_bIsServeOnRight = !m_userPlayer.m_bIsServeOnRight;
                        removeTarge();
                        addTarget(newTarget(CTraining.m_nCurLayout));
                        removeBarrier();
                        addBarrier(newBarrier(CTraining.m_nCurLayout));
                    }
                    if (CTraining.m_nBallLeft <= 0) {
                        CTraining.m_nPassState = ((CTraining.s_nCurPoint < CTraining.lvs_passPoint) ? PASS_STATE_LOSS : PASS_STATE_PASS);
                    }
                    else {
                        CTraining.m_nMiniGameState = MGS0_SERVING_INIT;
                    }
                }
                else {
                    updateReturn(false);
                }
                break;
            }
        }
    }

    /**
     * Returns a tank to the pool and empties its column slot and hit count.
     */
    static void removeTank(final RigidBody tank) {
        if (tank != null) {
            HandlePool(tank, HANDLE_POOL_FREE);
            final int id = CGame.p_find(CTraining.m_tanks, tank, 0);
            CGame.ASSERT(id != -1, "attempt to remove an unavailable oilDrum");
            CTraining.m_tanks[id] = null;
            CTraining.m_tankHitTime[id] = 0;
        }
    }

    /**
     * Places a tank in column col, or in a random free column when col is negative or taken, and
     * starts it at the layout's z. With columns 0 and 2 free, one of the two is picked.
     */
    static void addTank(RigidBody tank, int layout, final int col) {
        int col_ = col;
        if (col_ < 0 || CTraining.m_tanks[col_] != null) {
            // pick a random free column
            int count = 0;
            for (int i = 0; i < CTraining.m_tanks.length; ++i) {
                if (CTraining.m_tanks[i] == null) {
                    CTraining._temp3I[count++] = i;
                }
            }
            if (count == 0) {
                col_ = -1;
            }
            else {
                col_ = CTraining._temp3I[CGame.RAND(0, count - 1)];
            }
        }
        CGame.ASSERT(col_ != -1, "All col is full of oil drum");
        HandlePool(tank, HANDLE_POOL_ADD);
        CTraining.m_tanks[col_] = tank;
        CTraining.m_tanks[col_].setX(CTraining.lvs_xList[col_]);
        CTraining.m_tanks[col_].setY(0);
        CTraining.m_tanks[col_].setZ(CTraining.lvs_tanks[layout][0]);
        CTraining.m_tankHitTime[col_] = 0;
    }

    /**
     * Creates a tank moving in z at the layout's speed, showing animation 6.
     */
    static RigidBody newTank(final int layout) {
        final RigidBody oilDrum = newRigidBody();
        oilDrum.setCollisionBox(CTraining.lvs_tankW, CTraining.lvs_tankL, 32);
        oilDrum.m_nType = IType.RB_TYPE_TANK;
        oilDrum.m_vz = CTraining.lvs_tanks[layout][1];
        final CActor actor = CGame.newActor();
        actor.setSprite(CTraining.m_sprMinigame, 6, -1);
        oilDrum.m_actor = actor;
        oilDrum.m_nEnergyAbsorb = 90;
        return oilDrum;
    }

    /**
     * Drives each tank by its animation. A finished 6 becomes 5. A finished knocked-out 7 before
     * the centre is removed and counted, passing the level at zero tanks left or bringing in
     * another tank while more remain than are on court; at or past the centre it moves to the
     * centre x and plays 27. A finished 26 becomes 7, and a finished 27 loses the level. Then a
     * pitch is tried, and player input runs on frames without one.
     */
    static void updateTraining_Power() {
        for (int i = 0; i < CTraining.m_tanks.length; ++i) {
            if (CTraining.m_tanks[i] != null) {
                final CActor _tmpActor = CTraining.m_tanks[i].m_actor;
                if (_tmpActor.m_bIsOver) {
                    switch (_tmpActor._anim) {
                        case 6: {
                            _tmpActor.setSprite(CTraining.m_sprMinigame, 5, 0);
                            break;
                        }
                        case 7: {
                            if (CTraining.m_nPassState == PASS_STATE_NULL && CTraining.m_tanks[i].m_z < INNER_CENTER_Z) {
                                removeTank(CTraining.m_tanks[i]);
                                --CTraining.m_nTanksLeft;
                                if (CTraining.m_nTanksLeft <= 0) {
                                    CTraining.m_nPassState = PASS_STATE_PASS;
                                    break;
                                }
                                if (CTraining.m_nTanksLeft > CGame.p_size(CTraining.m_tanks)) {
                                    final int col = CGame.RAND(0, CTraining.lvs_tanks.length - 1);
                                    addTank(newTank(col), col, -1);
                                }
                                break;
                            }
                            // A knocked-out tank that ended at or past the centre still costs the
                            // level.
                            if (CTraining.m_tanks[i].m_z >= INNER_CENTER_Z) {
                                CTraining.m_tanks[i].setX(INNER_CENTER_X);
                                _tmpActor.setSprite(CTraining.m_sprMinigame, 27, -1);
                                break;
                            }
                            // Once a result is set, a finished knocked-out tank before the centre
                            // is only removed.
                            removeTank(CTraining.m_tanks[i]);
                            break;
                        }
                        case 26: {
                            _tmpActor.setSprite(CTraining.m_sprMinigame, 7, -1);
                            CTraining.m_tanks[i].m_vz = 0;
                            break;
                        }
                        case 27: {
                            removeTank(CTraining.m_tanks[i]);
                            CTraining.m_nPassState = PASS_STATE_LOSS;
                            break;
                        }
                    }
                }
                else if (CTraining.m_tanks[i].m_z >= INNER_CENTER_Z && CTraining.m_tanks[i].m_vz != 0) {
                    _tmpActor.setSprite(CTraining.m_sprMinigame, 26, -1);
                    CTraining.m_tanks[i].m_vz = 0;
                }
                else if (CTraining.m_tanks[i].m_z >= 15100 && CTraining.m_tanks[i].m_lastZ <= 15100) {
                    CTraining.m_tanks[i].m_vz >>= 1;
                    if (Math.abs(CTraining.m_tanks[i].m_vz) <= 250) {
                        CTraining.m_tanks[i].m_vz = ((CTraining.m_tanks[i].m_vz >= 0) ? 1 : -1) * 250;
                    }
                }
            }
        }
        if (!updateTrailHorse(true)) {
            updateReturn(true);
        }
    }

    /**
     * Returns the current check point to the pool, if there is one.
     */
    static void removeCheckPoint() {
        if (CTraining.s_rbCheckPoint != null) {
            HandlePool(CTraining.s_rbCheckPoint, HANDLE_POOL_FREE);
            CTraining.s_rbCheckPoint = null;
        }
    }

    static void addCheckPoint(final RigidBody checkPiont) {
        CGame.ASSERT(CTraining.s_rbCheckPoint == null, "pre checkPoint has not been released");
        HandlePool(checkPiont, HANDLE_POOL_ADD);
        CTraining.s_rbCheckPoint = checkPiont;
    }

    /**
     * Creates the next check point, cycling through the areas: with 3 areas the index runs 1, 2,
     * 0, 1, so the first pitch after newLevel uses area 1. The body sits at the area's centre, and
     * the shared hit animation is set up for it.
     */
    static RigidBody newCheckPoint() {
        if (CTraining.s_nCheckPoint < CTraining.lvs_targetAreas.length - 1) {
            ++CTraining.s_nCheckPoint;
        }
        else {
            CTraining.s_nCheckPoint = 0;
        }
        final int w = CTraining.lvs_targetAreas[CTraining.s_nCheckPoint][2];
        final int h = CTraining.lvs_targetAreas[CTraining.s_nCheckPoint][3];
        final int x = CTraining.lvs_targetAreas[CTraining.s_nCheckPoint][0] + w / 2;
        final int z = CTraining.lvs_targetAreas[CTraining.s_nCheckPoint][1] + h / 2;
        final RigidBody checkPoint = newRigidBody();
        checkPoint.m_nType = IType.RB_TYPE_CHECK_POINT;
        checkPoint.setX(x);
        checkPoint.setZ(z);
        checkPoint.setCollisionBox(w, h, 2);
        checkPoint.m_nEnergyAbsorb = 40;
        CTraining.s_animTargetArea.setSprite(CTraining.s_sprTargetArea, CTraining.lvs_targetAreas[CTraining.s_nCheckPoint][5], -1);
        checkPoint.m_bIsCollideTarget = false;
        return checkPoint;
    }

    /**
     * Draws the check point area: while its hit animation runs, at 100 minus the level opacity (30
     * gives 70), otherwise the area's idle frame at the level opacity.
     */
    static void drawCheckPoint() {
        if (CTraining.s_rbCheckPoint != null) {
            final int x = CTraining.s_rbCheckPoint.m_x;
            final int y = CTraining.s_rbCheckPoint.m_y;
            final int z = CTraining.s_rbCheckPoint.m_z;
            final int[] anPosition = CTraining._temp2I;
            project3D2Screen(anPosition, x, y, z);
            if (CTraining.s_rbCheckPoint.m_bIsCollideTarget && !CTraining.s_animTargetArea.m_bIsOver) {
                CTraining.s_sprTargetArea.setBlendAlpha(100 - CTraining.lvs_ntargetAreaOpacity);
                CTraining.s_animTargetArea.paintCurrentFrame(CGame.s_g, anPosition[0], anPosition[1]);
                CTraining.s_sprTargetArea.setBlendAlpha(-1);
            }
            else {
                CTraining.s_sprTargetArea.setBlendAlpha(CTraining.lvs_ntargetAreaOpacity);
                CTraining.s_sprTargetArea.PaintFrame(CGame.s_g, CTraining.lvs_targetAreas[CTraining.s_nCheckPoint][4], anPosition[0], anPosition[1], 0, 0, 0);
                CTraining.s_sprTargetArea.setBlendAlpha(-1);
            }
            CTraining.s_rbCheckPoint.paint();
        }
    }

    /**
     * Pitches when the check point was hit and its animation finished, when there is no check
     * point yet, or when the ball missed it and touched the ground; other frames take player
     * input. A pitch attempt with no balls left ends the level: with 3 balls the count goes 2, 1,
     * 0 and then -1, where the score is compared with lvs_passPoint.
     */
    static void updateTraining_Accuracy() {
        boolean serveBall = false;
        if (CTraining.s_rbCheckPoint != null && CTraining.s_rbCheckPoint.m_bIsCollideTarget) {
            if (CTraining.s_animTargetArea.update() == -1) {
                serveBall = true;
            }
            else {
                serveBall = false;
            }
        }
        if (updateTrailHorse(serveBall || CTraining.s_rbCheckPoint == null || (!CTraining.s_rbCheckPoint.m_bIsCollideTarget && CTennis.m_ball.m_nBallHitGroundTime > 0))) {
            if (CTraining.m_nBallLeft < 0) {
                if (CTraining.s_nCurPoint < CTraining.lvs_passPoint) {
                    CTraining.m_nPassState = PASS_STATE_LOSS;
                }
                else {
                    CTraining.m_nPassState = PASS_STATE_PASS;
                }
            }
        }
        else {
            updateReturn(true);
        }
    }

    /**
     * Sets up a steps circle: time limit, markers in distinct regions, a new replace zone the
     * player collides with, and optionally the player placed on it. Markers are put in collection
     * order by CGame.sort over slots 0 to s_arraySp. Each marker needs its own region, so a circle
     * asks for no more markers than its region rows.
     */
    static void newCircle(final int circle, final boolean newPlayer) {
        CTraining.s_bonusSp = 0;
        CTraining.lvs_passTime = CTraining.lvs_circles[circle][0];
        final int bonusNum = CTraining.lvs_circles[circle][1];
        CTraining.m_bonus = new RigidBody[bonusNum];
        final int[] usedItem = CGame.m_anTemp1;
        for (int i = 0; i < usedItem.length; ++i) {
            usedItem[i] = -1;
        }
        CTraining.s_arraySp = -1;
        for (int j = 0; j < bonusNum; ++j) {
            addBonus(newBonus(usedItem), j);
        }
        CGame.sort(CTraining.m_bonus, usedItem, 0, CTraining.s_arraySp);
        if (CTraining.m_replaceZone != null) {
            CGame.p_free(CTraining.m_replaceZone);
            CGame.p_remove(m_userPlayer.m_barrier, CTraining.m_replaceZone);
            CTraining.m_replaceZone.removeAllBarrier();
            CTraining.m_replaceZone = null;
        }
        CTraining.m_replaceZone = newRigidBody();
        CTraining.m_replaceZone.m_nType = IType.RB_TYPE_REPLACE_ZONE;
        CTraining.m_replaceZone.m_x = CTraining.lvs_replaceZone[0];
        CTraining.m_replaceZone.m_y = CTraining.lvs_replaceZone[1];
        CTraining.m_replaceZone.m_z = CTraining.lvs_replaceZone[2];
        CTraining.m_replaceZone.setCollisionBox(CTraining.lvs_replaceZone[4], CTraining.lvs_replaceZone[3], CTraining.lvs_replaceZone[5]);
        CGame.p_add(CTennis.m_actors, CTraining.m_replaceZone);
        CGame.p_add(m_userPlayer.m_barrier, CTraining.m_replaceZone);
        CTraining.m_replaceZone.m_nEnergyAbsorb = 0;
        CGame.p_lock(CTraining.m_replaceZone);
        resetViewport();
        if (newPlayer) {
            m_userPlayer.init(new int[] { CTraining.m_replaceZone.m_x, CTraining.m_replaceZone.m_y, CTraining.m_replaceZone.m_z }, null, null);
            m_userPlayer.resetPlayer();
            CGame.key_resetKey();
        }
        CTraining.m_replaceZoneActived = false;
        CTraining.m_bFreezePlayer = false;
        // Time already spent on this circle is added before the timer restarts on the next update.
        if (CTraining.m_nCircleStartFrame != -1) {
            CTraining.m_nLevelSpendF += CTennis.InGameTicks - CTraining.m_nCircleStartFrame;
            CTraining.m_nCircleStartFrame = -1;
        }
    }

    /**
     * Draws the markers still to collect, numbered from 1, and highlights the wrong marker the
     * player stands on.
     */
    static void drawBonus() {
        for (int n = CTraining.m_bonus.length, i = CTraining.s_bonusSp; i < n; ++i) {
            final RigidBody bonus = CTraining.m_bonus[i];
            final int[] bonusPos = bonus.m_coordOnScreen;
            project3D2Screen(bonusPos, bonus.m_x, bonus.m_y, bonus.m_z);
            CTraining.m_sprMinigame.PaintAFrame(CGame.s_g, 28, 0, bonusPos[0], bonusPos[1]);
            bonus.paint();
            CGame.s_sprFontBig.DrawString(CGame.s_g, String.valueOf(i + 1), bonusPos[0], bonusPos[1] - 9, 528);
        }
        if (CTraining.m_bFreezePlayer) {
            final RigidBody bonus = CTraining.m_bonus[CTraining.wbonus];
            CTraining.m_sprMinigame.PaintAFrame(CGame.s_g, 29, 0, bonus.m_coordOnScreen[0], bonus.m_coordOnScreen[1]);
        }
    }

    /**
     * Draws the replace zone as a rectangle twice the projected distance from its centre to a
     * corner, in its active or inactive colour, and the seconds left. With lvs_passTime 600
     * frames, an FPS of 20 and 130 frames gone, it shows 470 * 1000 / 20 / 1000 + 1 = 24.
     */
    static void drawReplaceZone() {
        final int fillColor = CTraining.m_replaceZoneActived ? CTraining.lvs_replaceZoneActived : CTraining.lvs_replaceZoneDeactived;
        final int x = CTraining.m_replaceZone.m_x;
        final int y = CTraining.m_replaceZone.m_y;
        int z = CTraining.m_replaceZone.m_z;
        final int[] replaceZonePos = CGame.m_anTemp2;
        final int[] replaceZoneP3 = CGame.m_anTemp4;
        project3D2Screen(replaceZonePos, x, y, z);
        final int x2 = x - (CTraining.m_replaceZone.m_nLength >> 1);
        z += CTraining.m_replaceZone.m_nWidth >> 1;
        project3D2Screen(replaceZoneP3, x2, y, z);
        final int replaceZoneL = replaceZonePos[0] - replaceZoneP3[0] << 1;
        final int replaceZoneW = replaceZoneP3[1] - replaceZonePos[1] << 1;
        CGame.fillRect(CGame.s_g, fillColor, replaceZoneP3[0], replaceZoneP3[1] - replaceZoneW, replaceZoneL, replaceZoneW, 60);
        // Before the timer starts the full time shows; after the level ends the end tick is used
        // so the count stops.
        int TIME_REST = ((CTraining.m_nCircleStartFrame == -1) ? (CTraining.lvs_passTime * 1000 / CGame.FPS / 1000 + 1) : ((CTraining.lvs_passTime - (((CTraining.m_nPassState == PASS_STATE_NULL) ? CTennis.InGameTicks : CTraining.s_nCircleEndFrame) - CTraining.m_nCircleStartFrame)) * 1000 / CGame.FPS / 1000 + 1));
        if (TIME_REST < 0) {
            TIME_REST = 0;
        }
        CGame.s_sprFont2.DrawString(CGame.s_g, String.valueOf(TIME_REST), replaceZonePos[0], replaceZonePos[1], 272);
    }

    /**
     * Removes a marker from play and makes the following index the next one to collect.
     */
    static void removeBonus(final int index) {
        if (CTraining.m_bonus[index] != null) {
            final RigidBody bonus = CTraining.m_bonus[index];
            CGame.p_remove(CTennis.m_actors, bonus);
            CGame.p_remove(m_userPlayer.m_barrier, bonus);
            bonus.removeAllBarrier();
            CGame.p_free(bonus);
            CTraining.m_bonus[index] = null;
            CTraining.s_bonusSp = index + 1;
        }
    }

    /**
     * Creates a marker at the centre of a weighted region the circle has not used yet, retrying
     * until it finds one, and records that region in usedItem.
     */
    static RigidBody newBonus(final int[] usedItem) {
        final RigidBody bonus = newRigidBody();
        bonus.setCollisionBox(CTraining.lvs_bonus[3], CTraining.lvs_bonus[2], CTraining.lvs_bonus[4]);
        final int[] root = CTraining._temp3I;
        boolean hasId = false;
        int index = -1;
        // retry until a probability region not used yet is picked
        while (!hasId) {
            hasId = true;
            index = getProbRoot(root, CTraining.lvs_circlesProb[CTraining.m_curCirecle], false);
            for (int i = 0; i <= CTraining.s_arraySp; ++i) {
                if (usedItem[i] == index) {
                    hasId = false;
                    break;
                }
            }
        }
        usedItem[++CTraining.s_arraySp] = index;
        bonus.m_x = root[0];
        bonus.m_y = root[1];
        bonus.m_z = root[2];
        bonus.m_nType = IType.RB_TYPE_BONUS;
        bonus.m_nEnergyAbsorb = 10;
        return bonus;
    }

    /**
     * Registers a marker with the actors and the player's collisions and locks it in the pool.
     */
    static void addBonus(final RigidBody bonus, final int index) {
        CGame.ASSERT(index != -1, "index out of bounds @addBonus(...)");
        CGame.ASSERT(bonus != null, "attempt to add a null object @addBonus(...)");
        CGame.p_add(CTennis.m_actors, bonus);
        CGame.p_add(m_userPlayer.m_barrier, bonus);
        CTraining.m_bonus[index] = bonus;
        CGame.p_lock(bonus);
    }

    /**
     * Steps game update. The first frame of a circle starts its timer. When time runs out the
     * remaining markers are removed and the circle restarts with the player on the zone; the first
     * three time-outs show a message and the fourth loses. A frozen player is released, and the
     * combo ended, once they no longer overlap the wrong marker.
     */
    static void updateTraining_Step() {
        if (CTraining.m_nCircleStartFrame == -1) {
            CTraining.m_nCircleStartFrame = CTennis.InGameTicks;
            updateReturn(false);
        }
        else {
            final int restFrames = CTraining.lvs_passTime - (CTennis.InGameTicks - CTraining.m_nCircleStartFrame);
            if (restFrames <= 0) {
                for (int i = CTraining.s_bonusSp; i < CTraining.m_bonus.length; ++i) {
                    removeBonus(i);
                }
                newCircle(CTraining.m_curCirecle, true);
                final String TIME_OUT = CGame.GetString(3, 26);
                if (CTraining.m_nTimeUPCount <= 2) {
                    pause(TIME_OUT, 36, CGame.s_sprFontBig, 0, 272, 160, MES_NORMAL);
                }
                ++CTraining.m_nTimeUPCount;
                if (CTraining.m_nTimeUPCount > 3) {
                    CTraining.m_nPassState = PASS_STATE_LOSS;
                }
            }
            else {
                updateReturn(false);
            }
            if (CTraining.m_bFreezePlayer) {
                if (CTraining.wbonus >= 0) {
                    if (!m_userPlayer.isCollideRect(null, 1, CTraining.m_bonus[CTraining.wbonus].m_x, CTraining.m_bonus[CTraining.wbonus].m_y, CTraining.m_bonus[CTraining.wbonus].m_z, CTraining.m_bonus[CTraining.wbonus].m_nWidth, CTraining.m_bonus[CTraining.wbonus].m_nLength)) {
                        CTraining.m_bFreezePlayer = false;
                        CTraining.m_nCurCombo = 0;
                        CTraining.wbonus = -1;
                    }
                }
            }
        }
    }
}
