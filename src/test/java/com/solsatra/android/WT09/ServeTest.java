/*
 * Plays the first training level with the serve keys only: a serve aimed wide with digit 3 must
 * add neither a target hit nor speed, then serves aimed by a second FIRE press are repeated until
 * one scores.
 */
package com.solsatra.android.WT09;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import phone.J2meRunner;

@RunWith(J2meRunner.class)
public class ServeTest {

	GameDriver d = new GameDriver();

	@After
	public void quit() {
		d.quit();
	}

	@Test
	public void servesFromTheMenuScorePoints() {
		d.play(0, 0);
		// a serve aimed wide misses the target and adds nothing to the average speed
		d.until(() -> CTennis.m_userPlayer.m_nState == CPlayer.PS_PREPARE_SERVE, 120);
		d.press(GameDriver.FIRE);
		d.frames(6);
		d.digit(3);
		d.frames(40);
		assertEquals(0, CTraining.m_nShotTargetCount);
		assertEquals(0, CTraining.m_nSumSpeed);
		// Up to 5 serves, stopping at the first point; each waits for play to leave MGS_PLAYING
		// and come back before the next serve.
		for (int serve = 0; serve < 5 && CTraining.s_nCurPoint == 0; serve++) {
			d.press(GameDriver.FIRE);
			d.frames(6);
			d.press(GameDriver.FIRE);
			d.until(() -> CTraining.m_nGameState != CTraining.MGS_PLAYING, 120);
			d.until(() -> CTraining.m_nGameState == CTraining.MGS_PLAYING, 120);
		}
		assertTrue("no serve scored", CTraining.s_nCurPoint > 0);
	}
}
