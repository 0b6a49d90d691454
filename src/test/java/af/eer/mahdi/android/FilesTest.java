/*
 * Drives the catalogue (loadfile), downloads and showpdf screens under Robolectric. The tests
 * cover downloading a served file into the EER folder, the error and cancel paths, opening files
 * by type, and the outcome of a load on the PDF screen. Each test starts from Device.reset, so
 * files one test puts in EER do not reach the next. Catalogue tests go through startAndTap, and
 * the first dialog's positive button downloads the file, or opens it when the file is already in
 * EER. dialog() reads whichever dialog was shown last.
 */
package af.eer.mahdi.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** Jobs 6, 7, 10 and 11: download, open, the downloads screen and the PDF screen. */
@RunWith(RobolectricTestRunner.class)
public class FilesTest {
	/**
	 * Source copies of the served files; a downloaded copy is compared with PDF byte for byte, and
	 * the open tests seed EER with both files.
	 */
	private static final File PDF = new File(Device.SERVED, "Forms/job-form.pdf");
	private static final File DOC = new File(Device.SERVED, "Forms/labour-law.doc");
	private static final String CANNOT_OPEN = "نمی توان فایل را باز کرد!";
	/**
	 * Set by startAndTap and used afterwards by tests that click more rows or read the activities
	 * it started.
	 */
	private loadfile catalogue;
	private RecyclerView list;

	@Before
	public void setUp() throws Exception {
		Device.reset();
	}

	/**
	 * Grants storage first, then waits until the RecyclerView holds exactly four rows, so
	 * getChildAt(row) is not null when it is clicked.
	 */
	private void startAndTap(int row) throws Exception {
		catalogue = Device.start();
		Device.grantStorage(catalogue);
		list = catalogue._lv.getObject();
		Device.waitFor(() -> list.getChildCount() == 4);
		list.getChildAt(row).performClick();
	}

	/**
	 * Returns only the latest dialog; once a press opens a new one, such as the download dialog,
	 * earlier dialogs are no longer reached through here.
	 */
	private static AlertDialog dialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static void press(int button) {
		dialog().getButton(button).performClick();
	}

	/**
	 * Seeds EER with copies under their own names so the app finds them already downloaded;
	 * Files.copy throws if the target exists, so each file is put in once per test.
	 */
	private static void putInEer(File... files) throws Exception {
		Device.EER.mkdirs();
		for (File file : files) {
			Files.copy(file.toPath(), new File(Device.EER, file.getName()).toPath());
		}
	}

