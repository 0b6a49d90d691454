/*
 * Checks the catalogue's storage permission flow: a denial leaves EER absent, a later grant
 * creates it, and a permission granted before start makes EER with no request at all.
 */
package af.eer.mahdi.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 9: the storage permission is asked at start; once granted, the EER folder is made. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
	private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

	@Before
	public void setUp() throws Exception {
		Device.reset();
	}

	@Test
	public void askedAtStartAndEerMadeOnceGranted() throws Exception {
		loadfile catalogue = Device.start();
		assertEquals(STORAGE, shadowOf(catalogue).getLastRequestedPermission().requestedPermissions[0]);
		// -1 is PERMISSION_DENIED; the main looper is idled so any reaction has run before EER is
		// checked to be absent.
		catalogue.onRequestPermissionsResult(1, new String[] {STORAGE}, new int[] {-1});
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(Device.EER.exists());
		Device.grantStorage(catalogue);
		assertTrue(Device.EER.isDirectory());
	}

	@Test
	public void alreadyGrantedMakesEerWithoutAsking() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
		loadfile catalogue = Device.start();
		Device.waitFor(Device.EER::isDirectory);
		// Null means the activity never asked for a permission.
		assertNull(shadowOf(catalogue).getLastRequestedPermission());
	}
}
