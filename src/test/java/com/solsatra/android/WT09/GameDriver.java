package com.solsatra.android.WT09;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import javax.microedition.lcdui.Canvas;
import javax.microedition.midlet.MIDletActivity;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app through its launcher activity, then stops the game thread and runs the game loop's
 * frames itself, so a test sees every frame. Use from a test run with phone.J2meRunner.
 */
class GameDriver {

	static final int UP = Canvas.KEY_UP, DOWN = Canvas.KEY_DOWN, LEFT = Canvas.KEY_LEFT, RIGHT = Canvas.KEY_RIGHT;
	static final int FIRE = Canvas.KEY_FIRE, SOFT_LEFT = Canvas.KEY_SOFT_LEFT, SOFT_RIGHT = Canvas.KEY_SOFT_RIGHT;
	static final int BACK = Canvas.KEY_BACK;

	interface Condition {
		boolean met();
	}

	ActivityController<MIDletActivity> m_c;

	GameDriver() {
		start();
	}

	/** A fresh start of the app, as after the process was killed (the game's own state is rebuilt). */
	void start() {
		// a new process starts with no progress but what the records give back
		CTraining.rms_unlockedLevel = new byte[CTraining.MINGAME_NUM];
		// Statics outlive the activity, so without these resets progress from an earlier test in
		// the same JVM would show up after a start.
		CTraining.rms_hScore = new int[5];
		CTraining.m_nResLoadStep = 0;
		m_c = Robolectric.buildActivity(MIDletActivity.class).setup();
		// Stops the game thread's loop so that only frames() advances the game. The idle gives the
		// thread time to leave and the looper time to drain before the first driven frame.
		CGame.m_bIsRunning = false;
		idle(200);
		frames(1);
	}

	void quit() {
		// Destroys only once: a test that quit through the game's own menu has already finished
		// the activity.
		if (!m_c.get().isFinishing()) {
			m_c.pause().stop().destroy();
		}
		idle(50);
	}

	void restart() {
		quit();
		start();
	}

	void idle(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
		// The real sleep serves threads the game started. The looper's clock then advances by the
		// same time so that posted work runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) {
			// The stub Canvas paints on the calling thread before repaint returns, so one call is
			// one whole frame.
			GloftWT09.game.repaint();
		}
	}

	/** A key held for one frame. */
	void press(int key) {
		hold(key, 1);
	}

	void hold(int key, int n) {
		// The key stays down for n frames and is up for one more, so the release is seen before
		// any next key.
		GloftWT09.game.keyPressed(key);
		frames(n);
		GloftWT09.game.keyReleased(key);
		frames(1);
	}

	void digit(int n) {
		press('0' + n);
	}

	/** Runs frames until the condition holds; false when it did not within max frames. */
	boolean until(Condition c, int max) {
		for (int i = 0; i < max; i++) {
			if (c.met()) {
				return true;
			}
			frames(1);
		}
		// One last check after the max-th frame.
		return c.met();
	}

	/** From the training menu into play: minigame mg, level (0-based), the tutorial prompt skipped. */
	void play(int mg, int level) {
		for (int i = 0; i < mg; i++) {
			press(DOWN);
		}
		press(FIRE);
		// At most 5 presses, and it stops as soon as the asked level is selected.
		for (int i = 0; i < 5 && CGame.s_nLevelSel != level; i++) {
			press(DOWN);
		}
		press(FIRE);
		// loading lasts at least 3 s of real time
		for (int i = 0; i < 400 && CGame.GET_CURRENT_STATE() != CGame.GS_TRAINING; i++) {
			idle(20);
			frames(1);
		}
		// Only level 0 opens with the tutorial prompt, and the left soft key skips it.
		if (level == 0) {
			until(() -> CTraining.m_nGameState == CTraining.MGS_INGAME_PAUSE, 50);
			press(SOFT_LEFT);
		}
		until(() -> CTraining.m_nGameState == CTraining.MGS_PLAYING && CGame.s_bInfoBgOver && CTraining.s_bLevelStarted, 300);
	}
}
