/*
 * Robolectric tests of the loadfile catalogue screen. They cover the error view when offline or
 * when the server fails, retry, search filtering, the details dialog with its download or open
 * choice, and the toolbar menu. Each test first resets the device through Device. startWithRows
 * starts the app from main, follows it to the catalogue and waits until the list has four rows.
 * Dialog contents are read through ShadowDialog's latest dialog, and text views are found by
 * partial text.
 */
package af.eer.mahdi.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Jobs 3, 4, 5 and 8 on the catalogue screen. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueActionsTest {
	/**
	 * Query that matches two of the four rows, as searchFiltersByNameFromTheFullList expects.
	 */
	private static final String FORM = "فورم";
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private loadfile catalogue;
	private RecyclerView list;

	@Before
	public void setUp() throws Exception {
		// Needed because the activities keep static state (processBA, mostCurrent, isFirst), which
		// would otherwise carry over from one test to the next.
		Device.reset();
	}

	private void startWithRows() throws Exception {
		catalogue = Device.start();
		list = catalogue._lv.getObject();
		// Four is the row count that these tests expect from the stub server folder.
		Device.waitFor(() -> list.getChildCount() == 4);
	}

	private static List<String> dialogTexts() {
		// Only visible, non-empty texts, in view order, as Device.texts collects them.
		return Device.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
	}

	/** The text view whose text holds the given text. */
	private static TextView textView(View view, String text) {
		// Searches depth first and returns the first view in child order whose text contains the
		// given text, so a partial text is enough; it returns null when no view matches.
		if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
			return (TextView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			TextView found = textView(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void offlineShowsTheErrorViewAndRetryBringsTheList() throws Exception {
		// Goes offline before start, so the first load finds no network.
		Device.offline();
		catalogue = Device.start();
		// The condition is already true, so this only idles the main looper once.
		Device.waitFor(() -> true);
		View error = catalogue._errorview.getObject();
		assertEquals(View.VISIBLE, error.getVisibility());
		assertEquals(View.GONE, catalogue._lv.getObject().getVisibility());
		assertEquals(View.GONE, catalogue._mcp.getObject().getVisibility());
		assertEquals(List.of("خطای اینترنت !",
				"لطفا وضعیت اینترنت خود را بررسی کنید",
				"تلاش مجدد"), Device.texts(error));
		Device.online();
		// Network is restored before the click, so the retry can fill the list.
		textView(error, "تلاش مجدد").performClick();
		assertEquals(View.VISIBLE, catalogue._mcp.getObject().getVisibility());
		assertEquals(View.GONE, error.getVisibility());
		Device.waitFor(() -> catalogue._lv.getObject().getChildCount() == 4);
		assertEquals(View.GONE, catalogue._mcp.getObject().getVisibility());
	}

	@Test
	public void serverErrorShowsTheErrorView() throws Exception {
		// The served folder is empty, so no stub files are available to the catalogue.
		Device.serve(folder.getRoot());
		catalogue = Device.start();
		Device.waitFor(() -> catalogue._errorview.getObject().getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, catalogue._lv.getObject().getVisibility());
		assertEquals(View.GONE, catalogue._mcp.getObject().getVisibility());
	}

	@Test
	public void searchFiltersByNameFromTheFullList() throws Exception {
		startWithRows();
		SearchView search = (SearchView) catalogue._toolbar.getObject().getMenu().findItem(0).getActionView();
		search.setQuery(FORM, false);
		Device.waitFor(() -> list.getChildCount() == 2);
		// _allmodules still holds all four while two rows show, so each query filters the full
		// list; the empty query brings all four back.
		assertEquals(4, catalogue._allmodules.getSize());
		search.setQuery("کتاب", false);
		Device.waitFor(() -> list.getChildCount() == 1);
		search.setQuery("", false);
		Device.waitFor(() -> list.getChildCount() == 4);
	}

	@Test
	public void detailsOfferDownloadOrOpen() throws Exception {
		startWithRows();
		list.getChildAt(0).performClick();
		String pdf = String.join("\n", dialogTexts());
		for (String detail : new String[] {"کابل", "1398", "3 KB", "وزارت کار", "دانلود"}) {
			assertTrue(detail, pdf.contains(detail));
		}
		AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
		// After the negative button, the same dialog is still the latest one, so no new dialog was
		// opened.
		loadfile._dialog_buttonpressed(null, catalogue._dialog.ACTION_NEGATIVE);
		assertSame(prompt, ShadowDialog.getLatestDialog());
		list.getChildAt(2).performClick();
		assertTrue(String.join("\n", dialogTexts()).contains("پشتو"));
		Device.EER.mkdirs();
		// With a one-byte job-form.pdf in EER, the details for row 0 offer the open label.
		Files.write(new File(Device.EER, "job-form.pdf").toPath(), new byte[] {1});
		list.getChildAt(0).performClick();
		assertTrue(dialogTexts().contains("باز کردن"));
	}

	@Test
	public void menuOpensDownloadsAboutAndExit() throws Exception {
		startWithRows();
		// Granting storage consumes the permission request recorded as a started activity, so the
		// next started-activity check sees only what the menu starts.
		Device.grantStorage(catalogue);
		Menu menu = catalogue._toolbar.getObject().getMenu();
		menu.performIdentifierAction(0, 0);
		// Menu item 0 starts no activity; item 1 starts downloads; item 2 opens the about dialog;
		// item 3 finishes the activity and kills the process.
		assertNull(shadowOf(catalogue).getNextStartedActivity());
		menu.performIdentifierAction(1, 0);
		assertEquals(downloads.class.getName(), shadowOf(catalogue).getNextStartedActivity().getComponent().getClassName());
		menu.performIdentifierAction(2, 0);
		Spanned about = (Spanned) textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "developer@mail.example").getText();
		ForegroundColorSpan red = about.getSpans(0, about.length(), ForegroundColorSpan.class)[0];
		// 0xFFFF0000 is opaque red.
		assertEquals(0xFFFF0000, red.getForegroundColor());
		assertTrue(about.subSequence(about.getSpanStart(red), about.getSpanEnd(red)).toString().contains("ایمیل"));
		// The {R} marker must not be left in the shown text.
		assertTrue(!about.toString().contains("{R}"));
		menu.performIdentifierAction(3, 0);
		assertTrue(catalogue.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
