package af.eer.mahdi.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import server.FilesServer;

/** Plays the device's part for the tests and the start example: storage, network, launches, permission. */
public final class Device {
	public static final File STORAGE = new File("/storage/emulated/0");
	public static final File EER = new File(STORAGE, "EER");
	public static final File DOWNLOADS = new File(STORAGE, "Android/data/af.eer.mahdi.android/files/DownLoads");
	public static final File SERVED = new File("stubs/server/files");
	private static FilesServer server;
	private static NetworkInfo network;

	/** A clean device: the modules' static state, the storage folders, the files server behind the proxy. */
	public static void reset() throws IOException {
		// Static state survives between tests in one JVM. Each field is reset so the next launch
		// builds a fresh processBA, runs process globals again and creates as first.
		main.processBA = null; main.mostCurrent = null; main.isFirst = true; main.processGlobalsRun = false;
		loadfile.processBA = null; loadfile.mostCurrent = null; loadfile.isFirst = true; loadfile.previousOne = null;
		downloads.processBA = null; downloads.mostCurrent = null; downloads.isFirst = true;
		showpdf.processBA = null; showpdf.mostCurrent = null; showpdf.isFirst = true;
		// A fresh handler bound to the current main looper, so posts from the modules run on this
		// test's looper.
		BA.handler = new Handler(Looper.getMainLooper());
		delete(EER);
		delete(DOWNLOADS);
		STORAGE.mkdirs();
		ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
		serve(SERVED);
	}

	/** The files server serves this folder; the app reaches it through the JVM's proxy setting. */
	public static void serve(File folder) throws IOException {
		if (server != null) {
			server.stop();
		}
		server = FilesServer.start(folder);
		// Plain HTTP requests go through the local server acting as proxy, whatever host they
		// name.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
	}

	/** No network: the platform reports none and the server can't be reached. */
	public static void offline() {
		server.stop();
		// Saved so online can restore the same network info.
		network = connectivity().getActiveNetworkInfo();
		shadowOf(connectivity()).setActiveNetworkInfo(null);
	}

	/** The network is back. */
	public static void online() throws IOException {
		shadowOf(connectivity()).setActiveNetworkInfo(network);
		serve(SERVED);
	}

	private static ConnectivityManager connectivity() {
		return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	static void delete(File dir) throws IOException {
		if (dir.exists()) {
			try (Stream<java.nio.file.Path> files = Files.walk(dir.toPath())) {
				// Reverse order deletes children before their folder, so each folder is empty when
				// deleted.
				files.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
			}
		}
	}

	/** Runs the main looper, while the workers do their part, until the condition holds. */
	public static void waitFor(BooleanSupplier condition) {
		// Fails after 20 seconds.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			// Advances the main looper 10 ms per round, and the sleep gives worker threads real
			// time.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		// Runs tasks posted by the step that made the condition true.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Launches an activity as the device does and waits until it has laid out and created its module. */
	public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
		// Waits on the class's static afterFirstLayout flag, read by reflection because the class
		// is only known as a parameter.
		T activity = Robolectric.buildActivity(cls, intent).setup().get();
		waitFor(() -> {
			try {
				java.lang.reflect.Field laidOut = cls.getDeclaredField("afterFirstLayout");
				laidOut.setAccessible(true);
				return laidOut.getBoolean(null);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		});
		return activity;
	}

	/** Launches the activity that the given one started. */
	public static Activity follow(Activity from) throws ClassNotFoundException {
		Intent next = shadowOf(from).getNextStartedActivity();
		return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
	}

	/** Starts the app from its launcher activity and follows it to the catalogue. */
	public static loadfile start() throws ClassNotFoundException {
		return (loadfile) follow(launch(main.class, new Intent(RuntimeEnvironment.getApplication(), main.class)));
	}

	/** The user grants the storage permission that the activity asked for (its request leaves the started activities). */
	public static void grantStorage(Activity activity) {
		String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
		// Drops the permission request from the started activities so later checks see only real
		// launches.
		shadowOf(activity).getNextStartedActivity();
		shadowOf(activity.getApplication()).grantPermissions(permission);
		// 0 is PERMISSION_GRANTED.
		activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
				new String[] {permission}, new int[] {0});
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The texts shown on screen, in view order. */
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
		// Hidden views and all their children are left out, and so are empty texts.
		if (view.getVisibility() == View.VISIBLE) {
			if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
				texts.add(((TextView) view).getText().toString());
			}
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
				}
			}
		}
		return texts;
	}
}
