// Stands in for MMAPI's javax.microedition.media.Player: keeps MMAPI's states, plays through android.media.MediaPlayer when it can.
package javax.microedition.media;

import android.media.MediaPlayer;
import java.io.File;
import java.io.FileOutputStream;
import javax.microedition.midlet.MIDletActivity;

/**
 * The state follows MMAPI: STARTED from start() until stop() or the end of the sound; the
 * end is taken from the WAV header (data bytes / byte rate) times the loop count, so it does not
 * depend on Android actually playing (Robolectric's MediaPlayer plays nothing).
 */
public class Player {

	public static final int UNREALIZED = 100, REALIZED = 200, PREFETCHED = 300, STARTED = 400;

	private final byte[] m_data;
	private final long m_lDurationMs;
	private int m_nState = UNREALIZED;
	private int m_nLoops = 1;
	private long m_lEndTime;
	private MediaPlayer m_mp;

	Player(byte[] data) {
		m_data = data;
		m_lDurationMs = wavDurationMs(data);
	}

	/** PCM WAV: data chunk bytes * 1000 / byte rate; 0 when not a WAV. */
	static long wavDurationMs(byte[] d) {
		if (d.length < 44 || d[0] != 'R' || d[1] != 'I' || d[2] != 'F' || d[3] != 'F')
			return 0;
		long rate = le32(d, 28);
		for (int p = 12; p + 8 <= d.length; p += 8 + (int) le32(d, p + 4)) {
			if (d[p] == 'd' && d[p + 1] == 'a' && d[p + 2] == 't' && d[p + 3] == 'a')
				return rate > 0 ? le32(d, p + 4) * 1000 / rate : 0;
		}
		return 0;
	}

	private static long le32(byte[] d, int p) {
		return (d[p] & 0xFF) | (d[p + 1] & 0xFF) << 8 | (d[p + 2] & 0xFF) << 16 | (long) (d[p + 3] & 0xFF) << 24;
	}

	public synchronized void realize() {
		if (m_nState >= REALIZED)
			return;
		// A player that cannot be made still reaches REALIZED, where MMAPI would throw
		// MediaException.
		try {
			MIDletActivity a = MIDletActivity.current();
			if (a != null) {
				File f = File.createTempFile("snd", ".wav", a.getCacheDir());
				f.deleteOnExit();
				FileOutputStream out = new FileOutputStream(f);
				out.write(m_data);
				out.close();
				MediaPlayer mp = new MediaPlayer();
				mp.setDataSource(f.getPath());
				mp.prepare();
				m_mp = mp;
			}
		} catch (Throwable t) {
			// no audio output (e.g. Robolectric): the state is kept all the same
			m_mp = null;
		}
		m_nState = REALIZED;
	}

	public synchronized void prefetch() {
		realize();
		if (m_nState < PREFETCHED)
			m_nState = PREFETCHED;
	}

	public synchronized void start() {
		prefetch();
		if (getState() == STARTED)
			return;
		m_nState = STARTED;
		m_lEndTime = m_nLoops < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + m_lDurationMs * m_nLoops;
		if (m_mp != null) {
			try {
				m_mp.setLooping(m_nLoops != 1);
				m_mp.start();
			} catch (Throwable t) {
				m_mp = null;
			}
		}
	}

	public synchronized void stop() {
		if (m_nState == STARTED) {
			m_nState = PREFETCHED;
			if (m_mp != null) {
				try {
					m_mp.pause();
					m_mp.seekTo(0);
				} catch (Throwable t) {
					m_mp = null;
				}
			}
		}
	}

	public synchronized int getState() {
		if (m_nState == STARTED && System.currentTimeMillis() >= m_lEndTime)
			m_nState = PREFETCHED;
		return m_nState;
	}

	/** count -1 = for ever; 0 is refused as in MMAPI. */
	public synchronized void setLoopCount(int count) {
		// Changing the count while STARTED is allowed here, unlike MMAPI, which throws
		// IllegalStateException.
		if (count == 0)
			throw new IllegalArgumentException();
		m_nLoops = count;
	}
}
