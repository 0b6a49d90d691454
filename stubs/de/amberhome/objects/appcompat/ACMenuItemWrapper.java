// Stand-in for AmberHome AppCompat's ACMenuItem: a framework MenuItem.
package de.amberhome.objects.appcompat;

import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ACMenuItemWrapper extends AbsObjectWrapper<MenuItem> {
	public void setSearchView(ACSearchViewWrapper searchView) {
		getObject().setActionView(searchView.getObject());
	}

	public int getId() {
		return getObject().getItemId();
	}
}
