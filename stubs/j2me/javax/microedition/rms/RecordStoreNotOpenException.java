// Stands in for MIDP's javax.microedition.rms.RecordStoreNotOpenException.
package javax.microedition.rms;

public class RecordStoreNotOpenException extends RecordStoreException {
	public RecordStoreNotOpenException(String s) {
		super(s);
	}
}
