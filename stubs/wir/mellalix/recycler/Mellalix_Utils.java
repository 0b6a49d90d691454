// Stand-in for the Mellalix recycler library's Utils: filters a List of custom types by a field's text.
package wir.mellalix.recycler;

import anywheresoftware.b4a.objects.collections.List;

public class Mellalix_Utils {
	public Mellalix_Utils() {
	}

	public SearchFilter FilterSearchList(String fieldName, List list) {
		return new SearchFilter(fieldName, list);
	}

	public static class SearchFilter {
		private final String fieldName;
		private final List list;

		SearchFilter(String fieldName, List list) {
			this.fieldName = fieldName;
			this.list = list;
		}

		/** A new List of the items whose field holds the text. */
		public List Contains(String text) throws ReflectiveOperationException {
			List found = new List();
			found.Initialize();
			for (int i = 0; i < list.getSize(); i++) {
				Object item = list.Get(i);
				Object value = item.getClass().getField(fieldName).get(item);
				if (value != null && value.toString().contains(text)) {
					found.Add(item);
				}
			}
			return found;
		}
	}
}
