/*
 * Stand-in for the ss.pchj engine's window manager. It runs one animation list at a time, step by
 * step on the main looper's clock; a new list replaces one still running. When a list is over the
 * event 0 goes to the current screen.
 */
package ss.pchj.glib.action;

import android.os.Handler;
import android.os.Looper;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWindow;

public class GWinManager {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable next = new Runnable() {
		public void run() {
			Step();
		}
	};
	private GAnimationList list;
	private GWindow window;
	private int index;
	private boolean done = true;

	public boolean isDone() {
		return done;
	}

	public void Run(GAnimationList list, GWindow window) {
		handler.removeCallbacks(next);
		this.list = list;
		this.window = window;
		index = 0;
		done = false;
		Step();
	}

	private void Step() {
		while (index < list.steps.size()) {
			long ms = list.steps.get(index++).Run(window);
			if (ms > 0) {
				handler.postDelayed(next, ms);
				return;
			}
		}
		done = true;
		GBase.getActivity().SetEventId(0);
	}
}
