/*
 * Models one tennis player, either driven by the user or by the NPC logic at the bottom of the
 * class, as a RigidBody that runs with start and stop inertia, swings at the ball, serves, and
 * paints itself. Each tick update() runs the NPC decisions, which set a run target that runTo()
 * turns into move() calls. updatePlayerStrike() then checks whether the ball route comes within
 * reach and moves the strike state from 0 through SS_READY to SS_STRIKING. paintYourself()
 * advances the animations, and at the key frame updateStrike() calls returnBall(), which goes
 * through setBallRoute(), getPointOfFall() and getMaxStrikeSpeed() to write a new velocity onto
 * the shared CTennis.m_ball. Player state (m_nState) decides which moves and strikes are allowed,
 * so state changes must come before the calls that depend on them. The scratch arrays m_anTemp1..4
 * and the static slip-trace ring are shared across methods and players.
 */
package com.solsatra.android.WT09;

public class CPlayer extends RigidBody implements ANIM {
    /**
     * Indices into m_NPCAbility, whose length is ABILITY_NUM. setAbilityLevels fills them from its
     * input bytes in a different order: byte 0 attack, 1 defence, 2 serve, 3 judgement, 4
     * approach.
     */
    public static final byte ABILITY_APPR = 3;
    public static final byte ABILITY_ATTACK = 0;
    public static final byte ABILITY_DEF = 4;
    public static final byte ABILITY_JUDG = 1;
    public static final byte ABILITY_NUM = 5;
    public static final byte ABILITY_SERVE = 2;
    /**
     * Width and length handed to the RigidBody constructor for this player's collision box.
     */
    public static final int COLLISION_LENGTH = 1000;
    public static final int COLLISION_WIDTH = 4000;
    public static final int DIST_APPROACH_NET = 4000;
    public static final int DIST_DIRECT_RUN = 0;
    public static final byte FIRST_SERVE_MIN_FORCE = 80;
    /**
     * ID_FRAME_SLIP is compared with the actor's current frame in updateSlipDust to spot the
     * sliding frame of a stop.
     */
    public static final int ID_FRAME_SLIP = 2;
    /**
     * The ID_INERTIA_FOOT_* values index both the rows of INERTIA_FOOT_DIST and the second
     * dimension of INERTIA_FOOT_FRAMES. move() picks one from how many ticks the run lasted before
     * the stop.
     */
    public static final int ID_INERTIA_FOOT_HARD_STOP = 2;
    public static final int ID_INERTIA_FOOT_START = 0;
    public static final int ID_INERTIA_FOOT_STOP = 1;
    public static final int ID_INERTIA_FOOT_VERY_HARD_STOP = 3;
    /**
     * INERTIA_FOOT_DIST[bucket][footwork - 1] holds tick thresholds in ascending bucket order.
     * INERTIA_FOOT_FRAMES[court][bucket][footwork - 1] holds the matching frame durations for the
     * stopping animation. Both are filled outside this class.
     */
    public static short[][] INERTIA_FOOT_DIST;
    public static byte[][][][] INERTIA_FOOT_FRAMES;
    public static short[] LOWSMASH_A_SPEED;
    public static byte[] LOWSMASH_B_SPEED_PER;
    public static final int MAX_DIST_BF_NET = 2000;
    public static final int MAX_DIST_LOB_APPRNET = 4000;
    public static final int MAX_RELEASE_KEY_FRAME_COUNT_AFTER_KF = 5;
    /**
     * Speed tables indexed by a 1..5 attribute minus one: serve tables by m_nServePower, strike
     * and smash tables by m_nPower. The *_PER tables hold percentages indexed by m_nControl - 1.
     */
    public static int[] MAX_SERVE_SPEED;
    public static int[] MAX_SMASH_SPEED;
    public static short[] MAX_STRIKE_2_SPEED;
    public static short[] MAX_STRIKE_V1_SPEED;
    public static int[] MIN_A_SMASH_SPEED;
    public static short[] MIN_A_STRIKE_2_SPEED;
    public static short[] MIN_A_STRIKE_V1_SPEED;
    public static final int MIN_DIST_SLICE = 2000;
    public static short[] MIN_SERVE_SPEED;
    public static short[] MOVE_BACK_SPEED;
    /**
     * Move directions 1..8 index MOVE_ANIMS[dir - 1], and MOVE_NONE stands for standing still. The
     * naming follows the near-side player. runToXY passes directions through CGame.invertMoveDir
     * for the m_bIsOnOut player, and getMoveInfo negates the resulting speeds.
     */
    public static final int MOVE_DOWN = 2;
    public static final int MOVE_DOWN_LEFT = 6;
    public static final int MOVE_DOWN_RIGHT = 8;
    public static short[] MOVE_FORWARD_SPEED;
    public static short[] MOVE_LEAN_BACK_SPEED;
    public static short[] MOVE_LEAN_FORWARD_SPEED;
    public static final int MOVE_LEFT = 4;
    public static short[] MOVE_LEFT_RIGHT_SPEED;
    public static final int MOVE_NONE = 0;
    public static final int MOVE_RIGHT = 3;
    public static final int MOVE_SERVE_LEFT_RIGHT_SPEED = 2500;
    public static byte[][] MOVE_START_SPEED_PERCENTAGE;
    public static byte[][] MOVE_STOP_SPEED_PERCENTAGE;
    public static final int MOVE_UP = 1;
    public static final int MOVE_UP_LEFT = 7;
    public static final int MOVE_UP_RIGHT = 5;
    /**
     * Move phases. MS_STARTING and MS_STOPPING are one-shot animations, and when one ends
     * manageMove turns it into MS_RECYCLE, the looping run. The phase also chooses the column of
     * MOVE_ANIMS and which speed percentage table applies.
     */
    public static final int MS_RECYCLE = 3;
    public static final int MS_STARTING = 1;
    public static final int MS_STOPPING = 2;
    /**
     * Row indices into TABLE_PROBABILITY[ability][row][level]. getProbability treats the rows
     * passed together as exclusive outcomes whose percentages add up within one ability.
     */
    public static final byte PROBABILITY_APPR_APPROACH_NET = 0;
    public static final byte PROBABILITY_APPR_NON_APPROACH_NET = 1;
    public static final byte PROBABILITY_ATTACK_RETURN_GOOD_BALL = 0;
    public static final byte PROBABILITY_ATTACK_RETURN_POOR_BALL = 1;
    public static final byte PROBABILITY_JUDG_RETURN_DROP_SHOT = 4;
    public static final byte PROBABILITY_JUDG_RETURN_NON_DROP_SHOT = 5;
    public static final byte PROBABILITY_JUDG_RETURN_TYPE_LOB = 2;
    public static final byte PROBABILITY_JUDG_RETURN_TYPE_NON_LOB = 3;
    public static final byte PROBABILITY_JUDG_RETURN_TYPE_NON_SLICE = 1;
    public static final byte PROBABILITY_JUDG_RETURN_TYPE_SLICE = 0;
    public static final byte PROBABILITY_SERVE_FIRST_AREA_1 = 0;
    public static final byte PROBABILITY_SERVE_FIRST_AREA_2 = 1;
    public static final byte PROBABILITY_SERVE_FIRST_AREA_3 = 2;
    public static final byte PROBABILITY_SERVE_SECOND_AREA_1 = 3;
    public static final byte PROBABILITY_SERVE_SECOND_AREA_2 = 4;
    public static final byte PROBABILITY_SERVE_SECOND_AREA_3 = 5;
    /**
     * Percentages for the first-serve direction. Within each of the three groups (forehand,
     * backhand, neither) the four DIR entries add up to 100. AI_decideServeBallDir walks a group
     * as cumulative bands over a 1..100 roll.
     */
    public static final byte PROB_FIRST_SERVE_BACKHAND_L_DIR_1 = 10;
    public static final byte PROB_FIRST_SERVE_BACKHAND_L_DIR_3 = 40;
    public static final byte PROB_FIRST_SERVE_BACKHAND_L_DIR_4 = 10;
    public static final byte PROB_FIRST_SERVE_BACKHAND_L_DIR_6 = 40;
    public static final byte PROB_FIRST_SERVE_FOREHAND_L_DIR_1 = 60;
    public static final byte PROB_FIRST_SERVE_FOREHAND_L_DIR_3 = 10;
    public static final byte PROB_FIRST_SERVE_FOREHAND_L_DIR_4 = 20;
    public static final byte PROB_FIRST_SERVE_FOREHAND_L_DIR_6 = 10;
    public static final byte PROB_FIRST_SERVE_MOV_BACKHAND_L = 10;
    public static final byte PROB_FIRST_SERVE_MOV_FOREHAND_L = 10;
    public static final byte PROB_FIRST_SERVE_MOV_NON_L = 80;
    public static final byte PROB_FIRST_SERVE_NON_L_DIR_1 = 25;
    public static final byte PROB_FIRST_SERVE_NON_L_DIR_3 = 25;
    public static final byte PROB_FIRST_SERVE_NON_L_DIR_4 = 25;
    public static final byte PROB_FIRST_SERVE_NON_L_DIR_6 = 25;
    /**
     * Player states kept in m_nState. move() only acts in PS_READY, PS_BALL_STRUCK, PS_IDLE,
     * PS_PREPARE_SERVE and PS_WAIT_RIVAL_SERVE. PS_BALL_STRUCK1 marks the short span after the
     * ball has left the racket while the swing animation still plays.
     */
    public static final int PS_BALL_STRUCK = 5;
    public static final int PS_BALL_STRUCK1 = 4;
    public static final int PS_IDLE = 7;
    public static final int PS_PREPARE_SERVE = 1;
    public static final int PS_READY = 6;
    public static final int PS_SERVE_CHOOSE_ENERGY = 2;
    public static final int PS_SERVE_STRUCK = 8;
    public static final int PS_SERVE_TOSS_BALL = 3;
    public static final int PS_SPECIAL_ACTION = 10;
    public static final int PS_WAIT_RIVAL_SERVE = 9;
    /**
     * AI_decideEnergy draws first-serve energy from FIRST_SERVE_MIN_FORCE..100 and second-serve
     * energy from 0..SECOND_SERVE_MAX_FORCE.
     */
    public static final byte SECOND_SERVE_MAX_FORCE = 20;
    private static final int SERVE_ACTION_FRAME_COUNT = 12;
    public static byte[] SERVE_SPEED_STRENGTH_PER;
    /**
     * Strike states in m_nStrikeState, where 0 means no strike is under way. SS_READY is the
     * wind-up while waiting for the ball. SS_STRIKING is the swing, whose key frame is
     * m_nStrikeFrameIndex.
     */
    public static final int SS_READY = 1;
    public static final int SS_STRIKING = 2;
    public static byte[] STRIKE_2_B_SPEED_PER;
    public static byte[] STRIKE_2_C_SPEED_PER;
    public static byte[] STRIKE_2_D_SPEED_PER;
    public static byte[] STRIKE_AFA_SPEED_STEP;
    /**
     * Sideways slide, in court units, that updateStrike applies after the key frame for the wider
     * x-types 4 to 6.
     */
    public static final int STRIKE_MIN_X_GAP = 1000;
    public static byte[][] STRIKE_READY_FRAMES;
    public static byte[][] STRIKE_READY_FRAMES_2;
    public static byte[][] STRIKE_READY_FRAMES_B;
    public static byte[][] STRIKE_SPEED_BY_RELEASE_KEY;
    public static byte[] STRIKE_V1_B_SPEED_PER;
    public static byte[] STRIKE_V1_C_SPEED_PER;
    public static byte[] STRIKE_V1_D_SPEED_PER;
    public static short[] STRIKE_X_GAP;
    public static short[] STRIKE_X_GAP_STEP;
    /**
     * Largest x distance from the ball route at which getPlayerStrikeCondition still allows the
     * late z-type 7 strike.
     */
    public static final int STRIKE_X_MARGIN = 500;
    /**
     * Indexed by how far along the ball route the player stands. The index can equal the route
     * length when no point has passed the player yet, so this table must be one entry longer than
     * the route.
     */
    public static byte[] STRIKE_ZONE_ZTYPE;
    public static short[] STRIKE_Z_GAP;
    /**
     * Used by getPointOfFall: the target rows are placed around a z centre STRIKE_Z_REF away from
     * INNER_CENTER_Z, and each unit of strength pushes the outer rows a further STRIKE_Z_STEP1 or
     * STRIKE_Z_STEP2 apart.
     */
    public static final int STRIKE_Z_REF = 6400;
    public static final int STRIKE_Z_STEP1 = 500;
    public static final int STRIKE_Z_STEP2 = 500;
    public static byte[][][] TABLE_PROBABILITY;
    static int asd;
    static CActor s_animSlipDustNPCL;
    static CActor s_animSlipDustNPCR;
    static CActor s_animSlipDustUserL;
    static CActor s_animSlipDustUserR;
    /**
     * Set only for the length of the runToXY call in runTo's doubles wander. While it is set,
     * getMoveInfo swaps in the walk animations 21 and 22 and scales the speed to 40 percent.
     */
    private static boolean s_bIsMoveSlow;
    static boolean s_bSlipLeft;
    /**
     * Next slot to write in the ten-entry s_slipTracesXY ring. It wraps from 9 back to 0.
     */
    static int s_nSlipTraceCircularPointer;
    public static byte[] SINGLE_HAND = null;
    /**
     * Static buffer shared by every player. updatePlayerStrike copies the last ready-frame row
     * into it and lengthens one frame when the ball needs more frames than the table has rows. The
     * actor then points at this buffer, so a later strike by any player rewrites it.
     */
    public static byte[] m_anStrikeReadyFrame = new byte[5];
    /**
     * Bit mask for each keypad number n, equal to 1 << n. It is tested against CGame.m_nKeyRelease
     * to detect when the chosen direction key is released.
     */
    public static final int[] NUMBER_TO_KEY_TABLE = {1, 2, 4, 8, 16, 32, 64, 128, 256, 512};
    /**
     * MOVE_ANIMS[dir - 1][moveState - 1] gives the animation for that direction in the starting,
     * stopping and running phases.
     */
    private static final byte[][] MOVE_ANIMS = {new byte[]{11, 16, 3}, new byte[]{12, 15, 4}, new byte[]{10, 14, 2}, new byte[]{9, 13, 1}, new byte[]{10, 15, 6}, new byte[]{9, 13, 7}, new byte[]{9, 15, 5}, new byte[]{10, 14, 8}};
    /**
     * Largest extra downward acceleration that setBallSpeedByFallPoint adds to a slow shot. It is
     * scaled by how far the achieved speed falls short of the maximum.
     */
    static int m_nMaxAutoSpinA = -25000;
    /**
     * MOMENT_STAY and DELTA_FROM_CENTER are indexed by the NPC's defence level 0..4. They set how
     * many ms the NPC stands still after its own shot and how far from the aim x it settles.
     */
    public static final int[] MOMENT_STAY = {300, 300, 300, 300, 0};
    public static final int[] DELTA_FROM_CENTER = {3000, 2000, 1000, 0, 0};
    /**
     * Indexed by CGame.m_nSettingUI[1]. RESPONSE_DURATION is the NPC's reaction delay in ms before
     * chasing a ball. RESPONSE_RETURN_BALL shortens the window in which the NPC may start its
     * swing.
     */
    public static final int[] RESPONSE_DURATION = {500, 400, 300};
    public static final int[] RESPONSE_RETURN_BALL = {3, 2, 0};
    /**
     * Ring of the last ten slip marks as [x, y, vx]. Entries with a zero third value are skipped
     * when painting.
     */
    static int[][] s_slipTracesXY = new int[10][3];
    int m_DustDir;
    public CActor m_actorFlashRacket;
    public CActor m_actorHitRacket;
    private boolean m_bIsAbandonThisBall;
    boolean m_bIsGoodReturn;
    public boolean m_bIsMyDutyInDoubles;
    public boolean m_bIsServeOnRight;
    private boolean m_bIsSlipping;
    boolean m_bIsStrikeBeforeHitGround;
    boolean m_bIsStrikeOnRouteLeft;
    protected boolean m_bSuperMan;
    boolean m_bThunder;
    boolean m_bThunderServe;
    /**
     * Wall-clock time in ms at which the NPC's current reaction period began. update() and
     * AI_decideRunTo compare it with System.currentTimeMillis().
     */
    private long m_lTime;
    protected int m_nControl;
    int m_nCurrentRealStrength;
    int m_nCurrentStrength;
    private int m_nDoubleSwitchTimer;
    int m_nEnergyFrameInAF;
    protected int m_nFootwork;
    private int m_nKeyFrame;
    /**
     * Game tick at which the strike key was released, with 0 meaning not yet.
     * changeSpeedByReleaseKey and generatePassNetPoint measure its distance from
     * m_nReturnBallSequence, the tick of the hit.
     */
    int m_nKeyReleaseSequence;
    int m_nLastRBChoiceRepeatCount;
    int m_nLastReturnBallChoice;
    private long m_nLastRunToX;
    private long m_nLastRunToZ;
    int m_nLastStrikeAnim;
    int m_nLastStrikeXType;
    int m_nLastStrikeZType;
    int m_nMaxStrength;
    int m_nMental;
    public int m_nMoveDir;
    private int m_nMoveState;
    /**
     * NPC run phase: 0 lets update() keep retargeting along the ball route, and 1 freezes the
     * current target. It is reset to 0 when a ball is hit by either side.
     */
    private int m_nMoveStep;
    private int m_nNextSpecialActionID;
    int m_nPlayerIndex;
    int m_nPlayerPrepareDuration;
    protected int m_nPower;
    private int m_nPreMoveDir;
    int m_nRBChoiceRepeatCount;
    private int m_nRacketEffectAnim;
    int m_nReturnBallChoice;
    int m_nReturnBallSequence;
    /**
     * Targets for the NPC. A value of 0 in both m_nRunToX and m_nRunToZ means there is no target,
     * which is why runTo fills a single zero coordinate with the current position. The *2 pair
     * holds the slow doubles wander target, and m_nLastRunTo* holds the resting point it wanders
     * around.
     */
    private long m_nRunToX;
    private long m_nRunToX2;
    private long m_nRunToZ;
    private long m_nRunToZ2;
    private int m_nSelfMoveSequence;
    private int m_nSepcialActionDelay;
    /**
     * Set to the tick the serve toss began. paintYourself then overwrites it with the stop tick
     * minus that start tick, so getServeAreaChoice reads a duration.
     */
    private int m_nServePointStartFrame;
    private int m_nServePointStopFrame;
    protected int m_nServePower;
    public int m_nServeSpeed;
    private int m_nSetSepcialActionTime;
    int m_nSpinSpeed;
    private int m_nStartFrame;
    int m_nState;
    /**
     * Frame index of the swing's key frame. updateStrike acts when the actor's next frame is this
     * index plus one.
     */
    int m_nStrikeFrameIndex;
    int m_nStrikePosX;
    int m_nStrikePosZ;
    int m_nStrikeReadyMoveTo;
    int m_nStrikeState;
    int m_nStrikeXType;
    int m_nStrikeZType;
    protected int m_nTechnique;
    /**
     * Ball-route x at the player's z, refreshed in getPlayerStrikeCondition. Strike positioning
     * and the NPC chase both aim at it, and 0 means it has not been computed since the rival's
     * shot.
     */
    int m_nXOnBallRoute;
    public int[] m_posHitRacket;
    boolean m_bLefthand;
    boolean m_bSinglehand;
    private int m_nServeMovDir = 0;
    /**
     * Scratch arrays reused by several methods. getMoveInfo, getPlayerStrikeCondition, serveBall
     * and setBallSpeedByFallPoint all write m_anTemp1, so its contents only last until the next
     * such call.
     */
    int[] m_anTemp1 = new int[8];
    int[] m_anTemp2 = new int[8];
    int[] m_anTemp3 = new int[8];
    int[] m_anTemp4 = new int[8];
    /**
     * Two candidate landing rectangles [x, z, w, h] for a serve and one random point in each.
     * getServePointOfFall picks one point at random.
     */
    private int[][] m_pointOfFallRandom = new int[2][2];
    private int[][] m_pointOfFallRect = new int[2][4];
    boolean m_bIsShowDust = false;
    int m_DustFrameCount = 0;
    private int m_nMoveStartFrame = 0;
    public int[] m_NPCAbility;
    int m_nPlayerFirstNameIndex;
    int m_nPlayerSecondNameIndex;
    private int m_nPaletteIndex;
    public boolean m_bIsOnOut;
    public CActor m_actor;
    private int m_nHeight;

    /**
     * Only NPC players get a type change and an ability array, so the AI_* methods and
     * getProbability must only run for NPC players. m_actor is created before resetPlayer because
     * resetPlayer's move() sets a sprite on it.
     */
    public CPlayer(CTennis act, boolean aUser, boolean aOnOut, int aPaletteIndex) {
        super(act, COLLISION_WIDTH, COLLISION_LENGTH, 48, 0);
        if (!aUser) {
            this.m_nType = RB_TYPE_NPC_PLAYER;
            this.m_NPCAbility = new int[ABILITY_NUM];
        }
        this.m_nPlayerFirstNameIndex = -1;
        this.m_nPlayerSecondNameIndex = -1;
        this.m_nPaletteIndex = aPaletteIndex;
        this.m_bIsOnOut = aOnOut;
        this.m_actor = new CActor(null, 0, 0);
        this.m_nHeight = 3000;
        resetPlayer();
    }

    String getPlayerName() {
        return CGame.gePlayerName(this.m_nPlayerIndex, this.m_nPlayerFirstNameIndex, this.m_nPlayerSecondNameIndex);
    }

    int getPlayerHeadImgID() {
        // A first-name index of -1 means the player uses their own head image by player index. Any
        // other value selects the shared image 16.
        return this.m_nPlayerFirstNameIndex == -1 ? this.m_nPlayerIndex + 0 : 16;
    }

    private void resetSpecialAction() {
        this.m_nNextSpecialActionID = -1;
        this.m_nSetSepcialActionTime = 0;
        this.m_nSepcialActionDelay = 0;
    }

