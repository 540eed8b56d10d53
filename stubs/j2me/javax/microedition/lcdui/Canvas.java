// Stands in for MIDP's javax.microedition.lcdui.Canvas: an Android View that keeps an offscreen screen bitmap.
package javax.microedition.lcdui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;

/**
 * repaint() paints at once on the calling thread (the game thread): paint(Graphics) draws into the
 * screen bitmap, then the view is invalidated and onDraw copies the bitmap. serviceRepaints() has
 * nothing left to do. Android keys reach keyPressed/keyReleased as J2ME key codes (see toKeyCode);
 * repeats of a held key are not sent.
 */
public abstract class Canvas extends Displayable {

	public static final int KEY_NUM0 = 48;
	/** J2ME codes of the keys that have no MIDP constant (the usual handset values). */
	public static final int KEY_UP = -1, KEY_DOWN = -2, KEY_LEFT = -3, KEY_RIGHT = -4, KEY_FIRE = -5;
	public static final int KEY_SOFT_LEFT = -6, KEY_SOFT_RIGHT = -7, KEY_BACK = -8;

	private static final int SCREEN_W = 480, SCREEN_H = 320;

	private final Object m_lock = new Object();
	private Bitmap m_screen;
	private Graphics m_g;
	private int m_nWidth = SCREEN_W, m_nHeight = SCREEN_H;
	private CanvasView m_view;

	protected Canvas() {
	}

	protected abstract void paint(Graphics g);

	protected void keyPressed(int keyCode) {
	}

	protected void keyReleased(int keyCode) {
	}

	public int getWidth() {
		return m_nWidth;
	}

	public int getHeight() {
		return m_nHeight;
	}

	/** Paints now: paint(g) into the screen bitmap, then invalidates the view. */
	public final void repaint() {
		synchronized (m_lock) {
			// MIDP's repaint only queues a paint, while this one paints before it returns. The
			// bitmap is remade only when the view's size changed.
			if (m_screen == null || m_screen.getWidth() != m_nWidth || m_screen.getHeight() != m_nHeight) {
				m_screen = Bitmap.createBitmap(m_nWidth, m_nHeight, Bitmap.Config.ARGB_8888);
				m_g = new Graphics(m_screen);
			}
			m_g.reset();
			paint(m_g);
		}
		View v = m_view;
		if (v != null)
			v.postInvalidate();
	}

	/** repaint() already painted. */
	public final void serviceRepaints() {
	}

	/** A copy of the last painted screen, or null before the first paint (for the phone; not MIDP). */
	public Bitmap copyScreen() {
		synchronized (m_lock) {
			return m_screen == null ? null : m_screen.copy(Bitmap.Config.ARGB_8888, false);
		}
	}

	/** Android key code -> J2ME key code, 0 when the key is not used. */
	public static int toKeyCode(int androidKey) {
		if (androidKey >= KeyEvent.KEYCODE_0 && androidKey <= KeyEvent.KEYCODE_9)
			return KEY_NUM0 + androidKey - KeyEvent.KEYCODE_0;
		switch (androidKey) {
		case KeyEvent.KEYCODE_DPAD_UP: return KEY_UP;
		case KeyEvent.KEYCODE_DPAD_DOWN: return KEY_DOWN;
		case KeyEvent.KEYCODE_DPAD_LEFT: return KEY_LEFT;
		case KeyEvent.KEYCODE_DPAD_RIGHT: return KEY_RIGHT;
		case KeyEvent.KEYCODE_DPAD_CENTER: case KeyEvent.KEYCODE_ENTER: return KEY_FIRE;
		case KeyEvent.KEYCODE_SOFT_LEFT: case KeyEvent.KEYCODE_MENU: return KEY_SOFT_LEFT;
		case KeyEvent.KEYCODE_SOFT_RIGHT: return KEY_SOFT_RIGHT;
		case KeyEvent.KEYCODE_BACK: return KEY_BACK;
		}
		return 0;
	}

	View getView(Context context) {
		if (m_view == null)
			m_view = new CanvasView(context);
		return m_view;
	}

	private class CanvasView extends View {

		CanvasView(Context context) {
			super(context);
			setFocusable(true);
			setFocusableInTouchMode(true);
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			if (w > 0 && h > 0 && (w != m_nWidth || h != m_nHeight)) {
				m_nWidth = w;
				m_nHeight = h;
			}
		}

		@Override
		protected void onDraw(android.graphics.Canvas c) {
			synchronized (m_lock) {
				if (m_screen != null)
					c.drawBitmap(m_screen, 0, 0, null);
			}
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent e) {
			int k = toKeyCode(keyCode);
			if (k == 0)
				return super.onKeyDown(keyCode, e);
			if (e.getRepeatCount() == 0)
				keyPressed(k);
			return true;
		}

		@Override
		public boolean onKeyUp(int keyCode, KeyEvent e) {
			int k = toKeyCode(keyCode);
			if (k == 0)
				return super.onKeyUp(keyCode, e);
			keyReleased(k);
			return true;
		}
	}
}
