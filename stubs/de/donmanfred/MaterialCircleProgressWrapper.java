// Stand-in for DonManfred's MaterialCircleProgress wrapper: an indeterminate circular spinner.
package de.donmanfred;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class MaterialCircleProgressWrapper extends ViewWrapper<View> implements Common.DesignerCustomView {
	public MaterialCircleProgressWrapper() {
	}

	@Override
	public void _initialize(BA ba, Object tag, String eventName) {
		setObject(new Spinner(ba.context));
	}

	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
		CustomViewWrapper.replaceBaseWithView2(base, getObject());
	}

	private Spinner spinner() {
		getObject().invalidate();
		return (Spinner) getObject();
	}

	public void setColors(int[] colors) {
		spinner().colors = colors;
	}

	public void setCircleBackgroundEnabled(boolean enabled) {
		spinner().background = enabled;
	}

	public void setProgressStrokeWidth(int width) {
		spinner().stroke = width;
	}

	public void setInnerRadius(int radius) {
		spinner().radius = radius;
	}

	public void setShowArrow(boolean show) {
		spinner().arrow = show;
	}

	public void setArrowWidth(int width) {
		spinner().arrowWidth = width;
	}

	public void setArrowHeight(int height) {
		spinner().arrowHeight = height;
	}

	/** An arc that turns once a second, growing and shrinking, its colour cycling through the colours. */
	public static class Spinner extends View {
		int[] colors = {0xFF0098FF};
		boolean background, arrow;
		int stroke = 4, radius, arrowWidth = 10, arrowHeight = 5;
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private final Path path = new Path();

		Spinner(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			long t = SystemClock.uptimeMillis();
			float cx = getWidth() / 2f, cy = getHeight() / 2f;
			float r = radius > 0 ? radius : Math.min(cx, cy) - stroke;
			if (background) {
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(Color.WHITE);
				canvas.drawCircle(cx, cy, Math.min(cx, cy), paint);
			}
			float start = t % 1000 * 0.36f;
			float sweep = 20 + 250 * (float) (0.5 - 0.5 * Math.cos(t % 1333 * 2 * Math.PI / 1333));
			paint.setColor(colors.length == 0 ? Color.GRAY : colors[(int) (t / 1333 % colors.length)]);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(stroke);
			canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), start, sweep, false, paint);
			if (arrow) {
				canvas.save();
				canvas.rotate(start + sweep, cx, cy);
				path.reset();
				path.moveTo(cx + r - arrowWidth / 2f, cy);
				path.lineTo(cx + r + arrowWidth / 2f, cy);
				path.lineTo(cx + r, cy + arrowHeight);
				path.close();
				paint.setStyle(Paint.Style.FILL);
				canvas.drawPath(path, paint);
				canvas.restore();
			}
			if (isShown()) {
				postInvalidateOnAnimation();
			}
		}
	}
}
