// Stand-in for AmberHome MaterialDialogs' MaterialDialog wrapper: a shown AlertDialog and its progress bar.
package de.amberhome.materialdialogs;

import android.app.AlertDialog;
import android.widget.ProgressBar;

import anywheresoftware.b4a.AbsObjectWrapper;

public class MaterialDialogWrapper extends AbsObjectWrapper<AlertDialog> {
	public final String ACTION_POSITIVE = "POSITIVE";
	public final String ACTION_NEGATIVE = "NEGATIVE";
	ProgressBar progressBar;

	public void Dismiss() {
		if (getObject() != null) {
			getObject().dismiss();
		}
	}

	public void setCurrentProgress(int progress) {
		if (progressBar != null) {
			progressBar.setProgress(progress);
		}
	}
}
