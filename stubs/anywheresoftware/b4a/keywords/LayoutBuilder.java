// Stand-in for the B4A runtime's LayoutBuilder: what the designer scripts call.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	private static DisplayMetrics metrics() {
		return BA.applicationContext.getResources().getDisplayMetrics();
	}

	/** The screen's diagonal in inches. */
	public static double getScreenSize() {
		DisplayMetrics dm = metrics();
		return Math.hypot(dm.widthPixels, dm.heightPixels) / dm.densityDpi;
	}

	public static boolean isPortrait() {
		return metrics().heightPixels >= metrics().widthPixels;
	}

	/** Scales each view's place and size by 1 + rate * (screen / 320x480 - 1), the screen measured in dip. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics dm = metrics();
		double scale = 1 + scaleRate * (Math.hypot(dm.widthPixels, dm.heightPixels) / dm.density / Math.hypot(320, 480) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			BALayout.LayoutParams lp = (BALayout.LayoutParams) ((android.view.View) v.vw.getObject()).getLayoutParams();
			lp.left = (int) (lp.left * scale);
			lp.top = (int) (lp.top * scale);
			// a view that fills its parent (-1) keeps doing so
			lp.width = lp.width > 0 ? (int) (lp.width * scale) : lp.width;
			lp.height = lp.height > 0 ? (int) (lp.height * scale) : lp.height;
			((ViewGroup) ((android.view.View) v.vw.getObject()).getParent()).requestLayout();
		}
	}
}
