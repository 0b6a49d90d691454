/*
 * Checks the Mellalix Glide builders against a 100 by 100 ImageView on a plain activity. The cases
 * are asset loads with options, a thumbnail and a listener; an error fallback for a missing file;
 * clones of drawable and GIF builders that stay independent; and Into2 target events with Preload.
 * Caller's subs record each event in the shared events list as a string that the tests wait for.
 * setUp gives BA a Handler on the main looper, and tearDown resets Glide between tests.
 */
package com.glide;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import af.eer.mahdi.android.Device;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterInside;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlideBuildersTest {
	/**
	 * Shared with the static Caller subs and cleared in setUp; an entry such as "ready a true"
	 * holds the event, its tag and whether the resource was a Drawable.
	 */
	static final List<String> events = new ArrayList<>();

	/**
	 * Sub names pair the event prefix given to Listener or Into2 ("img", "Target") with the event;
	 * tag is the value passed alongside, such as "a".
	 */
	public static class Caller {
		public static void _img_onlistenerresourceready(Object tag, Object d) { events.add("ready " + tag + " " + (d instanceof Drawable)); }
		public static void _img_onlistenerloadfailed(Object tag, String message) { events.add("failed " + tag); }
		public static void _target_onloadstarted(Object tag, Object placeholder) { events.add("started " + tag); }
		public static void _target_onresourceready(Object tag, Object d) { events.add("target " + tag + " " + (d instanceof Drawable)); }
	}

	private final Mellalix_Glide glide = new Mellalix_Glide();
	private BA ba;
	private ImageViewWrapper image;

	@Before
	public void setUp() {
		events.clear();
		// Set before the BA is made, so events raised by the builders go through a Handler on the
		// main looper.
		BA.handler = new Handler(Looper.getMainLooper());
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ba = new BA(activity, null, null, "pkg", "cls");
		ba.loadHtSubs(Caller.class);
		image = new ImageViewWrapper();
		image.Initialize(ba, "image");
		BALayout layout = new BALayout(activity);
		// Fixed bounds give the ImageView a real size for Glide to load into.
		layout.addView(image.getObject(), new BALayout.LayoutParams(0, 0, 100, 100));
		activity.setContentView(layout);
	}

	@After
	public void tearDown() {
		// Glide holds a process-wide instance; tearing it down keeps one test's requests and cache
		// away from the next.
		Glide.tearDown();
	}

	/**
	 * Returns a new builder on each call, so one can serve as the main request and another as the
	 * thumbnail or error request.
	 */
	private Mellalix_RequestBuilderDrawable icon() {
		return glide.Load(ba, File.getDirAssets(), "pdficon.jpg");
	}

	@Test // The asset image, with options and a thumbnail, goes into the ImageView and reaches the listener.
	public void assetIntoImageViewWithOptionsThumbnailAndListener() throws Exception {
		Mellalix_RequestBuilderDrawable builder = icon().Apply(glide.getRequestOptions().CenterInside())
				.Thumbnail(icon().Apply(glide.getRequestOptions().CenterInside())).Listener(ba, "img", "a");
		// CenterInside ends up as the Bitmap transformation of the built request.
		assertTrue(builder.getObject().getTransformations().get(Bitmap.class) instanceof CenterInside);
		assertNotNull(builder.Into(image).getObject().getRequest());
		Device.waitFor(() -> events.contains("ready a true"));
		// Waits for two separate things: the listener's ready event, and the drawable actually set
		// on the ImageView.
		Device.waitFor(() -> image.getObject().getDrawable() != null);
	}

	@Test // A missing file reaches the listener as a failure and the Error builder's image is shown instead.
	public void missingFileFailsToListenerAndErrorBuilder() throws Exception {
		// Error(icon()) gives a second request used after the first fails, so a drawable still
		// appears after the failure event.
		glide.Load(ba, File.getDirAssets(), "missing.jpg").Listener(ba, "img", "m").Error(icon()).Into(image);
		Device.waitFor(() -> events.contains("failed m"));
		Device.waitFor(() -> image.getObject().getDrawable() != null);
	}

	@Test // Options applied to a Clone, of either builder, leave the original builder unchanged.
	public void cloneIsAnIndependentCopy() {
		Mellalix_RequestBuilderDrawable original = icon();
		// Only the clone gets the transformation; the original's isTransformationSet stays false.
		assertTrue(original.Clone().Apply(glide.getRequestOptions().CenterInside()).getObject().isTransformationSet());
		assertFalse(original.getObject().isTransformationSet());
		// The GIF builder is wrapped straight from Glide and is only cloned, never loaded.
		Mellalix_RequestBuilderGifDrawable gif = new Mellalix_RequestBuilderGifDrawable(Glide.with(ba.context).asGif().load("a.gif"));
		assertTrue(gif.Clone().Apply(glide.getRequestOptions().CenterInside()).getObject().isTransformationSet());
		assertFalse(gif.getObject().isTransformationSet());
	}

	@Test // Into2's target raises its events to the caller; Preload loads the image.
	public void into2TargetEventsAndPreload() throws Exception {
		icon().Into2(ba, "Target", "t");
		Device.waitFor(() -> events.contains("target t true"));
		// A started event is expected by the time the ready event has arrived.
		assertTrue(events.contains("started t"));
		assertNotNull(icon().Listener(ba, "img", "p").Preload().getObject());
		Device.waitFor(() -> events.contains("ready p true"));
	}
}
