/* Stand-in for the ss.pchj engine's vertical scroll: a ScrollView. */
package ss.pchj.glib.ctrl;

import android.content.Context;
import android.widget.ScrollView;

public class GVScroll extends ScrollView {

	public GVScroll(Context context) {
		super(context);
	}
}
