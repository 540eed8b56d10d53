package com.solsatra.android.WT09;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The tennis environment CTraining runs in: the bodies, the camera and projection, the court image,
 * the key helpers and the serve, and the callbacks CPlayer and RigidBody make. Members only a match
 * uses have plain bodies.
 */
public class CTennis implements IPhysics
{
	public static final int kPLAYER_ACTION_SPRITE_NUMBER = 6;
	public static final int kPLAYER_ACTION_SPRITEPACK_NORMAL_ACTION = 0;
	public static final int kPLAYER_ACTION_SPRITEPACK_NORMAL_SHOT = 1;

	// Perspective camera: eye at x 9085, height CAM_H, z CAM_Z, looking toward -z; FOCAL in pixels.
	// Logical y = FOCAL * (CAM_H - y) / (CAM_Z - z) - HORIZON_Y, logical x = IMG_CX + FOCAL * (x - 9085) / (CAM_Z - z).
	private static final int CAM_Z = 64000;
	private static final int CAM_H = 14000;
	private static final int FOCAL = 1152;
	private static final int HORIZON_Y = 240;
	// court image; row = logical y + COURT_IMG_AUDIENCE_HEIGHT
	private static final int IMG_W = 640;
	private static final int IMG_H = 384;
	private static final int IMG_CX = IMG_W / 2;
	private static final int SCREEN_W = 480;
	private static final int SCREEN_H = 320;
	// screen y the user's feet are framed at
	private static final int VIEW_FOCUS_Y = 260;
	private static final int COLOR_WALL = 0x202830;
	private static final int COLOR_OUTER = 0x3C7A50;
	private static final int COLOR_COURT = 0x2E5A9C;
	private static final int COLOR_LINE = 0xFFFFFF;
	private static final int COLOR_NET = 0xD0D0D0;

	static int m_nGameType;
	static int InGameTicks;
	static RigidBody m_ball;
	static CPlayer m_userPlayer;
	static RigidBody m_actors[] = new RigidBody[12];

	static int m_nXOffset;
	static int m_nYOffset;
	static Image s_imgCourt;

	static ASprite s_sprBall;
	static ASprite s_sprNet;
	static ASprite s_sprStrengthBar;
	static ASprite s_sprSpeedLine;
	static ASprite m_sprJudge;
	static CActor s_animEnergyBar;
	static ASprite m_actionSprite[] = new ASprite[kPLAYER_ACTION_SPRITE_NUMBER];
	static ASprite m_actionSpriteInner[];

	static int m_nCourtIndex;
	static boolean m_bIsIndoor;
	static int m_nGroundEnergyAbsorbX;
	static int m_nGroundEnergyAbsorbY;
	static int m_nGroundEnergyAbsorbZ;

	static int s_nBallDeadReason;
	static int m_nTrainingStep = -1;
	static int m_nTrainingMiniStep;
	static int m_nPointBoutCount;
	static boolean m_bIsDoubles;
	static boolean m_bIsPowerShot;
	static int m_nDrawAchiUnlockType = -1;
	static int m_nCurLayout;
	static int m_nState;
	static int m_nServeIndex;
	static boolean m_bIsChangeCourt;
	static String m_strRewardWord;

	private static int _viewTarget[] = new int[2];
	private static int _pt[] = new int[2];
	private static int _pt2[] = new int[2];

	// pad digit -> CPlayer MOVE_*
	private static final byte PAD_TO_MOVE[] = {
		CPlayer.MOVE_NONE, CPlayer.MOVE_UP_LEFT, CPlayer.MOVE_UP, CPlayer.MOVE_UP_RIGHT, CPlayer.MOVE_LEFT, CPlayer.MOVE_NONE, CPlayer.MOVE_RIGHT, CPlayer.MOVE_DOWN_LEFT, CPlayer.MOVE_DOWN, CPlayer.MOVE_DOWN_RIGHT
	};

	public CTennis(int gameType)
	{
		m_nGameType = gameType;
	}

	////////////////////////////// world //////////////////////////////

	static void a_init()
	{
		// Training restarts from step -1, with no dead-ball reason and an empty actor table.
		m_nTrainingStep = -1;
		s_nBallDeadReason = 0;
		removeAllActor();
	}

	static void removeAllActor()
	{
		for (int i = 0; i < m_actors.length; i++)
			m_actors[i] = null;
	}

	static void updateAll()
	{
		for (int i = 0; i < m_actors.length; i++)
		{
			if (m_actors[i] != null)
				m_actors[i].update();
		}
	}

	////////////////////////////// projection and camera //////////////////////////////

