/* Stand-in for the ss.pchj engine's time bar: when its time has run out it sends its own id. */
package ss.pchj.glib.ctrl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import ss.pchj.glib.GBase;

public class GProgress extends ImageView {

	public GProgress(Context context) {
		super(context);
	}

	/** A bar whose window is gone by then sends nothing. */
	public void StartAnim(float seconds) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				if (isAttachedToWindow()) {
					GBase.getActivity().SetEventId(getId());
				}
			}
		}, (long) (seconds * 1000));
	}
}
