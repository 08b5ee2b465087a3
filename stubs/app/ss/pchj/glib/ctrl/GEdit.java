/* Stand-in for the ss.pchj engine's text field: an EditText in the style's size and alignment, with no padding of its own. */
package ss.pchj.glib.ctrl;

import android.content.Context;
import android.util.TypedValue;
import android.widget.EditText;

import ss.pchj.glib.GTextStyle;

public class GEdit extends EditText {

	public GEdit(Context context, GTextStyle style) {
		super(context);
		setSingleLine(true);
		setTextSize(TypedValue.COMPLEX_UNIT_PX, style.size);
		setGravity(style.gravity);
		setPadding(0, 0, 0, 0);
	}

	public String GetText() {
		return getText().toString();
	}
}
