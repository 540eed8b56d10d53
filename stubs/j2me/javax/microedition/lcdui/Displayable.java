// Stands in for MIDP's javax.microedition.lcdui.Displayable: something Display.setCurrent can show.
package javax.microedition.lcdui;

import android.content.Context;
import android.view.View;

public abstract class Displayable {

	boolean m_bShown;

	/** The Android view that shows this Displayable (made on first use). */
	abstract View getView(Context context);

	void setShown(boolean shown) {
		if (shown == m_bShown)
			return;
		m_bShown = shown;
		if (shown)
			showNotify();
		else
			hideNotify();
	}

	protected void showNotify() {
	}

	protected void hideNotify() {
	}
}
