/*
 * Stand-in for the ss.pchj engine's card latch, pulled from top to bottom: pulling sends 998,
 * letting go before it is open 999, pulled past its open rate of its height 1000.
 */
package ss.pchj.glib.ctrl;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;

import ss.pchj.glib.GBase;

public class GLatch extends ImageView {
	private final float openRate;
	private float downY;
	private boolean pulling;
	private boolean opened;

	public GLatch(Context context, float openRate) {
		super(context);
		this.openRate = openRate;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (opened) {
			return false;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downY = event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				if (!pulling) {
					pulling = true;
					GBase.getActivity().SetEventId(998);
				}
				if (event.getY() - downY > getHeight() * openRate) {
					timeOut();
				}
				break;
			case MotionEvent.ACTION_UP:
				if (pulling) {
					pulling = false;
					GBase.getActivity().SetEventId(999);
				}
				break;
		}
		return true;
	}

	/** Opens the latch at once. */
	public void timeOut() {
		if (!opened) {
			opened = true;
			GBase.getActivity().SetEventId(1000);
		}
	}
}
