/*
 * Drives whole sessions through GameDriver to check the in-game menu, the result page after a
 * serve level, and what the records bring back after restart(), which rebuilds the game's static
 * progress as a fresh process would. Each test gets its own driver, and quit() after each test
 * ends the activity. serveLevel plays the first training level by serving every ball aimed with
 * one digit; in these tests digit 5 passes the level and digit 3 fails it.
 */
package com.solsatra.android.WT09;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import phone.J2meRunner;

/** The in-game menu, the result page, and progress kept in the records across restarts. */
@RunWith(J2meRunner.class)
public class ProgressTest {

	GameDriver d = new GameDriver();

	@After
	public void quit() {
		d.quit();
	}

	/** Serves every ball of a serve level, aimed with a digit, until its result page. */
	void serveLevel(int dir) {
		// At most 8 serves; the method returns as soon as the result page (MGS_REQUEST) is up.
		for (int serve = 0; serve < 8; serve++) {
			// Waits up to 300 frames for either the result page or the user ready to serve with
			// the info panel gone.
			d.until(() -> CTraining.m_nGameState == CTraining.MGS_REQUEST || CTennis.m_userPlayer.m_nState == CPlayer.PS_PREPARE_SERVE && CGame.s_bInfoBgOver, 300);
			if (CTraining.m_nGameState == CTraining.MGS_REQUEST) {
				return;
			}
			// FIRE starts the serve, the digit aims it 6 frames later, and 20 frames let the ball
			// fly.
			d.press(GameDriver.FIRE);
			d.frames(6);
			d.digit(dir);
			d.frames(20);
		}
	}

	@Test
	public void inGameMenuResumesAndReturnsToTheMenu() {
		d.play(0, 0);
		d.press(GameDriver.BACK);
		assertEquals(CGame.GS_IGM, CGame.GET_CURRENT_STATE());
		int ticks = CTennis.InGameTicks;
		d.frames(10);
		// InGameTicks must not move over 10 frames while the in-game menu is up.
		assertEquals("play goes on behind the menu", ticks, CTennis.InGameTicks);
		d.press(GameDriver.FIRE);
		assertEquals(CGame.GS_TRAINING, CGame.GET_CURRENT_STATE());
		d.frames(3);
		assertTrue(CTennis.InGameTicks > ticks);
		d.press(GameDriver.BACK);
		// BACK, DOWN, FIRE picks the menu's second item, which leads to the minigame menu; a null
		// m_userPlayer then shows the training was unloaded.
		d.press(GameDriver.DOWN);
		d.press(GameDriver.FIRE);
		assertEquals(CGame.GS_MINIGAME_MENU, CGame.GET_CURRENT_STATE());
		assertNull("the training is not unloaded", CTennis.m_userPlayer);
	}

	@Test
	public void passedLevelUnlocksTheNextOneAcrossARestart() {
		d.play(0, 0);
		serveLevel(5);
		assertEquals(CTraining.MGS_REQUEST, CTraining.m_nGameState);
		// The final score is kept to compare with the stored high score after the restart.
		int score = CTraining.s_nFinalPoint;
		d.press(GameDriver.SOFT_RIGHT);
		d.press(GameDriver.SOFT_LEFT);
		assertEquals(CGame.GS_MINIGAME_MENU, CGame.GET_CURRENT_STATE());
		// restart() zeroes rms_unlockedLevel and rms_hScore first, so the values checked after it
		// can only come from the records.
		d.restart();
		d.press(GameDriver.FIRE);
		assertEquals(1, CTraining.s_nUnlockedLevel);
		assertEquals(score, CTraining.rms_hScore[0]);
		d.press(GameDriver.FIRE);
		assertEquals("level 2 is refused", CGame.GS_TRAINING_LOADING, CGame.GET_CURRENT_STATE());
	}

	@Test
	public void failedLevelOffersARetryAndUnlocksNothing() {
		d.play(0, 0);
		serveLevel(3);
		assertEquals(CTraining.MGS_REQUEST, CTraining.m_nGameState);
		assertTrue("no achievement won in the level", !CAE.IsQueueEmpty(CAE.ACHI_QUEUE_MATCH, CAE.TYPE_ACHIEVEMENT));
		d.press(GameDriver.SOFT_RIGHT);
		// level 1 starts again with its tutorial prompt
		assertTrue("the right soft key does not retry", d.until(() -> CTraining.m_nGameState == CTraining.MGS_INGAME_PAUSE, 100));
		assertEquals(0, CTraining.s_nCurLevel);
		assertEquals(0, CTraining.s_nUnlockedLevel);
		d.restart();
		d.press(GameDriver.FIRE);
		// After the restart DOWN selects level 1, still locked, so FIRE must leave the state at
		// the level menu.
		d.press(GameDriver.DOWN);
		d.press(GameDriver.FIRE);
		assertEquals("a locked level is refused", CGame.GS_LEVEL_MENU, CGame.GET_CURRENT_STATE());
	}

	@Test
	public void achievementWonInTrainingShowsOnceAndIsKept() {
		d.play(0, 0);
		serveLevel(5);
		assertEquals(1, CAE.m_achiUnlock[achievement.ACH_TTL_JUNIOR_TRAINEE]);
		// Passing level 0 earns the junior achievement but not the confirmed one.
		assertEquals("not earned: level 5 not passed", 0, CAE.m_achiUnlock[achievement.ACH_TTL_CONFIRMED_TRAINEE]);
		assertNotNull("the result page lists none", CGame.m_achiIdList);
		boolean listed = false;
		// The list holds pairs with the ID at each even index, so the loop steps by 2.
		for (int i = 0; i < CGame.m_achiIdList.length; i += 2) {
			listed |= CGame.m_achiIdList[i] == achievement.ACH_TTL_JUNIOR_TRAINEE;
		}
		assertTrue("the result page does not list it", listed);
		// The TYPE_BOTH count must equal the achievement count plus the record count.
		assertEquals("both kinds count items, not slots", CAE.getQueueItemNum(CAE.ACHI_QUEUE_MATCH, CAE.TYPE_ACHIEVEMENT, -1)
				+ CAE.getQueueItemNum(CAE.ACHI_QUEUE_MATCH, CAE.TYPE_RECORD, -1), CAE.getQueueItemNum(CAE.ACHI_QUEUE_MATCH, CAE.TYPE_BOTH, -1));
		assertTrue("it pops up", d.until(() -> CAE.IsDisplaying() && CAE.GetCurrentDisplay()[0] == achievement.ACH_TTL_JUNIOR_TRAINEE, 120));
		d.press(GameDriver.SOFT_RIGHT);
		assertNull(CGame.m_achiIdList);
		d.press(GameDriver.SOFT_LEFT);
		// After the restart the unlock is read back from the records, and passing the level again
		// lists nothing, so the achievement is shown only once.
		d.restart();
		assertEquals(1, CAE.m_achiUnlock[achievement.ACH_TTL_JUNIOR_TRAINEE]);
		d.play(0, 0);
		serveLevel(5);
		assertEquals(CTraining.MGS_REQUEST, CTraining.m_nGameState);
		assertNull("shown a second time", CGame.m_achiIdList);
	}
}
