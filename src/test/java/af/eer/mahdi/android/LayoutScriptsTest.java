/*
 * Checks where the catalogue's layout places the toolbar, list, error view and spinner in
 * portrait, in landscape and on a large screen. Each test calls assertPlaced with the toolbar
 * height in dip expected for that configuration.
 */
package af.eer.mahdi.android;

import static org.junit.Assert.assertEquals;

import android.view.View;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The designer scripts place the catalogue's views through LoadLayout, as the app loads "Menu". */
@RunWith(RobolectricTestRunner.class)
public class LayoutScriptsTest {
	@Before
	public void setUp() throws Exception {
		Device.reset();
	}

	/**
	 * The list and error view each run from the toolbar's bottom to the layout's bottom. The
	 * spinner is centred horizontally, and its centre sits at 55% of the height, e.g. height 1000
	 * and spinner height 48 give top 550 - 24 = 526.
	 */
	private static void assertPlaced(int toolbarDip) throws Exception {
		loadfile catalogue = Device.start();
		int width = catalogue.layout.getWidth(), height = catalogue.layout.getHeight();
		View toolbar = catalogue._toolbar.getObject(), list = catalogue._lv.getObject();
		View error = catalogue._errorview.getObject(), spinner = catalogue._mcp.getObject();
		assertEquals(Common.DipToCurrent(toolbarDip), toolbar.getHeight());
		assertEquals(width, toolbar.getWidth());
		for (View below : new View[] {list, error}) {
			assertEquals(toolbar.getBottom(), below.getTop());
			assertEquals(height, below.getBottom());
		}
		assertEquals((int) (0.55 * height - spinner.getHeight() / 2), spinner.getTop());
		assertEquals((int) (width / 2.0 - spinner.getWidth() / 2), spinner.getLeft());
	}

	@Test
	public void portraitToolbarIs56dp() throws Exception {
		assertPlaced(56);
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeToolbarIs48dp() throws Exception {
		assertPlaced(48);
	}

	@Test
	@Config(qualifiers = "w720dp-h1100dp")
	public void largeScreenToolbarIs64dp() throws Exception {
		assertPlaced(64);
	}
}
