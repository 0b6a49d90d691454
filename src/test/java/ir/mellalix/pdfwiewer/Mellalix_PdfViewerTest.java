/*
 * Checks Mellalix_PdfViewer in a 400 by 600 view, loading from a folder and file name, from a uri
 * and through the advanced loads. The tests read page count, document meta and links, and check
 * paging, zoom and the refusal of the assets folder. The viewer is named "Pdf", so load and page
 * events reach Caller's subs, which append them to events. Tests wait for those strings before
 * reading the viewer's state.
 */
package ir.mellalix.pdfwiewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;

import af.eer.mahdi.android.Device;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.streams.File;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Mellalix_PdfViewerTest {
	/**
	 * The absolute folder of the served forms and the three-page PDF inside it, used both as
	 * folder plus name and, through URI, as a file uri.
	 */
	static final String DIR = new java.io.File("stubs/server/files/Forms").getAbsolutePath(), PDF = "job-form.pdf";
	static final Uri URI = Uri.fromFile(new java.io.File(DIR, PDF));
	/**
	 * Entries look like "load 3" for a three-page load and "page 2/3" for page then page count.
	 */
	static final List<String> events = new ArrayList<>();

	public static class Caller {
		public static void _pdf_loadcomplete(int pages) { events.add("load " + pages); }
		public static void _pdf_onpagechanged(int page, int count) { events.add("page " + page + "/" + count); }
	}

	private Mellalix_PdfViewer pdf;

	@Before
	public void setUp() {
		events.clear();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		BA ba = new BA(activity, null, null, "pkg", "cls");
		ba.loadHtSubs(Caller.class);
		pdf = new Mellalix_PdfViewer();
		pdf.Initialize(ba, "Pdf");
		BALayout layout = new BALayout(activity);
		layout.addView(pdf.getObject(), new BALayout.LayoutParams(0, 0, 400, 600));
		activity.setContentView(layout);
	}

	@Test // A file loads; its page count, meta and links come back; paging and zoom reach the view.
	public void loadsFileWithMetaLinksPagingAndZoom() throws Exception {
		pdf.Load(DIR, PDF);
		Device.waitFor(() -> events.contains("load 3"));
		assertEquals(3, pdf.getPageCount());
		PdfDocuments meta = pdf.getDocumentMeta();
		assertEquals("Job application form", meta.getTitle());
		assertEquals("Ministry of Labour", meta.getAuthor());
		assertEquals("Forms", meta.getSubject());
		assertEquals("job, form", meta.getKeywords());
		assertEquals("files server", meta.getCreator());
		assertEquals("PDFBox", meta.getProducer());
		assertEquals("D:20240115103000", meta.getCreationDate());
		assertEquals("D:20240220120000", meta.getModDate());
		assertEquals("https://example.org/forms", pdf.GetLinks(0).Get(0));
		assertEquals(1, pdf.GetLinks(0).getSize());

		// Pages are 0-based, so 2 is the last of 3; the position offset then nears 1 and the Y
		// offset goes negative as content scrolls up.
		pdf.JumpTo(2);
		Device.waitFor(() -> events.contains("page 2/3"));
		assertEquals(2, pdf.getCurrentPage());
		assertTrue(pdf.getPositionOffset() > 0.9f);
		assertTrue(pdf.getCurrentYOffset() < 0);
		// Offset 0 returns to the top: the page 0 event arrives and the Y offset is 0 within 0.01.
		pdf.setPositionOffset(0);
		Device.waitFor(() -> events.contains("page 0/3"));
		assertEquals(0, pdf.getCurrentYOffset(), 0.01f);
		pdf.setMaxZoom(5);
		pdf.setMidZoom(2.5f);
		pdf.setMinZoom(0.5f);
		assertEquals(5, pdf.getMaxZoom(), 0);
		assertEquals(2.5f, pdf.getMidZoom(), 0);
		assertEquals(0.5f, pdf.getMinZoom(), 0);
	}

	@Test // A uri loads, and the advanced loads open at their default page with their swipe direction.
	public void loadsUriAndAdvanced() throws Exception {
		pdf.Load2(URI);
		Device.waitFor(() -> events.contains("load 3"));
		assertEquals(3, pdf.getPageCount());
		// Calling setUp again makes a new activity and viewer and clears events, so the next "load
		// 3" wait cannot be met by the earlier load.
		setUp();
		// This call opens at page 1 with horizontal swiping and spacing above zero; the
		// LoadAdvanced2 call below, which ends in 0 and passes a different flag pattern, swipes
		// vertically.
		pdf.LoadAdvanced(DIR, PDF, 1, null, true, true, false, 10);
		Device.waitFor(() -> events.contains("load 3"));
		assertEquals(1, pdf.getCurrentPage());
		assertFalse(pdf.getIsSwipeVertical());
		assertTrue(pdf.getSpacingPx() > 0);
		setUp();
		pdf.LoadAdvanced2(URI, 2, null, true, false, false, 0);
		Device.waitFor(() -> events.contains("load 3"));
		assertEquals(2, pdf.getCurrentPage());
		assertTrue(pdf.getIsSwipeVertical());
	}

	@Test // The assets folder is refused: nothing loads.
	public void assetsFolderRefused() throws Exception {
		pdf.Load(File.getDirAssets(), PDF);
		pdf.LoadAdvanced(File.getDirAssets(), PDF, 0, null, true, false, false, 0);
		// A second of looper time gives any load that had started the chance to report; none
		// should.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(events.isEmpty());
		assertEquals(0, pdf.getPageCount());
		// Each of the two calls logs one line under the B4A tag that mentions the assets folder,
		// so the count is exactly 2.
		assertEquals(2, ShadowLog.getLogsForTag("B4A").stream().filter(l -> l.msg.contains("assets folder")).count());
	}
}
