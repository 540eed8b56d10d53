// Stands in for MIDP's javax.microedition.lcdui.Image: an android.graphics.Bitmap.
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Image {

	final Bitmap m_bmp;
	private final boolean m_bMutable;

	private Image(Bitmap b, boolean mutable) {
		m_bmp = b;
		m_bMutable = mutable;
	}

	/** Mutable, white. */
	public static Image createImage(int w, int h) {
		if (w <= 0 || h <= 0)
			throw new IllegalArgumentException();
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(0xFFFFFFFF);
		return new Image(b, true);
	}

	/** Decodes a PNG. */
	public static Image createImage(byte[] data, int off, int len) {
		Bitmap b = BitmapFactory.decodeByteArray(data, off, len);
		if (b == null)
			throw new IllegalArgumentException("cannot decode the image");
		return new Image(b, false);
	}

	/** ARGB; alpha false makes every pixel opaque. */
	public static Image createRGBImage(int[] rgb, int w, int h, boolean alpha) {
		if (w <= 0 || h <= 0)
			throw new IllegalArgumentException();
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		if (alpha) {
			b.setPixels(rgb, 0, w, 0, 0, w, h);
		} else {
			int[] p = new int[w * h];
			for (int i = 0; i < p.length; i++)
				p[i] = rgb[i] | 0xFF000000;
			b.setPixels(p, 0, w, 0, 0, w, h);
		}
		return new Image(b, false);
	}

	public Graphics getGraphics() {
		if (!m_bMutable)
			throw new IllegalStateException("immutable image");
		return new Graphics(m_bmp);
	}

	public int getWidth() {
		return m_bmp.getWidth();
	}

	public int getHeight() {
		return m_bmp.getHeight();
	}

	public void getRGB(int[] rgb, int off, int scan, int x, int y, int w, int h) {
		m_bmp.getPixels(rgb, off, scan, x, y, w, h);
	}
}