    /**
     * Moves to PS_IDLE before calling move(), because move() ignores states outside its allowed
     * list. resetSpeed clears m_nMoveDir, so the forced move(MOVE_NONE) installs the standing
     * animation.
     */
    public void resetPlayer() {
        resetSpecialAction();
        this.m_bIsServeOnRight = true;
        changeState(PS_IDLE);
        resetSpeed();
        move(MOVE_NONE, true);
        resetStrikeState();
    }

    /**
     * Fills aRet with [anim, vx, vz] for moving in aDir. The anim comes from MOVE_ANIMS[dir - 1][moveState
     * - 1], so aDir must be 1..8 and m_nMoveState must be 1..3 when aDir is not 0. Speeds are
     * negated for the far player and scaled by the start or stop percentage of the court.
     */
    private void getMoveInfo(int[] aRet, int aDir) {
        // Footwork is an attribute of 1..5, clamped to that range by tunePlayerAttrAndAbility, so
        // it indexes the speed tables as 0..4.
        int nFootWork = this.m_nFootwork - 1;
        int speedZ = 0;
        int speedX = 0;
        aRet[0] = 0;
        if (aDir == MOVE_NONE) {
            aRet[0] = 0;
            // Standing still shows animation 20 while the match state is 2 or lower or a dead-ball
            // reason is set, except in training. Otherwise it shows animation 0.
            if ((CTennis.m_nState <= 2 || CTennis.s_nBallDeadReason != 0) && CGame.GET_CURRENT_STATE() != CGame.GS_TRAINING) {
                aRet[0] = 20;
            }
        } else if (aDir == MOVE_UP) {
            speedZ = CGame.staminaEffOnSpeed(-MOVE_FORWARD_SPEED[nFootWork], this);
        } else if (aDir == MOVE_RIGHT) {
            speedX = CGame.staminaEffOnSpeed(MOVE_LEFT_RIGHT_SPEED[nFootWork], this);
        } else if (aDir == MOVE_DOWN) {
            speedZ = CGame.staminaEffOnSpeed(MOVE_BACK_SPEED[nFootWork], this);
        } else if (aDir == MOVE_LEFT) {
            speedX = CGame.staminaEffOnSpeed(-MOVE_LEFT_RIGHT_SPEED[nFootWork], this);
        } else if (aDir == MOVE_UP_LEFT) {
            speedX = CGame.staminaEffOnSpeed(-MOVE_LEAN_FORWARD_SPEED[nFootWork], this);
            speedZ = CGame.staminaEffOnSpeed(-MOVE_LEAN_FORWARD_SPEED[nFootWork], this);
        } else if (aDir == MOVE_UP_RIGHT) {
            speedX = CGame.staminaEffOnSpeed(MOVE_LEAN_FORWARD_SPEED[nFootWork], this);
            speedZ = CGame.staminaEffOnSpeed(-MOVE_LEAN_FORWARD_SPEED[nFootWork], this);
        } else if (aDir == MOVE_DOWN_LEFT) {
            speedX = CGame.staminaEffOnSpeed(-MOVE_LEAN_BACK_SPEED[nFootWork], this);
            speedZ = CGame.staminaEffOnSpeed(MOVE_LEAN_BACK_SPEED[nFootWork], this);
        } else if (aDir == MOVE_DOWN_RIGHT) {
            speedX = CGame.staminaEffOnSpeed(MOVE_LEAN_BACK_SPEED[nFootWork], this);
            speedZ = CGame.staminaEffOnSpeed(MOVE_LEAN_BACK_SPEED[nFootWork], this);
        }
        if (aDir != MOVE_NONE) {
            aRet[0] = MOVE_ANIMS[aDir - 1][this.m_nMoveState - 1];
        }
        if (!this.m_bIsOnOut) {
            speedX = -speedX;
            speedZ = -speedZ;
        }
        if (this.m_nMoveState == MS_STARTING) {
            // Court index 3 shares the percentage row of court 2. For example, a start percentage
            // of 50 turns a computed speedX of 4000 into 2000 for the starting phase.
            int nCourt = CTennis.m_nCourtIndex == 3 ? 2 : CTennis.m_nCourtIndex;
            speedX = (MOVE_START_SPEED_PERCENTAGE[nCourt][this.m_nFootwork - 1] * speedX) / 100;
            speedZ = (MOVE_START_SPEED_PERCENTAGE[nCourt][this.m_nFootwork - 1] * speedZ) / 100;
        } else if (this.m_nMoveState == MS_STOPPING) {
            int nCourt = CTennis.m_nCourtIndex == 3 ? 2 : CTennis.m_nCourtIndex;
            speedX = (MOVE_STOP_SPEED_PERCENTAGE[nCourt][this.m_nFootwork - 1] * speedX) / 100;
            speedZ = (MOVE_STOP_SPEED_PERCENTAGE[nCourt][this.m_nFootwork - 1] * speedZ) / 100;
        }
        aRet[1] = speedX;
        aRet[2] = speedZ;
        // The slow walk ignores the phase animation. With a computed vx of 4000 it yields vx 1600,
        // because 4000 * 4 / 10 = 1600.
        if (s_bIsMoveSlow) {
            aRet[0] = aDir == MOVE_LEFT ? 22 : 21;
            aRet[1] = (aRet[1] * 4) / 10;
            aRet[2] = (aRet[2] * 4) / 10;
        }
    }

    /**
     * Classifies a change from m_nMoveDir to aNewDir. A new direction that shares a component with
     * the current one (UP to UP_LEFT, UP_LEFT to LEFT) keeps running as MS_RECYCLE. A quarter turn
     * (UP to LEFT, or UP_LEFT to UP_RIGHT) restarts as MS_STARTING. Everything else, including
     * reversing, MOVE_NONE, the same direction and starting from standstill, is MS_STOPPING.
     * move() only calls this for a real change of direction, because repeats are filtered earlier.
     */
    private int getMoveState(int aNewDir) {
        int nState = MS_STOPPING;
        if (this.m_nMoveDir == MOVE_UP) {
            if (aNewDir != MOVE_UP_LEFT && aNewDir != MOVE_UP_RIGHT) {
                if (aNewDir == MOVE_LEFT || aNewDir == MOVE_RIGHT) {
                    nState = MS_STARTING;
                }
            } else {
                nState = MS_RECYCLE;
            }
        } else if (this.m_nMoveDir == MOVE_DOWN) {
            if (aNewDir != MOVE_DOWN_LEFT && aNewDir != MOVE_DOWN_RIGHT) {
                if (aNewDir == MOVE_LEFT || aNewDir == MOVE_RIGHT) {
                    nState = MS_STARTING;
                }
            } else {
                nState = MS_RECYCLE;
            }
        } else if (this.m_nMoveDir == MOVE_LEFT) {
            if (aNewDir != MOVE_UP_LEFT && aNewDir != MOVE_DOWN_LEFT) {
                if (aNewDir == MOVE_UP || aNewDir == MOVE_DOWN) {
                    nState = MS_STARTING;
                }
            } else {
                nState = MS_RECYCLE;
            }
        } else if (this.m_nMoveDir == MOVE_RIGHT) {
            if (aNewDir != MOVE_UP_RIGHT && aNewDir != MOVE_DOWN_RIGHT) {
                if (aNewDir == MOVE_UP || aNewDir == MOVE_DOWN) {
                    nState = MS_STARTING;
                }
            } else {
                nState = MS_RECYCLE;
            }
        } else if (this.m_nMoveDir == MOVE_UP_LEFT) {
            if (aNewDir != MOVE_UP && aNewDir != MOVE_LEFT) {
                if (aNewDir == MOVE_UP_RIGHT || aNewDir == MOVE_DOWN_LEFT) {
                    nState = MS_STARTING;
                }
            } else {
                nState = MS_RECYCLE;
            }
        } else if (this.m_nMoveDir == MOVE_UP_RIGHT) {
            if (aNewDir != MOVE_UP && aNewDir != MOVE_RIGHT) {
                if (aNewDir == MOVE_UP_LEFT || aNewDir == MOVE_DOWN_RIGHT) {
                    nState = MS_STARTING;
                }
            } else {
                nState = MS_RECYCLE;
            }
        } else if (this.m_nMoveDir == MOVE_DOWN_LEFT) {
            if (aNewDir != MOVE_DOWN && aNewDir != MOVE_LEFT) {
                if (aNewDir == MOVE_UP_LEFT || aNewDir == MOVE_DOWN_RIGHT) {
                    nState = MS_STARTING;
                }
            } else {
                nState = MS_RECYCLE;
            }
        } else if (this.m_nMoveDir == MOVE_DOWN_RIGHT) {
            if (aNewDir != MOVE_DOWN && aNewDir != MOVE_RIGHT) {
                if (aNewDir == MOVE_UP_RIGHT || aNewDir == MOVE_DOWN_LEFT) {
                    nState = MS_STARTING;
                }
            } else {
                nState = MS_RECYCLE;
            }
        }
        return nState;
    }

    /**
     * Used while waiting for the rival's serve. Runs at half the table speed with no stamina
     * effect and no start or stop scaling, and returns the animation to show (20 when standing).
     * For example, MOVE_RIGHT with a table speed of 3000 gives vx 1500, negated for the
     * non-m_bIsOnOut side.
     */
    private int waitReceiveMove(int aDir) {
        int[] coeffVect = {0, 0};
        int nActionType = 20;
        int nFootWork = this.m_nFootwork - 1;
        switch (aDir) {
            case MOVE_UP:
                nActionType = 23;
                coeffVect[1] = -MOVE_FORWARD_SPEED[nFootWork];
                break;
            case MOVE_DOWN:
                nActionType = 24;
                coeffVect[1] = MOVE_BACK_SPEED[nFootWork];
                break;
            case MOVE_RIGHT:
                nActionType = 21;
                coeffVect[0] = MOVE_LEFT_RIGHT_SPEED[nFootWork];
                break;
            case MOVE_LEFT:
                nActionType = 22;
                coeffVect[0] = -MOVE_LEFT_RIGHT_SPEED[nFootWork];
                break;
            case MOVE_UP_RIGHT:
                nActionType = 23;
                coeffVect[0] = MOVE_LEAN_FORWARD_SPEED[nFootWork];
                coeffVect[1] = -MOVE_LEAN_FORWARD_SPEED[nFootWork];
                break;
            case MOVE_DOWN_LEFT:
                nActionType = 24;
                coeffVect[0] = -MOVE_LEAN_BACK_SPEED[nFootWork];
                coeffVect[1] = MOVE_LEAN_BACK_SPEED[nFootWork];
                break;
            case MOVE_UP_LEFT:
                nActionType = 23;
                coeffVect[0] = -MOVE_LEAN_FORWARD_SPEED[nFootWork];
                coeffVect[1] = -MOVE_LEAN_FORWARD_SPEED[nFootWork];
                break;
            case MOVE_DOWN_RIGHT:
                nActionType = 24;
                coeffVect[0] = MOVE_LEAN_BACK_SPEED[nFootWork];
                coeffVect[1] = MOVE_LEAN_BACK_SPEED[nFootWork];
                break;
        }
        int halfVz = (coeffVect[1] * 50) / 100;
        int halfVx = (coeffVect[0] * 50) / 100;
        if (!this.m_bIsOnOut) {
            halfVx = -halfVx;
            halfVz = -halfVz;
        }
        this.m_vx = halfVx;
        this.m_vz = halfVz;
        return nActionType;
    }

    public void move(int aDir, boolean aForce) {
        int act;
        int rightSpeed;
        int leftSpeed;
        // Moves are refused during any strike, in states such as serving, struck or special
        // action, and when the direction repeats unless aForce is set. Callers that need the
        // animation reset for the same direction must pass aForce.
        if (this.m_nStrikeState != 0 || ((this.m_nState != PS_READY && this.m_nState != PS_BALL_STRUCK && this.m_nState != PS_IDLE && this.m_nState != PS_PREPARE_SERVE && this.m_nState != PS_WAIT_RIVAL_SERVE) || (this.m_nMoveDir == aDir && !aForce))) {
            return;
        }
        int animForce = 0;
        if (this.m_nState != PS_PREPARE_SERVE && this.m_nState != PS_WAIT_RIVAL_SERVE) {
            // A forced move jumps straight into the running loop with no start or stop inertia.
            if (aForce) {
                this.m_nMoveState = MS_RECYCLE;
                getMoveInfo(this.m_anTemp1, aDir);
            } else if (this.m_nMoveDir == MOVE_NONE && this.m_nMoveState != MS_STOPPING) {
                this.m_nMoveState = MS_STARTING;
                this.m_nMoveStartFrame = CTennis.InGameTicks - 3;
                getMoveInfo(this.m_anTemp1, aDir);
                animForce = -1;
            } else {
                int nPreState = this.m_nMoveState;
                int iNewState = getMoveState(aDir);
                // While a slide is in progress every change becomes a stop, and a second stop
                // request during that stop is dropped so the slide animation is not restarted.
                if (this.m_bIsSlipping) {
                    iNewState = MS_STOPPING;
                    if (nPreState == MS_STOPPING) {
                        return;
                    }
                }
                this.m_nMoveState = iNewState;
                if (this.m_nMoveState == MS_STOPPING) {
                    // Picks the first inertia bucket whose threshold covers the run length in
                    // ticks. For example, with thresholds 5, 10, 20, 40 and a run of 12 ticks the
                    // index is 2 (HARD_STOP). A run longer than every threshold leaves the index
                    // at 0, and the player restarts in the new direction instead of braking.
                    int nInertiaFrame = CTennis.InGameTicks - this.m_nMoveStartFrame;
                    animForce = -1;
                    // The stopping animation and speed come from the old direction so the player
                    // brakes along the path it was running. Only the ID_INERTIA_FOOT_START case
                    // re-reads the info for the new aDir.
                    getMoveInfo(this.m_anTemp1, this.m_nMoveDir);
                    int nInertiaDistIndex = 0;
                    int i = 0;
                    while (true) {
                        if (i >= INERTIA_FOOT_DIST.length) {
                            break;
                        } else if (nInertiaFrame > INERTIA_FOOT_DIST[i][this.m_nFootwork - 1]) {
                            i++;
                        } else {
                            nInertiaDistIndex = i;
                            break;
                        }
                    }
                    // Only buckets 0 to 3 install custom frame durations. Any other index keeps
                    // the actor's current durations.
                    if (nInertiaDistIndex == ID_INERTIA_FOOT_START || nInertiaDistIndex == ID_INERTIA_FOOT_STOP || nInertiaDistIndex == ID_INERTIA_FOOT_HARD_STOP || nInertiaDistIndex == ID_INERTIA_FOOT_VERY_HARD_STOP) {
                        this.m_actor.m_anFrameDuration = INERTIA_FOOT_FRAMES[CTennis.m_nCourtIndex == 3 ? 2 : CTennis.m_nCourtIndex][nInertiaDistIndex][this.m_nFootwork - 1];
                        if (nInertiaDistIndex == ID_INERTIA_FOOT_START) {
                            this.m_nMoveState = MS_STARTING;
                            getMoveInfo(this.m_anTemp1, aDir);
                        }
                    }
                } else if (this.m_nMoveState == MS_STARTING) {
                    animForce = -1;
                    getMoveInfo(this.m_anTemp1, aDir);
                } else {
                    getMoveInfo(this.m_anTemp1, aDir);
                }
            }
            act = this.m_anTemp1[0];
            this.m_vx = this.m_anTemp1[1];
            this.m_vz = this.m_anTemp1[2];
        } else if (this.m_nState == PS_PREPARE_SERVE) {
            switch (aDir) {
                case MOVE_RIGHT:
                    act = 18;
                    this.m_vz = 0;
                    if (this.m_bIsOnOut) {
                        rightSpeed = MOVE_SERVE_LEFT_RIGHT_SPEED;
                    } else {
                        rightSpeed = -MOVE_SERVE_LEFT_RIGHT_SPEED;
                    }
                    this.m_vx = rightSpeed;
                    break;
                case MOVE_LEFT:
                    act = 19;
                    this.m_vz = 0;
                    if (this.m_bIsOnOut) {
                        leftSpeed = -MOVE_SERVE_LEFT_RIGHT_SPEED;
                    } else {
                        leftSpeed = MOVE_SERVE_LEFT_RIGHT_SPEED;
                    }
                    this.m_vx = leftSpeed;
                    break;
                default:
                    act = 17;
                    this.m_vz = 0;
                    this.m_vx = 0;
                    break;
            }
        } else {
            act = waitReceiveMove(aDir);
        }
        // animForce is -1 on the start and stop transitions and 0 otherwise, and is passed as
        // setSprite's third argument.
        this.m_actor.setSprite(CTennis.getPlayerSprite(this.m_bIsOnOut, this.m_nPlayerIndex, CTennis.kPLAYER_ACTION_SPRITEPACK_NORMAL_ACTION), act, animForce);
        // m_nPreMoveDir keeps the last real direction, so after a stop the slip checks in
        // paintYourself and updateSlipDust can tell whether the run was sideways.
        if (this.m_nMoveDir != MOVE_NONE) {
            this.m_nPreMoveDir = this.m_nMoveDir;
        }
        this.m_nMoveDir = aDir;
    }

