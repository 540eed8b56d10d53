// Stands in for MMAPI's javax.microedition.media.MediaException.
package javax.microedition.media;

public class MediaException extends Exception {
	public MediaException() {
	}

	public MediaException(String s) {
		super(s);
	}
}
