// Stand-in for AmberHome AppCompat's AppCompatBase: reads theme attributes.
package de.amberhome.objects.appcompat;

import android.content.Context;
import android.util.TypedValue;

import anywheresoftware.b4a.BA;

public class AppCompatBase {
	public int GetThemeAttribute(BA ba, String name) {
		Context c = ba.context;
		int id = c.getResources().getIdentifier(name, "attr", c.getPackageName());
		if (id == 0) {
			id = c.getResources().getIdentifier(name, "attr", "android");
		}
		TypedValue value = new TypedValue();
		c.getTheme().resolveAttribute(id, value, true);
		return value.data;
	}
}
