// Stand-in for the B4A JSON library's parser: objects become MyMap, arrays java.util.List.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	public Map NextObject() throws JSONException {
		Map map = new Map();
		map.setObject((Map.MyMap) convert(new JSONObject(text)));
		return map;
	}

	private static Object convert(Object value) throws JSONException {
		if (value instanceof JSONObject) {
			JSONObject object = (JSONObject) value;
			Map.MyMap map = new Map.MyMap();
			for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
				String key = keys.next();
				map.put(key, convert(object.get(key)));
			}
			return map;
		}
		if (value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			java.util.List<Object> list = new ArrayList<>();
			for (int i = 0; i < array.length(); i++) {
				list.add(convert(array.get(i)));
			}
			return list;
		}
		return value == JSONObject.NULL ? null : value;
	}
}
