// Stands in for MIDP's javax.microedition.lcdui.Image: an android.graphics.Bitmap.
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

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

	public static Image createImage(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;)
			out.write(buf, 0, n);
		byte[] d = out.toByteArray();
		return createImage(d, 0, d.length);
	}

	/** A Java resource, e.g. "/icon.png". */
	public static Image createImage(String name) throws IOException {
		InputStream in = Image.class.getResourceAsStream(name);
		if (in == null)
			throw new IOException("no resource " + name);
		try {
			return createImage(in);
		} finally {
			in.close();
		}
	}

	public static Image createImage(Image src) {
		return src.m_bMutable ? new Image(src.m_bmp.copy(Bitmap.Config.ARGB_8888, false), false) : src;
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

	public boolean isMutable() {
		return m_bMutable;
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
