// Stands in for the launcher of the J2ME-on-Android layer: runs the MIDlet named by the MIDlet_1 string.
package javax.microedition.midlet;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import javax.microedition.lcdui.Display;

public class MIDletActivity extends Activity {

	static MIDletActivity s_activity;

	MIDlet m_midlet;
	ViewGroup m_container;

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		s_activity = this;
		String pkg = getPackageName();
		setContentView(getResources().getIdentifier("main", "layout", pkg));
		m_container = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
		// MIDlet-1 style: "name, icon, class"
		String[] midlet1 = getString(getResources().getIdentifier("MIDlet_1", "string", pkg)).split(",");
		try {
			m_midlet = (MIDlet) Class.forName(midlet1[2].trim()).getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new RuntimeException("cannot create the MIDlet " + midlet1[2].trim(), e);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (m_midlet.m_bDestroyed)
			return;
		m_midlet.startApp();
		Display.getDisplay(m_midlet).setShown(true);
	}

	@Override
	protected void onPause() {
		if (!m_midlet.m_bDestroyed) {
			Display.getDisplay(m_midlet).setShown(false);
			m_midlet.pauseApp();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (!m_midlet.m_bDestroyed) {
			m_midlet.m_bDestroyed = true;
			m_midlet.destroyApp(true);
		}
		if (s_activity == this)
			s_activity = null;
		super.onDestroy();
	}

	/** The container the current Displayable's view goes in. */
	public ViewGroup getContainer() {
		return m_container;
	}

	/** The running activity, or null (not MIDP). */
	public static MIDletActivity current() {
		return s_activity;
	}

	public MIDlet getMIDlet() {
		return m_midlet;
	}
}
