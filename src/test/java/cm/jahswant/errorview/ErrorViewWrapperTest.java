/*
 * Exercises ErrorViewWrapper on a plain activity whose content is a BALayout. Text and colour
 * setters must read back, and visibility toggles must reach the child views. A wrapper built from
 * a designer base panel must take the panel's place and bounds, raise retry and click events to
 * Caller's static subs, and move with setLeft and setTop. setUp zeroes the counters and registers
 * Caller with a fresh BA before each test.
 */
package cm.jahswant.errorview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorViewWrapperTest {
	/**
	 * Static so Caller's static subs can count into them; setUp zeroes them, so counts hold per
	 * test.
	 */
	static int retries, clicks;

	/**
	 * The _errorview_ prefix matches the "ErrorView" event name given to the wrapper in each test.
	 */
	public static class Caller {
		public static void _errorview_onretry() { retries++; }
		public static void _errorview_onclick() { clicks++; }
	}

	private BA ba;
	private BALayout layout;

	@Before
	public void setUp() {
		retries = clicks = 0;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		layout = new BALayout(activity);
		activity.setContentView(layout);
		ba = new BA(activity, null, null, "pkg", "cls");
		ba.loadHtSubs(Caller.class);
	}

	/**
	 * Depth-first search for the first TextView whose text equals the given string, or null when
	 * none matches.
	 */
	private static View withText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = withText(((ViewGroup) view).getChildAt(i), text);
			if (found != null) return found;
		}
		return null;
	}

	/**
	 * Runs 100 ms of main-looper time so pending layout passes finish before any bounds are read.
	 */
	private void layOut() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	@Test // Texts, colours and visibilities set through the wrapper are read back and shown.
	public void textsColoursAndVisibilities() {
		ErrorViewWrapper ev = new ErrorViewWrapper();
		ev.Initialize(ba, "ErrorView");
		ev.setTitle("No connection");
		ev.setSubtitle("Check the network");
		ev.setRetryButtonText("Again");
		ev.setTitleColor(0xFFFF0000);
		ev.setSubtitleColor(0xFF00FF00);
		ev.setRetryButtonTextColor(0xFF0000FF);
		assertEquals("No connection", ev.getTitle());
		assertEquals("Check the network", ev.getSubtitle());
		assertEquals("Again", ev.getRetryButtonText());
		assertEquals(0xFFFF0000, ev.getTitleColor());
		assertEquals(0xFF00FF00, ev.getSubtitleColor());
		assertEquals(0xFF0000FF, ev.getRetryButtonTextColor());
		// Reads the colour off the button widget itself, so a setter that only stored the value
		// would fail here.
		assertEquals(0xFF0000FF, ((TextView) withText(ev.getObject(), "Again")).getCurrentTextColor());
		assertTrue(ev.isTitleVisible() && ev.isSubtitleVisible() && ev.isRetryButtonVisible());
		ev.showTitle(false);
		ev.showSubtitle(false);
		ev.showRetryButton(false);
		assertFalse(ev.isTitleVisible() || ev.isSubtitleVisible() || ev.isRetryButtonVisible());
		// Hidden may mean GONE or INVISIBLE; only VISIBLE fails the check.
		assertTrue(withText(ev.getObject(), "Again").getVisibility() != View.VISIBLE);
		ev.showRetryButton(true);
		assertTrue(ev.isRetryButtonVisible());
	}

	@Test // From a layout it takes the base panel's place, raises its events to the caller's subs and moves.
	public void fromLayoutRaisesEventsAndMoves() {
		PanelWrapper base = new PanelWrapper();
		base.Initialize(ba, "");
		// A filler view before the base means two children remain only if the wrapper replaces the
		// base rather than being added next to it.
		layout.addView(new View(layout.getContext()), new BALayout.LayoutParams(0, 0, 10, 10));
		layout.addView(base.getObject(), new BALayout.LayoutParams(20, 30, 200, 300));
		ErrorViewWrapper ev = new ErrorViewWrapper();
		// _initialize with the event name comes before DesignerCreateView, which takes over the
		// base panel's bounds 20, 30, 200 by 300.
		ev._initialize(ba, null, "ErrorView");
		ev.DesignerCreateView(base, null, null);
		layOut();
		assertEquals(-1, layout.indexOfChild(base.getObject()));
		assertSame(layout, ev.getObject().getParent());
		assertEquals(2, layout.getChildCount());
		View view = ev.getObject();
		assertEquals(20, view.getLeft());
		assertEquals(30, view.getTop());
		assertEquals(200, view.getWidth());
		assertEquals(300, view.getHeight());

		ev.setRetryButtonText("Retry");
		withText(view, "Retry").performClick();
		assertEquals(1, retries);
		// A click on the whole view raises the separate click event and leaves retries at 1.
		view.performClick();
		assertEquals(1, clicks);

		// Width stays 200 after the move, so setLeft and setTop change position only.
		ev.setLeft(50);
		ev.setTop(60);
		layOut();
		assertEquals(50, ev.getLeft());
		assertEquals(60, ev.getTop());
		assertEquals(50, view.getLeft());
		assertEquals(60, view.getTop());
		assertEquals(200, view.getWidth());
	}
}
