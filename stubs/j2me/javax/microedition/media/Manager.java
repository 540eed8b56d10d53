// Stands in for MMAPI's javax.microedition.media.Manager: makes Players from sound bytes.
package javax.microedition.media;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class Manager {

	private Manager() {
	}

	/**
	 * The type is ignored and no MediaException is ever thrown, unlike MMAPI, which throws one
	 * when no Player can handle the content.
	 */
	public static Player createPlayer(InputStream in, String type) throws IOException {
		if (in == null)
			throw new IllegalArgumentException();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;)
			out.write(buf, 0, n);
		return new Player(out.toByteArray());
	}
}
