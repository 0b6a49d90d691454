// Stand-in for Aghajari's Retrofit library's request: a file download into the app's DownLoads folder.
package ir.aghajari.retrofit;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import anywheresoftware.b4a.BA;

public class Amir_RetrofitRequest {
	private BA ba;
	private String prefix, url;
	private volatile boolean cancelled;

	public Amir_RetrofitRequest() {
	}

	Amir_RetrofitRequest(BA ba, String eventName, String url) {
		this.ba = ba;
		this.prefix = eventName.toLowerCase(BA.cul);
		this.url = url;
	}

	/**
	 * Downloads on a worker thread, raising prefix_onProgress(folder, percent, done, total),
	 * then prefix_onSucess(url, folder, name, size) or prefix_onError(message, code).
	 */
	public void DownloadRequest() {
		cancelled = false;
		new Thread(new Runnable() {
			@Override
			public void run() {
				download();
			}
		}).start();
	}

	/** Stops the download, deletes the partial file and raises nothing more. */
	public void Unsubscribe() {
		cancelled = true;
	}

	private void download() {
		String name = url.substring(url.lastIndexOf('/') + 1);
		String folder = Environment.getExternalStorageDirectory() + "/Android/data/"
				+ BA.applicationContext.getPackageName() + "/files/DownLoads/";
		File file = new File(folder, name);
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
			try {
				int code = c.getResponseCode();
				if (code / 100 != 2) {
					raise("_onerror", c.getResponseMessage() == null ? "HTTP " + code : c.getResponseMessage(), code);
					return;
				}
				new File(folder).mkdirs();
				long total = c.getContentLengthLong(), done = 0;
				int percent = -1;
				try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(file)) {
					byte[] buffer = new byte[8192];
					for (int n; !cancelled && (n = in.read(buffer)) >= 0; ) {
						out.write(buffer, 0, n);
						done += n;
						int p = total > 0 ? (int) (done * 100 / total) : 0;
						if (p != percent) {
							percent = p;
							raise("_onprogress", folder, p, done, total);
						}
					}
				}
				if (cancelled) {
					file.delete();
				} else {
					raise("_onsucess", url, folder, name, done);
				}
			} finally {
				c.disconnect();
			}
		} catch (IOException e) {
			file.delete();
			raise("_onerror", String.valueOf(e.getMessage()), -1);
		}
	}

	/** Raised on the main thread, unless the request was cancelled by then. */
	private void raise(final String event, final Object... params) {
		BA.handler.post(new Runnable() {
			@Override
			public void run() {
				if (!cancelled) {
					ba.raiseEvent(Amir_RetrofitRequest.this, prefix + event, params);
				}
			}
		});
	}
}
