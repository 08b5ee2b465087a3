package com.pelvinex.game.matgo31;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvinex.game.server.Server;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import gameserver.GameServerStub;

import ss.pchj.glib.ctrl.GLatch;

/**
 * The phone's part: it points the app at a server (the stand-in, unless a URL is given), launches
 * the activity, follows steps and prints what the screen shows.
 */
public class Phone {
	public GameServerStub server;
	public matgontouch31 activity;
	private ActivityController<matgontouch31> controller;
	private int toasts;

	public Phone(String androidId, String serverUrl) throws Exception {
		if (serverUrl == null) {
			server = new GameServerStub();
			serverUrl = server.getUrl();
		}
		Server.MAIN_URL = serverUrl;
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, androidId);
	}

	/** A phone with its own game server stand-in. */
	public Phone(String androidId) throws Exception {
		this(androidId, null);
	}

	/** A new player, launched, who has registered this nickname. */
	public static Phone registered(String nickname) throws Exception {
		Phone phone = new Phone("phone-" + nickname);
		phone.launch();
		phone.steps("type 71 " + nickname, "tap 9");
		return phone;
	}

	public String launch() {
		controller = Robolectric.buildActivity(matgontouch31.class).setup();
		activity = controller.get();
		settle();
		return screen();
	}

	/** Runs the main looper until no reply is awaited and nothing is left to do now. */
	private void settle() {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		long end = System.currentTimeMillis() + 30000;
		do {
			looper.idle();
			if (activity.getHttpSender().isBusy()) {
				try {
					Thread.sleep(5);
				} catch (InterruptedException e) {
					throw new RuntimeException(e);
				}
			}
		} while ((activity.getHttpSender().isBusy() || !looper.isIdle()) && System.currentTimeMillis() < end);
	}

	/** One step of the step file, then what the screen shows. */
	public String step(String line) {
		String[] w = line.trim().split("\\s+", 3);
		Class<? extends View> type = w[0].equals("tap") ? View.class : w[0].equals("type") ? EditText.class : GLatch.class;
		View control = w[0].matches("tap|type|pull") ? find(Integer.parseInt(w[1]), type) : null;
		switch (w[0]) {
			case "tap":
			case "type":
			case "pull":
				if (control == null) {
					return "no control " + w[1] + "\n" + screen();
				} else if (w[0].equals("tap")) {
					control.performClick();
				} else if (w[0].equals("type")) {
					((EditText) control).setText(w.length > 2 ? w[2] : "");
				} else {
					touch(control, MotionEvent.ACTION_DOWN, 0);
					touch(control, MotionEvent.ACTION_MOVE, Float.parseFloat(w[2]));
					touch(control, MotionEvent.ACTION_UP, Float.parseFloat(w[2]));
				}
				break;
			case "back":
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				break;
			case "wait":
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (Double.parseDouble(w[1]) * 1000)));
				break;
			case "relaunch":
				controller.pause().stop().destroy();
				return launch();
			case "menu":
				activity.gameScene.openMenu();
				break;
			case "cardopen":
				activity.gameScene.openCardOpen(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
				break;
			case "score":
				activity.gameScene.storeEnemyScore(Integer.parseInt(w[1]));
				break;
			case "result":
				String[] r = line.trim().split("\\s+");
				activity.gameScene.endGame(Integer.parseInt(r[1]), r[2], r[3], r[4], Integer.parseInt(r[5]),
						r.length > 6 && r[6].equals("restart"));
				break;
			default:
				return "unknown step: " + line + "\n" + screen();
		}
		settle();
		return screen();
	}

	/** A finger on the control, PIXELS below where it was put down; each event is handled before the next. */
	private void touch(View control, int action, float pixels) {
		control.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, control.getWidth() / 2f, control.getHeight() / 4f + pixels, 0));
		settle();
	}

	/** Several steps; what the screen shows after the last (with none, once the looper is idle). */
	public String steps(String... lines) {
		settle();
		String screen = lines.length == 0 ? screen() : null;
		for (String line : lines) {
			screen = step(line);
		}
		return screen;
	}

	/** The last shown control with this id, of this type, in the top window first. */
	public <T extends View> T find(int id, Class<T> type) {
		List<View> views = new ArrayList<View>();
		collect(activity.findViewById(android.R.id.content), views);
		for (int i = views.size() - 1; i >= 0; i--) {
			View view = views.get(i);
			if (view.getId() == id && type.isInstance(view) && (type != View.class || view.isClickable())) {
				return type.cast(view);
			}
		}
		return null;
	}

	private static void collect(View view, List<View> views) {
		if (!view.isShown()) {
			return;
		}
		views.add(view);
		if (view instanceof ViewGroup && !(view instanceof WebView)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), views);
			}
		}
	}

	/** The state and phase, each window's shown controls (top window last), and what else happened. */
	public String screen() {
		StringBuilder out = new StringBuilder();
		out.append("state ").append(activity.getState()).append(" phase ").append(activity.getPhase()).append('\n');
		ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < screen.getChildCount(); i++) {
			out.append("-- window\n");
			List<View> views = new ArrayList<View>();
			collect(screen.getChildAt(i), views);
			for (View view : views) {
				if (view instanceof TextView) {
					out.append(view.getId()).append(" \"").append(((TextView) view).getText()).append("\"\n");
				} else if (view instanceof WebView) {
					out.append(view.getId()).append(" web ").append(((WebView) view).getUrl()).append('\n');
				} else if (view instanceof ImageView && view.getId() != 3 && view.getId() != 5) {
					out.append(view.getId()).append(' ').append(view.getContentDescription()).append('\n');
				}
			}
		}
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			out.append("toast \"").append(ShadowToast.getTextOfLatestToast()).append("\"\n");
		}
		Intent intent = shadowOf(activity).getNextStartedActivity();
		if (intent != null) {
			Intent shown = intent.hasExtra(Intent.EXTRA_INTENT) ? (Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
			out.append("intent ").append(intent.getAction()).append(' ').append(shown.getAction()).append(' ')
					.append(shown.getData()).append(" \"").append(shown.getStringExtra(Intent.EXTRA_TEXT)).append("\"\n");
		}
		if (activity.isFinishing()) {
			out.append("finished\n");
		}
		out.append(activity.gameScene).append('\n');
		return out.toString();
	}
}
