// Stand-in for AmberHome MaterialDialogs' MaterialDialog.Builder wrapper, built on AlertDialog.
package de.amberhome.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class MaterialDialogBuilderWrapper {
	public int GRAVITY_END = Gravity.END;
	private BA ba;
	private String eventName;
	private CharSequence title, content, positive, negative;
	private Typeface titleFont, contentFont;
	private boolean progress, indeterminate, autoDismiss, cancelable, outside;
	private int max, titleGravity, contentGravity;

	public MaterialDialogBuilderWrapper Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		title = content = positive = negative = null;
		titleFont = contentFont = null;
		progress = indeterminate = false;
		autoDismiss = cancelable = outside = true;
		max = 0;
		titleGravity = contentGravity = Gravity.START;
		return this;
	}

	public MaterialDialogBuilderWrapper Title(CharSequence title) {
		this.title = title;
		return this;
	}

	public MaterialDialogBuilderWrapper Content(CharSequence content) {
		this.content = content;
		return this;
	}

	public MaterialDialogBuilderWrapper PositiveText(CharSequence text) {
		positive = text;
		return this;
	}

	public MaterialDialogBuilderWrapper NegativeText(CharSequence text) {
		negative = text;
		return this;
	}

	public MaterialDialogBuilderWrapper Typeface(Typeface title, Typeface content) {
		titleFont = title;
		contentFont = content;
		return this;
	}

	/**
	 * showMinMax is ignored here, whereas Material Dialogs then shows the progress as numbers
	 * beside the bar.
	 */
	public MaterialDialogBuilderWrapper Progress2(boolean indeterminate, int max, boolean showMinMax) {
		progress = true;
		this.indeterminate = indeterminate;
		this.max = max;
		return this;
	}

	public MaterialDialogBuilderWrapper AutoDismiss(boolean autoDismiss) {
		this.autoDismiss = autoDismiss;
		return this;
	}

	public MaterialDialogBuilderWrapper Cancelable(boolean cancelable) {
		this.cancelable = cancelable;
		return this;
	}

	public MaterialDialogBuilderWrapper CanceledOnTouchOutside(boolean outside) {
		this.outside = outside;
		return this;
	}

	public MaterialDialogBuilderWrapper TitleGravity(int gravity) {
		titleGravity = gravity;
		return this;
	}

	public MaterialDialogBuilderWrapper ContentGravity(int gravity) {
		contentGravity = gravity;
		return this;
	}

	private TextView text(Context c, CharSequence s, Typeface font, int gravity, int pad) {
		TextView tv = new TextView(c);
		tv.setText(s);
		tv.setTypeface(font);
		tv.setGravity(gravity);
		tv.setPadding(pad, pad, pad, 0);
		return tv;
	}

	public MaterialDialogWrapper Show() {
		Context c = ba.context;
		int pad = (int) (20 * c.getResources().getDisplayMetrics().density);
		final MaterialDialogWrapper dw = new MaterialDialogWrapper();
		LinearLayout body = new LinearLayout(c);
		body.setOrientation(LinearLayout.VERTICAL);
		body.addView(text(c, content, contentFont, contentGravity, pad));
		if (progress) {
			dw.progressBar = new ProgressBar(c, null, android.R.attr.progressBarStyleHorizontal);
			dw.progressBar.setIndeterminate(indeterminate);
			dw.progressBar.setMax(max);
			dw.progressBar.setPadding(pad, pad, pad, 0);
			body.addView(dw.progressBar);
		}
		TextView tv = text(c, title, titleFont, titleGravity, pad);
		tv.setTextSize(20);
		AlertDialog.Builder b = new AlertDialog.Builder(c).setCustomTitle(tv).setView(body).setCancelable(cancelable);
		if (positive != null) {
			b.setPositiveButton(positive, null);
		}
		if (negative != null) {
			b.setNegativeButton(negative, null);
		}
		dw.setObject(b.create());
		dw.getObject().setCanceledOnTouchOutside(outside);
		dw.getObject().show();
		final String event = eventName + "_buttonpressed";
		final BA ba = this.ba;
		final boolean dismiss = autoDismiss;
		for (final int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
			dw.getObject().getButton(which).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ba.raiseEvent(dw, event, dw, which == DialogInterface.BUTTON_POSITIVE ? dw.ACTION_POSITIVE : dw.ACTION_NEGATIVE);
					if (dismiss) {
						dw.Dismiss();
					}
				}
			});
		}
		return dw;
	}
}
