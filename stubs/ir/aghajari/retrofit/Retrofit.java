// Stand-in for Aghajari's Retrofit library: GET requests and downloads over HttpURLConnection on worker threads.
package ir.aghajari.retrofit;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.BA;

public class Retrofit {
	private BA ba;
	private String baseUrl;

	public Retrofit() {
	}

	public void Initialize2(BA ba, String baseUrl) {
		this.ba = ba;
		this.baseUrl = baseUrl;
	}

	/** GETs baseUrl + path (+ params as query); raises prefix_onNext(body) or prefix_onError(message, code). */
	public void Get(String eventName, String path, java.util.Map<String, Object> params) {
		final String prefix = eventName.toLowerCase(BA.cul);
		StringBuilder url = new StringBuilder(baseUrl + path);
		if (params != null) {
			for (java.util.Map.Entry<String, Object> e : params.entrySet()) {
				url.append(url.indexOf("?") < 0 ? '?' : '&').append(encode(e.getKey())).append('=')
						.append(encode(String.valueOf(e.getValue())));
			}
		}
		final String address = url.toString();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection c = (HttpURLConnection) new URL(address).openConnection();
					try {
						int code = c.getResponseCode();
						if (code / 100 != 2) {
							raise(prefix + "_onerror", c.getResponseMessage() == null ? "HTTP " + code : c.getResponseMessage(), code);
							return;
						}
						try (InputStream in = c.getInputStream()) {
							raise(prefix + "_onnext", new Amir_ResponseBody(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
						}
					} finally {
						c.disconnect();
					}
				} catch (IOException e) {
					raise(prefix + "_onerror", String.valueOf(e.getMessage()), -1);
				}
			}
		}).start();
	}

	private void raise(String event, Object... params) {
		ba.raiseEventFromDifferentThread(this, null, 0, event, false, params);
	}

	private static String encode(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/** A download of baseUrl + path, started by its DownloadRequest. */
	public Amir_RetrofitRequest Download(String eventName, String path) {
		return new Amir_RetrofitRequest(ba, eventName, baseUrl + path);
	}
}
