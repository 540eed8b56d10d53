// Stands in for MIDP's javax.microedition.midlet.MIDlet: a MIDlet run by MIDletActivity.
package javax.microedition.midlet;

import android.app.Activity;

public abstract class MIDlet {

	Activity m_activity;
	boolean m_bDestroyed;

	protected MIDlet() {
		// built by MIDletActivity.onCreate, so the activity is known already
		m_activity = MIDletActivity.s_activity;
	}

	protected abstract void startApp();

	protected abstract void pauseApp();

	protected abstract void destroyApp(boolean unconditional);

	/** Ends the MIDlet: finishes the activity (on the main thread). */
	public final void notifyDestroyed() {
		m_bDestroyed = true;
		final Activity a = m_activity;
		if (a != null) {
			a.runOnUiThread(new Runnable() {
				public void run() {
					if (!a.isFinishing() && !a.isDestroyed())
						a.finish();
				}
			});
		}
	}

	public final void notifyPaused() {
	}

	/** "MIDlet-Version" reads the string resource MIDlet_Version ('-' becomes '_'). */
	public final String getAppProperty(String key) {
		// A null key gives null here, unlike MIDP, which throws NullPointerException.
		if (m_activity == null || key == null)
			return null;
		int id = m_activity.getResources().getIdentifier(key.replace('-', '_'), "string", m_activity.getPackageName());
		return id == 0 ? null : m_activity.getString(id);
	}

	/** The activity that runs this MIDlet (not MIDP). */
	public final Activity getActivity() {
		return m_activity;
	}
}
