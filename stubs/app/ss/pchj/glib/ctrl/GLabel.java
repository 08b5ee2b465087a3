/* Stand-in for the ss.pchj engine's text label: a TextView in the style's size and alignment. */
package ss.pchj.glib.ctrl;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import ss.pchj.glib.GTextStyle;

public class GLabel extends TextView {

	public GLabel(Context context, GTextStyle style) {
		super(context);
		if (style != null) {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, style.size);
			setGravity(style.gravity);
		}
	}
}
