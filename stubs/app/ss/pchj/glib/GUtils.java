/* Stand-in for the ss.pchj engine's image loader: it reads no file and answers a plain placeholder. */
package ss.pchj.glib;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class GUtils {

	public static Drawable LoadImage(String path) {
		return new ColorDrawable(Color.GRAY);
	}

	public static Drawable LoadImage2(String path) {
		return new ColorDrawable(Color.BLACK);
	}
}