	/**
	 * Depth-first search that returns the first ProgressBar, or null when there is none; the loop
	 * tests for ViewGroup before casting, so a leaf view ends its branch.
	 */
	private static ProgressBar progressBar(View view) {
		if (view instanceof ProgressBar) {
			return (ProgressBar) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			ProgressBar found = progressBar(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void downloadMovesTheFileIntoEer() throws Exception {
		startAndTap(0);
		press(DialogInterface.BUTTON_POSITIVE);
		AlertDialog downloader = dialog();
		assertEquals("لغو دانلود", downloader.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		File moved = new File(Device.EER, "job-form.pdf");
		// Done only when the EER copy exists and the DOWNLOADS copy is gone, so the check cannot
		// pass while the file still sits in DOWNLOADS.
		Device.waitFor(() -> moved.exists() && !new File(Device.DOWNLOADS, "job-form.pdf").exists());
		assertArrayEquals(Files.readAllBytes(PDF.toPath()), Files.readAllBytes(moved.toPath()));
		// The dialog's views stay reachable through its window after it is dismissed, so the final
		// progress of 100 can still be read.
		assertEquals(100, progressBar(downloader.getWindow().getDecorView()).getProgress());
		assertFalse(downloader.isShowing());
		assertEquals("با موفقیت دانلود شد!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void missingFileGivesTheDownloadError() throws Exception {
		startAndTap(1);
		press(DialogInterface.BUTTON_POSITIVE);
		// Row 1 names a file the server lacks: the dialog closes with the error toast and nothing
		// lands in EER.
		Device.waitFor(() -> !dialog().isShowing());
		assertEquals("خطا در هنگام دانلود!", ShadowToast.getTextOfLatestToast());
		assertFalse(new File(Device.EER, "contract-form.pdf").exists());
	}

	@Test
	public void cancelStopsTheDownload() throws Exception {
		startAndTap(0);
		press(DialogInterface.BUTTON_POSITIVE);
		press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("دانلود لغو شد!", ShadowToast.getTextOfLatestToast());
		// A real sleep plus two idled seconds of main-looper time give any download still running
		// the chance to finish, so a cancel that did not stop it would leave a file in EER.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertFalse(dialog().isShowing());
		assertEquals(0, Device.EER.list().length);
	}

	@Test
	public void openStartsThePdfScreenOrSaysItCannot() throws Exception {
		putInEer(PDF, DOC);
		startAndTap(0);
		press(DialogInterface.BUTTON_POSITIVE);
		Intent open = shadowOf(catalogue).getNextStartedActivity();
		assertEquals(showpdf.class.getName(), open.getComponent().getClassName());
		assertEquals("job-form.pdf", open.getSerializableExtra("name"));
		// Row 2 names the DOC; only the PDF starts showpdf, and this row gives the CANNOT_OPEN
		// toast instead.
		list.getChildAt(2).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(CANNOT_OPEN, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void downloadsScreenListsAndOpensEerFiles() throws Exception {
		putInEer(PDF, DOC);
		downloads screen = Device.launch(downloads.class, new Intent(RuntimeEnvironment.getApplication(), downloads.class));
		RecyclerView files = screen._lv.getObject();
		Device.waitFor(() -> files.getChildCount() == 2);
		assertTrue(Device.texts(screen.getWindow().getDecorView()).containsAll(java.util.List.of("دانلود ها", "job-form.pdf", "labour-law.doc")));
		// Row order is not fixed, so the PDF row is found by its text; 1 - pdf picks the other
		// row, e.g. pdf 1 gives row 0.
		int pdf = Device.texts(files.getChildAt(0)).contains("job-form.pdf") ? 0 : 1;
		files.getChildAt(1 - pdf).performClick();
		assertEquals(CANNOT_OPEN, ShadowToast.getTextOfLatestToast());
		files.getChildAt(pdf).performClick();
		assertEquals("job-form.pdf", shadowOf(screen).getNextStartedActivity().getSerializableExtra("name"));
	}

	@Test
	public void pdfScreenLoadsTheDocument() throws Exception {
		putInEer(PDF);
		showpdf screen = Device.launch(showpdf.class, new Intent(RuntimeEnvironment.getApplication(), showpdf.class).putExtra("name", "job-form.pdf"));
		assertEquals("job-form.pdf", screen._toolbar.getObject().getTitle().toString());
		// _mcp turning GONE marks the end of the load; the served form then shows 3 pages, each
		// taller than wide.
		Device.waitFor(() -> screen._mcp.getObject().getVisibility() == View.GONE);
		PDFView pdf = screen._pdf.getObject();
		assertEquals(3, pdf.getPageCount());
		assertTrue(pdf.getPageSize(0).getHeight() > pdf.getPageSize(0).getWidth());
	}

	@Test
	public void unreadableDocumentRaisesNoLoadComplete() throws Exception {
		// Copies the .doc under a .pdf name so the viewer gets bytes it cannot parse; a recycled
		// view with 0 pages and _mcp still VISIBLE shows the load never completed.
		Device.EER.mkdirs();
		Files.copy(DOC.toPath(), new File(Device.EER, "bad.pdf").toPath());
		showpdf screen = Device.launch(showpdf.class, new Intent(RuntimeEnvironment.getApplication(), showpdf.class).putExtra("name", "bad.pdf"));
		PDFView pdf = screen._pdf.getObject();
		Device.waitFor(pdf::isRecycled);
		assertEquals(View.VISIBLE, screen._mcp.getObject().getVisibility());
		assertEquals(0, pdf.getPageCount());
	}
}
