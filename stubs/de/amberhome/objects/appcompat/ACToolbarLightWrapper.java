// Stand-in for AmberHome AppCompat's ACToolbarLight: a framework Toolbar placed by the designer.
package de.amberhome.objects.appcompat;

import android.view.MenuItem;
import android.widget.Toolbar;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class ACToolbarLightWrapper extends ViewWrapper<Toolbar> implements Common.DesignerCustomView {
	private BA ba;
	private String eventName;

	@Override
	public void _initialize(BA ba, Object tag, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		setObject(new Toolbar(ba.context));
	}

	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
		CustomViewWrapper.replaceBaseWithView2(base, getObject());
		if (Boolean.TRUE.equals(props.Get("actionBar"))) {
			// Sets it through Activity.setActionBar, where the AppCompat library makes it the
			// support action bar of an AppCompatActivity.
			ba.activity.setActionBar(getObject());
		}
	}

	public void setTitle(CharSequence title) {
		getObject().setTitle(title);
	}

	public void setElevation(float elevation) {
		getObject().setElevation(elevation);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void InitMenuListener() {
		getObject().setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				ba.raiseEvent(ACToolbarLightWrapper.this, eventName + "_menuitemclick",
						AbsObjectWrapper.ConvertToWrapper(new ACMenuItemWrapper(), item));
				return true;
			}
		});
	}
}