	// world -> logical (court image with y shifted by COURT_IMG_AUDIENCE_HEIGHT)
	private static void projectLogical(int out[], int x, int y, int z)
	{
		int d = CAM_Z - z;
		// Depth is clamped to at least 1000, so points at or behind the eye do not divide by zero
		// or flip sign. They collapse onto a large but finite position instead.
		if (d < 1000)
			d = 1000;
		// The product goes through long so that x offsets beyond about 1.86 million (2^31 / FOCAL)
		// do not overflow int before the divide.
		out[0] = IMG_CX + (int)((long)(x - INNER_CENTER_X) * FOCAL / d);
		out[1] = (int)((long)(CAM_H - y) * FOCAL / d) - HORIZON_Y;
	}

	static void project3DTo2D(int out[], int x, int y, int z)
	{
		projectLogical(out, x, y, z);
		out[0] -= m_nXOffset;
		out[1] -= m_nYOffset;
	}

	static void project2D2Logical(int inOut[])
	{
		// This only undoes the scroll offset that project3DTo2D subtracts.
		inOut[0] += m_nXOffset;
		inOut[1] += m_nYOffset;
	}

	static void project3D2Screen(int out[], int x, int y, int z)
	{
		project3DTo2D(out, x, y, z);
	}

	// Camera target: the user's feet at VIEW_FOCUS_Y, x halfway to the ball while it is in play.
	private static void getViewTarget(int out[])
	{
		if (m_userPlayer == null)
		{
			// With no user the view is centred horizontally and sits at the top.
			out[0] = (IMG_W - SCREEN_W) >> 1;
			out[1] = 0;
			return;
		}
		projectLogical(out, m_userPlayer.m_x, 0, m_userPlayer.m_z);
		int x = out[0];
		// The ball only pulls the camera while it is registered in m_actors, not merely while
		// m_ball is set.
		for (int i = 0; m_ball != null && i < m_actors.length; i++)
		{
			if (m_actors[i] == m_ball)
			{
				projectLogical(_pt2, m_ball.m_x, 0, m_ball.m_z);
				x = (x + _pt2[0]) >> 1;
				break;
			}
		}
		// the user stays at least 40 pixels inside the screen
		x = Math.max(out[0] - SCREEN_W + 40, Math.min(out[0] - 40, x - (SCREEN_W >> 1)));
		out[0] = Math.max(0, Math.min(IMG_W - SCREEN_W, x));
		// With the user's feet at y = 0 this frames them at VIEW_FOCUS_Y. The top is clamped to
		// the image's first row and the bottom to its last.
		out[1] = Math.max(-COURT_IMG_AUDIENCE_HEIGHT, Math.min(IMG_H - COURT_IMG_AUDIENCE_HEIGHT - SCREEN_H, out[1] - VIEW_FOCUS_Y));
	}

	static void resetViewport()
	{
		getViewTarget(_viewTarget);
		// This snaps straight to the target, while updateViewport eases toward it.
		m_nXOffset = _viewTarget[0];
		m_nYOffset = _viewTarget[1];
	}

	// eases a quarter of the way each frame, at least one pixel
	static void updateViewport()
	{
		getViewTarget(_viewTarget);
		m_nXOffset += easeStep(_viewTarget[0] - m_nXOffset);
		m_nYOffset += easeStep(_viewTarget[1] - m_nYOffset);
	}

	private static int easeStep(int delta)
	{
		int step = delta / 4;
		// Integer division truncates toward zero, so deltas of -3..3 would never close. Forcing
		// one pixel ends the ease; for example 10 moves 2, then 8 moves 2, then 6 moves 1.
		if (step == 0 && delta != 0)
			step = delta > 0 ? 1 : -1;
		return step;
	}

	////////////////////////////// court //////////////////////////////