    /**
     * Side effects only run on an actual change. Re-entering the current state does nothing, which
     * is why callers such as prepareServe follow it with an explicit move(MOVE_NONE, true).
     */
    public void changeState(int aState) {
        if (this.m_nState != aState) {
            this.m_nState = aState;
            switch (aState) {
                case PS_BALL_STRUCK:
                case PS_SERVE_STRUCK:
                    resetSpeed();
                    return;
                case PS_READY:
                    move(MOVE_NONE, true);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * A swing already in SS_STRIKING is left running and only ready or empty strike data is
     * cleared, so the animation finishes before any queued special action plays.
     */
    public void onDeadBall(int aSpecialActionID, int aSpecialActionDelay) {
        if (this.m_nStrikeState == SS_READY || this.m_nStrikeState == 0) {
            resetStrikeState();
        }
        setSpecialAction(aSpecialActionID, aSpecialActionDelay);
        if (this.m_nType == RB_TYPE_NPC_PLAYER) {
            NpcStop(true);
            move(MOVE_NONE, false);
        }
    }

    /**
     * The attribute bytes are read in the order technique, power, serve power, footwork, control.
     * Each should be 1..5 because all of them are used as table index minus one.
     */
    public void initPlayerAttr(byte[] aPlayerAttr) {
        this.m_nTechnique = aPlayerAttr[0];
        this.m_nPower = aPlayerAttr[1];
        this.m_nServePower = aPlayerAttr[2];
        this.m_nFootwork = aPlayerAttr[3];
        this.m_nControl = aPlayerAttr[4];
    }

    /**
     * Attributes stay within 1..5 and NPC abilities within 0..4. An ability is only shifted when
     * RAND(20, 100) falls below m_nMental; with a mental value of 60, rolls of 20 to 59 pass.
     */
    public void tunePlayerAttrAndAbility(int aTuneBy) {
        this.m_nTechnique = Math.min(5, Math.max(1, this.m_nTechnique + aTuneBy));
        this.m_nPower = Math.min(5, Math.max(1, this.m_nPower + aTuneBy));
        this.m_nServePower = Math.min(5, Math.max(1, this.m_nServePower + aTuneBy));
        this.m_nFootwork = Math.min(5, Math.max(1, this.m_nFootwork + aTuneBy));
        this.m_nControl = Math.min(5, Math.max(1, this.m_nControl + aTuneBy));
        if (this.m_nType == RB_TYPE_NPC_PLAYER) {
            for (int i = 0; i < ABILITY_NUM; i++) {
                if (CGame.RAND(20, 100) < this.m_nMental) {
                    this.m_NPCAbility[i] = Math.min(4, Math.max(0, this.m_NPCAbility[i] + aTuneBy));
                }
            }
            this.m_bSuperMan = true;
        }
    }

    public void resetSpeed() {
        this.m_vx = 0;
        this.m_vy = 0;
        this.m_vz = 0;
        this.m_nMoveState = MS_RECYCLE;
        this.m_nMoveDir = MOVE_NONE;
    }

    /**
     * Sets a velocity that covers the gap in time_mili ms, in units per second. For example, going
     * from x 8000 to 9500 in 250 ms gives vx 1500 * 1000 / 250 = 6000. When time_mili is not
     * positive the target itself is stored as the velocity.
     */
    private void strikeMoveTo(int horizontal_dis, int time_mili) {
        if (time_mili > 0) {
            this.m_vx = ((horizontal_dis - this.m_x) * 1000) / time_mili;
        } else {
            this.m_vx = horizontal_dis;
        }
    }

    private void strikeMoveToZ(int vertical_dis, int time_mili) {
        if (time_mili > 0) {
            this.m_vz = ((vertical_dis - this.m_z) * 1000) / time_mili;
        } else {
            this.m_vz = vertical_dis;
        }
    }

    /**
     * Picks the animation, wind-up movement and strike state for one chance to hit the ball. The
     * strike goes to SS_READY when turnPlayer is set (close x-types 1 and 2, or smash type 1 with
     * x-type 1), and to SS_STRIKING when an immediate swing animation is chosen. x-types come from
     * getPlayerStrikeCondition's distance bands: 1 within 750, 2 up to 1200, 3 up to 1800, 4 up to
     * 2500, 5 up to 3000, 6 up to 3375.
     */
    private void updateStrikeState(int aZType, int aXType, boolean aOnLeft) {
        int anim = -1;
        int turnPlayer = 0;
        int nFrameAdvance = -1;
        int nStrikeMoveTo = 0;
        boolean bRealOnLeft = false;
        int nStrikeMoveToZ = 0;
        this.m_nStrikeReadyMoveTo = 0;
        // aOnLeft is relative to the ball's route. For the player on the far side the court is
        // mirrored, so the real side is flipped. bRealOnLeft is true exactly when m_bIsOnOut
        // equals aOnLeft.
        if ((this.m_bIsOnOut && aOnLeft) || (!this.m_bIsOnOut && !aOnLeft)) {
            bRealOnLeft = true;
        }
        // The late z-type 7 strike reaches toward both the route x and the z of the last
        // strikeable route point, so both strikeMoveTo and strikeMoveToZ run for it.
        if (aZType == 7) {
            anim = 32;
            nStrikeMoveTo = this.m_nXOnBallRoute;
            nStrikeMoveToZ = CTennis.m_ball.m_ballRouteInfo[CTennis.getLastBallPosCanBeStrike()][1];
        } else if (aZType == 1) {
            if (aXType == 1) {
                turnPlayer = 800;
                anim = 18;
                this.m_nStrikeReadyMoveTo = this.m_nXOnBallRoute;
                nFrameAdvance = -2;
            } else if (aXType == 2 && bRealOnLeft == this.m_bLefthand && this.m_bIsStrikeBeforeHitGround) {
                anim = 31;
                nStrikeMoveTo = this.m_nXOnBallRoute + 200;
            }
        } else {
            switch (aXType) {
                case 1:
                case 2:
                    nFrameAdvance = -2;
                    if (aZType == 3 || aZType == 2) {
                        if (aOnLeft) {
                            anim = 14;
                        } else {
                            anim = 15;
                        }
                    } else if (aOnLeft) {
                        anim = 2;
                    } else {
                        anim = 3;
                    }
                    // Close strikes wait 600 ms at most. The ready position is 750 units beside
                    // the route, on the side chosen through bRealOnLeft.
                    turnPlayer = 600;
                    if (bRealOnLeft) {
                        this.m_nStrikeReadyMoveTo = this.m_nXOnBallRoute - 750;
                        break;
                    } else {
                        this.m_nStrikeReadyMoveTo = this.m_nXOnBallRoute + 750;
                        break;
                    }
                // Stretch strikes move 1400 units beside the route. Court 0 uses animations 6 and
                // 7 where other courts use 26 and 27. A z-type with no listed case keeps anim at
                // -1, so the stretch is cancelled.
                case 3:
                    if (aZType == 3) {
                        if (aOnLeft) {
                            if ((CTennis.m_nCourtIndex == 3 ? 2 : CTennis.m_nCourtIndex) == 0) {
                                anim = 6;
                            } else {
                                anim = 26;
                            }
                        } else if ((CTennis.m_nCourtIndex == 3 ? 2 : CTennis.m_nCourtIndex) == 0) {
                            anim = 7;
                        } else {
                            anim = 27;
                        }
                    } else if (aZType == 5 || aZType == 4) {
                        if (aOnLeft) {
                            if ((CTennis.m_nCourtIndex == 3 ? 2 : CTennis.m_nCourtIndex) == 0) {
                                anim = 6;
                            } else {
                                anim = 26;
                            }
                        } else if ((CTennis.m_nCourtIndex == 3 ? 2 : CTennis.m_nCourtIndex) == 0) {
                            anim = 7;
                        } else {
                            anim = 27;
                        }
                    } else if (aZType == 2) {
                        if (aOnLeft) {
                            anim = 10;
                        } else {
                            anim = 11;
                        }
                    } else if (aZType == 6) {
                        anim = aOnLeft ? 10 : 11;
                        if (isBackSingleHand()) {
                            anim = 25;
                        }
                    }
                    if (bRealOnLeft) {
                        nStrikeMoveTo = this.m_nXOnBallRoute - 1400;
                        break;
                    } else {
                        nStrikeMoveTo = this.m_nXOnBallRoute + 1400;
                        break;
                    }
                case 4:
                    if (aZType == 3) {
                        if (aOnLeft) {
                            anim = 8;
                        } else {
                            anim = 9;
                        }
                    } else if (aZType == 5 || aZType == 4) {
                        if (aOnLeft) {
                            anim = 8;
                        } else {
                            anim = 9;
                        }
                    }
                    if (bRealOnLeft) {
                        nStrikeMoveTo = this.m_nXOnBallRoute - 1400;
                        break;
                    } else {
                        nStrikeMoveTo = this.m_nXOnBallRoute + 1400;
                        break;
                    }
                case 5:
                case 6:
                    if (aOnLeft) {
                        if ((CTennis.m_nCourtIndex == 3 ? 2 : CTennis.m_nCourtIndex) == 0) {
                            anim = 6;
                        } else {
                            anim = 26;
                        }
                    } else if ((CTennis.m_nCourtIndex == 3 ? 2 : CTennis.m_nCourtIndex) == 0) {
                        anim = 7;
                    } else {
                        anim = 27;
                    }
                    if (bRealOnLeft) {
                        nStrikeMoveTo = this.m_nXOnBallRoute - 1400;
                        break;
                    } else {
                        nStrikeMoveTo = this.m_nXOnBallRoute + 1400;
                        break;
                    }
            }
        }
        // Neither a swing animation nor a wind-up window was chosen, so no strike is possible from
        // here.
        if (anim == -1 && turnPlayer == 0) {
            resetStrikeState();
            return;
        }
        this.m_nStrikeZType = aZType;
        this.m_nStrikeXType = aXType;
        this.m_bIsStrikeOnRouteLeft = aOnLeft;
        int nReadyLevel = 0;
        if (turnPlayer != 0) {
            // nTimeToZ is the time in ms until the ball reaches the player's z, taken from distance *
            // 1000 / ball vz. Example: 3000 units at vz 15000 gives 200 ms. A negative value means
            // the ball is moving away, and the player then stays out of state 1.
            int dis = (this.m_z - CTennis.m_ball.m_z) * 1000;
            int nTimeToZ = dis / CTennis.m_ball.m_vz;
            this.m_nPlayerPrepareDuration = nTimeToZ;
            if (nTimeToZ >= 0) {
                if (this.m_nType == RB_TYPE_USER_PLAYER) {
                    int keyPress = CTennis.getStrikeChoiceKeyPress();
                    // The user enters SS_READY early by holding a direction key, or once the ball
                    // is within turnPlayer ms. In both cases the ball's z must be above 19900 or
                    // its landing z below 21500.
                    if ((keyPress != -1 || nTimeToZ <= turnPlayer) && (CTennis.m_ball.m_z > 19900 || CTennis.m_ball.m_nPointOfFallZ < 21500)) {
                        this.m_nStrikeState = SS_READY;
                        if (keyPress != -1) {
                            setReturnBallDir(keyPress);
                        }
                        if (CTennis.m_ball.m_nPointOfFallX != -118850) {
                            CTennis.m_ball.m_nPointOfFallLevel = 3;
                        }
                    }
                } else if (nTimeToZ <= turnPlayer) {
                    this.m_nStrikeState = SS_READY;
                }
            }
        } else {
            // An immediate swing starts only when the ball is 1 to 5 frames from the target z. The
            // z-type 7 target sits 100 units short of the last strikeable z on the player's side.
            int nReadyZLevel = this.m_z;
            if (aZType == 7) {
                nReadyZLevel = nStrikeMoveToZ + ((this.m_bIsOnOut ? -1 : 1) * 100);
            }
            nReadyLevel = CTennis.m_ball.computeDesireFrameCountToZ(nReadyZLevel);
            if (nReadyLevel > 0 && nReadyLevel <= 5) {
                this.m_nStrikeState = SS_STRIKING;
                this.m_nLastStrikeAnim = anim;
                if (this.m_nType == RB_TYPE_USER_PLAYER) {
                }
            }
        }
        if (this.m_nStrikeState == 0) {
            return;
        }
        // The key frame is fixed at index 5. At 20 FPS the movement below therefore spans 5 * 1000
        // / 20 = 250 ms.
        this.m_nStrikeFrameIndex = 5;
        this.m_actor.setSprite(CTennis.getPlayerSprite(this.m_bIsOnOut, this.m_nPlayerIndex, CTennis.kPLAYER_ACTION_SPRITEPACK_NORMAL_SHOT), anim, nFrameAdvance);
        resetSpeed();
        this.m_nRacketEffectAnim = -1;
        if (this.m_nStrikeState == SS_STRIKING) {
            this.m_nMaxStrength = STRIKE_READY_FRAMES_B[0].length;
            this.m_nCurrentStrength = STRIKE_READY_FRAMES_B[0].length;
            if (aZType == 7 || aXType != 3) {
                this.m_actor.m_anFrameDuration = null;
                if (nStrikeMoveTo != 0) {
                    strikeMoveTo(nStrikeMoveTo, (this.m_nStrikeFrameIndex * 1000) / CGame.FPS);
                }
                if (nStrikeMoveToZ != 0) {
                    strikeMoveToZ(nStrikeMoveToZ, (this.m_nStrikeFrameIndex * 1000) / CGame.FPS);
                }
            } else {
                // Maps the frames left into a row of STRIKE_READY_FRAMES_B. For example, with 4
                // rows of 6 frames the offset is 6 - 4 + 1 = 3, so 5 frames left selects row 2.
                // The result is clamped to the first and last rows.
                int nReadyFrameEnd = (STRIKE_READY_FRAMES_B[0].length - STRIKE_READY_FRAMES_B.length) + 1;
                this.m_nCurrentStrength = nReadyLevel;
                int index = nReadyLevel - nReadyFrameEnd;
                if (index < 0) {
                    index = 0;
                } else if (index >= STRIKE_READY_FRAMES_B.length) {
                    index = STRIKE_READY_FRAMES_B.length - 1;
                }
                this.m_actor.m_anFrameDuration = STRIKE_READY_FRAMES_B[index];
                if (nStrikeMoveTo != 0) {
                    strikeMoveTo(nStrikeMoveTo, ((index + nReadyFrameEnd) * 1000) / CGame.FPS);
                }
            }
            this.m_nCurrentRealStrength = this.m_nCurrentStrength;
            return;
        }
        this.m_actor.m_anFrameDuration = null;
    }

    /**
     * A repeat count of 1 or more, set by doubleReturnBallDir, selects the alternate animations
     * 12/13 and 20/21. Otherwise the normal ones are used, with the one-handed backhand variants
     * 24 and 25. z-types 1 and 7 have no case and return -1, so callers handle them separately.
     */
    private int getStrikingAnim() {
        int anim = -1;
        if (this.m_nRBChoiceRepeatCount >= 1) {
            switch (this.m_nStrikeZType) {
                case 2:
                    anim = this.m_bIsStrikeOnRouteLeft ? 12 : 13;
                    break;
                case 3:
                    anim = this.m_bIsStrikeOnRouteLeft ? 12 : 13;
                    break;
                case 4:
                case 5:
                    anim = this.m_bIsStrikeOnRouteLeft ? 20 : 21;
                    break;
                case 6:
                    anim = this.m_bIsStrikeOnRouteLeft ? 20 : 21;
                    break;
            }
        } else {
            switch (this.m_nStrikeZType) {
                case 2:
                    anim = this.m_bIsStrikeOnRouteLeft ? 16 : 17;
                    break;
                case 3:
                    anim = this.m_bIsStrikeOnRouteLeft ? 16 : 17;
                    break;
                case 4:
                case 5:
                    anim = this.m_bIsStrikeOnRouteLeft ? 4 : 5;
                    if (isBackSingleHand()) {
                        anim = 24;
                        break;
                    }
                    break;
                case 6:
                    anim = this.m_bIsStrikeOnRouteLeft ? 10 : 11;
                    if (isBackSingleHand()) {
                        anim = 25;
                        break;
                    }
                    break;
            }
        }
        return anim;
    }

    /**
     * True when the player swings one-handed and the stroke is on the side matching the
     * m_bLefthand flag.
     */
    private boolean isBackSingleHand() {
        return this.m_bSinglehand && this.m_bLefthand == this.m_bIsStrikeOnRouteLeft;
    }

    /**
     * Only runs in PS_READY with no strike under way. The result goes into aRetVal as [xType,
     * zType, 1 if struck before the bounce else -1, 1 if on the left else -1], and the method
     * returns false when the route is too far sideways or its zone type is 0.
     */
    public boolean getPlayerStrikeCondition(int[] aRetVal) {
        boolean bRet = false;
        if (this.m_nState != PS_READY || this.m_nStrikeState != 0) {
            bRet = false;
        } else {
            int[][] pRoute = CTennis.m_ball.m_ballRouteInfo;
            int zIndex = 0;
            // Walks the route to the first point that has already passed the player's z (beyond it
            // for m_bIsOnOut, before it otherwise). Entries whose z is not above -118850 are
            // skipped. If none has passed, zIndex ends equal to the route length.
            if (this.m_bIsOnOut) {
                while (true) {
                    if (zIndex >= pRoute.length) {
                        break;
                    } else if (pRoute[zIndex][1] > -118850 && this.m_z < pRoute[zIndex][1]) {
                        break;
                    } else {
                        zIndex++;
                    }
                }
            } else {
                while (true) {
                    if (zIndex >= pRoute.length) {
                        break;
                    } else if (pRoute[zIndex][1] > -118850 && this.m_z > pRoute[zIndex][1]) {
                        break;
                    } else {
                        zIndex++;
                    }
                }
            }
            this.m_nXOnBallRoute = CTennis.m_ball.getXOnBallRoute(this.m_z);
            int nStrikeZType = STRIKE_ZONE_ZTYPE[zIndex];
            // Route points 0 to 4 count as before the bounce.
            boolean bIsStrikeBeforeHitGround = zIndex <= 4;
            boolean bStrikeOnTheLeft = this.m_nXOnBallRoute >= this.m_x;
            if (!this.m_bIsOnOut) {
                if (!bStrikeOnTheLeft) {
                    bStrikeOnTheLeft = true;
                } else {
                    bStrikeOnTheLeft = false;
                }
            }
            int disToStrikeX = Math.abs(this.m_x - this.m_nXOnBallRoute);
            // The ball has not yet passed the player on its route but the player stands within 500
            // of it in x. If the last strikeable point lies within 3200 in z, the late z-type 7
            // strike becomes possible.
            if (zIndex == pRoute.length && disToStrikeX <= STRIKE_X_MARGIN) {
                int lastStrikePos = CTennis.getLastBallPosCanBeStrike();
                if (lastStrikePos > 0 && Math.abs(this.m_z - CTennis.m_ball.m_ballRouteInfo[lastStrikePos][1]) <= 3200) {
                    nStrikeZType = 7;
                }
            }
            if (nStrikeZType != 0) {
                int nXType;
                // Distance bands map to x-types. For example, 1500 units away gives x-type 3 and
                // 800 gives x-type 2, while more than 3375 gives 0, meaning out of reach.
                if (disToStrikeX > 3375) {
                    nXType = 0;
                } else if (disToStrikeX > 3000) {
                    nXType = 6;
                } else if (disToStrikeX > 2500) {
                    nXType = 5;
                } else if (disToStrikeX > 1800) {
                    nXType = 4;
                } else if (disToStrikeX > 1200) {
                    nXType = 3;
                } else if (disToStrikeX > 750) {
                    nXType = 2;
                } else {
                    nXType = 1;
                }
                if (nXType != 0) {
                    bRet = true;
                    aRetVal[0] = nXType;
                    aRetVal[1] = nStrikeZType;
                    aRetVal[2] = bIsStrikeBeforeHitGround ? 1 : -1;
                    aRetVal[3] = bStrikeOnTheLeft ? 1 : -1;
                }
            }
        }
        return bRet;
    }

    /**
     * Called each tick. In PS_READY it first looks for a new strike chance, then drives SS_READY
     * into the swing, counts energy frames while the key is held, and checks for the key release.
     */
    public void updatePlayerStrike() {
        if (this.m_nState == PS_READY) {
            int nOldStrikeState = this.m_nStrikeState;
            if (this.m_nStrikeState == 0) {
                if (getPlayerStrikeCondition(this.m_anTemp1)) {
                    this.m_bIsStrikeBeforeHitGround = this.m_anTemp1[2] == 1;
                    boolean isLeft = this.m_anTemp1[3] == 1;
                    updateStrikeState(this.m_anTemp1[1], this.m_anTemp1[0], isLeft);
                } else {
                    resetStrikeState();
                }
            }
            if (this.m_nStrikeState != 0) {
                if (this.m_nStrikeState == SS_READY) {
                    int nStrikeAnim;
                    int nFrameCountToKF = CTennis.m_ball.computeDesireFrameCountToZ(this.m_z);
                    if (this.m_nStrikeZType == 1) {
                        nStrikeAnim = 19;
                    } else {
                        nStrikeAnim = getStrikingAnim();
                    }
                    byte[][] pReadyFrames = STRIKE_READY_FRAMES_2;
                    int nReadyVariableFrame = 0;
                    // Close strikes of z-type 4 or 5 use STRIKE_READY_FRAMES, where frame 3
                    // absorbs extra waiting time. Other strikes use STRIKE_READY_FRAMES_2, where
                    // frame 0 does.
                    if (this.m_nStrikeXType <= 2 && (this.m_nStrikeZType == 4 || this.m_nStrikeZType == 5)) {
                        pReadyFrames = STRIKE_READY_FRAMES;
                        nReadyVariableFrame = 3;
                    }
                    int nMaxReadyFrames = pReadyFrames.length;
                    // The NPC may only start the swing within a window shortened by the
                    // m_nSettingUI[1] entry of RESPONSE_RETURN_BALL. The user may start at any
                    // time once a direction is chosen.
                    if (this.m_nType == RB_TYPE_NPC_PLAYER) {
                        nMaxReadyFrames -= RESPONSE_RETURN_BALL[CGame.m_nSettingUI[1]];
                    }
                    if (this.m_nType == RB_TYPE_USER_PLAYER || nFrameCountToKF < nMaxReadyFrames) {
                        // A negative frame count means the ball has already passed the player's z,
                        // so the wind-up is dropped.
                        if (nFrameCountToKF < 0) {
                            resetStrikeState();
                            move(MOVE_NONE, true);
                        } else if (nStrikeAnim != -1 && this.m_nReturnBallChoice != -1) {
                            this.m_actor.setSprite(CTennis.getPlayerSprite(this.m_bIsOnOut, this.m_nPlayerIndex, CTennis.kPLAYER_ACTION_SPRITEPACK_NORMAL_SHOT), nStrikeAnim, -1);
                            this.m_nStrikeState = SS_STRIKING;
                            this.m_nLastStrikeAnim = nStrikeAnim;
                            this.m_nEnergyFrameInAF = 0;
                            this.m_nStrikeFrameIndex = 5;
                            this.m_nMaxStrength = pReadyFrames.length - 1;
                            // Strength is the number of frames left until the key frame, clamped
                            // to the table. For example, with 6 rows (maximum 5) and 8 frames
                            // left, row 5 is copied and its variable frame is lengthened by 3, so
                            // the swing still lands on the ball.
                            this.m_nCurrentStrength = nFrameCountToKF;
                            this.m_nCurrentRealStrength = this.m_nCurrentStrength;
                            if (this.m_nCurrentStrength > this.m_nMaxStrength) {
                                this.m_nCurrentStrength = this.m_nMaxStrength;
                                System.arraycopy(pReadyFrames[this.m_nCurrentStrength], 0, m_anStrikeReadyFrame, 0, pReadyFrames[this.m_nCurrentStrength].length);
                                m_anStrikeReadyFrame[nReadyVariableFrame] = (byte) (m_anStrikeReadyFrame[nReadyVariableFrame] + (nFrameCountToKF - this.m_nMaxStrength));
                                this.m_actor.m_anFrameDuration = m_anStrikeReadyFrame;
                            } else {
                                this.m_actor.m_anFrameDuration = pReadyFrames[nFrameCountToKF];
                            }
                            resetSpeed();
                            if (this.m_nStrikeReadyMoveTo != 0) {
                                strikeMoveTo(this.m_nStrikeReadyMoveTo, (nFrameCountToKF * 1000) / CGame.FPS);
                            }
                            // Racket flash animation: 5 or 8 for a smash, and 3, 4, 6 or 7 by side
                            // and stroke side otherwise. returnBall may later shift it by 6 to the
                            // stronger set.
                            if (this.m_nStrikeZType == 1) {
                                if (this.m_bIsOnOut) {
                                    this.m_nRacketEffectAnim = 5;
                                } else {
                                    this.m_nRacketEffectAnim = 8;
                                }
                            } else if (this.m_bIsOnOut) {
                                if (this.m_bIsStrikeOnRouteLeft) {
                                    this.m_nRacketEffectAnim = 3;
                                } else {
                                    this.m_nRacketEffectAnim = 4;
                                }
                            } else if (this.m_bIsStrikeOnRouteLeft) {
                                this.m_nRacketEffectAnim = 6;
                            } else {
                                this.m_nRacketEffectAnim = 7;
                            }
                        }
                    }
                }
                // While the key stays down the energy count grows each tick. At 10 ticks, if the
                // current animation is 4, 5 or 24, it becomes a power shot with a speed-line
                // effect, and the effect starts in full only for the m_bIsOnOut player. Releasing
                // the key ends the effect.
                if (this.m_nStrikeState == SS_STRIKING && this.m_nEnergyFrameInAF >= 0) {
                    if (this.m_nKeyReleaseSequence != 0) {
                        this.m_actorFlashRacket = null;
                        CGame.EndSpeedLineEffect();
                    } else {
                        this.m_nEnergyFrameInAF++;
                        if (this.m_nEnergyFrameInAF == 10) {
                            int nAnim = this.m_actor._anim;
                            if (nAnim == 4 || nAnim == 5 || nAnim == 24) {
                                CTennis.m_bIsPowerShot = true;
                                this.m_actorFlashRacket = new CActor(CTennis.s_sprSpeedLine, 0, 0);
                                this.m_actorFlashRacket.setAlpha(40);
                                if (this.m_bIsOnOut) {
                                    CGame.EndSpeedLineEffect();
                                    CGame.StartSpeedLineEffect(0, 20);
                                }
                                CGame.SetSpeedLineCenterPosition(new int[]{this.m_coordOnScreen[0] + ((this.m_bIsStrikeOnRouteLeft ? 1 : -1) * 16), this.m_coordOnScreen[1] + (nAnim != 4 ? -15 : -30)});
                            }
                        }
                    }
                    // At normal ball speed and within 3 frames of the player's z, the ball is
                    // trimmed so it reaches that z exactly on the frame count.
                    if (CTennis.m_ball.m_speedFactor == 100) {
                        int nFrameCountToZ = CTennis.m_ball.computeDesireFrameCountToZ(this.m_z);
                        if (nFrameCountToZ <= 3) {
                            CTennis.m_ball.trimToReachZ(this.m_z, nFrameCountToZ);
                        }
                    }
                }
                if (this.m_nStrikeState == SS_READY || this.m_nStrikeState == SS_STRIKING) {
                    checkStrikeKeyRelease();
                    return;
                }
                return;
            }
            this.m_nStrikeState = nOldStrikeState;
        }
    }

    /**
     * Scales aSpeed by the technique's entry for how early the key was released relative to the
     * hit. The column is (release - hit) + columnCount - 6, clamped. For example, with 10 columns
     * and a release 2 ticks before the hit the column is 2, and an entry of -15 turns 20000 into
     * 17000.
     */
    private int changeSpeedByReleaseKey(int aSpeed) {
        int nStrikeFrameCount = STRIKE_SPEED_BY_RELEASE_KEY[0].length;
        int nSTFrameIndex = (this.m_nKeyReleaseSequence - this.m_nReturnBallSequence) + nStrikeFrameCount;
        int nTypeChooseFrameIndex = nSTFrameIndex - 5;
        int nSTFrameIndex2 = nTypeChooseFrameIndex - 1;
        if (nSTFrameIndex2 < 0) {
            nSTFrameIndex2 = 0;
        } else if (nSTFrameIndex2 >= nStrikeFrameCount) {
            nSTFrameIndex2 = nStrikeFrameCount - 1;
        }
        return ((STRIKE_SPEED_BY_RELEASE_KEY[this.m_nTechnique - 1][nSTFrameIndex2] + 100) * aSpeed) / 100;
    }

    /**
     * After the ball is already in flight, applies the release-time factor directly to its vx and
     * vz and tells the environment with onReturnBall2. Nothing happens before a release is
     * recorded.
     */
    private void changeBallRouteByReleaseKey() {
        int nTSFrameIndex;
        if (this.m_nKeyReleaseSequence != 0) {
            int nStrikeFrameCount = STRIKE_SPEED_BY_RELEASE_KEY[0].length;
            int nSTFrameIndex = (this.m_nKeyReleaseSequence - this.m_nReturnBallSequence) + nStrikeFrameCount;
            int nTypeChooseFrameIndex = nSTFrameIndex - 5;
            int nSTFrameIndex2 = nTypeChooseFrameIndex - 1;
            if (nSTFrameIndex2 < 0) {
                nTSFrameIndex = 0;
            } else if (nSTFrameIndex2 < nStrikeFrameCount) {
                nTSFrameIndex = nSTFrameIndex2;
            } else {
                nTSFrameIndex = STRIKE_SPEED_BY_RELEASE_KEY[0].length - 1;
            }
            CTennis.m_ball.m_vx = changeSpeedByReleaseKey(CTennis.m_ball.m_vx);
            CTennis.m_ball.m_vz = changeSpeedByReleaseKey(CTennis.m_ball.m_vz);
            this.m_actionEnv.onReturnBall2(this);
        }
    }

    /**
     * Records only the first release for the user's strike. It counts a release of the chosen
     * direction key, or of key 5 when m_nSettingUI[1] is 0 outside training (key 0 otherwise). If
     * the ball has already been hit (PS_BALL_STRUCK1), its flight is adjusted at once; before the
     * hit, the release tick feeds getMaxStrikeSpeed instead.
     */
    public void checkStrikeKeyRelease() {
        if (this.m_nType != RB_TYPE_NPC_PLAYER && this.m_nReturnBallChoice != -1 && this.m_nKeyReleaseSequence == 0) {
            if ((CGame.m_nKeyRelease & NUMBER_TO_KEY_TABLE[this.m_nReturnBallChoice]) != 0 || (CGame.m_nKeyRelease & NUMBER_TO_KEY_TABLE[CGame.m_nSettingUI[1] == 0 && CTennis.m_nTrainingStep == -1 ? 5 : 0]) != 0) {
                this.m_actorFlashRacket = null;
                CGame.EndSpeedLineEffect();
                this.m_nKeyReleaseSequence = CTennis.InGameTicks;
                if (this.m_nState == PS_BALL_STRUCK1) {
                    changeBallRouteByReleaseKey();
                }
            }
        }
    }

    /**
     * Clears any strike and becomes ready for the incoming ball. For the NPC it also restarts the
     * reaction timer and reopens retargeting.
     */
    public void onRivalReturnBall(CPlayer rival) {
        resetStrikeState();
        changeState(PS_READY);
        this.m_nXOnBallRoute = 0;
        if (this.m_nType == RB_TYPE_NPC_PLAYER) {
            this.m_bIsAbandonThisBall = false;
            this.m_lTime = System.currentTimeMillis();
            this.m_nMoveStep = 0;
        }
    }

    /**
     * nInSgn puts the player on its own half and nLeftSgn mirrors the x offset by side and serve
     * side. Receiver 0 stands at the receive gap; the doubles partner (index 1) stands at the
     * second z gap, DOUBLE_POSITION_X_GAP on the opposite side. In doubles the spot becomes the
     * anchor for the NPC's wander.
     */
    public void positionToReceiveServe(boolean aRivalOnRight, int aReceiverIdx) {
        int nInSgn = 1;
        int nLeftSgn = 1;
        if (this.m_bIsOnOut) {
            if (!aRivalOnRight) {
                nLeftSgn = -1;
            }
        } else {
            nInSgn = -1;
            if (aRivalOnRight) {
                nLeftSgn = -1;
            }
        }
        if (aReceiverIdx == 0) {
            setZ((nInSgn * POSITION_SERVE_Z_GAP) + INNER_CENTER_Z);
            setX((nLeftSgn * POSITION_RECEIVE_SERVE_X_GAP) + INNER_CENTER_X);
        } else {
            setZ((nInSgn * POSITION_SERVE_Z_GAP2) + INNER_CENTER_Z);
            setX(INNER_CENTER_X - (nLeftSgn * DOUBLE_POSITION_X_GAP));
        }
        if (CTennis.m_bIsDoubles) {
            this.m_nLastRunToX = this.m_x;
            this.m_nLastRunToZ = this.m_z;
        }
    }

    public void setPos(int px, int pz) {
        setX(px);
        setZ(pz);
    }

    /**
     * Same layout as positionToReceiveServe, except the server uses POSITION_SERVE_X_GAP and the
     * serving partner stands 3615 units across from the centre.
     */
    public void positionServe(boolean aRivalOnRight, int aReceiverIdx) {
        int nInSgn = 1;
        int nLeftSgn = 1;
        if (this.m_bIsOnOut) {
            if (!aRivalOnRight) {
                nLeftSgn = -1;
            }
        } else {
            nInSgn = -1;
            if (aRivalOnRight) {
                nLeftSgn = -1;
            }
        }
        if (aReceiverIdx == 0) {
            setZ((nInSgn * POSITION_SERVE_Z_GAP) + INNER_CENTER_Z);
            setX((nLeftSgn * POSITION_SERVE_X_GAP) + INNER_CENTER_X);
        } else {
            setZ((nInSgn * POSITION_SERVE_Z_GAP2) + INNER_CENTER_Z);
            setX(INNER_CENTER_X - (nLeftSgn * 3615));
        }
        if (CTennis.m_bIsDoubles) {
            this.m_nLastRunToX = this.m_x;
            this.m_nLastRunToZ = this.m_z;
        }
    }

    /**
     * Only receiver 0 waits in PS_WAIT_RIVAL_SERVE; the partner is ready at once. An NPC receiver
     * also picks its serve-move direction, and the doubles switch timer is set to
     * Integer.MAX_VALUE so no side switch is due yet.
     */
    public void prepareToReceiveServe(boolean aRivalOnRight, int aReceiverIdx) {
        if (aReceiverIdx == 0) {
            changeState(PS_WAIT_RIVAL_SERVE);
        } else {
            changeState(PS_READY);
        }
        move(MOVE_NONE, true);
        resetStrikeState();
        resetSpecialAction();
        positionToReceiveServe(aRivalOnRight, aReceiverIdx);
        if (this.m_nType == RB_TYPE_NPC_PLAYER) {
            if (aReceiverIdx == 0) {
                this.m_nStartFrame = CTennis.InGameTicks;
                this.m_nKeyFrame = CGame.RAND(0, 36);
                this.m_nServeMovDir = AI_decideServeMovDir();
            }
            this.m_nDoubleSwitchTimer = Integer.MAX_VALUE;
        }
    }

    /**
     * The server (index 0) enters PS_PREPARE_SERVE, and an NPC server waits a random 12 to 48
     * ticks before updateServe starts choosing energy. The serving partner goes straight to
     * PS_BALL_STRUCK.
     */
    public void prepareServe(boolean aPlayerIsOnRight, int aServerIdx) {
        if (aServerIdx == 0) {
            changeState(PS_PREPARE_SERVE);
        } else {
            changeState(PS_BALL_STRUCK);
        }
        move(MOVE_NONE, true);
        resetStrikeState();
        resetSpecialAction();
        positionServe(aPlayerIsOnRight, aServerIdx);
        if (this.m_nType == RB_TYPE_NPC_PLAYER) {
            if (aServerIdx == 0) {
                this.m_nStartFrame = CTennis.InGameTicks;
                this.m_nKeyFrame = CGame.RAND(12, 48);
            }
            this.m_nDoubleSwitchTimer = Integer.MAX_VALUE;
        }
    }

    public void trainingPrepareReceiveBall() {
        changeState(PS_READY);
        move(MOVE_NONE, true);
        resetStrikeState();
        resetSpecialAction();
        // At training mini-steps 2 to 4 the player keeps the last position from before the ball.
        // Other steps reset to the centre x at the serve depth.
        if (CTennis.m_nTrainingMiniStep <= 1 || CTennis.m_nTrainingMiniStep >= 5) {
            this.m_x = INNER_CENTER_X;
            this.m_z = ((this.m_bIsOnOut ? 1 : -1) * POSITION_SERVE_Z_GAP) + INNER_CENTER_Z;
            return;
        }
        this.m_x = this.m_lastX;
        this.m_z = this.m_lastZ;
    }

    /**
     * Sets the state fields directly, without changeState, so no movement side effects run. With
     * key frame index 3, updateStrike calls trainingThrowBall as soon as the next frame is 4.
     */
    public void startTrainingThrowBall() {
        resetSpeed();
        resetStrikeState();
        this.m_nState = PS_READY;
        this.m_nStrikeState = SS_STRIKING;
        this.m_nStrikeFrameIndex = 3;
        this.m_x = INNER_CENTER_X;
        this.m_z = ((this.m_bIsOnOut ? 1 : -1) * POSITION_SERVE_Z_GAP) + INNER_CENTER_Z;
        this.m_actor.setSprite(CTennis.getPlayerSprite(this.m_bIsOnOut, this.m_nPlayerIndex, CTennis.kPLAYER_ACTION_SPRITEPACK_NORMAL_SHOT), 24, -1);
    }

    /**
     * The training feed always uses half strength (6 of 12) and aims at keypad 4.
     */
    public void trainingThrowBall() {
        this.m_nMaxStrength = 12;
        this.m_nCurrentStrength = this.m_nMaxStrength >> 1;
        this.m_nCurrentRealStrength = this.m_nCurrentStrength;
        this.m_nEnergyFrameInAF = 4;
        setReturnBallDir(4);
        this.m_actionEnv.serveBall();
    }

    public void serveChooseEnergy() {
        // A player with power 4 or more has a thunder chance when RAND(0, 10) returns 0, 1 or 2.
        // The energy bar then runs animation 2 instead of 0.
        this.m_bThunder = this.m_nPower >= 4 && CGame.RAND(0, 10) < 3;
        changeState(PS_SERVE_CHOOSE_ENERGY);
        this.m_actor.setSprite(CTennis.getPlayerSprite(this.m_bIsOnOut, this.m_nPlayerIndex, CTennis.kPLAYER_ACTION_SPRITEPACK_NORMAL_SHOT), 0, -1);
        CTennis.s_animEnergyBar.setSprite(CTennis.s_sprStrengthBar, this.m_bThunder ? 2 : 0, -1);
        resetSpeed();
        this.m_nServePointStartFrame = 0;
        this.m_nServePointStopFrame = 0;
    }

    public void serveTossBall() {
        this.m_nServePointStartFrame = CTennis.InGameTicks;
        changeState(PS_SERVE_TOSS_BALL);
        int frames = CTennis.s_animEnergyBar.m_sprite.GetAFrames(CTennis.s_animEnergyBar._anim);
        // The bar animation rises and then falls. With 15 frames the top strength is (15 + 1) / 2
        // - 1 = 7. Frame 12 reads as 11, and since 11 is above 7 it folds back to 15 - 11 - 1 = 3.
        // A bar that has run out gives 0.
        this.m_nMaxStrength = ((frames + 1) / 2) - 1;
        if (CTennis.s_animEnergyBar.m_bIsOver) {
            this.m_nCurrentStrength = 0;
        } else {
            this.m_nCurrentStrength = CTennis.s_animEnergyBar._cur_frame - 1;
            if (this.m_nCurrentStrength < 0) {
                this.m_nCurrentStrength = 0;
            }
        }
        if (this.m_nCurrentStrength > this.m_nMaxStrength) {
            this.m_nCurrentStrength = (frames - this.m_nCurrentStrength) - 1;
        }
        this.m_nCurrentRealStrength = this.m_nCurrentStrength;
        // A thunder serve needs exact full strength. At full strength the bar switches to its held
        // animation 1 or 3.
        if (this.m_bThunder) {
            this.m_bThunderServe = this.m_nCurrentStrength == this.m_nMaxStrength;
        }
        if (this.m_nCurrentRealStrength <= 7) {
            this.m_actor.setSprite(CTennis.getPlayerSprite(this.m_bIsOnOut, this.m_nPlayerIndex, CTennis.kPLAYER_ACTION_SPRITEPACK_NORMAL_SHOT), 28, -1);
            CAE.CheckAchi(this, 8, true);
        }
        if (this.m_nCurrentStrength == this.m_nMaxStrength) {
            int i = this.m_bThunder ? 3 : 1;
            CTennis.s_animEnergyBar.setSprite(CTennis.s_sprStrengthBar, i, 0);
        }
    }

    /**
     * Picks the serve landing point. The keypad choice is mirrored left to right when serving from
     * the right, two rectangles are built for the area, a random point is taken from one of them,
     * and computeActualPoint maps it onto the real court.
     */
    protected void getServePointOfFall(int[] aRet) {
        int area = getServeAreaChoice();
        if (area > 3) {
            area = 3;
        }
        int returnBallChoice = this.m_nReturnBallChoice;
        if (this.m_bIsServeOnRight) {
            switch (this.m_nReturnBallChoice) {
                case 1:
                case 4:
                case 7:
                    returnBallChoice += 2;
                    break;
                case 3:
                case 6:
                case 9:
                    returnBallChoice -= 2;
                    break;
            }
        }
        computeFallRect(this.m_pointOfFallRect, area, returnBallChoice);
        getRandPointInRect(this.m_pointOfFallRandom[0], this.m_pointOfFallRect[0]);
        getRandPointInRect(this.m_pointOfFallRandom[1], this.m_pointOfFallRect[1]);
        System.arraycopy(this.m_pointOfFallRandom[CGame.RAND(0, 1)], 0, aRet, 0, 2);
        computeActualPoint(aRet);
    }

    /**
     * Serve strike types 3 and 4 always land in area 1. Otherwise the toss duration picks the
     * area. For example, at 6 of 7 strength the threshold drops from 11 to 9, and with
     * m_nSettingUI[1] = 1 the cutoff is 7, so a duration of 8 gives area 3, 5 gives area 2, and 4
     * or less stays area 1.
     */
    protected int getServeAreaChoice() {
        int area = 1;
        if (CTennis.m_ball.m_nStrikeType != 4 && CTennis.m_ball.m_nStrikeType != 3) {
            int areaFrameTwoBegin = 11;
            if (this.m_nCurrentStrength * 100 > this.m_nMaxStrength * 70) {
                areaFrameTwoBegin -= 2;
            }
            int cutoff = areaFrameTwoBegin - (CGame.m_nSettingUI[1] * 2);
            if (this.m_nServePointStartFrame > cutoff) {
                area = 3;
            } else if (this.m_nServePointStartFrame > 4) {
                area = 2;
            }
        }
        return area;
    }

    /**
     * Mirrors x about INNER_CENTER_X for a serve from the right. For the non-m_bIsOnOut server it
     * mirrors x again and z about INNER_CENTER_Z. Two mirrors in x cancel.
     */
    private void computeActualPoint(int[] anpostion) {
        if (this.m_bIsServeOnRight) {
            anpostion[0] = INNER_CENTER_X - (anpostion[0] - INNER_CENTER_X);
        }
        if (!this.m_bIsOnOut) {
            anpostion[0] = INNER_CENTER_X - (anpostion[0] - INNER_CENTER_X);
            anpostion[1] = INNER_CENTER_Z - (anpostion[1] - INNER_CENTER_Z);
        }
    }

    /**
     * rect is [x, z, w, h], and each coordinate is drawn between the edge and the edge plus the
     * size.
     */
    private void getRandPointInRect(int[] out2d, int[] rect) {
        out2d[0] = CGame.RAND(rect[0], rect[0] + rect[2]);
        out2d[1] = CGame.RAND(rect[1], rect[1] + rect[3]);
    }

    /**
     * Builds the two landing rectangles [x, z, w, h] in xzwh2 for a keypad choice. Choice 5 always
     * uses area 1, and with m_nSettingUI[1] = 0 outside training the area is capped at 2.
     */
    private void computeFallRect(int[][] xzwh2, int area, int returnBallChoice) {
        if (CGame.m_nSettingUI[1] == 0 && CTennis.m_nTrainingStep == -1) {
            area = Math.min(area, 2);
        }
        int width1 = 0;
        int width2 = 0;
        int height1 = 0;
        int height2 = 0;
        int x1 = 0;
        int z1 = 0;
        int x2 = 0;
        int z2 = 0;
        if (returnBallChoice == 5) {
            area = 1;
        }
        switch (area) {
            case 1: {
                x1 = 9908;
                z1 = 12900;
                // In area 1 a 3 by 3 grid of 823 by 1000 cells starts at (9908, 12900). For
                // example, choice 6 gives column 6 % 3 - 1 = -1, raised to 2, and row (6 - 1) / 3
                // = 1, which is cell x 11554, z 13900. Both rectangles are the same cell.
                int tempx = (returnBallChoice % 3) - 1;
                if (tempx < 0) {
                    tempx = 2;
                }
                xzwh2[0][0] = x1 + (tempx * 823);
                xzwh2[0][1] = z1 + (((returnBallChoice - 1) / 3) * 1000);
                xzwh2[0][2] = 823;
                xzwh2[0][3] = 1000;
                System.arraycopy(xzwh2[0], 0, xzwh2[1], 0, 4);
                return;
            }
            case 2:
                width1 = 1371;
                width2 = 823;
                height1 = 1000;
                height2 = 1666;
                // The area spans three widths centred on x 11142. For area 2 that is 11142 plus or
                // minus 2056, so the right edge x2 is 13198.
                x1 = 11142 - ((width1 * 3) / 2);
                z1 = 11900;
                x2 = 11142 + ((width1 * 3) / 2);
                z2 = 16900;
                break;
            case 3:
                width1 = 1920;
                width2 = 823;
                height1 = 1400;
                height2 = 2600;
                x1 = 11142 - ((width1 * 3) / 2);
                z1 = 10500;
                x2 = 11142 + ((width1 * 3) / 2);
                z2 = INNER_CENTER_Z;
                break;
        }
        // The case bodies fall through, and each is guarded by its own equality test. Corners 1, 3
        // and 7 give two rectangles of different sizes, filled in after the switch. Edges 2, 4, 6
        // and 8 give one width1 by height1 rectangle copied into both slots. Choice 9 fills its
        // corner after the switch. Any other value leaves the rectangles unchanged.
        switch (returnBallChoice) {
            case 1:
                if (returnBallChoice == 1) {
                    xzwh2[0][0] = x1;
                    xzwh2[0][1] = z1;
                    xzwh2[1][0] = x1;
                    xzwh2[1][1] = z1;
                }
            case 3:
                if (returnBallChoice == 3) {
                    // For area 2 with choice 3: rectangle 0 is at (13198 - 1371, 11900) with size
                    // 1371 by 1000, and rectangle 1 is at (13198 - 823, 11900) with size 823 by
                    // 1666.
                    xzwh2[0][0] = x2 - width1;
                    xzwh2[0][1] = z1;
                    xzwh2[1][0] = x2 - width2;
                    xzwh2[1][1] = z1;
                }
            case 7:
                if (returnBallChoice == 7) {
                    xzwh2[0][0] = x1;
                    xzwh2[0][1] = z2 - height1;
                    xzwh2[1][0] = x1;
                    xzwh2[1][1] = z2 - height2;
                }
                break;
            case 2:
                if (returnBallChoice == 2) {
                    xzwh2[0][0] = x1 + width1;
                    xzwh2[0][1] = z1;
                }
            case 4:
                if (returnBallChoice == 4) {
                    xzwh2[0][0] = x1;
                    xzwh2[0][1] = z1 + height2;
                }
            case 6:
                if (returnBallChoice == 6) {
                    xzwh2[0][0] = x2 - width2;
                    xzwh2[0][1] = z1 + height2;
                }
            case 8:
                if (returnBallChoice == 8) {
                    xzwh2[0][0] = x1 + width1;
                    xzwh2[0][1] = z2 - height1;
                }
                xzwh2[0][2] = width1;
                xzwh2[0][3] = height1;
                System.arraycopy(xzwh2[0], 0, xzwh2[1], 0, 4);
                return;
            case 9:
                break;
            default:
                return;
        }
        if (returnBallChoice == 9) {
            xzwh2[0][0] = x2 - width1;
            xzwh2[0][1] = z2 - height1;
            xzwh2[1][0] = x2 - width2;
            xzwh2[1][1] = z2 - height2;
        }
        xzwh2[0][2] = width1;
        xzwh2[0][3] = height1;
        xzwh2[1][2] = width2;
        xzwh2[1][3] = height2;
    }

    /**
     * Turns keypad 1..9 into a landing point on the other half, laid out like the keypad from the
     * striker's view: 1-3, 4-6 and 7-9 are three rows across the x centre. A strength of -1, which
     * is left by resetStrikeState, counts as 5.
     */
    public void getPointOfFall(int[] anPosition, int iReturnBallKeyNumber) {
        int nReady = this.m_nCurrentRealStrength;
        if (nReady == -1) {
            nReady = 5;
        }
        int nCenterX = INNER_CENTER_X;
        int nLeftGap = STRIKE_X_GAP[this.m_nTechnique - 1];
        int nRightGap = STRIKE_X_GAP[this.m_nTechnique - 1];
        int nHalfCourtWidth = SINGLE_HALF_WIDTH;
        if (CTennis.m_bIsDoubles) {
            nLeftGap += DOUBLE_SINGLE_GAP;
            nRightGap += DOUBLE_SINGLE_GAP;
            nHalfCourtWidth += DOUBLE_SINGLE_GAP;
        }
        // Keeps the base side gaps at least 500 inside the court edges. If that would leave less
        // than 1000, the gap becomes 1000 and the centre moves to 1500 inside that edge.
        if (nCenterX - (nLeftGap + 500) < INNER_CENTER_X - nHalfCourtWidth) {
            nLeftGap = nCenterX - ((INNER_CENTER_X - nHalfCourtWidth) + 500);
            if (nLeftGap < 1000) {
                nLeftGap = 1000;
                nCenterX = (INNER_CENTER_X - nHalfCourtWidth) + 1500;
            }
        } else if (nRightGap + 500 + nCenterX > nHalfCourtWidth + INNER_CENTER_X) {
            nRightGap = ((nHalfCourtWidth + INNER_CENTER_X) - 500) - nCenterX;
            if (nRightGap < 1000) {
                nRightGap = 1000;
                nCenterX = (nHalfCourtWidth + INNER_CENTER_X) - 1500;
            }
        }
        // Each unit of strength widens the sides by the technique's step, capped 250 inside the
        // edges. The doubles width adds DOUBLE_SINGLE_GAP to the half court.
        nLeftGap += STRIKE_X_GAP_STEP[this.m_nTechnique - 1] * nReady;
        if (nCenterX - nLeftGap < (INNER_CENTER_X - nHalfCourtWidth) + 250) {
            nLeftGap = nCenterX - ((INNER_CENTER_X - nHalfCourtWidth) + 250);
        }
        nRightGap += STRIKE_X_GAP_STEP[this.m_nTechnique - 1] * nReady;
        if (nCenterX + nRightGap > (nHalfCourtWidth + INNER_CENTER_X) - 250) {
            nRightGap = ((nHalfCourtWidth + INNER_CENTER_X) - 250) - nCenterX;
        }
        int nSign = 1;
        // For the non-m_bIsOnOut striker the target half is mirrored, so the gaps swap and every
        // offset is negated.
        if (!this.m_bIsOnOut) {
            nSign = -1;
            int nSwapTemp = nLeftGap;
            nLeftGap = nRightGap;
            nRightGap = nSwapTemp;
        }
        // The middle row sits STRIKE_Z_REF from INNER_CENTER_Z. Keys 1 to 3 go a further nZGap1
        // away from INNER_CENTER_Z and keys 7 to 9 come nZGap2 back toward it.
        int nCenterZ = INNER_CENTER_Z - (nSign * STRIKE_Z_REF);
        int nZGap1 = STRIKE_Z_GAP[this.m_nTechnique - 1] + (nReady * STRIKE_Z_STEP1);
        int nZGap2 = STRIKE_Z_GAP[this.m_nTechnique - 1] + (nReady * STRIKE_Z_STEP2);
        switch (iReturnBallKeyNumber) {
            case 1:
                anPosition[0] = nCenterX - (nSign * nLeftGap);
                anPosition[1] = nCenterZ - (nSign * nZGap1);
                break;
            case 2:
                anPosition[0] = nCenterX;
                anPosition[1] = nCenterZ - (nSign * nZGap1);
                break;
            case 3:
                anPosition[0] = (nSign * nRightGap) + nCenterX;
                anPosition[1] = nCenterZ - (nSign * nZGap1);
                break;
            case 4:
                anPosition[0] = nCenterX - (nSign * nLeftGap);
                anPosition[1] = nCenterZ;
                break;
            case 5:
                anPosition[0] = nCenterX;
                anPosition[1] = nCenterZ;
                break;
            case 6:
                anPosition[0] = (nSign * nRightGap) + nCenterX;
                anPosition[1] = nCenterZ;
                break;
            case 7:
                anPosition[0] = nCenterX - (nSign * nLeftGap);
                anPosition[1] = (nSign * nZGap2) + nCenterZ;
                break;
            case 8:
                anPosition[0] = nCenterX;
                anPosition[1] = (nSign * nZGap2) + nCenterZ;
                break;
            case 9:
                anPosition[0] = (nSign * nRightGap) + nCenterX;
                anPosition[1] = (nSign * nZGap2) + nCenterZ;
                break;
            default:
                CGame.ASSERT(false, "no return direction set!");
                break;
        }
        // Keeps the landing z within fixed bands of the target half, at least 250 inside each
        // bound: 6665 to 16550 for m_bIsOnOut strikers and 20050 to 29935 for the others.
        if (this.m_bIsOnOut) {
            if (anPosition[1] + 250 > 16800) {
                anPosition[1] = 16550;
            } else if (anPosition[1] - 250 < 6415) {
                anPosition[1] = 6665;
            }
        } else if (anPosition[1] - 250 < 19800) {
            anPosition[1] = 20050;
        } else if (anPosition[1] + 250 > 30185) {
            anPosition[1] = 29935;
        }
    }

    /**
     * Adds random error to the point where the ball crosses the net for corner and side rows (not
     * keys 4 to 6) outside the serve. Only x-types 3 to 5 have nonzero limits, so close strikes
     * pass unchanged. apPosition[2] is reset to INNER_CENTER_Z.
     */
    private void generatePassNetPoint(int[] apPosition) {
        int x_bias = 0;
        int y_bias = 0;
        if ((this.m_nReturnBallChoice < 4 || this.m_nReturnBallChoice > 6) && this.m_nState != PS_SERVE_STRUCK) {
            int maxUpBias = 0;
            int maxDownBias = 0;
            int maxXBias = 0;
            switch (this.m_nStrikeXType) {
                case 3:
                    maxUpBias = 5;
                    maxDownBias = 40;
                    maxXBias = 4;
                    break;
                case 4:
                    maxUpBias = 5;
                    maxDownBias = 50;
                    maxXBias = 6;
                    break;
                case 5:
                    maxUpBias = 5;
                    maxDownBias = 50;
                    maxXBias = 6;
                    break;
            }
            int nReverse = 0;
            if (this.m_nStrikeXType >= 3) {
                // A late release scales the error. The tick gap from release to hit is capped at
                // 5, and with no release recorded it counts as 1. For example, a gap of 2 draws a
                // scale of 20 to 40.
                int kfr = 1;
                if (this.m_nKeyReleaseSequence != 0) {
                    kfr = this.m_nReturnBallSequence - this.m_nKeyReleaseSequence;
                    if (kfr > 5) {
                        kfr = 5;
                    } else if (kfr <= 0) {
                        kfr = 0;
                    }
                }
                if (kfr > 0) {
                    nReverse = CGame.RAND((kfr - 1) * 20, kfr * 20);
                }
            }
            // For example, x-type 4 with a scale of 30 gives maxDelta 55 * 30 = 1650, so y_bias
            // falls between -1500 and 149, mostly downward. The full x offset of 6 * 30 = 180 goes
            // toward the stroke side.
            int maxDelta = (((maxUpBias + maxDownBias) * 100) * nReverse) / 100;
            if (maxDelta > 0) {
                y_bias = CGame.RAND(0, maxDelta - 1) - (((maxDownBias * 100) * nReverse) / 100);
            }
            int maxXDelta = ((maxXBias * 100) * nReverse) / 100;
            if (this.m_nStrikeXType >= 3) {
                if (maxXDelta > 0) {
                    if ((this.m_bIsOnOut && this.m_bIsStrikeOnRouteLeft) || (!this.m_bIsOnOut && !this.m_bIsStrikeOnRouteLeft)) {
                        x_bias = maxXDelta;
                    } else {
                        x_bias = -maxXDelta;
                    }
                }
            } else if (maxXDelta > 0) {
                if ((this.m_bIsOnOut && this.m_bIsStrikeOnRouteLeft) || (!this.m_bIsOnOut && !this.m_bIsStrikeOnRouteLeft)) {
                    x_bias = CGame.RAND(0, maxXDelta - 1);
                } else {
                    x_bias = -CGame.RAND(0, maxXDelta - 1);
                }
            }
        }
        if (this.m_bIsOnOut) {
        }
        apPosition[0] = apPosition[0] + x_bias;
        apPosition[1] = apPosition[1] + y_bias;
        apPosition[2] = INNER_CENTER_Z;
    }

    /**
     * Returns the speed for calculateInitialVelocity. A serve interpolates between the serve
     * tables by SERVE_SPEED_STRENGTH_PER. Close strikes interpolate by energy frames. Stretch
     * strikes scale the minimum table by control. A key release then applies its factor.
     */
    private int getMaxStrikeSpeed() {
        int nChooseStrikeBallSpeed = 0;
        int nControlIdx = this.m_nControl - 1;
        int nPowerIdx = this.m_nPower - 1;
        if (this.m_nState == PS_SERVE_STRUCK || (CTennis.m_nTrainingStep == 1 && CTennis.getTutMiniStep() == 3)) {
            // Strength is clamped to the table. For example, a minimum of 15000, a maximum of
            // 25000 and an entry of 60 give 15000 + 10000 * 60 / 100 = 21000.
            if (this.m_nCurrentStrength >= SERVE_SPEED_STRENGTH_PER.length) {
                this.m_nCurrentStrength = SERVE_SPEED_STRENGTH_PER.length - 1;
            }
            nChooseStrikeBallSpeed = MIN_SERVE_SPEED[this.m_nServePower - 1] + (((MAX_SERVE_SPEED[this.m_nServePower - 1] - MIN_SERVE_SPEED[this.m_nServePower - 1]) * SERVE_SPEED_STRENGTH_PER[this.m_nCurrentStrength]) / 100);
        } else if (this.m_nStrikeXType == 1 || this.m_nStrikeXType == 2) {
            if (this.m_nStrikeZType == 2 || this.m_nStrikeZType == 6) {
                nChooseStrikeBallSpeed = LOWSMASH_A_SPEED[nPowerIdx];
            } else {
                int nStrikeA_Speed = MAX_STRIKE_V1_SPEED[nPowerIdx];
                int nStrikeB_Speed = MIN_A_STRIKE_V1_SPEED[nPowerIdx];
                if (this.m_nStrikeZType == 4) {
                    nStrikeA_Speed = MAX_STRIKE_2_SPEED[nPowerIdx];
                    nStrikeB_Speed = MIN_A_STRIKE_2_SPEED[nPowerIdx];
                } else if (this.m_nStrikeZType == 1) {
                    nStrikeA_Speed = MAX_SMASH_SPEED[nPowerIdx];
                    nStrikeB_Speed = MIN_A_SMASH_SPEED[nPowerIdx];
                }
                // A lob choice (0) during a strike fixes the speed at 12000, except for smashes.
                // Otherwise 8 energy frames reach the maximum; for example, 4 frames between 10000
                // and 20000 give 15000, and values above the maximum are cut to it.
                if (this.m_nReturnBallChoice == 0 && (this.m_nStrikeState == SS_READY || this.m_nStrikeState == SS_STRIKING) && this.m_nStrikeZType != 1) {
                    nChooseStrikeBallSpeed = 12000;
                } else {
                    nChooseStrikeBallSpeed = nStrikeB_Speed + ((this.m_nEnergyFrameInAF * (nStrikeA_Speed - nStrikeB_Speed)) / 8);
                    if (nChooseStrikeBallSpeed > nStrikeA_Speed) {
                        nChooseStrikeBallSpeed = nStrikeA_Speed;
                    }
                }
            }
        } else {
            // x-types outside 3 to 5 match no case here and keep a speed of 0.
            switch (this.m_nStrikeXType) {
                case 3:
                    if (this.m_nStrikeZType == 4) {
                        nChooseStrikeBallSpeed = (STRIKE_2_B_SPEED_PER[nControlIdx] * MIN_A_STRIKE_2_SPEED[nPowerIdx]) / 100;
                        break;
                    } else if (this.m_nStrikeZType == 2 || this.m_nStrikeZType == 6) {
                        nChooseStrikeBallSpeed = (LOWSMASH_B_SPEED_PER[nControlIdx] * LOWSMASH_A_SPEED[nPowerIdx]) / 100;
                        break;
                    } else {
                        nChooseStrikeBallSpeed = (STRIKE_V1_B_SPEED_PER[nControlIdx] * MIN_A_STRIKE_V1_SPEED[nPowerIdx]) / 100;
                        break;
                    }
                case 4:
                    if (this.m_nStrikeZType == 4) {
                        nChooseStrikeBallSpeed = (STRIKE_2_C_SPEED_PER[nControlIdx] * MIN_A_STRIKE_2_SPEED[nPowerIdx]) / 100;
                        break;
                    } else {
                        nChooseStrikeBallSpeed = (STRIKE_V1_C_SPEED_PER[nControlIdx] * MIN_A_STRIKE_V1_SPEED[nPowerIdx]) / 100;
                        break;
                    }
                case 5:
                    if (this.m_nStrikeZType == 4) {
                        nChooseStrikeBallSpeed = (STRIKE_2_D_SPEED_PER[nControlIdx] * MIN_A_STRIKE_2_SPEED[nPowerIdx]) / 100;
                        break;
                    } else {
                        nChooseStrikeBallSpeed = (STRIKE_V1_D_SPEED_PER[nControlIdx] * MIN_A_STRIKE_V1_SPEED[nPowerIdx]) / 100;
                        break;
                    }
            }
        }
        if (this.m_nKeyReleaseSequence != 0) {
            nChooseStrikeBallSpeed = changeSpeedByReleaseKey(nChooseStrikeBallSpeed);
        }
        return nChooseStrikeBallSpeed;
    }

    /**
     * A lob lands at keypad 2, or at 5 when strength is below half the maximum. For example,
     * strength 1 of 5 gives 5 because 1 < 5 / 2.
     */
    private int getLobReturnBallPos() {
        int nReturnBallPos = 2;
        if (this.m_nCurrentStrength < this.m_nMaxStrength / 2) {
            nReturnBallPos += 3;
        }
        return nReturnBallPos;
    }

    /**
     * Builds the ball's new velocity for a rally shot or serve. It first lets a hard incoming ball
     * cause a mis-hit, then aims at the landing point at the strike's maximum speed, keeps the arc
     * below a height of 10000, adds automatic topspin to slow shots, and finally routes the ball
     * through a perturbed net point.
     */
    private void setBallSpeedByFallPoint() {
        int yAddOffset = 0;
        int pressForce = CGame.RAND(0, this.m_nMaxStrength);
        int ballSpeed = RigidBody.vectorToScalar(CTennis.m_ball.m_vx, CTennis.m_ball.m_vy, CTennis.m_ball.m_vz, 12) / 1000;
        // Mis-hit test: the incoming speed in thousands, minus 10, times a random press force,
        // divided by 10, must beat the current strength. For example, speed 25 and press 4 give 6,
        // which beats strength 3. A control roll and, in the first exchanges only, a 6-in-11 rally
        // roll must also pass. Half of the mis-hits fly off wild; the rest cross the net 500
        // lower.
        if (((ballSpeed - 10) * pressForce) / 10 > this.m_nCurrentStrength && CGame.RAND(0, 5 - this.m_nControl) >= 1 && CGame.RAND(0, 10) >= (CTennis.m_nPointBoutCount > 1 ? 0 : 6)) {
            if (CGame.RAND(0, 1) == 0) {
                setBallFly(false);
                return;
            }
            yAddOffset = -500;
        }
        // Deep choices 7 to 9 also drop the net point by 500 when a random roll under twice the
        // maximum falls below the strength.
        if (CGame.RAND(0, this.m_nMaxStrength * 2) < this.m_nCurrentStrength && this.m_nReturnBallChoice > 6) {
            yAddOffset = -500;
        }
        int[] pPointOfFall = this.m_anTemp1;
        int[] pInitSpeed = this.m_anTemp2;
        CTennis.m_ball.m_ay = 0;
        // Rally shots and the training NPC feed use getPointOfFall, and everything else uses the
        // serve landing. A lob chosen outside an active strike, or during a smash, is turned into
        // key 5.
        if (this.m_nState == PS_READY || (CTennis.m_nTrainingStep != -1 && this.m_nType == RB_TYPE_NPC_PLAYER)) {
            if (this.m_nReturnBallChoice != 0) {
                getPointOfFall(pPointOfFall, this.m_nReturnBallChoice);
            } else if (this.m_nStrikeState != SS_READY && this.m_nStrikeState != SS_STRIKING) {
                setReturnBallDir(5);
                getPointOfFall(pPointOfFall, this.m_nReturnBallChoice);
            } else if (this.m_nStrikeZType == 1) {
                setReturnBallDir(5);
                getPointOfFall(pPointOfFall, this.m_nReturnBallChoice);
            } else {
                getPointOfFall(pPointOfFall, getLobReturnBallPos());
            }
        } else {
            getServePointOfFall(pPointOfFall);
        }
        // Rearranges the point into [x, 0, z], with a height of 0 at landing, as
        // calculateInitialVelocity takes it.
        pPointOfFall[2] = pPointOfFall[1];
        pPointOfFall[1] = 0;
        int nMaxSpeed = getMaxStrikeSpeed();
        CTennis.m_ball.setAngularVelocity(this.m_nSpinSpeed);
        if (CTennis.m_ball.m_nStrikeType == 2) {
            nMaxSpeed = (nMaxSpeed * 90) / 100;
        }
        if (CTennis.m_ball.calculateInitialVelocity(pInitSpeed, pPointOfFall, nMaxSpeed, 1200) >= 0) {
            boolean bTooHigh = false;
            if (pInitSpeed[1] > 0) {
                // Peak height is vy squared over twice the downward acceleration, added to the
                // current y. For example, vy 8000 with 10000 gives 64000000 / 20000 = 3200 above
                // the ball.
                int highestPointY = (int) (((long) pInitSpeed[1] * pInitSpeed[1]) / ((-((CTennis.m_ball.m_ay + CTennis.m_ball.m_aRobince) - 10000)) << 1) + CTennis.m_ball.m_y);
                if (highestPointY > 10000) {
                    // the arc peaks too high: fall back to the plain trajectory
                    bTooHigh = true;
                    // nMaxSpeed drops to 0 only when the second calculation succeeds. Otherwise
                    // the fallback below recomputes the same thing.
                    if (CTennis.m_ball.calculateInitialVelocity(pInitSpeed, pPointOfFall, nMaxSpeed, 0) >= 0) {
                        nMaxSpeed = 0;
                        CTennis.m_ball.m_vx = pInitSpeed[0];
                        CTennis.m_ball.m_vy = pInitSpeed[1];
                        CTennis.m_ball.m_vz = pInitSpeed[2];
                    }
                }
            }
            if (!bTooHigh) {
                // For plain shots that reach under 90 percent of the maximum speed, extra downward
                // acceleration is added in proportion to the shortfall and the shot is recomputed.
                // For example, 70 percent gives 30 * -25000 / 100 = -7500, and 50 percent outside
                // type 3 is doubled to -25000.
                if (!(CTennis.m_ball.m_nStrikeType == 2 || CTennis.m_ball.m_nStrikeType == 5 || CTennis.m_ball.m_nStrikeType == 4)) {
                    int realSpeed = RigidBody.vectorToScalar(pInitSpeed[0], pInitSpeed[1], pInitSpeed[2], 10);
                    int realPer = (realSpeed * 100) / nMaxSpeed;
                    if (realPer < 90) {
                        if (realPer <= 60 && CTennis.m_ball.m_nStrikeType != 3) {
                            CTennis.m_ball.m_ay = (((100 - realPer) * m_nMaxAutoSpinA) / 100) << 1;
                        } else {
                            CTennis.m_ball.m_ay = ((100 - realPer) * m_nMaxAutoSpinA) / 100;
                        }
                        CTennis.m_ball.calculateInitialVelocity(pInitSpeed, pPointOfFall, nMaxSpeed, 1200);
                    }
                }
                // A lob-type shot must peak at 6000 or more. A lower arc is recomputed with ay
                // -5000 through the overload that takes a height.
                if (CTennis.m_ball.m_nStrikeType == 5) {
                    int highestPointY2 = (int) (((long) pInitSpeed[1] * pInitSpeed[1]) / ((-((CTennis.m_ball.m_ay + CTennis.m_ball.m_aRobince) - 10000)) << 1) + CTennis.m_ball.m_y);
                    if (highestPointY2 < 6000) {
                        CTennis.m_ball.m_ay = -5000;
                        CTennis.m_ball.calculateInitialVelocity(pInitSpeed, 6000, pPointOfFall, 1200);
                    }
                }
                // The final velocity is solved through the perturbed net point, using the flight
                // time the first calculation left in pInitSpeed[3]. If no solution exists an
                // exception is thrown.
                CTennis.m_ball.calculateCoordOnNet(this.m_anTemp3, pInitSpeed);
                generatePassNetPoint(this.m_anTemp3);
                this.m_anTemp3[1] = this.m_anTemp3[1] + yAddOffset;
                if (CTennis.m_ball.calculateInitialVelocity(this.m_anTemp3, pInitSpeed[3]) < 0) {
                    throw new IllegalArgumentException("time is not avalibale");
                }
                nMaxSpeed = 0;
            }
        }
        if (nMaxSpeed != 0) {
            CTennis.m_ball.calculateInitialVelocity(pInitSpeed, pPointOfFall, nMaxSpeed, 0);
            CTennis.m_ball.m_vx = pInitSpeed[0];
            CTennis.m_ball.m_vy = pInitSpeed[1];
            CTennis.m_ball.m_vz = pInitSpeed[2];
        }
        CTennis.m_ball.getVelocity(pInitSpeed);
        if ((this.m_bIsOnOut && CTennis.m_ball.m_z <= this.m_z) || this.m_bIsOnOut || CTennis.m_ball.m_z < this.m_z) {
        }
    }

    /**
     * Sends the ball off wildly after a mis-hit: upward at 7000, at 20000 to 24000 in z with the
     * sign set by side, and sideways at 5000 toward the stroke side only when aFlyLeftRight is
     * set. All accelerations are cleared first.
     */
    private void setBallFly(boolean aFlyLeftRight) {
        int nLR = 1;
        int nOnOut = 1;
        if (this.m_bIsOnOut) {
            nOnOut = -1;
            if (!this.m_bIsStrikeOnRouteLeft) {
                nLR = -1;
            }
        } else if (this.m_bIsStrikeOnRouteLeft) {
            nLR = -1;
        }
        CTennis.m_ball.m_ax = 0;
        CTennis.m_ball.m_ay = 0;
        CTennis.m_ball.m_az = 0;
        if (!aFlyLeftRight) {
            nLR = 0;
        }
        CTennis.m_ball.m_vx = nLR * 5000;
        CTennis.m_ball.m_vy = 7000;
        int nHighBias = 20000 + (CGame.RAND(0, 4) * 1000);
        CTennis.m_ball.m_vz = nHighBias * nOnOut;
    }

    /**
     * The ball physics helpers work on CTennis.m_ball, so a different body is swapped in for the
     * calculation and the original is put back afterwards. Outside serves, a stretch of x-type 5
     * flies off wild when RAND(1, 100) is below 50.
     */
    public void setBallRoute(RigidBody aFlying) {
        RigidBody pOriTemp = null;
        if (aFlying != CTennis.m_ball) {
            pOriTemp = CTennis.m_ball;
            CTennis.m_ball = aFlying;
        }
        if (this.m_nState != PS_SERVE_STRUCK && this.m_nStrikeXType == 5 && CGame.RAND(1, 100) < 50) {
            setBallFly(true);
        } else {
            setBallSpeedByFallPoint();
        }
        aFlying.m_nStrikeCombSpeed = RigidBody.vectorToScalar(aFlying.m_vx, aFlying.m_vy, aFlying.m_vz, 12);
        // Keeps this shot's types, choice and position for the NPC logic and the achievements,
        // which read them after resetStrikeState has cleared the live values.
        this.m_nLastStrikeZType = this.m_nStrikeZType;
        this.m_nLastStrikeXType = this.m_nStrikeXType;
        this.m_nLastReturnBallChoice = this.m_nReturnBallChoice;
        this.m_nLastRBChoiceRepeatCount = this.m_nRBChoiceRepeatCount;
        this.m_nStrikePosX = this.m_x;
        this.m_nStrikePosZ = this.m_z;
        CTennis.m_bIsPowerShot = false;
        aFlying.m_nBallHitGroundTime = 0;
        if (pOriTemp != null) {
            CTennis.m_ball = pOriTemp;
        }
    }

    public void serveBall() {
        CGame.StopSound(-1);
        this.m_anTemp1[0] = this.m_x;
        // The ball starts at the player's position at height 3000 when the current animation is 0
        // and 1000 otherwise. The training NPC releases it 1000 to the side of its racket hand.
        this.m_anTemp1[1] = this.m_actor._anim == 0 ? 3000 : 1000;
        this.m_anTemp1[2] = this.m_z;
        if (CTennis.m_nTrainingStep != -1 && this.m_nType == RB_TYPE_NPC_PLAYER) {
            this.m_anTemp1[0] = this.m_x + ((this.m_bLefthand ? -1 : 1) * 1000);
            this.m_anTemp1[1] = 1000;
        }
        CTennis.m_ball.init(this.m_anTemp1, null, null);
        if (CTennis.m_ball.m_nStrikeType == 5) {
            CTennis.m_ball.m_nStrikeType = 0;
        }
        // The state must be PS_SERVE_STRUCK before setBallRoute, because both the landing choice
        // and the speed calculation branch on it.
        changeState(PS_SERVE_STRUCK);
        setBallRoute(CTennis.m_ball);
        if (this.m_bThunderServe && this.m_bThunder) {
            CGame.initSPEPause(3);
        } else {
            CGame.PlaySound(3, false);
        }
        // A serve by anyone other than the user clears the user's thunder flag, so npcReturnBall's
        // skip only applies to the user's own thunder serve.
        if (this != CTennis.m_userPlayer) {
            CTennis.m_userPlayer.m_bThunderServe = false;
        }
        resetStrikeState();
        this.m_bIsGoodReturn = false;
        if (this.m_nType == RB_TYPE_NPC_PLAYER) {
            CTennis.m_userPlayer.m_nPlayerPrepareDuration = 0;
        }
    }

    /**
     * The partner hit the ball, so this player leaves the strike and returns to PS_BALL_STRUCK.
     */
    public void onPalReturnBall() {
        if (this.m_nType == RB_TYPE_NPC_PLAYER) {
            this.m_lTime = System.currentTimeMillis();
            this.m_nMoveStep = 0;
        }
        changeState(PS_BALL_STRUCK);
        if (this.m_nStrikeState != 0) {
            resetStrikeState();
            move(MOVE_NONE, true);
        }
    }

    /**
     * Performs the hit at the key frame. The NPC always counts as releasing at the hit. The user
     * does so when m_nSettingUI[1] is 1 or lower, or in training, provided no release was recorded
     * (in training a recorded release is overwritten). The state changes to PS_BALL_STRUCK1 only
     * after setBallRoute, because the rally branch there requires PS_READY.
     */
    protected void returnBall() {
        this.m_nReturnBallSequence = CTennis.InGameTicks;
        if (this.m_nType == RB_TYPE_NPC_PLAYER) {
            this.m_nKeyReleaseSequence = CTennis.InGameTicks;
        } else if ((CGame.m_nSettingUI[1] <= 1 || CTennis.m_nTrainingStep != -1) && (this.m_nKeyReleaseSequence == 0 || CTennis.m_nTrainingStep != -1)) {
            this.m_nKeyReleaseSequence = CTennis.InGameTicks;
        }
        CTennis.m_ball.setSpeedFactor(100);
        setBallRoute(CTennis.m_ball);
        changeState(PS_BALL_STRUCK1);
        if (this.m_nType == RB_TYPE_USER_PLAYER) {
        }
        this.m_actionEnv.onReturnBall(this);
        if (this.m_nKeyReleaseSequence != 0 && (CTennis.s_nBallDeadReason & 8) == 0) {
            this.m_actionEnv.onReturnBall2(this);
        }
        if (this.m_nType == RB_TYPE_NPC_PLAYER) {
            this.m_lTime = System.currentTimeMillis();
            this.m_nMoveStep = 0;
        }
        // A full-energy hit (8 or more frames) released no more than one tick before the ball, or
        // not released at all, moves the racket flash from 3..8 to the stronger 9..14.
        // updateStrike then plays the louder sound for it.
        if (this.m_nRacketEffectAnim >= 0 && this.m_nEnergyFrameInAF >= 8 && (this.m_nKeyReleaseSequence == 0 || this.m_nReturnBallSequence - this.m_nKeyReleaseSequence <= 1)) {
            this.m_nRacketEffectAnim += 6;
        }
        if (this.m_nType == RB_TYPE_NPC_PLAYER) {
            CTennis.m_userPlayer.m_nPlayerPrepareDuration = 0;
        }
    }

    /**
     * The racket trail is drawn behind the m_bIsOnOut player and in front of the other. The return
     * value is the actor's update result, and callers treat -1 as the end of the animation.
     */
    private int paintPlayer() {
        if (this.m_bIsOnOut) {
            drawHitRacket();
        }
        this.m_actor.m_sprite.SetCurrentPalette(this.m_nPaletteIndex);
        int updateRet = this.m_actor.update(this.m_coordOnScreen[0], this.m_coordOnScreen[1]);
        if (CTennis.m_nGameType == RB_TYPE_TENNIS_GAME && CGame.m_nSettingUI[4] == 0) {
            CGame.gfx_drawDust(this, s_bSlipLeft);
        }
        if (this.m_coordOnScreen[0] < 0 || this.m_coordOnScreen[0] > CGame.SCREEN_W) {
            drawPlayerOutIndication();
        }
        if (!this.m_bIsOnOut) {
            drawHitRacket();
        }
        return updateRet;
    }

    /**
     * The player is off screen, so an edge marker is drawn at the clamped x: frames 5 and 6 for
     * the NPC, 7 and 8 for the user.
     */
    private void drawPlayerOutIndication() {
        int nX = this.m_coordOnScreen[0];
        int nY = this.m_coordOnScreen[1] - 10;
        int nFrame = -1;
        if (nX < 0) {
            nX = 0;
            if (this.m_nType == RB_TYPE_NPC_PLAYER) {
                nFrame = 5;
            } else {
                nFrame = 7;
            }
        } else if (this.m_coordOnScreen[0] > CGame.SCREEN_W) {
            nX = CGame.SCREEN_W;
            if (this.m_nType == RB_TYPE_NPC_PLAYER) {
                nFrame = 6;
            } else {
                nFrame = 8;
            }
        }
        if (nFrame != -1) {
            CGame.spr_ingameInterface.PaintFrame(CGame.s_g, nFrame, nX, nY, 0, 0, 0);
        }
    }

    /**
     * The current choice and repeat count are copied into the last-* fields before being cleared
     * to -1. Strength fields also become -1, which getPointOfFall reads as strength 5.
     */
    public void resetStrikeState() {
        this.m_nStrikeState = 0;
        this.m_nStrikeXType = 0;
        this.m_nStrikeZType = 0;
        this.m_nSpinSpeed = 0;
        this.m_bIsStrikeOnRouteLeft = false;
        this.m_nKeyReleaseSequence = 0;
        this.m_nLastReturnBallChoice = this.m_nReturnBallChoice;
        this.m_nLastRBChoiceRepeatCount = this.m_nRBChoiceRepeatCount;
        this.m_nReturnBallChoice = -1;
        this.m_nRBChoiceRepeatCount = -1;
        this.m_nMaxStrength = -1;
        this.m_nCurrentStrength = -1;
        this.m_nCurrentRealStrength = -1;
        this.m_nEnergyFrameInAF = -1;
        this.m_actorFlashRacket = null;
        CGame.EndSpeedLineEffect();
    }

    /**
     * Paints the swing and acts on it frame by frame. At the frame after the key frame it stops
     * the player, slides wide strikes past the route, and calls returnBall if the ball is really
     * there. It also plays hit sounds and the racket flash, auto-releases for the m_bIsOnOut
     * player, and cleans up when the animation ends.
     */
    private void updateStrike() {
        int nNextFrameIndex = this.m_actor.getNextFrameIndex();
        boolean isSlice = CTennis.m_ball.m_nStrikeType == 2;
        if (this.m_nStrikeState == SS_STRIKING && nNextFrameIndex == this.m_nStrikeFrameIndex + 1) {
            resetSpeed();
            int slideX = 0;
            switch (this.m_nStrikeXType) {
                case 3:
                    slideX = 200;
                    break;
                case 4:
                    slideX = STRIKE_MIN_X_GAP;
                    break;
                case 5:
                case 6:
                    slideX = STRIKE_MIN_X_GAP;
                    break;
            }
            if (slideX != 0) {
                // The slide lasts the time between the key frame and the end of the animation,
                // both converted from getFrameDistance frames to ms.
                int timeMs = ((this.m_actor.getFrameDistance(-1) * 1000) / CGame.FPS) - ((this.m_actor.getFrameDistance(this.m_nStrikeFrameIndex) * 1000) / CGame.FPS);
                if ((this.m_bIsOnOut && this.m_bIsStrikeOnRouteLeft) || (!this.m_bIsOnOut && !this.m_bIsStrikeOnRouteLeft)) {
                    strikeMoveTo(this.m_nXOnBallRoute + slideX, timeMs);
                } else {
                    strikeMoveTo(this.m_nXOnBallRoute - slideX, timeMs);
                }
            }
            if (CTennis.m_nTrainingStep != -1 && this.m_nType == RB_TYPE_NPC_PLAYER) {
                trainingThrowBall();
            } else {
                if (this.m_nStrikeXType != 6 && this.m_nState == PS_READY && this.m_nReturnBallChoice != -1) {
                    int ballZ = CTennis.m_ball.m_z;
                    int dis = ballZ - this.m_z;
                    int vz = CTennis.m_ball.m_vz;
                    // Close x-types 1 and 2 always hit. The others only hit when the ball moves
                    // toward the player and is within 800 z. For example, an m_bIsOnOut player at
                    // z 20500 hits a ball at 20000 moving at vz 15000.
                    if (this.m_nStrikeXType != 2 && this.m_nStrikeXType != 1 && (!this.m_bIsOnOut || vz <= 0 || dis >= 800) && (this.m_bIsOnOut || vz >= 0 || dis <= -800)) {
                        this.m_nRacketEffectAnim = -1;
                    } else {
                        returnBall();
                    }
                } else {
                    this.m_nRacketEffectAnim = -1;
                }
            }
        }
        // Painting order depends on the side: the far player is drawn before the effects and the
        // m_bIsOnOut player after them.
        if (!this.m_bIsOnOut) {
            paintPlayer();
        }
        if (this.m_actorFlashRacket != null) {
            CGame.DrawSpeedLineEffect(CGame.s_g);
            this.m_actorFlashRacket.update(CGame.se_speedLineCenterPosition[0], CGame.se_speedLineCenterPosition[1]);
        }
        if (this.m_nState == PS_BALL_STRUCK1 && nNextFrameIndex == this.m_nStrikeFrameIndex + 1 && !this.m_actor.m_bIsFreezed) {
            if (isSlice) {
                CGame.PlaySound(2, false);
            } else if (CTennis.m_ball.m_nStrikeType == 5) {
                CGame.PlaySound(4, false);
            } else {
                switch (this.m_nRacketEffectAnim) {
                    case -1:
                        CGame.PlaySound(2, false);
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        CGame.PlaySound(5, false);
                        break;
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                        CGame.PlaySound(6, false);
                        break;
                    default:
                        break;
                }
            }
        }
        // The flash covers two frames: frame 0 of its animation right after the key frame, then
        // frame 1, after which it is cleared.
        if (this.m_nRacketEffectAnim != -1) {
            if (nNextFrameIndex == this.m_nStrikeFrameIndex + 1) {
                CTennis.s_sprBall.PaintAFrame(CGame.s_g, this.m_nRacketEffectAnim, 0, this.m_coordOnScreen[0], this.m_coordOnScreen[1]);
            } else if (nNextFrameIndex == this.m_nStrikeFrameIndex + 2) {
                CTennis.s_sprBall.PaintAFrame(CGame.s_g, this.m_nRacketEffectAnim, 1, this.m_coordOnScreen[0], this.m_coordOnScreen[1]);
                this.m_nRacketEffectAnim = -1;
            }
        }
        if (this.m_bIsOnOut) {
            paintPlayer();
        }
        if (this.m_bIsOnOut && (this.m_nState == PS_BALL_STRUCK || this.m_nState == PS_BALL_STRUCK1)) {
            // If the m_bIsOnOut player has not released by the key frame plus
            // MAX_RELEASE_KEY_FRAME_COUNT_AFTER_KF, or by the end of the animation, a release one
            // tick ahead is recorded and applied to the ball in flight.
            if (this.m_nKeyReleaseSequence == 0 && (nNextFrameIndex == -1 || nNextFrameIndex == this.m_nStrikeFrameIndex + MAX_RELEASE_KEY_FRAME_COUNT_AFTER_KF)) {
                this.m_nKeyReleaseSequence = CTennis.InGameTicks + 1;
                changeBallRouteByReleaseKey();
            }
        }
        // End of the swing: normal ball speed is restored, achievements are checked, and the
        // player returns to PS_BALL_STRUCK standing. If a special action was queued while idle,
        // that action plays instead.
        if (nNextFrameIndex == -1) {
            this.m_actor.m_anFrameDuration = null;
            CTennis.m_ball.setSpeedFactor(100);
            this.m_nRacketEffectAnim = -1;
            if (this.m_nState == PS_IDLE && this.m_nNextSpecialActionID != -1) {
                resetStrikeState();
                doNextSpecialAction();
                return;
            }
            if ((this.m_nLastStrikeZType == 3 || this.m_nLastStrikeZType == 5 || this.m_nLastStrikeZType == 4) && this.m_nLastStrikeXType == 3) {
                CAE.CheckAchi(this, this.m_bLefthand == this.m_bIsStrikeOnRouteLeft ? 10 : 9, true);
            }
            CAE.CheckAchi(this, 12, this.m_nLastStrikeAnim == 31);
            CAE.saveAchievement();
            resetStrikeState();
            changeState(PS_BALL_STRUCK);
            move(MOVE_NONE, true);
        }
    }

    /**
     * Only the first call records the stop tick, so both the NPC's timer and the end of the toss
     * can call it safely.
     */
    public void serveChooseOffset() {
        if (this.m_nServePointStopFrame == 0) {
            this.m_nServePointStopFrame = CTennis.InGameTicks;
        }
    }

    /**
     * Runs the queued special action and clears the queue. The queue must not be empty.
     */
    private void doNextSpecialAction() {
        CGame.ASSERT(this.m_nNextSpecialActionID != -1, "no special action specified!");
        changeState(PS_SPECIAL_ACTION);
        doSpecialAction(this.m_nNextSpecialActionID);
        resetSpecialAction();
    }

    /**
     * Called when a non-swing animation ends. A start becomes the running loop. A stop ends in
     * either a start in the current direction or standing. If the stop was a slide, a slip mark is
     * recorded and dust is enabled for the user.
     */
    private void manageMove() {
        if (this.m_nMoveState == MS_STARTING || this.m_nMoveState == MS_STOPPING) {
            int nLoopFrameIndex = 0;
            if (this.m_nMoveState == MS_STARTING) {
                this.m_nMoveState = MS_RECYCLE;
            } else if (this.m_nMoveState == MS_STOPPING) {
                if (this.m_nMoveDir != MOVE_NONE) {
                    this.m_nMoveState = MS_STARTING;
                } else {
                    this.m_nMoveState = MS_RECYCLE;
                    this.m_actor.m_anFrameDuration = null;
                }
                if (this.m_bIsSlipping) {
                    CTennis.project3DTo2D(this.m_anTemp1, this.m_x, this.m_y, this.m_z);
                    CTennis.project2D2Logical(this.m_anTemp1);
                    addSlipTrace(this.m_anTemp1[0], this.m_anTemp1[1], this.m_vx);
                    if (this == CTennis.m_userPlayer) {
                        if (CTennis.m_nGameType == RB_TYPE_TENNIS_GAME && CGame.m_nSettingUI[4] == 0) {
                            this.m_bIsShowDust = true;
                        }
                    }
                }
                this.m_bIsSlipping = false;
                nLoopFrameIndex = -1;
            }
            getMoveInfo(this.m_anTemp1, this.m_nMoveDir);
            this.m_actor.setSprite(CTennis.getPlayerSprite(this.m_bIsOnOut, this.m_nPlayerIndex, CTennis.kPLAYER_ACTION_SPRITEPACK_NORMAL_ACTION), this.m_anTemp1[0], nLoopFrameIndex);
            this.m_vx = this.m_anTemp1[1];
            this.m_vz = this.m_anTemp1[2];
            return;
        }
        move(MOVE_NONE, true);
    }

    public void paintYourself(int aX, int aY) {
        this.m_coordOnScreen[0] = aX;
        this.m_coordOnScreen[1] = aY;
        paintYourself();
    }

    private void drawEnergyBar() {
        int F_nMinEnergyBarGap = 30;
        int F_nEnergyBarGapFromPlayer = 20;
        int nFlag = 1;
        if (this.m_coordOnScreen[0] > CGame.SCREEN_W - F_nMinEnergyBarGap) {
            nFlag = -1;
        }
        CTennis.s_animEnergyBar.update(this.m_nType == RB_TYPE_USER_PLAYER ? CGame.s_g : null, this.m_coordOnScreen[0] + (nFlag * F_nEnergyBarGapFromPlayer), this.m_coordOnScreen[1]);
        if (this.m_nType == RB_TYPE_USER_PLAYER && CTennis.s_animEnergyBar._anim == (this.m_bThunder ? 3 : 1)) {
            int ctrX = this.m_coordOnScreen[0] + (nFlag * F_nEnergyBarGapFromPlayer) + 1;
            int ctrY = this.m_coordOnScreen[1] - (this.m_bThunder ? 55 : 49);
            CGame.s_sprFontMini.DrawString(CGame.s_g, CGame.GetString(0, 245), ctrX, ctrY, 272);
        }
    }

    /**
     * Chooses by state what to paint each frame. Swings go through updateStrike. Serve stages
     * drive the energy bar and the toss. When any other animation ends, manageMove or the queued
     * special action take over.
     */
    public void paintYourself() {
        if (this.m_nState == PS_BALL_STRUCK1 || this.m_nStrikeState == SS_STRIKING) {
            updateStrike();
        } else if (this.m_nState == PS_SERVE_CHOOSE_ENERGY) {
            this.m_actor.SetCurrentFrame(0, false);
            paintPlayer();
            drawEnergyBar();
        } else if (this.m_nState == PS_SERVE_TOSS_BALL) {
            // While the base bar animation runs during the toss and is not frozen, the bar is
            // stepped back one frame on every paint.
            if (CTennis.s_animEnergyBar._anim == (this.m_bThunder ? 2 : 0) && !CTennis.s_animEnergyBar.m_bIsFreezed) {
                CTennis.s_animEnergyBar.SetCurrentFrame(CTennis.s_animEnergyBar._cur_frame - 1, false);
            }
            drawEnergyBar();
            // At the end of the toss animation the toss duration replaces the start tick (see
            // getServeAreaChoice), the ball is served, and the follow-through starts: animation 1
            // after animation 0, and 29 otherwise.
            if (paintPlayer() == -1) {
                serveChooseOffset();
                this.m_nServePointStartFrame = this.m_nServePointStopFrame - this.m_nServePointStartFrame;
                this.m_actionEnv.serveBall();
                int nTossAnim = 29;
                if (this.m_actor._anim == 0) {
                    nTossAnim = 1;
                }
                this.m_actor.setSprite(CTennis.getPlayerSprite(this.m_bIsOnOut, this.m_nPlayerIndex, CTennis.kPLAYER_ACTION_SPRITEPACK_NORMAL_SHOT), nTossAnim, -1);
            }
        } else if (this.m_nState == PS_SERVE_STRUCK) {
            if (paintPlayer() == -1) {
                changeState(PS_BALL_STRUCK);
                move(MOVE_NONE, true);
            }
        } else if (paintPlayer() == -1) {
            if (this.m_nStrikeState != 0) {
                resetStrikeState();
                this.m_actor.m_anFrameDuration = null;
                CTennis.m_ball.setSpeedFactor(100);
                this.m_nRacketEffectAnim = -1;
                resetSpeed();
            }
            // A dead ball stops forward drift once animation 1 has ended.
            if (this.m_vz != 0 && CTennis.s_nBallDeadReason != 0 && this.m_actor._anim == 1) {
                this.m_vz = 0;
            }
            if (this.m_nNextSpecialActionID != -1) {
                doNextSpecialAction();
            } else if (this.m_nState != PS_SPECIAL_ACTION) {
                manageMove();
            }
        } else {
            // While a stop after a sideways run plays, the slide is flagged so the next move
            // request cannot break it.
            updateSlipDust();
            if (this.m_nMoveState == MS_STOPPING && (this.m_nPreMoveDir == MOVE_LEFT || this.m_nPreMoveDir == MOVE_RIGHT)) {
                this.m_bIsSlipping = true;
            }
        }
        // A delayed special action starts once its delay has passed, measured in ticks since
        // setSpecialAction.
        if (this.m_nNextSpecialActionID != -1 && this.m_nSepcialActionDelay > 0 && CTennis.InGameTicks - this.m_nSetSepcialActionTime >= this.m_nSepcialActionDelay) {
            doSpecialAction(this.m_nNextSpecialActionID);
        }
    }

    void resetPlayerAction() {
        resetSpecialAction();
        resetSpeed();
        resetStrikeState();
        changeState(PS_IDLE);
    }

    @Override
    public void onCollision(int aCollisionDir, int colX, int colY, int colZ) {
        // Collision direction bits 2 and 3 (mask 12) stop x movement, and bits 4 and 5 (mask 48)
        // stop z movement.
        if ((aCollisionDir & 12) != 0) {
            this.m_vx = 0;
        }
        if ((aCollisionDir & 48) != 0) {
            this.m_vz = 0;
        }
    }

    /**
     * Keeps a moving player on its own half: z 19300 to 35185 for the m_bIsOnOut side and 1415 to
     * 17300 for the other, x 3060 to 15110. An NPC that reaches an x bound freezes its run target.
     */
    @Override
    public void onMoveAction() {
        if (this.m_vx != 0 || this.m_vz != 0) {
            if (this.m_bIsOnOut) {
                if (this.m_z < 19300) {
                    setZ(19300);
                } else if (this.m_z > 35185) {
                    setZ(35185);
                }
            } else if (this.m_z > 17300) {
                setZ(17300);
            } else if (this.m_z < 1415) {
                setZ(1415);
            }
            int xLeftBound = 3060;
            int xRightBound = 15110;
            if (this.m_nState == PS_PREPARE_SERVE) {
                // While preparing a serve, x is limited to 5170..8885 when exactly one of
                // m_bIsOnOut and m_bIsServeOnRight is set, and to 9285..13000 otherwise.
                if ((!this.m_bIsOnOut || !this.m_bIsServeOnRight) && (this.m_bIsOnOut || this.m_bIsServeOnRight)) {
                    xLeftBound = 5170;
                    xRightBound = 8885;
                } else {
                    xLeftBound = 9285;
                    xRightBound = 13000;
                }
            }
            if (this.m_x < xLeftBound) {
                if (this.m_nType == RB_TYPE_NPC_PLAYER) {
                    this.m_nMoveStep = 1;
                }
                setX(xLeftBound);
            } else if (this.m_x > xRightBound) {
                if (this.m_nType == RB_TYPE_NPC_PLAYER) {
                    this.m_nMoveStep = 1;
                }
                setX(xRightBound);
            }
        }
    }

    protected void onCollideWith(RigidBody rb) {
        super.onCollideWith(rb, null);
        if (rb.m_nType != RB_TYPE_BONUS && rb.m_nType != RB_TYPE_SQUARE) {
            CTennis.onBallHitPlayer(rb, this);
        }
    }

    /**
     * A second press of the same key during a close, non-smash strike turns the shot into a slice.
     * It switches the animation in place, mapped through ACTION_LH_MAP for a flipped skin, and
     * sets spin 32 and strike type 2. The release is cleared so the key can be released again.
     */
    public void doubleReturnBallDir() {
        if ((this.m_nStrikeState == SS_READY || this.m_nStrikeState == SS_STRIKING) && this.m_nStrikeZType != 1 && (this.m_nStrikeXType == 1 || this.m_nStrikeXType == 2) && this.m_nRBChoiceRepeatCount != 1 && this.m_nStrikeZType != 7) {
            this.m_nRacketEffectAnim = -1;
            this.m_nRBChoiceRepeatCount = 1;
            int anim = getStrikingAnim();
            int ps = this.m_actor.getPlayerSkin();
            if (ps != -1 && this.m_actor.m_bNeedFlipX) {
                anim = ANIM.ACTION_LH_MAP[ps][anim];
            }
            this.m_actor._anim = anim;
            this.m_nSpinSpeed = 32;
            CTennis.m_ball.m_nStrikeType = 2;
            this.m_nKeyReleaseSequence = 0;
        }
    }

    /**
     * Records the keypad choice for the coming shot. Key 0 asks for a lob during a strike (type 5,
     * not for smashes). A new key 1..9 resets the choice, and 7..9 add backspin (type 4). Pressing
     * the same key again after a release gives the slice for 1..6 and strike type 3 for 7..9.
     */
    public void setReturnBallDir(int aDir) {
        if (this.m_nType == RB_TYPE_USER_PLAYER && this.m_nState != PS_SERVE_CHOOSE_ENERGY && aDir != -1 && this.m_nReturnBallChoice != aDir) {
        }
        if (aDir != -1 && this.m_nStrikeState == SS_READY) {
            CTennis.m_ball.m_nStrikeType = 0;
        }
        if (aDir == 0) {
            if ((this.m_nStrikeState == SS_READY || this.m_nStrikeState == SS_STRIKING) && this.m_nStrikeZType != 1) {
                if (this.m_nReturnBallChoice != aDir) {
                    this.m_nReturnBallChoice = 0;
                    this.m_nRBChoiceRepeatCount = -1;
                }
                CTennis.m_ball.m_nStrikeType = 5;
                this.m_nKeyReleaseSequence = 0;
            }
        } else if (aDir >= 1 && aDir <= 9) {
            if (this.m_nReturnBallChoice != aDir) {
                if (this.m_nType != RB_TYPE_USER_PLAYER || aDir != this.m_nReturnBallChoice) {
                    this.m_nRBChoiceRepeatCount = -1;
                    this.m_nReturnBallChoice = aDir;
                    this.m_nKeyReleaseSequence = 0;
                    if (aDir >= 7 && aDir <= 9) {
                        this.m_nSpinSpeed = -20;
                        CTennis.m_ball.m_nStrikeType = 4;
                    }
                }
            } else if (this.m_nKeyReleaseSequence != 0) {
                if (aDir < 7 || aDir > 9) {
                    doubleReturnBallDir();
                    return;
                }
                this.m_nSpinSpeed = -20;
                CTennis.m_ball.m_nStrikeType = 3;
                this.m_nRBChoiceRepeatCount = -1;
                this.m_nReturnBallChoice = aDir;
                this.m_nKeyReleaseSequence = 0;
            }
        }
    }

    /**
     * Always moves to PS_IDLE first, which lets the later move calls run. Actions 20, 21 and 24
     * may interrupt a swing. Other actions requested during a swing wait in m_nNextSpecialActionID
     * until updateStrike finishes it. A positive delay defers the action to paintYourself.
     */
    public void setSpecialAction(int aActionID, int aDelay) {
        changeState(PS_IDLE);
        if (aActionID == -1) {
            if (this.m_nStrikeState != SS_STRIKING) {
                move(MOVE_NONE, true);
                return;
            }
            return;
        }
        this.m_nNextSpecialActionID = aActionID;
        if (this.m_nStrikeState != SS_STRIKING || aActionID == 20 || aActionID == 21 || aActionID == 24) {
            if (aDelay <= 0) {
                doSpecialAction(aActionID);
                return;
            }
            this.m_nSepcialActionDelay = aDelay;
            this.m_nSetSepcialActionTime = CTennis.InGameTicks;
            move(MOVE_NONE, true);
            return;
        }
        move(MOVE_NONE, true);
    }

    /**
     * Plays a special action from sprite pack 2, passing -2 as setSprite's third argument for
     * action 0, 0 for actions 13, 25 and 26, and -1 otherwise. Any delay or queue is cleared
     * afterwards.
     */
    private void doSpecialAction(int aActionID) {
        changeState(PS_SPECIAL_ACTION);
        resetSpeed();
        int actionKeyFilter = -1;
        int outSgn = 0;
        switch (aActionID) {
            case 0:
                actionKeyFilter = -2;
                break;
            case 13:
            case 25:
            case 26:
                actionKeyFilter = 0;
                break;
        }
        if (!this.m_bIsOnOut) {
            outSgn = -outSgn;
        }
        this.m_vz = outSgn;
        this.m_actor.m_anFrameDuration = null;
        this.m_actor.setSprite(CTennis.getPlayerSprite(this.m_bIsOnOut, this.m_nPlayerIndex, 2), aActionID, actionKeyFilter);
        resetSpecialAction();
    }

    /**
     * Steps the NPC one tick toward (runToX, runToZ) and returns true once it stops there. Within
     * 100 units the direction stays MOVE_NONE. Otherwise each axis outside a dead zone of speed /
     * 16 adds a component; for example, a speed of 3200 ignores offsets of 200 or less.
     */
    private boolean runToXY(long runToX, long runToZ) {
        long dSpeed;
        long dz;
        boolean bIsStop = false;
        if (runToX != this.m_x || runToZ != this.m_z) {
            int direction = MOVE_NONE;
            if (CGame.sqrt(((runToX - this.m_x) * (runToX - this.m_x)) + ((runToZ - this.m_z) * (runToZ - this.m_z)), 6) >= 100) {
                long dx = runToX - this.m_x;
                long dz2 = runToZ - this.m_z;
                int dSpeed2 = MOVE_LEAN_FORWARD_SPEED[this.m_nFootwork - 1];
                if ((!this.m_bIsOnOut || dz2 <= 0) && (this.m_bIsOnOut || dz2 >= 0)) {
                    dSpeed = dSpeed2;
                    dz = dz2;
                } else {
                    dSpeed = MOVE_LEAN_BACK_SPEED[this.m_nFootwork - 1];
                    dz = dz2;
                }
                if (dx > dSpeed / 16) {
                    if (dz < (-dSpeed) / 16) {
                        direction = MOVE_DOWN_LEFT;
                    } else if (dz > dSpeed / 16) {
                        direction = MOVE_UP_LEFT;
                    } else {
                        direction = MOVE_LEFT;
                    }
                } else if (dx < (-dSpeed) / 16) {
                    if (dz < (-dSpeed) / 16) {
                        direction = MOVE_DOWN_RIGHT;
                    } else if (dz > dSpeed / 16) {
                        direction = MOVE_UP_RIGHT;
                    } else {
                        direction = MOVE_RIGHT;
                    }
                } else if (dz > dSpeed / 16) {
                    direction = MOVE_UP;
                } else if (dz < (-dSpeed) / 16) {
                    direction = MOVE_DOWN;
                }
                if (this.m_bIsOnOut) {
                    direction = CGame.invertMoveDir(direction);
                }
                move(direction, false);
            }
            move(direction, false);
            if (direction == MOVE_NONE) {
                bIsStop = true;
            }
        } else {
            bIsStop = true;
        }
        return bIsStop;
    }

    /**
     * With no target, a doubles NPC waits a random 13 to 20 ticks and then wanders slowly 500 to
     * 800 units across its resting x, and in any other case it stands. With a target, a zero
     * coordinate is filled with the current one. On arrival the target becomes the doubles resting
     * point and retargeting is frozen.
     */
    private void runTo() {
        if (this.m_nRunToX == 0 && this.m_nRunToZ == 0) {
            if (CTennis.m_bIsDoubles && this.m_nStrikeState == 0 && (this.m_nState == PS_READY || this.m_nState == PS_BALL_STRUCK) && CTennis.s_nBallDeadReason == 0) {
                if (this.m_nRunToX2 == 0 || this.m_nRunToZ2 == 0) {
                    if (this.m_nSelfMoveSequence == 0) {
                        this.m_nSelfMoveSequence = CGame.RAND(13, 20);
                    } else if (--this.m_nSelfMoveSequence == 0) {
                        this.m_nRunToX2 = this.m_nLastRunToX + ((this.m_x > this.m_nLastRunToX ? -1 : 1) * CGame.RAND(500, 800));
                        this.m_nRunToZ2 = this.m_nLastRunToZ;
                    }
                    move(MOVE_NONE, false);
                    return;
                }
                s_bIsMoveSlow = true;
                if (runToXY(this.m_nRunToX2, this.m_nRunToZ2)) {
                    this.m_nSelfMoveSequence = 0;
                    this.m_nRunToX2 = 0;
                    this.m_nRunToZ2 = 0;
                }
                s_bIsMoveSlow = false;
                return;
            }
            move(MOVE_NONE, false);
            return;
        }
        if (this.m_nRunToX == 0) {
            this.m_nRunToX = this.m_x;
        }
        if (this.m_nRunToZ == 0) {
            this.m_nRunToZ = this.m_z;
        }
        if (runToXY(this.m_nRunToX, this.m_nRunToZ)) {
            if (CTennis.m_bIsDoubles) {
                this.m_nLastRunToX = this.m_nRunToX;
                this.m_nLastRunToZ = this.m_nRunToZ;
            }
            NpcStop(true);
            this.m_nMoveStep = 1;
        }
    }

    /**
     * Clears the main target. A complete stop also clears the wander target and its countdown.
     */
    private void NpcStop(boolean aCompledStop) {
        this.m_nRunToX = 0;
        this.m_nRunToZ = 0;
        if (aCompledStop) {
            this.m_nRunToX2 = 0;
            this.m_nRunToZ2 = 0;
            this.m_nSelfMoveSequence = 0;
        }
    }

    /**
     * NPC decisions for each tick, skipped during a court change or reward text in match state 2.
     * State 2 is serving. In state 5 the NPC reacts to the rally: it stops on a dead ball, picks a
     * resting spot after its own shot, decides the return while its strike is under way, and
     * otherwise chases the ball once the reaction delay has passed.
     */
    @Override
    public void update() {
        super.update();
        if (this.m_nType == RB_TYPE_NPC_PLAYER && (CTennis.m_nState != 2 || (!CTennis.m_bIsChangeCourt && CTennis.m_strRewardWord == null))) {
            if (CTennis.m_nState == 2) {
                updateServe();
            } else if (this.m_nState != PS_SPECIAL_ACTION && CTennis.m_nState == 5 && this.m_nState != PS_IDLE) {
                int nAIResponseDur;
                if (CGame.s_bIsExtLevel && CGame.s_bIsCareerMode) {
                    nAIResponseDur = 0;
                } else {
                    nAIResponseDur = RESPONSE_DURATION[CGame.m_nSettingUI[1]];
                }
                if (CTennis.s_nBallDeadReason != 0) {
                    NpcStop(true);
                } else if (this.m_nState == PS_BALL_STRUCK && this.m_vx == 0 && this.m_vy == 0 && this.m_vz == 0) {
                    AI_decideRunTo();
                } else if (this.m_nState == PS_READY) {
                    if (this.m_nStrikeState != 0) {
                        NpcStop(true);
                        npcReturnBall();
                    } else if (System.currentTimeMillis() - this.m_lTime > nAIResponseDur && CTennis.m_nTrainingStep == -1) {
                        if (CTennis.m_bIsDoubles && !this.m_bIsMyDutyInDoubles) {
                            NpcStop(false);
                        } else {
                            int[][] ballRouteInfo = CTennis.m_ball.m_ballRouteInfo;
                            // The NPC tracks the route x at its own depth when the gap exceeds one
                            // tick of sideways speed (for example 3000 / 20 = 150). This requires
                            // that retargeting is open and that the route ends behind the player.
                            if (this.m_nStrikeXType != 1
                                    && Math.abs(this.m_nXOnBallRoute - this.m_x) >= MOVE_LEFT_RIGHT_SPEED[this.m_nFootwork - 1] / CGame.FPS
                                    && this.m_nMoveStep == 0
                                    && (!this.m_bIsOnOut || ballRouteInfo[ballRouteInfo.length - 1][1] >= this.m_z)
                                    && (this.m_bIsOnOut || ballRouteInfo[ballRouteInfo.length - 1][1] <= this.m_z)) {
                                if (this.m_nXOnBallRoute != 0) {
                                    this.m_nRunToX = this.m_nXOnBallRoute;
                                    this.m_nRunToZ = this.m_z;
                                } else {
                                    NpcStop(true);
                                }
                            } else {
                                // Otherwise it runs to a point between early route points and
                                // freezes that target. If route entry 5 holds -118850 in x,
                                // entries 13 and 4 are averaged instead of 5 and 3.
                                if (ballRouteInfo[5][0] == -118850) {
                                    this.m_nRunToX = (ballRouteInfo[13][0] + ballRouteInfo[4][0]) >> 1;
                                } else {
                                    this.m_nRunToX = (ballRouteInfo[5][0] + ballRouteInfo[3][0]) >> 1;
                                }
                                if (ballRouteInfo[2][0] > -118850) {
                                    this.m_nRunToZ = (ballRouteInfo[3][1] + ballRouteInfo[2][1]) >> 1;
                                } else if (this.m_bIsOnOut) {
                                    this.m_nRunToZ = ballRouteInfo[3][1] - 100;
                                } else {
                                    this.m_nRunToZ = ballRouteInfo[3][1] + 100;
                                }
                                this.m_nMoveStep = 1;
                            }
                        }
                    }
                }
                runTo();
            }
        }
    }

    /**
     * Decides once per ball, and not against the user's thunder serve, whether to let the ball go.
     * If it plays the ball it picks the keypad direction and shot type. In doubles it aims at
     * whichever rival lies further along its own side: larger z for an m_bIsOnOut target, smaller
     * z otherwise.
     */
    private void npcReturnBall() {
        if ((!CTennis.m_userPlayer.m_bThunder || !CTennis.m_userPlayer.m_bThunderServe) && this.m_nReturnBallChoice == -1 && !this.m_bIsAbandonThisBall) {
            this.m_bIsAbandonThisBall = AI_decideAbandonBall();
            if (!this.m_bIsAbandonThisBall) {
                CPlayer aiTarget = CTennis.getRivalPlayer(this);
                if (CTennis.m_bIsDoubles) {
                    CPlayer pal = CTennis.getPalPlayer(aiTarget);
                    if ((aiTarget.m_bIsOnOut && pal.m_z > aiTarget.m_z) || (!aiTarget.m_bIsOnOut && pal.m_z < aiTarget.m_z)) {
                        aiTarget = pal;
                    }
                }
                int returnType = 0;
                if (CTennis.m_nTrainingStep != -1) {
                    setReturnBallDir(4);
                } else {
                    setReturnBallDir(AI_decideReturnBallDir(aiTarget));
                    returnType = AI_decideReturnType(aiTarget, CTennis.m_ball.m_x);
                    if (returnType == 2 && CTennis.m_bIsDoubles) {
                        returnType = 0;
                    }
                }
                if (returnType == 1) {
                    if (this.m_nStrikeState == SS_READY && (this.m_nStrikeZType == 5 || this.m_nStrikeZType == 4)) {
                        doubleReturnBallDir();
                    }
                } else if (returnType == 2) {
                    setReturnBallDir(0);
                }
            }
        }
    }

    /**
     * Runs the NPC serve on tick timers. After the preparation wait it picks a bar-reading time
     * between a quarter and three quarters of the bar animation (1 tick when RAND(0, 100) is 10 or
     * less) and starts choosing energy. At that time it picks the direction and tosses. It then
     * stops the toss after energy * 12 / 200 ticks, for example 90 energy gives 5 ticks.
     */
    private void updateServe() {
        switch (this.m_nState) {
            case PS_PREPARE_SERVE:
                if (CTennis.InGameTicks - this.m_nStartFrame >= this.m_nKeyFrame) {
                    this.m_nStartFrame = CTennis.InGameTicks;
                    int nCount = CTennis.s_sprStrengthBar.GetAFrames(0);
                    this.m_nKeyFrame = CGame.RAND(nCount / 4, (nCount * 3) / 4);
                    if (CGame.RAND(0, 100) <= 10) {
                        this.m_nKeyFrame = 1;
                    }
                    serveChooseEnergy();
                    return;
                }
                return;
            case PS_SERVE_CHOOSE_ENERGY:
                if (CTennis.InGameTicks - this.m_nStartFrame >= this.m_nKeyFrame) {
                    setReturnBallDir(AI_decideServeBallDir());
                    serveTossBall();
                    this.m_nStartFrame = CTennis.InGameTicks;
                    this.m_nKeyFrame = (AI_decideEnergy() * 12) / 200;
                    // x-type -1 marks this shot as a serve for AI_decideIsApproachNet.
                    this.m_nStrikeXType = -1;
                    return;
                }
                return;
            case PS_SERVE_TOSS_BALL:
                if (CTennis.InGameTicks - this.m_nStartFrame >= this.m_nKeyFrame) {
                    serveChooseOffset();
                    return;
                }
                return;
            default:
                return;
        }
    }

    public void beginScale(int scale) {
        this.m_actor.m_sprite.EnableScale();
        this.m_actor.m_sprite.SetScaleFactor(scale);
        this.m_actor.m_sprite.InitScaledImageCachePool(10, 0, 0);
    }

    /**
     * Paints the racket trail at 40 alpha and restores alpha afterwards. When its animation ends,
     * the trail and its position are dropped.
     */
    public void drawHitRacket() {
        boolean over;
        if (this.m_actorHitRacket != null) {
            this.m_actorHitRacket.setAlpha(40);
            if (this.m_actorHitRacket.update(this.m_posHitRacket[0], this.m_posHitRacket[1]) == -1) {
                over = true;
            } else {
                over = false;
            }
            this.m_actorHitRacket.setAlpha(-1);
            if (over) {
                this.m_actorHitRacket = null;
                this.m_posHitRacket = null;
            }
        }
    }

    /**
     * Lets the ball go when route point 4 gives a nonzero CTennis.checkBallFall result and RAND(0,
     * 100) falls below 90.
     */
    boolean AI_decideAbandonBall() {
        return CTennis.checkBallFall(CTennis.m_ball.m_ballRouteInfo[4][0], CTennis.m_ball.m_ballRouteInfo[4][1]) != 0 && CGame.RAND(0, 100) < 90;
    }

    /**
     * A second serve (index 1) always aims at keypad 5. Otherwise the serve-move direction (0, 3
     * or 4) picks a probability group. For example, group 3 with a roll of 65 lands in 60 < 65 <=
     * 70, which gives keypad 3. The result is mirrored left to right when not serving from the
     * right, and an unknown group gives -1.
     */
    int AI_decideServeBallDir() {
        if (CTennis.m_nServeIndex == 1) {
            return 5;
        }
        int bestChoice = -1;
        int randFactor = CGame.RAND(1, 100);
        int accProb = 0;
        switch (this.m_nServeMovDir) {
            case 0:
                if (accProb < randFactor && randFactor <= accProb + PROB_FIRST_SERVE_NON_L_DIR_1) {
                    bestChoice = 1;
                    break;
                }
                accProb += PROB_FIRST_SERVE_NON_L_DIR_1;
                if (accProb < randFactor && randFactor <= accProb + PROB_FIRST_SERVE_NON_L_DIR_3) {
                    bestChoice = 3;
                    break;
                }
                accProb += PROB_FIRST_SERVE_NON_L_DIR_3;
                if (accProb < randFactor && randFactor <= accProb + PROB_FIRST_SERVE_NON_L_DIR_4) {
                    bestChoice = 4;
                    break;
                }
                accProb += PROB_FIRST_SERVE_NON_L_DIR_4;
                if (accProb < randFactor && randFactor <= accProb + PROB_FIRST_SERVE_NON_L_DIR_6) {
                    bestChoice = 6;
                }
                break;
            case 3:
                if (accProb < randFactor && randFactor <= accProb + PROB_FIRST_SERVE_FOREHAND_L_DIR_1) {
                    bestChoice = 1;
                    break;
                }
                accProb += PROB_FIRST_SERVE_FOREHAND_L_DIR_1;
                if (accProb < randFactor && randFactor <= accProb + PROB_FIRST_SERVE_FOREHAND_L_DIR_3) {
                    bestChoice = 3;
                    break;
                }
                accProb += PROB_FIRST_SERVE_FOREHAND_L_DIR_3;
                if (accProb < randFactor && randFactor <= accProb + PROB_FIRST_SERVE_FOREHAND_L_DIR_4) {
                    bestChoice = 4;
                    break;
                }
                accProb += PROB_FIRST_SERVE_FOREHAND_L_DIR_4;
                if (accProb < randFactor && randFactor <= accProb + PROB_FIRST_SERVE_FOREHAND_L_DIR_6) {
                    bestChoice = 6;
                }
                break;
            case 4:
                if (accProb < randFactor && randFactor <= accProb + PROB_FIRST_SERVE_BACKHAND_L_DIR_1) {
                    bestChoice = 1;
                    break;
                }
                accProb += PROB_FIRST_SERVE_BACKHAND_L_DIR_1;
                if (accProb < randFactor && randFactor <= accProb + PROB_FIRST_SERVE_BACKHAND_L_DIR_3) {
                    bestChoice = 3;
                    break;
                }
                accProb += PROB_FIRST_SERVE_BACKHAND_L_DIR_3;
                if (accProb < randFactor && randFactor <= accProb + PROB_FIRST_SERVE_BACKHAND_L_DIR_4) {
                    bestChoice = 4;
                    break;
                }
                accProb += PROB_FIRST_SERVE_BACKHAND_L_DIR_4;
                if (accProb < randFactor && randFactor <= accProb + PROB_FIRST_SERVE_BACKHAND_L_DIR_6) {
                    bestChoice = 6;
                }
                break;
            default:
                break;
        }
        if (!this.m_bIsServeOnRight) {
            switch (bestChoice) {
                case 1:
                case 4:
                    bestChoice += 2;
                    break;
                case 3:
                case 6:
                    bestChoice -= 2;
                    break;
            }
        }
        return bestChoice;
    }

    /**
     * Rolls 1 to 10 give 3 and 11 to 20 give 4 when serving from the right, and the reverse from
     * the left. Other rolls give 0.
     */
    int AI_decideServeMovDir() {
        int serveDir = 0;
        int rand = CGame.RAND(1, 100);
        if (rand > 0 && rand <= 10) {
            serveDir = this.m_bIsServeOnRight ? 3 : 4;
        } else if (rand <= 20) {
            serveDir = this.m_bIsServeOnRight ? 4 : 3;
        }
        return serveDir;
    }

    /**
     * Compares the x of back-row keys 1, 2 and 3 with the target's x. A good return, decided by
     * the attack roll, picks one of the other two columns; a poor one picks the nearest column.
     * For example, distances 1000, 3000 and 500 make column 3 the nearest. CGame.m_anTemp2 holds
     * the fall points first and is reused for the candidates once they have been read.
     */
    int AI_decideReturnBallDir(CPlayer aPlayer) {
        this.m_bIsGoodReturn = getProbability(ABILITY_ATTACK, new int[]{PROBABILITY_ATTACK_RETURN_GOOD_BALL, PROBABILITY_ATTACK_RETURN_POOR_BALL}) == PROBABILITY_ATTACK_RETURN_GOOD_BALL;
        int[] candidateChoice = CGame.m_anTemp2;
        getPointOfFall(candidateChoice, 1);
        int xFall1 = candidateChoice[0];
        getPointOfFall(candidateChoice, 2);
        int xFall2 = candidateChoice[0];
        getPointOfFall(candidateChoice, 3);
        int xFall3 = candidateChoice[0];
        int stX = aPlayer.m_x;
        int dis1 = Math.abs(xFall1 - stX);
        int dis2 = Math.abs(xFall2 - stX);
        int dis3 = Math.abs(xFall3 - stX);
        int[] canditates = CGame.m_anTemp2;
        int minDis;
        if (dis1 <= dis2) {
            minDis = dis1;
            if (this.m_bIsGoodReturn) {
                canditates[0] = 2;
                canditates[1] = 3;
            } else {
                canditates[0] = 1;
                canditates[1] = 1;
            }
        } else {
            minDis = dis2;
            if (this.m_bIsGoodReturn) {
                canditates[0] = 1;
                canditates[1] = 3;
            } else {
                canditates[0] = 2;
                canditates[1] = 2;
            }
        }
        if (minDis > dis3) {
            if (this.m_bIsGoodReturn) {
                canditates[0] = 1;
                canditates[1] = 2;
            } else {
                canditates[0] = 3;
                canditates[1] = 3;
            }
        }
        int randSeed = CGame.RAND(0, 1);
        // Within 2000 of INNER_CENTER_Z the row is a random choice between the back and middle
        // rows. Further back, a judgement roll can pick the short row (+6) for a drop shot.
        if (Math.abs(this.m_z - INNER_CENTER_Z) <= 2000) {
            return canditates[randSeed] + (CGame.RAND(0, 1) * 3);
        }
        if (PROBABILITY_JUDG_RETURN_DROP_SHOT == getProbability(ABILITY_JUDG, new int[]{PROBABILITY_JUDG_RETURN_DROP_SHOT, PROBABILITY_JUDG_RETURN_NON_DROP_SHOT})) {
            return canditates[randSeed] + 6;
        }
        return canditates[randSeed] + (CGame.RAND(0, 1) * 3);
    }

    /**
     * Returns 2 (lob) when the target is within MAX_DIST_LOB_APPRNET of INNER_CENTER_Z in z and
     * the judgement roll chooses a lob, and 0 otherwise.
     */
    int AI_decideReturnType(CPlayer aPlayer, int aBallX) {
        int returnType = 0;
        if (Math.abs(aPlayer.m_z - INNER_CENTER_Z) <= MAX_DIST_LOB_APPRNET && PROBABILITY_JUDG_RETURN_TYPE_LOB == getProbability(ABILITY_JUDG, new int[]{PROBABILITY_JUDG_RETURN_TYPE_LOB, PROBABILITY_JUDG_RETURN_TYPE_NON_LOB})) {
            returnType = 2;
        }
        return returnType;
    }

    int AI_decideServeAreaChoice(boolean aIsFast) {
        if (aIsFast) {
            int outcome = getProbability(ABILITY_SERVE, new int[]{PROBABILITY_SERVE_FIRST_AREA_1, PROBABILITY_SERVE_FIRST_AREA_2, PROBABILITY_SERVE_FIRST_AREA_3});
            switch (outcome) {
                case PROBABILITY_SERVE_FIRST_AREA_1:
                    return 1;
                case PROBABILITY_SERVE_FIRST_AREA_2:
                    return 2;
                case PROBABILITY_SERVE_FIRST_AREA_3:
                    return 3;
            }
        } else {
            int outcome = getProbability(ABILITY_SERVE, new int[]{PROBABILITY_SERVE_SECOND_AREA_1, PROBABILITY_SERVE_SECOND_AREA_2, PROBABILITY_SERVE_SECOND_AREA_3});
            switch (outcome) {
                case PROBABILITY_SERVE_SECOND_AREA_1:
                    return 1;
                case PROBABILITY_SERVE_SECOND_AREA_2:
                    return 2;
                case PROBABILITY_SERVE_SECOND_AREA_3:
                    return 3;
            }
        }
        return 0;
    }

    /**
     * Never in doubles. After a weak return from a close strike or a serve (x-type -1, 1 or 2) the
     * NPC stays back. Otherwise the approach ability decides.
     */
    boolean AI_decideIsApproachNet() {
        if (CTennis.m_bIsDoubles) {
            return false;
        }
        if (!this.m_bIsGoodReturn && (this.m_nLastStrikeXType == -1 || this.m_nLastStrikeXType == 2 || this.m_nLastStrikeXType == 1)) {
            return false;
        }
        return getProbability(ABILITY_APPR, new int[]{PROBABILITY_APPR_APPROACH_NET, PROBABILITY_APPR_NON_APPROACH_NET}) == PROBABILITY_APPR_APPROACH_NET;
    }

    int AI_decideEnergy() {
        return CTennis.m_nServeIndex == 0 ? CGame.RAND(FIRST_SERVE_MIN_FORCE, 100) : CGame.RAND(0, SECOND_SERVE_MAX_FORCE);
    }

    /**
     * Chooses where the NPC waits after its own shot. It may run to the net, or stand still for
     * MOMENT_STAY ms. Otherwise it drifts toward an aim x, spread out from its doubles partner in
     * depth and width, and stops a random 70 to 100 percent of DELTA_FROM_CENTER short of it on
     * its current side. For example, defence 1 gives a stop 1400 to 2000 from the aim.
     */
    void AI_decideRunTo() {
        boolean noChangeX = false;
        if (CTennis.m_nTrainingStep != -1) {
            NpcStop(false);
        } else if (AI_decideIsApproachNet()) {
            if (this.m_bIsOnOut) {
                this.m_nRunToZ = 22300;
            } else {
                this.m_nRunToZ = 14300;
            }
            if (Math.abs(INNER_CENTER_X - this.m_x) > 0) {
                if (INNER_CENTER_X < this.m_x) {
                    this.m_nRunToX = INNER_CENTER_X;
                } else {
                    this.m_nRunToX = INNER_CENTER_X;
                }
            } else {
                this.m_nRunToX = this.m_x;
            }
        } else if (System.currentTimeMillis() - this.m_lTime < MOMENT_STAY[this.m_NPCAbility[ABILITY_DEF]]) {
            NpcStop(false);
        } else {
            int aimX = INNER_CENTER_X;
            int aimZ = this.m_z;
            this.m_nRunToZ = aimZ;
            if (CTennis.m_bIsDoubles) {
                CPlayer pal = CTennis.getPalPlayer(this);
                int palX = pal.m_x;
                int palZ = pal.m_z;
                int switchZ = ((this.m_bIsOnOut ? 1 : -1) * DOUBLE_SWITCH_POSITION_Z_GAP) + INNER_CENTER_Z;
                int frontZ = ((this.m_bIsOnOut ? 1 : -1) * FORE_COURT_LENGTH) + INNER_CENTER_Z;
                int backZ = ((this.m_bIsOnOut ? 1 : -1) * HALF_COURT_LENGTH) + INNER_CENTER_Z;
                // When both doubles players stand on the same side of the switch line, this one
                // moves to the back line if they are both in front of it and to the front line if
                // they are both behind it.
                if ((this.m_bIsOnOut && this.m_z <= switchZ && palZ < switchZ) || (!this.m_bIsOnOut && this.m_z >= switchZ && palZ > switchZ)) {
                    aimZ = backZ;
                } else if ((this.m_bIsOnOut && this.m_z >= switchZ && palZ > switchZ) || (!this.m_bIsOnOut && this.m_z <= switchZ && palZ < switchZ)) {
                    aimZ = frontZ;
                }
                this.m_nDoubleSwitchTimer--;
                // If both partners are on the same x half, a countdown of (5425 - |x offset|) * 8
                // / 5425 calls starts, for example 4 at an offset of 2712. When it reaches 0 the
                // NPC crosses to the other half (x 11797 or 6373). Partners on different halves
                // keep their own half.
                if ((this.m_x <= INNER_CENTER_X && palX < INNER_CENTER_X) || (this.m_x >= INNER_CENTER_X && palX > INNER_CENTER_X)) {
                    int duration = ((5425 - Math.abs(this.m_x - INNER_CENTER_X)) * 8) / 5425;
                    if (duration < 0) {
                        this.m_nDoubleSwitchTimer = 0;
                    } else if (duration < this.m_nDoubleSwitchTimer) {
                        this.m_nDoubleSwitchTimer = duration;
                    }
                    if (this.m_nDoubleSwitchTimer == 0) {
                        if (this.m_x <= INNER_CENTER_X) {
                            aimX = 11797;
                        } else if (this.m_x > INNER_CENTER_X) {
                            aimX = 6373;
                        }
                        this.m_nDoubleSwitchTimer = Integer.MAX_VALUE;
                    }
                } else {
                    if (this.m_x <= INNER_CENTER_X) {
                        aimX = 6373;
                    } else if (this.m_x > INNER_CENTER_X) {
                        aimX = 11797;
                    }
                    this.m_nDoubleSwitchTimer = Integer.MAX_VALUE;
                }
            }
            int dis = this.m_x - aimX;
            int disFromCenter = (CGame.RAND(70, 100) * DELTA_FROM_CENTER[this.m_NPCAbility[ABILITY_DEF]]) / 100;
            int signSgn = dis > 0 ? 1 : dis == 0 ? 0 : -1;
            // Roughly one time in ten the stop lands on the far side of the aim x instead.
            if (CGame.RAND(0, 100) < 10) {
                signSgn *= -1;
            }
            if (aimX == 0 || Math.abs(dis) <= disFromCenter) {
                noChangeX = true;
            }
            if (noChangeX && aimZ == this.m_z) {
                NpcStop(false);
            } else {
                if (!noChangeX) {
                    this.m_nRunToX = aimX + (signSgn * disFromCenter);
                }
                if (aimZ != this.m_z) {
                    this.m_nRunToZ = aimZ;
                }
            }
        }
    }

    /**
     * Rolls 1 to 100 against the cumulative percentages of the given rows at this NPC's level and
     * returns the first row reached, or the last row if the percentages fall short. For example,
     * rows of 30 and 70 with a roll of 45 give the second row. From the sixth exchange of a point,
     * the attack level is raised by the difficulty revision, capped at 4.
     */
    int getProbability(int abilityType, int[] probabilityType) {
        int ability = this.m_NPCAbility[abilityType];
        if (abilityType == ABILITY_ATTACK && CTennis.m_nPointBoutCount >= 6) {
            ability = Math.min(ability + CGame.NPC_ATTRIBUTE_ATTACK_LEVEL_REVISE[CGame.m_nSettingUI[1]], 4);
        }
        int result = -1;
        int rand = CGame.RAND(1, 100);
        int accProb = 0;
        int index = 0;
        while (true) {
            if (index >= probabilityType.length) {
                break;
            }
            int probPercent = TABLE_PROBABILITY[abilityType][probabilityType[index]][ability];
            if (rand <= probPercent + accProb) {
                result = probabilityType[index];
                break;
            }
            accProb += probPercent;
            index++;
        }
        if (result == -1) {
            result = probabilityType[probabilityType.length - 1];
        }
        return result;
    }

    /**
     * Converts 1..5 levels to 0..4 table columns, read in the byte order attack, defence, serve,
     * judgement, approach.
     */
    void setAbilityLevels(byte[] levels) {
        this.m_NPCAbility[ABILITY_ATTACK] = levels[0] - 1;
        this.m_NPCAbility[ABILITY_JUDG] = levels[3] - 1;
        this.m_NPCAbility[ABILITY_SERVE] = levels[2] - 1;
        this.m_NPCAbility[ABILITY_APPR] = levels[4] - 1;
        this.m_NPCAbility[ABILITY_DEF] = levels[1] - 1;
    }

    /**
     * Overwrites the oldest of the ten slip marks. The last mark's x velocity decides whether the
     * dust is drawn as sliding left (s_bSlipLeft is true for a positive value).
     */
    static void addSlipTrace(int x, int y, int dir) {
        s_slipTracesXY[s_nSlipTraceCircularPointer][0] = x;
        s_slipTracesXY[s_nSlipTraceCircularPointer][1] = y;
        s_slipTracesXY[s_nSlipTraceCircularPointer][2] = dir;
        s_nSlipTraceCircularPointer++;
        if (s_nSlipTraceCircularPointer >= 10) {
            s_nSlipTraceCircularPointer = 0;
        }
        s_bSlipLeft = dir > 0;
    }

    /**
     * Clears all ten slip marks to zero, which paintSlipTrace treats as empty.
     */
    static void resetSlipTrace() {
        for (int i = 0; i < 10; i++) {
            s_slipTracesXY[i][0] = 0;
            s_slipTracesXY[i][1] = 0;
            s_slipTracesXY[i][2] = 0;
        }
        s_nBallTraceCircularPointer = 0;
    }

    /**
     * Slip marks are only painted on court 0, at 40 alpha. Marks whose y is 256 or more use frames
     * 57 and 58, the others 59 and 60, each chosen by the sign of the stored velocity.
     */
    static void paintSlipTrace() {
        int frameId;
        CTennis.s_sprBall.setBlendAlpha(40);
        int court = CTennis.m_nCourtIndex == 3 ? 2 : CTennis.m_nCourtIndex;
        if (court == 0) {
            for (int i = 0; i < 10; i++) {
                if (s_slipTracesXY[i][2] != 0) {
                    int x = s_slipTracesXY[i][0] - CTennis.m_nXOffset;
                    int y = s_slipTracesXY[i][1] - CTennis.m_nYOffset;
                    if (s_slipTracesXY[i][1] >= 256) {
                        if (s_slipTracesXY[i][2] < 0) {
                            frameId = 57;
                        } else {
                            frameId = 58;
                        }
                        CTennis.s_sprBall.PaintFrame(CGame.s_g, frameId, x, y, 0, 0, 0);
                    } else {
                        CTennis.s_sprBall.PaintFrame(CGame.s_g, s_slipTracesXY[i][2] < 0 ? 59 : 60, x, y, 0, 0, 0);
                    }
                }
            }
        }
        CTennis.s_sprBall.setBlendAlpha(-1);
    }

    /**
     * On the slip frame of a stop after a sideways run, the player is flagged as slipping. On
     * court 0 outside the mini game, dust is painted: for the m_bIsOnOut player the user L dust
     * when vx is negative and R otherwise, and for the other player the NPC R dust when vx is
     * negative and L otherwise.
     */
    private void updateSlipDust() {
        if (this.m_nMoveState == MS_STOPPING && (this.m_nPreMoveDir == MOVE_LEFT || this.m_nPreMoveDir == MOVE_RIGHT) && ID_FRAME_SLIP == this.m_actor._cur_frame) {
            this.m_bIsSlipping = true;
            int court = CTennis.m_nCourtIndex == 3 ? 2 : CTennis.m_nCourtIndex;
            if (court == 0 && CTennis.m_nGameType != RB_TYPE_MINI_GAME) {
                CActor pSlipDust = s_animSlipDustUserR;
                if (this.m_bIsOnOut) {
                    if (this.m_vx < 0) {
                        pSlipDust = s_animSlipDustUserL;
                    }
                } else if (this.m_vx < 0) {
                    pSlipDust = s_animSlipDustNPCR;
                } else {
                    pSlipDust = s_animSlipDustNPCL;
                }
                pSlipDust.update(this.m_coordOnScreen[0], this.m_coordOnScreen[1]);
            }
        }
    }
}
