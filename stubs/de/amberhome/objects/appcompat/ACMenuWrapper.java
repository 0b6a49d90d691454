// Stand-in for AmberHome AppCompat's ACMenu: a framework Menu.
package de.amberhome.objects.appcompat;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ACMenuWrapper extends AbsObjectWrapper<Menu> {
	public ACMenuWrapper(Menu menu) {
		setObject(menu);
	}

	public void Clear() {
		getObject().clear();
	}

	public ACMenuItemWrapper Add2(int id, int order, CharSequence title, Drawable icon) {
		MenuItem item = getObject().add(0, id, order, title).setIcon(icon);
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
		return AbsObjectWrapper.ConvertToWrapper(new ACMenuItemWrapper(), item);
	}

	public ACMenuItemWrapper Add(int id, int order, CharSequence title, Bitmap icon) {
		MenuItem item = getObject().add(0, id, order, title);
		if (icon != null) {
			item.setIcon(new BitmapDrawable(null, icon));
		}
		return AbsObjectWrapper.ConvertToWrapper(new ACMenuItemWrapper(), item);
	}
}
