/*
 * Starts the app, follows it to the catalogue and waits until four rows are shown and the last
 * row's icon is set. It then checks the toolbar title, colour, right-to-left direction and action
 * bar title, and that only the list is visible. For each row it checks the name label against
 * _modules, the detail line against a fixed text, and that the icon is present.
 */
package af.eer.mahdi.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: the catalogue lists every record that the server gives. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
	@Before
	public void setUp() throws Exception {
		Device.reset();
	}

	@Test
	public void listsEveryRecordWithItsIcon() throws Exception {
		loadfile catalogue = Device.start();
		RecyclerView list = catalogue._lv.getObject();
		// Rows can appear before the last row's icon is set, so the wait also needs its drawable.
		Device.waitFor(() -> list.getChildCount() == 4
				&& ((ImageView) ((ViewGroup) list.getChildAt(3)).getChildAt(0)).getDrawable() != null);
		Toolbar toolbar = catalogue._toolbar.getObject();
		assertEquals("منابع آموزشی کانکور", toolbar.getTitle().toString());
		// 0xFF42A5F5 is the opaque colour that the toolbar's ColorDrawable must hold.
		assertEquals(0xFF42A5F5, ((ColorDrawable) toolbar.getBackground()).getColor());
		assertEquals(View.LAYOUT_DIRECTION_RTL, toolbar.getLayoutDirection());
		assertEquals(catalogue.getActionBar().getTitle(), toolbar.getTitle());
		assertEquals(View.GONE, catalogue._mcp.getObject().getVisibility());
		assertEquals(View.GONE, catalogue._errorview.getObject().getVisibility());
		assertEquals(View.VISIBLE, list.getVisibility());
		String[] details = {"ولایت : کابل | سال : 1398",
				"ولایت : هرات | سال : 1399",
				"ترتیب کننده : وزارت عدلیه",
				"ترتیب کننده : کمیسیون خدمات ملکی"};
		for (int i = 0; i < 4; i++) {
			ViewGroup row = (ViewGroup) list.getChildAt(i);
			// Each row holds the icon at child 0, the name at child 1 and the detail line at child
			// 2.
			assertEquals(((loadfile._module) catalogue._modules.Get(i)).Name, ((TextView) row.getChildAt(1)).getText().toString());
			assertEquals(details[i], ((TextView) row.getChildAt(2)).getText().toString());
			assertNotNull(((ImageView) row.getChildAt(0)).getDrawable());
		}
	}
}
