/* Stand-in for the ss.pchj engine's web view: a WebView. */
package ss.pchj.glib.ctrl;

import android.content.Context;
import android.webkit.WebView;

public class GWebView extends WebView {

	public GWebView(Context context) {
		super(context);
	}

	public void LoadUrl(String url) {
		loadUrl(url);
	}
}