	// Blank placeholder court: wall, surround and court surface drawn row by row, then the lines.
	static void a_loadCourt(int court, int x)
	{
		short loss[] = CGame.mapShorts(IArrays.MAP_COURT_HIT_GROUND_LOSS_ENERGY, 3);
		m_nGroundEnergyAbsorbX = loss[0];
		m_nGroundEnergyAbsorbY = loss[1];
		m_nGroundEnergyAbsorbZ = loss[2];
		if (s_animEnergyBar == null)
			s_animEnergyBar = new CActor(null, 0, 0);

		s_imgCourt = Image.createImage(IMG_W, IMG_H);
		Graphics g = s_imgCourt.getGraphics();
		for (int row = 0; row < IMG_H; row++)
		{
			// invert the ground projection: row -> depth -> z
			int raw = row - COURT_IMG_AUDIENCE_HEIGHT + HORIZON_Y;
			// This inverts the ground projection for y = 0. For example raw 252 gives d = 16128000
			// / 252 = 64000, so z = 0. Rows at or above the horizon (raw <= 0) get no depth and
			// are painted as wall.
			int d = raw > 0 ? FOCAL * CAM_H / raw : Integer.MAX_VALUE;
			int z = CAM_Z - d;
			g.setColor(raw <= 0 || z < COURT_MIN_Z ? COLOR_WALL : COLOR_OUTER);
			g.drawLine(0, row, IMG_W - 1, row);
			if (raw > 0 && z >= INNER_CENTER_Z - HALF_COURT_LENGTH && z <= INNER_CENTER_Z + HALF_COURT_LENGTH)
			{
				int half = (SINGLE_HALF_WIDTH + DOUBLE_SINGLE_GAP) * FOCAL / d;
				g.setColor(COLOR_COURT);
				g.drawLine(IMG_CX - half, row, IMG_CX + half, row);
			}
		}

		final int zFar = INNER_CENTER_Z - HALF_COURT_LENGTH;
		final int zNear = INNER_CENTER_Z + HALF_COURT_LENGTH;
		final int xd = SINGLE_HALF_WIDTH + DOUBLE_SINGLE_GAP;
		final int xs = SINGLE_HALF_WIDTH;
		g.setColor(COLOR_LINE);
		drawCourtLine(g, -xd, zFar, xd, zFar);
		drawCourtLine(g, -xd, zNear, xd, zNear);
		drawCourtLine(g, -xd, zFar, -xd, zNear);
		drawCourtLine(g, xd, zFar, xd, zNear);
		drawCourtLine(g, -xs, zFar, -xs, zNear);
		drawCourtLine(g, xs, zFar, xs, zNear);
		drawCourtLine(g, -xs, INNER_CENTER_Z - FORE_COURT_LENGTH, xs, INNER_CENTER_Z - FORE_COURT_LENGTH);
		drawCourtLine(g, -xs, INNER_CENTER_Z + FORE_COURT_LENGTH, xs, INNER_CENTER_Z + FORE_COURT_LENGTH);
		drawCourtLine(g, 0, INNER_CENTER_Z - FORE_COURT_LENGTH, 0, INNER_CENTER_Z + FORE_COURT_LENGTH);
		// These are short centre marks, 200 long, inward from each baseline.
		drawCourtLine(g, 0, zFar, 0, zFar + 200);
		drawCourtLine(g, 0, zNear - 200, 0, zNear);
		// This is the line across the net's foot, spanning the doubles width.
		drawCourtLine(g, -xd, INNER_CENTER_Z, xd, INNER_CENTER_Z);
	}

	// ground line between (dx1, z1) and (dx2, z2), dx relative to the centre line, in image pixels
	private static void drawCourtLine(Graphics g, int dx1, int z1, int dx2, int z2)
	{
		projectLogical(_pt, INNER_CENTER_X + dx1, 0, z1);
		projectLogical(_pt2, INNER_CENTER_X + dx2, 0, z2);
		// Image rows are offset by COURT_IMG_AUDIENCE_HEIGHT from logical y.
		g.drawLine(_pt[0], _pt[1] + COURT_IMG_AUDIENCE_HEIGHT, _pt2[0], _pt2[1] + COURT_IMG_AUDIENCE_HEIGHT);
	}

	static void a_unloadCourt()
	{
		s_imgCourt = null;
		s_animEnergyBar = null;
	}

	// Net sprite at the foot of the net's centre, with its top band and posts as lines.
	static void drawNet()
	{
		Graphics g = CGame.s_g;
		final int half = SINGLE_HALF_WIDTH + DOUBLE_SINGLE_GAP + 300;
		g.setColor(COLOR_NET);
		for (int dx = -half; dx <= half; dx += half / 6)
		{
			project3D2Screen(_pt, INNER_CENTER_X + dx, 0, INNER_CENTER_Z);
			project3D2Screen(_pt2, INNER_CENTER_X + dx, NET_HEIGHT, INNER_CENTER_Z);
			g.drawLine(_pt[0], _pt[1], _pt2[0], _pt2[1]);
		}
		project3D2Screen(_pt, INNER_CENTER_X - half, NET_HEIGHT, INNER_CENTER_Z);
		project3D2Screen(_pt2, INNER_CENTER_X + half, NET_HEIGHT, INNER_CENTER_Z);
		g.setColor(COLOR_LINE);
		g.drawLine(_pt[0], _pt[1], _pt2[0], _pt2[1]);
		if (s_sprNet != null)
		{
			project3D2Screen(_pt, INNER_CENTER_X, 0, INNER_CENTER_Z);
			// The sprite is painted last, over the posts and band, anchored at the net's centre
			// foot.
			s_sprNet.PaintFrame(g, 0, _pt[0], _pt[1], 0);
		}
	}

