/*
 * Stand-in for the ss.pchj engine's Activity base (outside code, not served by any registry).
 * It shows the screens' windows as plain Android views with the images of the app's assets, hands
 * events to the current screen and runs animation lists through its window manager; it plays no
 * sound.
 */
package ss.pchj.glib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import ss.pchj.glib.action.GWinManager;

public abstract class GBase extends Activity {

	public enum GDirection { Top2Bottom }

	public enum GAlign { Center }

	private static GBase activity;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final GWinManager winManager = new GWinManager();
	private FrameLayout screen;

	public static GBase getActivity() {
		return activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		screen = new FrameLayout(this);
		setContentView(screen);
	}

	/** Hands the event to the current screen once the running handler has returned. */
	public void SetEventId(final int eventId) {
		handler.post(new Runnable() {
			public void run() {
				OnEvent(eventId);
			}
		});
	}

	/** Receives every event: taps, the back key, the end of an animation list, replies. */
	protected abstract void OnEvent(int eventId);

	public GWinManager getWinManager() {
		return winManager;
	}

	public void AddWindow(GWindow window) {
		screen.addView(window.GetView());
	}

	public void RemoveWindow(GWindow window) {
		screen.removeView(window.GetView());
	}

	/** The back key is the event -99. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SetEventId(-99);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
