/* Stand-in for the ss.pchj engine's image loader: it reads <path>.png from the app's assets. */
package ss.pchj.glib;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public class GUtils {

	/** The image, or null where the assets hold no such file. */
	public static Drawable LoadImage(String path) {
		try (InputStream in = GBase.getActivity().getAssets().open(path + ".png")) {
			return new BitmapDrawable(GBase.getActivity().getResources(), BitmapFactory.decodeStream(in));
		} catch (IOException e) {
			return null;
		}
	}

	public static Drawable LoadImage2(String path) {
		return LoadImage(path);
	}
}
