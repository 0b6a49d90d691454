// Stand-in for the B4A RuntimePermissions library.
package anywheresoftware.b4a.objects;

import android.Manifest;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	public final String PERMISSION_WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

	/**
	 * Raises activity_permissionresult(permission, True) when the permission is already granted, else asks the
	 * user; the answer comes back through the activity's onRequestPermissionsResult.
	 */
	public void CheckAndRequest(BA ba, String permission) {
		if (ba.context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
			ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, new Object[] {permission, true});
		} else {
			ba.currentActivity().requestPermissions(new String[] {permission}, 1);
		}
	}
}
