// Stand-in for the B4A runtime's BALayout: a panel that places each child at its absolute left, top, width and height.
package anywheresoftware.b4a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.keywords.Common;

public class BALayout extends ViewGroup {
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public int left, top;

		public LayoutParams(int left, int top, int width, int height) {
			super(width, height);
			this.left = left;
			this.top = top;
		}
	}

	public BALayout(Context context) {
		super(context);
	}

	public static void setDeviceScale(float scale) {
		Common.Density = scale;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec), height = MeasureSpec.getSize(heightMeasureSpec);
		int right = 0, bottom = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			ViewGroup.LayoutParams lp = child.getLayoutParams();
			int left = lp instanceof LayoutParams ? ((LayoutParams) lp).left : 0;
			int top = lp instanceof LayoutParams ? ((LayoutParams) lp).top : 0;
			child.measure(spec(lp.width, width - left), spec(lp.height, height - top));
			right = Math.max(right, left + child.getMeasuredWidth());
			bottom = Math.max(bottom, top + child.getMeasuredHeight());
		}
		setMeasuredDimension(resolveSize(right, widthMeasureSpec), resolveSize(bottom, heightMeasureSpec));
	}

	private static int spec(int size, int available) {
		if (size >= 0) {
			return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
		}
		return MeasureSpec.makeMeasureSpec(Math.max(0, available),
				size == ViewGroup.LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			ViewGroup.LayoutParams lp = child.getLayoutParams();
			int left = lp instanceof LayoutParams ? ((LayoutParams) lp).left : 0;
			int top = lp instanceof LayoutParams ? ((LayoutParams) lp).top : 0;
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
		}
	}
}
