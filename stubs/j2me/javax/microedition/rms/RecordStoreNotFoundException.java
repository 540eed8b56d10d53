// Stands in for MIDP's javax.microedition.rms.RecordStoreNotFoundException.
package javax.microedition.rms;

public class RecordStoreNotFoundException extends RecordStoreException {
	public RecordStoreNotFoundException(String s) {
		super(s);
	}
}
