// Stands in for MIDP's javax.microedition.lcdui.Display: puts the current Displayable's view in the activity.
package javax.microedition.lcdui;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import java.util.IdentityHashMap;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletActivity;

public class Display {

	private static final IdentityHashMap<MIDlet, Display> s_displays = new IdentityHashMap<MIDlet, Display>();

	private final MIDlet m_midlet;
	private Displayable m_current;
	private boolean m_bShown;

	private Display(MIDlet m) {
		m_midlet = m;
	}

	/**
	 * A null MIDlet gets a Display here, unlike MIDP, which throws NullPointerException.
	 */
	public static synchronized Display getDisplay(MIDlet m) {
		Display d = s_displays.get(m);
		if (d == null) {
			d = new Display(m);
			s_displays.put(m, d);
		}
		return d;
	}

	public Displayable getCurrent() {
		return m_current;
	}

	/** Shows d (null: nothing); the view change runs on the main thread. */
	public void setCurrent(final Displayable d) {
		final Displayable old = m_current;
		m_current = d;
		if (old == d)
			return;
		if (old != null)
			old.setShown(false);
		if (d != null && m_bShown)
			d.setShown(true);
		final Activity a = m_midlet.getActivity();
		if (a == null)
			return;
		Runnable swap = new Runnable() {
			public void run() {
				if (m_current != d || !(a instanceof MIDletActivity))
					return;
				ViewGroup box = ((MIDletActivity) a).getContainer();
				box.removeAllViews();
				if (d != null) {
					View v = d.getView(a);
					box.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT));
					v.requestFocus();
				}
			}
		};
		if (Looper.myLooper() == Looper.getMainLooper())
			swap.run();
		else
			a.runOnUiThread(swap);
	}

	/** The activity became visible or hidden (MIDletActivity calls it; not MIDP). */
	public void setShown(boolean shown) {
		m_bShown = shown;
		if (m_current != null)
			m_current.setShown(shown);
	}
}