	////////////////////////////// input //////////////////////////////

	// Pad digit of a key mask: 1..9 from the direction bits (opposite ones cancel), 5 for the centre
	// alone, -1 for none.
	private static int padDigit(int keys)
	{
		int col = ((keys & 0x092) != 0 ? -1 : 0) + ((keys & 0x248) != 0 ? 1 : 0);
		int row = ((keys & 0x00E) != 0 ? -1 : 0) + ((keys & 0x380) != 0 ? 1 : 0);
		if (row == 0 && col == 0)
			return (keys & 0x20) != 0 ? 5 : -1;
		// The row and column are each -1..1, so up-left maps to 1, down-right to 9 and plain left
		// to 4. Opposite keys cancel, so 1 and 3 held together give 2.
		return (row + 1) * 3 + col + 2;
	}

	// strike choice of a key mask: a direction, else 0 (lob), else 5, else -1
	private static int strikeDigit(int keys)
	{
		int n = padDigit(keys);
		if (n <= 0 || n == 5)
		{
			// Key 0 overrides the centre key but not a direction.
			if ((keys & 1) != 0)
				n = 0;
		}
		return n;
	}

	static int getMoveChoice()
	{
		int n = padDigit(CGame.m_nKeyHold);
		// Digits 0 and 5 map to MOVE_NONE in PAD_TO_MOVE.
		return n < 0 ? CPlayer.MOVE_NONE : PAD_TO_MOVE[n];
	}

	static int getStrikeChoiceKeyPress()
	{
		return strikeDigit(CGame.m_nKeyPress);
	}

	// a new direction wins, then a held one; 5 (or 0) only when no direction is down
	static int getStrikeChoiceKeyDownOrPress()
	{
		int press = strikeDigit(CGame.m_nKeyPress);
		if (press != -1 && press != 5)
			return press;
		int hold = strikeDigit(CGame.m_nKeyHold);
		if (hold != -1 && hold != 5)
			return hold;
		// When neither gives a direction, the press's 0 or 5 is preferred over the held key's.
		return press != -1 ? press : hold;
	}

	/**
	 * The user's serve from keys, the key-driven form of CPlayer.updateServe. Preparing: left/right
	 * steps, 5/fire starts the strength bar. Choosing energy: 5/fire or a digit tosses, with the held
	 * or pressed direction (5 when none); the bar running out tosses too. Tossing: a key stops the
	 * toss timing (the end of the toss anim does it otherwise).
	 */
	static void a_updateServing()
	{
		CPlayer p = m_userPlayer;
		switch (p.m_nState)
		{
			case CPlayer.PS_PREPARE_SERVE:
			{
				if ((CGame.m_nKeyPress & (CGame.KEY_OK | 1 << 5)) != 0)
				{
					p.serveChooseEnergy();
					break;
				}
				int n = padDigit(CGame.m_nKeyHold);
				int dir = CPlayer.MOVE_NONE;
				// Only the horizontal part of the pad counts while preparing. Diagonals still step
				// sideways, and up or down alone does not move.
				if (n == 1 || n == 4 || n == 7)
					dir = CPlayer.MOVE_LEFT;
				else if (n == 3 || n == 6 || n == 9)
					dir = CPlayer.MOVE_RIGHT;
				p.move(dir, false);
				break;
			}
			case CPlayer.PS_SERVE_CHOOSE_ENERGY:
			{
				// 0x3ff covers digit bits 0..9. Reaching this state needs s_animEnergyBar, which
				// only a_loadCourt creates.
				if ((CGame.m_nKeyPress & (CGame.KEY_OK | 0x3ff)) != 0 || s_animEnergyBar.m_bIsOver)
				{
					int dir = getStrikeChoiceKeyDownOrPress();
					// This catches both "none" (-1) and the lob choice (0), so a serve always uses
					// a direction from 1 to 9.
					if (dir < 1)
						dir = 5;
					// each serve starts as a normal stroke
					m_ball.m_nStrikeType = IGamePlay.BALL_STRIKE_NORMAL;
					p.setReturnBallDir(dir);
					p.serveTossBall();
				}
				break;
			}
			case CPlayer.PS_SERVE_TOSS_BALL:
			{
				if ((CGame.m_nKeyPress & (CGame.KEY_OK | 0x3ff)) != 0)
					p.serveChooseOffset();
				break;
			}
		}
	}

