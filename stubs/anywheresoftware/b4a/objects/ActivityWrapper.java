// Stand-in for the B4A runtime's Activity wrapper: loads designer layouts.
package anywheresoftware.b4a.objects;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.collections.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	private final BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
	}

	public void reinitializeForShell(BA ba, String eventName) {
	}

	public void Finish() {
		ba.activity.finish();
	}

	/**
	 * Reads assets/[layout].json (one entry a view: name, type, left, top, width, height in dip, -1 to fill),
	 * creates and places each view, binds it to the module's field "_" + name with the name as event prefix,
	 * then runs the layout's designer script.
	 */
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		String layout = layoutFile.toLowerCase(BA.cul);
		JSONArray entries;
		// B4A's LoadLayout reads a compiled .bal layout file, while this stub reads a JSON
		// description from the assets instead.
		try (InputStream in = ba.context.getAssets().open(layout + ".json")) {
			entries = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<>();
		for (int i = 0; i < entries.length(); i++) {
			JSONObject entry = entries.getJSONObject(i);
			String name = entry.getString("name");
			ViewWrapper<?> vw = (ViewWrapper<?>) Class.forName(entry.getString("type")).getConstructor().newInstance();
			BALayout.LayoutParams lp = new BALayout.LayoutParams(dip(entry, "left"), dip(entry, "top"),
					dip(entry, "width"), dip(entry, "height"));
			if (vw instanceof Common.DesignerCustomView) {
				PanelWrapper base = new PanelWrapper();
				base.Initialize(ba, "");
				getObject().addView(base.getObject(), lp);
				LabelWrapper lw = new LabelWrapper();
				lw.Initialize(ba, "");
				Map props = new Map();
				props.setObject(new Map.MyMap());
				for (Iterator<String> keys = entry.keys(); keys.hasNext(); ) {
					String key = keys.next();
					props.getObject().put(key, entry.get(key));
				}
				((Common.DesignerCustomView) vw)._initialize(ba, null, name);
				((Common.DesignerCustomView) vw).DesignerCreateView(base, lw, props);
			} else {
				vw.getClass().getMethod("Initialize", BA.class, String.class).invoke(vw, ba, name);
				if (entry.has("image")) {
					try (InputStream in = ba.context.getAssets().open(entry.getString("image"))) {
						((ImageView) vw.getObject()).setImageBitmap(BitmapFactory.decodeStream(in));
					}
				}
				getObject().addView((View) vw.getObject(), lp);
			}
			ba.activity.getClass().getField("_" + name).set(ba.activity, vw);
			views.put(name, new LayoutBuilder.ViewWrapperAndAnchor(vw));
		}
		Class<?> script = Class.forName(ba.className.substring(0, ba.className.lastIndexOf('.')) + ".designerscripts.LS_" + layout);
		// Both the general script and the 320x480 variant's script run on every screen, whereas
		// B4A runs the general script plus only the script of the variant that best fits the
		// device.
		for (String variant : new String[] {"LS_general", "LS_320x480_1"}) {
			script.getMethod(variant, LinkedHashMap.class, int.class, int.class, float.class)
					.invoke(null, views, getObject().getWidth(), getObject().getHeight(), Common.Density);
		}
	}

	private static int dip(JSONObject entry, String key) throws org.json.JSONException {
		int value = entry.getInt(key);
		return value < 0 ? value : Common.DipToCurrent(value);
	}
}
