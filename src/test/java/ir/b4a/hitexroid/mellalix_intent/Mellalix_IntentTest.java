/*
 * Checks Mellalix_Intent, a wrapper around android.content.Intent. The tests cover its Initialize
 * variants, extras, flags, categories, data and type, and copying through Clone and CloneFilter.
 * They also cover the component setters, both choosers and the ToUri/ParseUri round trip. Setters
 * return the wrapper, so calls are chained. setUp builds a BA on the application and records the
 * app's package, which the tests expect whenever a class is named without one.
 */
package ir.b4a.hitexroid.mellalix_intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Mellalix_IntentTest {
	private String pkg;

	@Before
	public void setUp() {
		// The BA instance is not kept; it is only constructed.
		new BA(RuntimeEnvironment.getApplication(), null, null, "pkg", "cls");
		pkg = RuntimeEnvironment.getApplication().getPackageName();
	}

	@Test // Initialised from an action, a class name, a Class, a copied Intent and an action with a uri.
	public void initialisedFromActionClassIntentOrUri() throws Exception {
		assertEquals(Intent.ACTION_VIEW, new Mellalix_Intent().Initialize2(Intent.ACTION_VIEW).getAction());
		ComponentName activity = new ComponentName(pkg, Activity.class.getName());
		// A "class " prefix followed by a class name targets that class in this app's package.
		assertEquals(activity, new Mellalix_Intent().Initialize2("class " + Activity.class.getName()).getObject().getComponent());
		assertEquals(activity, new Mellalix_Intent().Initialize2(Activity.class).getObject().getComponent());
		Intent original = new Intent(Intent.ACTION_SEND);
		// Initialize2 from an Intent makes a copy: the new action and extra on the wrapper leave
		// original unchanged.
		Mellalix_Intent copy = new Mellalix_Intent().Initialize2(original).SetAction(Intent.ACTION_EDIT).PutExtra("k", "v");
		assertEquals(Intent.ACTION_EDIT, copy.getAction());
		assertEquals(Intent.ACTION_SEND, original.getAction());
		assertFalse(original.hasExtra("k"));
		assertEquals("https://example.org/a", new Mellalix_Intent().Initialize3(Intent.ACTION_VIEW, "https://example.org/a").getGetData());
		assertEquals("tel:123", new Mellalix_Intent().Initialize3(Intent.ACTION_DIAL, Uri.parse("tel:123")).getGetData());
		// An empty uri string leaves no data, so getGetData gives null.
		assertNull(new Mellalix_Intent().Initialize3(Intent.ACTION_VIEW, "").getGetData());
	}

	@Test // Extras, flags, categories, data and type reach the wrapped intent.
	public void extrasFlagsCategoriesDataAndType() {
		Mellalix_Intent intent = new Mellalix_Intent();
		// Before Initialize there is no Intent, and ExtrasToString reports that instead of
		// failing.
		assertEquals("not initialized", intent.ExtrasToString());
		intent.Initialize();
		assertEquals("no extras", intent.ExtrasToString());
		intent.PutExtra("n", 5).PutExtra("u", Uri.parse("file:///a"));
		assertTrue(intent.HasExtra("n") && intent.HasExtra("u"));
		assertEquals(5, intent.GetExtra("n"));
		assertEquals(Uri.parse("file:///a"), intent.GetExtra("u"));
		// The message argument prints the full extras text if the check fails.
		assertTrue(intent.ExtrasToString(), intent.ExtrasToString().contains("n=5"));
		intent.RemoveExtra("n");
		assertFalse(intent.HasExtra("n"));
		intent.SetFlag(Intent.FLAG_ACTIVITY_NEW_TASK);
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlag());
		// Adding DEFAULT and then removing it leaves only BROWSABLE; getCategories is compared as
		// a set.
		intent.AddCategory(Intent.CATEGORY_BROWSABLE).AddCategory(Intent.CATEGORY_DEFAULT).RemoveCategory(Intent.CATEGORY_DEFAULT);
		assertEquals(Set.of(Intent.CATEGORY_BROWSABLE), intent.getObject().getCategories());
		intent.SetData("content://docs/1");
		assertEquals("content://docs/1", intent.getGetData());
		assertEquals("content", intent.getScheme());
		// An empty string clears the data rather than setting an empty uri.
		intent.SetData("");
		assertNull(intent.getGetData());
		intent.SetType("text/plain");
		assertEquals("text/plain", intent.getObject().getType());
		intent.SetDataAndType(Uri.parse("file:///a.pdf"), "application/pdf");
		assertEquals("file:///a.pdf", intent.getGetData());
		assertEquals("application/pdf", intent.getObject().getType());
	}

	@Test // Clone and CloneFilter give copies that change apart from the original; the filter copy has no extras.
	public void cloneAndCloneFilterAreIndependentCopies() {
		Mellalix_Intent original = new Mellalix_Intent().Initialize2(Intent.ACTION_VIEW).PutExtra("n", 1);
		Mellalix_Intent copy = original.Clone().SetAction(Intent.ACTION_EDIT).PutExtra("m", 2);
		assertEquals(Intent.ACTION_VIEW, original.getAction());
		assertFalse(original.HasExtra("m"));
		assertTrue(copy.HasExtra("n"));
		// CloneFilter keeps the action but drops extras, as Intent.cloneFilter does; the original
		// keeps its extra.
		Mellalix_Intent filter = original.CloneFilter();
		assertEquals(Intent.ACTION_VIEW, filter.getAction());
		assertFalse(filter.HasExtra("n"));
		assertTrue(original.HasExtra("n"));
	}

	@Test // The component is set from a flattened name, a class name in this or another package, or a Class.
	public void componentAndClassName() {
		Mellalix_Intent intent = new Mellalix_Intent().Initialize();
		// The flattened form is package/class.
		intent.SetComponent("a.b/a.b.C");
		assertEquals(new ComponentName("a.b", "a.b.C"), intent.getObject().getComponent());
		// With only a class name, the app's own package is used; SetClassName2 takes the package
		// explicitly.
		intent.SetClassName("x.Y");
		assertEquals(new ComponentName(pkg, "x.Y"), intent.getObject().getComponent());
		intent.SetClassName2("p.q", "p.q.R");
		assertEquals(new ComponentName("p.q", "p.q.R"), intent.getObject().getComponent());
		intent.SetClass(Activity.class);
		assertEquals(new ComponentName(pkg, Activity.class.getName()), intent.getObject().getComponent());
	}

	@Test // CreateChooser replaces the intent, CreateChooser2 returns a new one; ToUri and ParseUri/Initialize4 round trip.
	public void choosersAndUriRoundTrip() throws Exception {
		Mellalix_Intent send = new Mellalix_Intent().Initialize2(Intent.ACTION_SEND).SetType("text/plain").PutExtra("n", 7);
		// target wraps the same Intent object as send, so checking its action again shows
		// CreateChooser2 left send's intent unchanged.
		IntentWrapper target = new IntentWrapper();
		target.setObject(send.getObject());
		IntentWrapper chooser = send.CreateChooser2(target, "Share");
		assertEquals(Intent.ACTION_CHOOSER, chooser.getObject().getAction());
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Intent.ACTION_SEND, target.getObject().getAction());
		// filterEquals ignores extras, so the int extra that went through the intent: uri is
		// checked on its own.
		String uri = send.ToUri(Intent.URI_INTENT_SCHEME);
		Intent parsed = send.ParseUri(uri, Intent.URI_INTENT_SCHEME).getObject();
		assertTrue(parsed.filterEquals(send.getObject()));
		assertEquals(7, parsed.getIntExtra("n", 0));
		Mellalix_Intent again = new Mellalix_Intent().Initialize4(uri, Intent.URI_INTENT_SCHEME);
		assertEquals(Intent.ACTION_SEND, again.getAction());
		assertEquals("text/plain", again.getObject().getType());
		Intent original = send.getObject();
		// Unlike CreateChooser2, this replaces the wrapped Intent with a chooser whose
		// EXTRA_INTENT holds the old one.
		send.CreateChooser("Share");
		assertEquals(Intent.ACTION_CHOOSER, send.getAction());
		assertTrue(original.filterEquals(send.getObject().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class)));
	}
}
