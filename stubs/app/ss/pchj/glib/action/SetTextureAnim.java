/* Stand-in for the ss.pchj engine's action that gives an image control another image. */
package ss.pchj.glib.action;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import ss.pchj.glib.GWindow;

public class SetTextureAnim extends GAction {
	private final int id;
	private final Drawable image;

	public SetTextureAnim(int id, Drawable image) {
		this.id = id;
		this.image = image;
	}

	@Override
	public long Run(GWindow win) {
		View view = Find(win, id);
		if (view instanceof ImageView) {
			((ImageView) view).setImageDrawable(image);
		}
		return 0;
	}
}
