/*
 * Launches the splash activity and checks that its image is centred and that the process globals
 * ran. It also checks that the starter service and the catalogue activity were started and that
 * the splash is finishing. Following the splash then brings up the catalogue with its toolbar set.
 */
package af.eer.mahdi.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the launcher shows its splash, runs the process globals, starts the catalogue and finishes. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Before
	public void setUp() throws Exception {
		Device.reset();
	}

	@Test
	public void splashOpensTheCatalogue() throws Exception {
		main splash = Device.launch(main.class, new Intent(RuntimeEnvironment.getApplication(), main.class));
		ImageView image = splash._imageview1.getObject();
		assertNotNull(image.getDrawable());
		// Centring check: left = layout width / 2 - image width / 2, e.g. 1080 and 200 give 540 -
		// 100 = 440; the same formula is applied to the top with heights.
		assertEquals((int) (splash.layout.getWidth() / 2.0 - image.getLayoutParams().width / 2), splash._imageview1.getLeft());
		assertEquals((int) (splash.layout.getHeight() / 2.0 - image.getLayoutParams().height / 2), splash._imageview1.getTop());
		assertTrue(main.processGlobalsRun);
		assertEquals(starter.class.getName(), shadowOf(splash).getNextStartedService().getComponent().getClassName());
		// peek reads the started intent without taking it off the queue, unlike the get used for
		// the service.
		assertEquals(loadfile.class.getName(), shadowOf(splash).peekNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
		Device.follow(splash);
		assertNotNull(loadfile.mostCurrent._toolbar);
	}
}
