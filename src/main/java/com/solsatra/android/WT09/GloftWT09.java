/*
 * MIDlet entry point: the constructor stores itself in instance and creates the CGame that
 * startApp puts on the display. quitApp and destroyApp first clear CGame.m_bIsRunning, and
 * destroyApp ends by killing the process.
 */
package com.solsatra.android.WT09;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GloftWT09 extends MIDlet {

	public GloftWT09() {
		instance = this;
		game = new CGame();
	}

	public static void quitApp() {
		CGame.m_bIsRunning = false;
		instance.notifyDestroyed();
		instance.destroyApp(true);
	}

	public void startApp() {
		Display.getDisplay(this).setCurrent(game);
		// s_strVersion stays null until startApp has run.
		s_strVersion = getAppProperty("MIDlet-Version");
	}

	public void pauseApp() {
		notifyPaused();
	}

	public void destroyApp(boolean flag) {
		CGame.m_bIsRunning = false;
        Display.getDisplay(this).setCurrent(null);
        notifyDestroyed();
        instance = null;
        game = null;

        // Kill the dalvik vm process
        android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static GloftWT09 instance;
	public static CGame game;
	public static String s_strVersion;
}
