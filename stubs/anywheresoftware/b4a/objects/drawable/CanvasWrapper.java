// Stand-in for the B4A runtime's Canvas wrapper (its Rect wrapper only).
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Rect;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
	public static class RectWrapper extends AbsObjectWrapper<Rect> {
	}
}
