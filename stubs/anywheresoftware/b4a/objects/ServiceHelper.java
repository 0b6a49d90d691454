// Stand-in for the B4A runtime's service helper.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** Starts the app's "starter" service; true tells the activity to go on laying out by itself. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable afterStart, boolean b) {
			try {
				activity.startService(new Intent(activity, Class.forName(activity.getPackageName() + ".starter")));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
			return true;
		}
	}
}
