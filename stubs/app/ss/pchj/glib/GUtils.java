/*
 * Stand-in for the ss.pchj engine's image loader: it reads <path>.png from the app's assets, each
 * file once, as windows are built again and again with the same images.
 */
package ss.pchj.glib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class GUtils {
	private static final HashMap<String, Bitmap> loaded = new HashMap<String, Bitmap>();

	/** The image, or null where the assets hold no such file. */
	public static Drawable LoadImage(String path) {
		if (!loaded.containsKey(path)) {
			try (InputStream in = GBase.getActivity().getAssets().open(path + ".png")) {
				loaded.put(path, BitmapFactory.decodeStream(in));
			} catch (IOException e) {
				loaded.put(path, null);
			}
		}
		Bitmap bitmap = loaded.get(path);
		return bitmap == null ? null : new BitmapDrawable(GBase.getActivity().getResources(), bitmap);
	}

	public static Drawable LoadImage2(String path) {
		return LoadImage(path);
	}
}
