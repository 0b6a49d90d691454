// Stand-in for the B4A runtime's base of every view wrapper.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	private BALayout.LayoutParams place() {
		return (BALayout.LayoutParams) getObject().getLayoutParams();
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setLeft(int left) {
		place().left = left;
		getObject().requestLayout();
	}

	public int getLeft() {
		return place().left;
	}

	public void setTop(int top) {
		place().top = top;
		getObject().requestLayout();
	}

	public int getTop() {
		return place().top;
	}

	public void setHeight(int height) {
		getObject().getLayoutParams().height = height;
		getObject().requestLayout();
	}

	public int getHeight() {
		return getObject().getLayoutParams().height;
	}

	public int getWidth() {
		return getObject().getLayoutParams().width;
	}

	public void RemoveView() {
		((ViewGroup) getObject().getParent()).removeView(getObject());
	}
}