	////////////////////////////// ball route //////////////////////////////

	/**
	 * Once the ball's velocity is final: rebuild its route (read by the strike logic), mark where a
	 * ball coming to the user lands, and set the blur tail by speed.
	 */
	void a_onReturnBall2(CPlayer p)
	{
		RigidBody ball = m_ball;
		// The route must be rebuilt before index 3 is read below and before the strike logic uses
		// it.
		ball.calculateRouteInfo();
		if (ball.m_vz > 0)
			ball.setPointOfFall(ball.m_ballRouteInfo[3][0], ball.m_ballRouteInfo[3][1], 1);
		else
			ball.setPointOfFall(-118850, -118850, 0);
		// 20000 mm/s gives 2, 30000 gives 5
		int tail = (RigidBody.vectorToScalar(ball.m_vx, ball.m_vy, ball.m_vz, 12) - 12000) / 4000;
		// The tail is 0 below 12000 and reaches the cap of 8 at 44000.
		ball.m_nTailLength = Math.max(0, Math.min(8, tail));
	}

	/**
	 * Last route point the ball can still be struck at: the highest index that is reachable and has
	 * a strike zone; 0 when none.
	 */
	static int getLastBallPosCanBeStrike()
	{
		int route[][] = m_ball.m_ballRouteInfo;
		byte zone[] = CPlayer.STRIKE_ZONE_ZTYPE;
		// The loop stops above index 0, so 0 means both "none" and the first point. A null zone
		// table checks reachability only.
		for (int i = route.length - 1; i > 0; i--)
		{
			if (route[i][1] != -118850 && (zone == null || (i < zone.length && zone[i] != 0)))
				return i;
		}
		return 0;
	}

	////////////////////////////// sprites //////////////////////////////

	static ASprite getPlayerSprite(boolean onOut, int playerIndex, int pack)
	{
		ASprite set[] = onOut ? m_actionSprite : m_actionSpriteInner;
		// The inner set may be unloaded, in which case this returns null. pack must be 0..5.
		return set == null ? null : set[pack];
	}

	////////////////////////////// callbacks (CTraining overrides all but onBallMove) //////////////////////////////

	public void onReturnBall(CPlayer p)
	{
	}

	public void onReturnBall2(CPlayer p)
	{
	}

	public void onBallCollision(RigidBody b, int dir, int x, int y, int z)
	{
	}

	public void serveBall()
	{
	}

	public int update()
	{
		return CGame.GET_CURRENT_STATE();
	}

	protected void resumeMatch()
	{
		CGame.key_resetKey();
	}

	// match: net and out judging; nothing in training
	static void onBallMove()
	{
	}

	// match: a ball hitting a player's body ends the point
	static void onBallHitPlayer(RigidBody b, CPlayer p)
	{
		if (b == m_ball)
			s_nBallDeadReason |= 2;
	}

	////////////////////////////// match queries //////////////////////////////

	static CPlayer getRivalPlayer(CPlayer p)
	{
		for (int i = 0; i < m_actors.length; i++)
		{
			// This returns the first player found on the other side. In doubles the second rival
			// is never returned.
			if (m_actors[i] instanceof CPlayer && ((CPlayer)m_actors[i]).m_bIsOnOut != p.m_bIsOnOut)
				return (CPlayer)m_actors[i];
		}
		return null;
	}

	static CPlayer getPalPlayer(CPlayer p)
	{
		for (int i = 0; i < m_actors.length; i++)
		{
			// This excludes p itself, so it returns null when p has no partner on its side.
			if (m_actors[i] instanceof CPlayer && m_actors[i] != p && ((CPlayer)m_actors[i]).m_bIsOnOut == p.m_bIsOnOut)
				return (CPlayer)m_actors[i];
		}
		return null;
	}

	// 0 inside the singles (doubles) court, 1 out
	static int checkBallFall(int x, int z)
	{
		int half = m_bIsDoubles ? SINGLE_HALF_WIDTH + DOUBLE_SINGLE_GAP : SINGLE_HALF_WIDTH;
		// A ball exactly on a line counts as in, because the comparison is strict.
		if (Math.abs(x - INNER_CENTER_X) > half || Math.abs(z - INNER_CENTER_Z) > HALF_COURT_LENGTH)
			return 1;
		return 0;
	}

	static int getTutMiniStep()
	{
		return m_nTrainingMiniStep;
	}
}
