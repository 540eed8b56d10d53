// Stands in for a phone: runs the app under Robolectric on a 480x320 landscape screen, sends keys, saves the screen as PNGs.
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDletActivity;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.android.controller.ActivityController;

/**
 * Not a test (asserts nothing). Keys: up down left right centre 0..9 soft-left soft-right back,
 * wait:MS, pause, resume. Screens: target/phone/screen-NNN-KEY.png after each key, and at the end.
 * The app's files (its records) are kept in target/phone/storage from one start to the next.
 */
@RunWith(J2meRunner.class)
public class Phone {

	public static void main(String[] args) {
		System.setProperty("phone.keys", String.join(" ", args));
		Result r = new JUnitCore().run(Phone.class);
		for (Failure f : r.getFailures())
			System.err.println(f.getTrace());
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	private ActivityController<MIDletActivity> m_c;
	private File m_out;
	private int m_nShot;
	private Canvas m_last;

	@Test
	public void run() throws Exception {
		m_out = new File(System.getProperty("phone.out", "target/phone"));
		m_out.mkdirs();
		File[] old = m_out.listFiles();
		if (old != null)
			for (File f : old)
				if (f.getName().startsWith("screen-"))
					f.delete();
		File storage = new File(m_out, "storage");
		File files = RuntimeEnvironment.getApplication().getFilesDir();
		copy(storage, files);
		m_c = Robolectric.buildActivity(MIDletActivity.class).setup();
		run(500);
		shot("start");
		for (String k : System.getProperty("phone.keys", "").trim().split("\\s+")) {
			if (k.isEmpty())
				continue;
			if (m_c.get().isFinishing()) {
				System.out.println("phone: the app has quit; keys from '" + k + "' on are not sent");
				break;
			}
			if (k.startsWith("wait:")) {
				run(Integer.parseInt(k.substring(5)));
				continue;
			}
			if (k.equals("pause")) {
				m_c.pause().stop();
			} else if (k.equals("resume")) {
				m_c.restart().start().resume();
			} else {
				int code = androidKey(k);
				m_c.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
				run(130);
				m_c.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
			}
			run(250);
			shot(k);
		}
		run(300);
		shot("end");
		if (m_c.get().isFinishing()) {
			System.out.println("phone: the app quit");
		} else {
			m_c.pause().stop();
		}
		m_c.destroy();
		copy(files, storage);
		System.out.println("phone: " + m_nShot + " screens in " + m_out);
	}

	private static void copy(File from, File to) throws Exception {
		File[] fs = from.listFiles();
		if (fs == null)
			return;
		to.mkdirs();
		for (File f : fs) {
			if (f.isDirectory())
				copy(f, new File(to, f.getName()));
			else
				Files.copy(f.toPath(), new File(to, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	static int androidKey(String k) {
		if (k.length() == 1 && k.charAt(0) >= '0' && k.charAt(0) <= '9')
			return KeyEvent.KEYCODE_0 + k.charAt(0) - '0';
		switch (k) {
		case "up": return KeyEvent.KEYCODE_DPAD_UP;
		case "down": return KeyEvent.KEYCODE_DPAD_DOWN;
		case "left": return KeyEvent.KEYCODE_DPAD_LEFT;
		case "right": return KeyEvent.KEYCODE_DPAD_RIGHT;
		case "centre": case "center": case "fire": return KeyEvent.KEYCODE_DPAD_CENTER;
		case "soft-left": return KeyEvent.KEYCODE_SOFT_LEFT;
		case "soft-right": return KeyEvent.KEYCODE_SOFT_RIGHT;
		case "back": return KeyEvent.KEYCODE_BACK;
		}
		throw new IllegalArgumentException("unknown key: " + k);
	}

	/** Lets ms pass: the main looper runs and its clock follows real time. */
	private void run(int ms) throws InterruptedException {
		long end = System.nanoTime() + ms * 1000000L;
		while (System.nanoTime() < end) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
	}

	private void shot(String name) throws Exception {
		// the current Canvas, or the last one shown (after the app has quit)
		Displayable d = Display.getDisplay(m_c.get().getMIDlet()).getCurrent();
		if (d instanceof Canvas)
			m_last = (Canvas) d;
		Bitmap b = m_last != null ? m_last.copyScreen() : null;
		if (b == null) {
			System.out.println("phone: no screen to save after " + name);
			return;
		}
		File f = new File(m_out, String.format("screen-%03d-%s.png", m_nShot++, name.replace(':', '_')));
		FileOutputStream o = new FileOutputStream(f);
		b.compress(Bitmap.CompressFormat.PNG, 100, o);
		o.close();
	}
}
