package af.eer.mahdi.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import anywheresoftware.b4a.BA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The B4A runtime's rules that every job rests on, through the catalogue module. */
@RunWith(RobolectricTestRunner.class)
public class RuntimeRulesTest {
	@Before
	public void setUp() throws Exception {
		Device.reset();
	}

	@Test
	public void eventsReachTheSubsOfTheLowerCasedName() throws Exception {
		loadfile catalogue = Device.start();
		Device.waitFor(() -> catalogue._modules.getSize() == 4);
		BA ba = loadfile.processBA;
		assertEquals(4, ba.raiseEvent(null, "LV_GetItemCount"));
		assertNull(ba.raiseEvent(null, "lv_nosuchsub"));
		assertThrows(RuntimeException.class, () -> ba.raiseEvent2(null, true, "lv_nosuchsub", true));

		ba.setActivityPaused(true);
		assertNull(ba.raiseEvent(null, "lv_getitemcount"));
		assertEquals(4, ba.raiseEvent2(null, true, "lv_getitemcount", false));
		ba.setActivityPaused(false);

		Menu menu = catalogue._toolbar.getObject().getMenu();
		menu.clear();
		assertTrue(ba.runHook("oncreateoptionsmenu", catalogue, new Object[] {menu}));
		assertEquals(4, menu.size());
	}
}
