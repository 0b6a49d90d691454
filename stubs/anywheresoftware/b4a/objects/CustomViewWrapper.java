// Stand-in for the B4A runtime's custom view helper.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

public class CustomViewWrapper {
	/** Puts the view where the designer's base panel stands, with its place and size. */
	public static void replaceBaseWithView2(PanelWrapper base, View view) {
		ViewGroup parent = (ViewGroup) base.getObject().getParent();
		int index = parent.indexOfChild(base.getObject());
		ViewGroup.LayoutParams lp = base.getObject().getLayoutParams();
		parent.removeViewAt(index);
		parent.addView(view, index, lp);
	}
}
