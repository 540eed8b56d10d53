/*
 * Checks the launch path: building MIDletActivity with Robolectric starts GloftWT09, which makes
 * CGame the current screen and runs its loop, and then checks what pausing and the left soft key
 * do. The first test uses its own ActivityController so the game's loop keeps running; the other
 * two go through GameDriver, which sets m_bIsRunning to false and runs frames itself.
 */
package com.solsatra.android.WT09;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDletActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import phone.J2meRunner;

/** The launcher activity starts GloftWT09, which shows CGame and runs its loop. */
@RunWith(J2meRunner.class)
public class StartTest {

	@Test
	public void startsTheGame() throws Exception {
		ActivityController<MIDletActivity> c = Robolectric.buildActivity(MIDletActivity.class).setup();
		try {
			assertNotNull(GloftWT09.instance);
			assertEquals(c.get().getString(R.string.MIDlet_Version), GloftWT09.s_strVersion);
			assertSame(GloftWT09.game, Display.getDisplay(GloftWT09.instance).getCurrent());
			assertTrue(CGame.m_bIsRunning);
			// the whole 480x320 landscape screen: no title or action bar
			assertEquals(480, GloftWT09.game.getWidth());
			assertEquals(320, GloftWT09.game.getHeight());
			int f = CGame.s_nFrameCounter;
			// Waits up to 200 x 10 ms for three frames, letting real time and the main looper
			// advance together, because the loop runs on its own thread.
			for (int i = 0; i < 200 && CGame.s_nFrameCounter < f + 3; i++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			}
			assertTrue("the game loop does not tick", CGame.s_nFrameCounter >= f + 3);
		} finally {
			c.pause().stop().destroy();
		}
		// Once the activity is destroyed, m_bIsRunning must be false.
		assertTrue(!CGame.m_bIsRunning);
	}

	@Test
	public void pauseOpensTheInGameMenu() {
		GameDriver d = new GameDriver();
		d.play(0, 0);
		// Pausing the activity must hide the game and open the in-game menu.
		d.m_c.pause();
		assertTrue(CGame.s_bHidden);
		assertEquals("play is not paused", CGame.GS_IGM, CGame.GET_CURRENT_STATE());
		d.m_c.resume();
		assertTrue(!CGame.s_bHidden);
		d.quit();
	}

	@Test
	public void leftSoftKeyOnTheTrainingMenuQuits() {
		GameDriver d = new GameDriver();
		GloftWT09.game.keyPressed(GameDriver.SOFT_LEFT);
		d.frames(1);
		// The left soft key on the training menu must finish the activity within one frame.
		assertTrue("the training menu's Back does not quit", d.m_c.get().isFinishing());
	}
}
