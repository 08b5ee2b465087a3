/* Stand-in for the ss.pchj engine's frame animation: it shows its first frame but plays no others. */
package ss.pchj.glib.ctrl;

import android.content.Context;
import android.widget.ImageView;

public class GGifImage extends ImageView {

	public GGifImage(Context context) {
		super(context);
	}

	public void Start() {
	}
}
