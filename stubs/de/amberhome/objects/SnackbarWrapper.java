// Stand-in for AmberHome's Snackbar wrapper: shows the text as a Toast.
package de.amberhome.objects;

import android.view.View;
import android.widget.Toast;

import anywheresoftware.b4a.BA;

public class SnackbarWrapper {
	public final int DURATION_SHORT = Toast.LENGTH_SHORT;
	private BA ba;
	private CharSequence text;
	private int duration;

	/**
	 * eventName and parent go unused.
	 */
	public void Initialize(BA ba, String eventName, View parent, CharSequence text, int duration) {
		this.ba = ba;
		this.text = text;
		this.duration = duration;
	}

	public void Show() {
		Toast.makeText(ba.context, text, duration).show();
	}
}
