/* Stand-in for the ss.pchj engine's image button: the window sends its id when it is tapped. */
package ss.pchj.glib.ctrl;

import android.content.Context;
import android.widget.ImageView;

public class GClickButton extends ImageView {

	public enum ButtonAction { DownScale }

	public GClickButton(Context context) {
		super(context);
	}
}
