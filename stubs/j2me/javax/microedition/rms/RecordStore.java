// Stands in for MIDP's javax.microedition.rms.RecordStore: one file per store in the app's files dir.
package javax.microedition.rms;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.TreeMap;
import javax.microedition.midlet.MIDletActivity;

public class RecordStore {

	private static final HashMap<String, RecordStore> s_open = new HashMap<String, RecordStore>();

	private static File s_dir;

	private final String m_name;
	private final TreeMap<Integer, byte[]> m_records = new TreeMap<Integer, byte[]>();
	private int m_nNextId = 1;
	private int m_nOpen;

	private RecordStore(String name) {
		m_name = name;
	}

	/** The folder of the stores: <files dir>/rms of the (last) activity, else a temp folder. */
	static File dir() {
		MIDletActivity a = MIDletActivity.current();
		if (a != null)
			s_dir = new File(a.getFilesDir(), "rms");
		File d = s_dir != null ? s_dir : new File(System.getProperty("java.io.tmpdir"), "rms");
		d.mkdirs();
		return d;
	}

	private static File file(String name) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			s.append(Character.isLetterOrDigit(c) ? String.valueOf(c) : "_" + (int) c);
		}
		return new File(dir(), s + ".rs");
	}

	/**
	 * The name is not checked, so an empty name or one longer than 32 characters opens a store,
	 * where MIDP throws IllegalArgumentException.
	 */
	public static synchronized RecordStore openRecordStore(String name, boolean create) throws RecordStoreException {
		RecordStore rs = s_open.get(name);
		if (rs == null) {
			rs = new RecordStore(name);
			File f = file(name);
			if (f.exists()) {
				rs.load(f);
			} else if (!create) {
				throw new RecordStoreNotFoundException(name);
			} else {
				rs.save();
			}
			s_open.put(name, rs);
		}
		rs.m_nOpen++;
		return rs;
	}

	public synchronized void closeRecordStore() throws RecordStoreException {
		check();
		if (--m_nOpen == 0) {
			synchronized (RecordStore.class) {
				s_open.remove(m_name);
			}
		}
	}

	public synchronized int getNumRecords() throws RecordStoreNotOpenException {
		check();
		return m_records.size();
	}

	public synchronized int addRecord(byte[] data, int off, int len) throws RecordStoreException {
		check();
		int id = m_nNextId++;
		m_records.put(id, copy(data, off, len));
		save();
		return id;
	}

	public synchronized void setRecord(int id, byte[] data, int off, int len) throws RecordStoreException {
		get(id);
		m_records.put(id, copy(data, off, len));
		save();
	}

	/** A copy of the record, null when it is empty. */
	public synchronized byte[] getRecord(int id) throws RecordStoreException {
		byte[] r = get(id);
		return r.length == 0 ? null : r.clone();
	}

	private byte[] get(int id) throws RecordStoreException {
		check();
		byte[] r = m_records.get(id);
		if (r == null)
			throw new InvalidRecordIDException("record " + id);
		return r;
	}

	private void check() throws RecordStoreNotOpenException {
		if (m_nOpen <= 0)
			throw new RecordStoreNotOpenException(m_name);
	}

	private static byte[] copy(byte[] data, int off, int len) {
		byte[] r = new byte[len];
		if (len > 0)
			System.arraycopy(data, off, r, 0, len);
		return r;
	}

	// file: UTF name, int next id, int count, count x (int id, int len, bytes)
	private void load(File f) throws RecordStoreException {
		try {
			DataInputStream in = new DataInputStream(new FileInputStream(f));
			try {
				in.readUTF();
				m_nNextId = in.readInt();
				for (int n = in.readInt(); n > 0; n--) {
					int id = in.readInt();
					byte[] r = new byte[in.readInt()];
					in.readFully(r);
					m_records.put(id, r);
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new RecordStoreException("cannot read " + m_name + ": " + e);
		}
	}

	private void save() throws RecordStoreException {
		try {
			DataOutputStream out = new DataOutputStream(new FileOutputStream(file(m_name)));
			try {
				out.writeUTF(m_name);
				out.writeInt(m_nNextId);
				out.writeInt(m_records.size());
				for (Integer id : m_records.keySet()) {
					byte[] r = m_records.get(id);
					out.writeInt(id);
					out.writeInt(r.length);
					out.write(r);
				}
			} finally {
				out.close();
			}
		} catch (IOException e) {
			// Every write failure comes out as RecordStoreFullException, while MIDP uses that type
			// only when space runs out and plain RecordStoreException for other errors.
			throw new RecordStoreFullException("cannot write " + m_name + ": " + e);
		}
	}
}
