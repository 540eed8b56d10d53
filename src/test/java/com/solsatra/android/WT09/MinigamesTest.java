package com.solsatra.android.WT09;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import phone.J2meRunner;

/**
 * Minigames 1 to 4 played from the menu with the keys, as a person watching the screen: move under
 * the machine's ball with the d-pad, strike with a digit aimed at the target.
 */
@RunWith(J2meRunner.class)
public class MinigamesTest {

	GameDriver d = new GameDriver();

	@After
	public void quit() {
		d.quit();
	}

	/** One frame with the key held (0 = none). */
	void step(int key) {
		// 0 stands for no key, so nothing is pressed or released.
		if (key != 0) {
			GloftWT09.game.keyPressed(key);
		}
		d.frames(1);
		if (key != 0) {
			GloftWT09.game.keyReleased(key);
		}
	}

	/** Digit aiming a return at world (x, z): up row deep, middle row mid-court; 4 left, 6 right. */
	static int aimAt(int x, int z) {
		// x 11000 and z 9000 give column 3 in the deep row: '3'. x 7000 and z 12000 give '4'.
		int col = x < 8000 ? 1 : x > 10200 ? 3 : 2;
		return '0' + (z < 10000 ? col : col + 3);
	}

	interface Target {
		RigidBody get();
	}

	/**
	 * Returns the machine's balls until the condition holds: steps sideways to take the coming ball
	 * on the forehand, and strikes aimed at the target once the ball is near.
	 */
	boolean rally(GameDriver.Condition done, Target target, int max) {
		for (int f = 0; f < max && !done.met(); f++) {
			RigidBody b = CTennis.m_ball;
			CPlayer p = CTennis.m_userPlayer;
			RigidBody t = target.get();
			int key = 0;
			// Acts only on a ball that is still among the actors, coming toward the user (vz > 0),
			// and bounced at most once.
			if (t != null && CGame.p_find(CTennis.m_actors, b, 0) >= 0 && b.m_vz > 0 && b.m_nBallHitGroundTime < 2) {
				// This is where the ball crosses the user's z, 900 to the left for the forehand.
				// The long keeps vx * dz from overflowing. For ball x 9000, vx 640, vz 6400 and
				// 10000 to go, it is 9000 + 1000 - 900 = 9100.
				int x = b.m_x + (int)((long)b.m_vx * (p.m_z - b.m_z) / b.m_vz) - 900;
				// Within 6000 it strikes. Farther away it steps only when more than 300 off either
				// side.
				if (p.m_z - b.m_z < 6000) {
					key = aimAt(t.m_x, t.m_z);
				} else if (x < p.m_x - 300) {
					key = GameDriver.LEFT;
				} else if (x > p.m_x + 300) {
					key = GameDriver.RIGHT;
				}
			}
			step(key);
		}
		return done.met();
	}

	@Test
	public void powerReturnHitsATank() {
		d.play(CTraining.MINIGAME_ID_POWER, 0);
		assertEquals(CTraining.lvs_tankNum, CTraining.m_nTanksLeft);
		// aim at the tank nearest the net
		RigidBody near = null;
		// Null slots are skipped; the largest z wins.
		for (int i = 0; i < CTraining.m_tanks.length; i++) {
			if (CTraining.m_tanks[i] != null && (near == null || CTraining.m_tanks[i].m_z > near.m_z)) {
				near = CTraining.m_tanks[i];
			}
		}
		final RigidBody tank = near;
		assertTrue("no tank was hit", rally(() -> CTraining.s_nCurPoint > 0, () -> tank, 400));
		// The aimed tank, found by its slot, took exactly one hit.
		assertEquals(1, CTraining.m_tankHitTime[CGame.p_find(CTraining.m_tanks, tank, 0)]);
	}

	@Test
	public void accuracyReturnPassesTheCheckPoint() {
		checkPoint(CTraining.MINIGAME_ID_ACCURACY);
	}

	@Test
	public void volleyReturnPassesTheCheckPoint() {
		checkPoint(CTraining.MINIGAME_ID_VOLLEY);
	}

	void checkPoint(int mg) {
		d.play(mg, 0);
		assertTrue("no return went through the check point", rally(() -> CTraining.s_nCurPoint > 0, () -> CTraining.s_rbCheckPoint, 500));
		assertTrue(CTraining.s_rbCheckPoint.m_bIsCollideTarget);
		assertEquals(CTraining.lvs_targetAreas[CTraining.s_nCheckPoint][6], CTraining.s_nCurPoint);
	}

	@Test
	public void stepsBonusesInOrderThenTheZoneEndTheCircle() {
		d.play(CTraining.MINIGAME_ID_STEPS, 0);
		assertEquals(0, CTraining.m_curCirecle);
		for (int f = 0; f < 400 && CTraining.m_curCirecle == 0; f++) {
			CPlayer p = CTennis.m_userPlayer;
			// Once every bonus is taken, s_bonusSp is past the end and the replace zone is the
			// goal.
			RigidBody t = CTraining.s_bonusSp < CTraining.m_bonus.length ? CTraining.m_bonus[CTraining.s_bonusSp] : CTraining.m_replaceZone;
			int dx = t.m_x - p.m_x, dz = t.m_z - p.m_z;
			// Keypad layout: row 0 is up (smaller z), column 0 is left. dx 400 and dz -300 give
			// row 0, column 2, so key '3'.
			int row = dz < -250 ? 0 : dz > 250 ? 2 : 1;
			int col = dx < -250 ? 0 : dx > 250 ? 2 : 1;
			int n = row * 3 + col + 1;
			// 5 would be the centre, so no key is pressed there.
			step(n == 5 ? 0 : '0' + n);
		}
		assertEquals("the circle did not end", 1, CTraining.m_curCirecle);
	}

	@Test
	public void tutorialShowsItsPagesOneANextKey() throws Exception {
		for (int i = 0; i < CTraining.MINIGAME_ID_ACCURACY; i++) {
			d.press(GameDriver.DOWN);
		}
		// The same path as play(), without skipping the prompt: the first FIRE picks the minigame,
		// the second picks level 0.
		d.press(GameDriver.FIRE);
		d.press(GameDriver.FIRE);
		for (int i = 0; i < 400 && CGame.GET_CURRENT_STATE() != CGame.GS_TRAINING; i++) {
			d.idle(20);
			d.frames(1);
		}
		assertTrue(d.until(() -> CTraining.m_nGameState == CTraining.MGS_INGAME_PAUSE, 50));
		// The field is private, so it is read by reflection.
		Field mes = CTraining.class.getDeclaredField("m_pauseMes");
		mes.setAccessible(true);
		assertEquals(CGame.GetString(STR_MINIGAME.ID, STR_MINIGAME.TUTORIAL_REQUEST), mes.get(null));
		d.press(GameDriver.SOFT_RIGHT);
		// its pages, TUTORIAL_HINT_200 on, one a next key
		for (int page = 0; page < ILEVEL.MINIGAME2_TUTORIAL_NUM; page++) {
			d.frames(2);
			assertEquals(CTraining.MGS_INGAME_PAUSE, CTraining.m_nGameState);
			assertEquals(CGame.GetString(STR_MINIGAME.ID, STR_MINIGAME.TUTORIAL_HINT_200 + page), mes.get(null));
			d.press(GameDriver.FIRE);
		}
		assertTrue("no play after the last page", d.until(() -> CTraining.m_nGameState == CTraining.MGS_PLAYING && CGame.s_bInfoBgOver && CTraining.s_bLevelStarted, 300));
	}
}
