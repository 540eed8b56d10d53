// Stands in for MIDP's javax.microedition.lcdui.Graphics: drawing over an android.graphics.Canvas.
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

public class Graphics {

	public static final int HCENTER = 1, VCENTER = 2, RIGHT = 8, BOTTOM = 32;

	private final android.graphics.Canvas m_c;
	private final int m_nW, m_nH;
	private final int m_nBase;
	private final Paint m_fill = new Paint();
	private final Paint m_line = new Paint();
	private final Paint m_img = new Paint();
	private final Matrix m_m = new Matrix();
	private final RectF m_r = new RectF();
	// clip in surface coordinates
	private int m_cx, m_cy, m_cw, m_ch;

	Graphics(Bitmap target) {
		m_c = new android.graphics.Canvas(target);
		m_nW = target.getWidth();
		m_nH = target.getHeight();
		m_fill.setStyle(Paint.Style.FILL);
		m_line.setStyle(Paint.Style.STROKE);
		m_line.setStrokeWidth(0);
		m_nBase = m_c.save();
		reset();
	}

	/** Full clip, black (as a fresh paint() Graphics). */
	void reset() {
		setColor(0);
		applyClip(0, 0, m_nW, m_nH);
	}

	private void applyClip(int x, int y, int w, int h) {
		int x2 = Math.min(x + Math.max(w, 0), m_nW), y2 = Math.min(y + Math.max(h, 0), m_nH);
		m_cx = Math.max(x, 0);
		m_cy = Math.max(y, 0);
		m_cw = Math.max(x2 - m_cx, 0);
		m_ch = Math.max(y2 - m_cy, 0);
		m_c.restoreToCount(m_nBase);
		m_c.save();
		m_c.clipRect(m_cx, m_cy, m_cx + m_cw, m_cy + m_ch);
	}

	public void setColor(int rgb) {
		m_fill.setColor(0xFF000000 | rgb);
		m_line.setColor(0xFF000000 | rgb);
	}

	public void setClip(int x, int y, int w, int h) {
		applyClip(x, y, w, h);
	}

	public int getClipX() {
		return m_cx;
	}

	public int getClipY() {
		return m_cy;
	}

	public int getClipWidth() {
		return m_cw;
	}

	public int getClipHeight() {
		return m_ch;
	}

	public void drawLine(int x1, int y1, int x2, int y2) {
		m_c.drawLine(x1 + 0.5f, y1 + 0.5f, x2 + 0.5f, y2 + 0.5f, m_line);
		m_c.drawPoint(x2 + 0.5f, y2 + 0.5f, m_line);
	}

	/** Outline covering w+1 x h+1 pixels, as MIDP. */
	public void drawRect(int x, int y, int w, int h) {
		if (w < 0 || h < 0)
			return;
		m_c.drawRect(x + 0.5f, y + 0.5f, x + w + 0.5f, y + h + 0.5f, m_line);
	}

	public void fillRect(int x, int y, int w, int h) {
		if (w <= 0 || h <= 0)
			return;
		m_c.drawRect(x, y, x + w, y + h, m_fill);
	}

	public void fillRoundRect(int x, int y, int w, int h, int aw, int ah) {
		m_r.set(x, y, x + w, y + h);
		m_c.drawRoundRect(m_r, aw / 2f, ah / 2f, m_fill);
	}

	/** MIDP angles: degrees counter-clockwise from 3 o'clock. */
	public void fillArc(int x, int y, int w, int h, int start, int arc) {
		m_r.set(x, y, x + w, y + h);
		m_c.drawArc(m_r, -start, -arc, true, m_fill);
	}

	private static int anchorX(int x, int w, int anchor) {
		if ((anchor & HCENTER) != 0)
			return x - w / 2;
		if ((anchor & RIGHT) != 0)
			return x - w;
		return x;
	}

	private static int anchorY(int y, int h, int anchor) {
		if ((anchor & VCENTER) != 0)
			return y - h / 2;
		if ((anchor & BOTTOM) != 0)
			return y - h;
		return y;
	}

	/**
	 * The anchor is never checked here: a combination MIDP refuses with IllegalArgumentException,
	 * such as HCENTER|RIGHT, is drawn anyway, with HCENTER taking precedence over RIGHT and
	 * VCENTER over BOTTOM.
	 */
	public void drawImage(Image img, int x, int y, int anchor) {
		if (img == null)
			throw new NullPointerException();
		m_c.drawBitmap(img.m_bmp, anchorX(x, img.getWidth(), anchor), anchorY(y, img.getHeight(), anchor), m_img);
	}

	/** MIDP 2 drawRegion; transform = Sprite.TRANS_* (0 NONE, 1 MIRROR_ROT180, 2 MIRROR, 3 ROT180,
	 *  4 MIRROR_ROT270, 5 ROT90, 6 ROT270, 7 MIRROR_ROT90). */
	public void drawRegion(Image src, int xs, int ys, int w, int h, int transform, int xd, int yd, int anchor) {
		if (src == null)
			throw new NullPointerException();
		if (w <= 0 || h <= 0)
			return;
		boolean swap = transform >= 4;
		int dw = swap ? h : w, dh = swap ? w : h;
		int dx = anchorX(xd, dw, anchor), dy = anchorY(yd, dh, anchor);
		// region point (u, v) -> (a u + b v + c, d u + e v + f)
		float a, b, c, d, e, f;
		// An unknown transform falls back to the identity, and a region running past the source
		// image is not refused, whereas MIDP throws IllegalArgumentException in both cases.
		switch (transform) {
		case 1: a = 1; b = 0; c = 0; d = 0; e = -1; f = h; break;
		case 2: a = -1; b = 0; c = w; d = 0; e = 1; f = 0; break;
		case 3: a = -1; b = 0; c = w; d = 0; e = -1; f = h; break;
		case 4: a = 0; b = 1; c = 0; d = 1; e = 0; f = 0; break;
		case 5: a = 0; b = -1; c = h; d = 1; e = 0; f = 0; break;
		case 6: a = 0; b = 1; c = 0; d = -1; e = 0; f = w; break;
		case 7: a = 0; b = -1; c = h; d = -1; e = 0; f = w; break;
		default: a = 1; b = 0; c = 0; d = 0; e = 1; f = 0; break;
		}
		m_m.setValues(new float[] { a, b, c + dx, d, e, f + dy, 0, 0, 1 });
		m_m.preTranslate(-xs, -ys);
		m_c.save();
		m_c.clipRect(dx, dy, dx + dw, dy + dh);
		m_c.drawBitmap(src.m_bmp, m_m, m_img);
		m_c.restore();
	}

	/** ARGB pixels; alpha false draws them opaque. */
	public void drawRGB(int[] rgb, int off, int scan, int x, int y, int w, int h, boolean alpha) {
		if (w <= 0 || h <= 0)
			return;
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		if (alpha) {
			b.setPixels(rgb, off, scan, 0, 0, w, h);
		} else {
			int[] row = new int[w];
			for (int j = 0; j < h; j++) {
				for (int i = 0; i < w; i++)
					row[i] = rgb[off + j * scan + i] | 0xFF000000;
				b.setPixels(row, 0, w, 0, j, w, 1);
			}
		}
		m_c.drawBitmap(b, x, y, m_img);
		b.recycle();
	}
}
