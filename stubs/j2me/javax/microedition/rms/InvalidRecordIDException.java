// Stands in for MIDP's javax.microedition.rms.InvalidRecordIDException.
package javax.microedition.rms;

public class InvalidRecordIDException extends RecordStoreException {
	public InvalidRecordIDException(String s) {
		super(s);
	}
}
