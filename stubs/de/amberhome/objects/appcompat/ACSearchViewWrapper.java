// Stand-in for AmberHome AppCompat's ACSearchView: a framework SearchView.
package de.amberhome.objects.appcompat;

import android.widget.SearchView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ACSearchViewWrapper extends AbsObjectWrapper<SearchView> {
	public void Initialize2(final BA ba, String eventName, int theme) {
		final String event = eventName.toLowerCase(BA.cul) + "_querychanged";
		// The theme argument is ignored here; the AppCompat library styles the search view with
		// it.
		setObject(new SearchView(ba.context));
		getObject().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				return false;
			}

			@Override
			public boolean onQueryTextChange(String text) {
				ba.raiseEvent(ACSearchViewWrapper.this, event, text);
				return true;
			}
		});
	}

	public void setIconifiedByDefault(boolean iconified) {
		getObject().setIconifiedByDefault(iconified);
	}

	public void setQueryHint(CharSequence hint) {
		getObject().setQueryHint(hint);
	}
}
