/*
 * Starts the first level, serves with two FIRE presses, and checks through the media Player states
 * that only the serve sound starts and that StopSounds stops it.
 */
package com.solsatra.android.WT09;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import phone.J2meRunner;

/** Sound on serve and hits: the sounds the game plays reach the media layer, and stop. */
@RunWith(J2meRunner.class)
public class SoundTest {

	GameDriver d = new GameDriver();

	@After
	public void quit() {
		d.quit();
	}

	static boolean playing(int id) {
		// A sound counts as playing only in the STARTED state.
		return CGame.s_aSound[id].getState() == Player.STARTED;
	}

	@Test
	public void serveSoundPlaysAndStops() {
		d.play(0, 0);
		assertTrue(!playing(3));
		d.press(GameDriver.FIRE);
		d.frames(6);
		d.press(GameDriver.FIRE);
		assertTrue("no serve sound", d.until(() -> playing(3), 60));
		// Every other sound must be idle, so only ID 3 plays.
		for (int i = 0; i < CGame.SOUND_NUM; i++) {
			assertEquals("sound " + i, i == 3, playing(i));
		}
		CGame.StopSounds();
		assertNotEquals(Player.STARTED, CGame.s_aSound[3].getState());
	}
}
