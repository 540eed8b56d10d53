// Stands in for MIDP's javax.microedition.rms.RecordStoreException.
package javax.microedition.rms;

public class RecordStoreException extends Exception {
	public RecordStoreException(String s) {
		super(s);
	}
}
