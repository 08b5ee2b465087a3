/*
 * A small working replacement for the ss.pchj engine's downloader (outside code, not served by any
 * registry): it POSTs form fields on a background thread and reports to one of two handlers.
 */
package ss.pchj.net;

import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class UrlDowner {
	private final Handler handler;
	private final Handler errorHandler;
	private Thread running;
	private String result;

	/** handler hears of a reply, errorHandler of a failure or a time-out. */
	public UrlDowner(Handler handler, Handler errorHandler) {
		this.handler = handler;
		this.errorHandler = errorHandler;
	}

	/**
	 * Posts the pairs form-encoded in UTF-8. On HTTP 200 the body is kept for GetResult and what
	 * goes to the first handler; on anything else what goes to the second.
	 */
	public synchronized void StartDownloading(final String url, final int what, final int timeoutMs,
			final List<BasicNameValuePair> params) {
		running = new Thread() {
			public void run() {
				String body = null;
				try {
					body = post(url, timeoutMs, params);
				} catch (Exception e) {
					e.printStackTrace();
				}
				synchronized (UrlDowner.this) {
					if (running != this) {
						return;
					}
					running = null;
					result = body;
					(body != null ? handler : errorHandler).sendEmptyMessage(what);
				}
			}
		};
		running.start();
	}

	/** A request still running reports nothing. */
	public synchronized void StopDownloading() {
		running = null;
	}

	public synchronized String GetResult() {
		return result;
	}

	private static String post(String url, int timeoutMs, List<BasicNameValuePair> params) throws Exception {
		StringBuilder form = new StringBuilder();
		for (BasicNameValuePair pair : params) {
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
					.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(timeoutMs);
			connection.setReadTimeout(timeoutMs);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				bytes.write(buffer, 0, n);
			}
			in.close();
			return bytes.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
