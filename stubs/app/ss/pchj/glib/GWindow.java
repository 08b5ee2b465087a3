/*
 * Stand-in for the ss.pchj engine's window builder. Each Add... call makes a real Android view,
 * placed in pixels of the 720 x 1200 layout inside the group being filled, showing the image it is
 * handed (a name is read from the assets). A tap on a clickable control sends its id as an event.
 */
package ss.pchj.glib;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;

import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.glib.ctrl.GControl;
import ss.pchj.glib.ctrl.GEdit;
import ss.pchj.glib.ctrl.GGifImage;
import ss.pchj.glib.ctrl.GLabel;
import ss.pchj.glib.ctrl.GLatch;
import ss.pchj.glib.ctrl.GProgress;
import ss.pchj.glib.ctrl.GVScroll;
import ss.pchj.glib.ctrl.GWebView;

public class GWindow {
	private static final int WIDTH = 720;
	private static final int HEIGHT = 1200;

	private final FrameLayout root;
	private ViewGroup m_Frame;
	private final ArrayDeque<ViewGroup> frames = new ArrayDeque<ViewGroup>();
	private final HashMap<Integer, GControl> controls = new HashMap<Integer, GControl>();

	public GWindow() {
		root = new FrameLayout(GBase.getActivity());
		m_Frame = root;
	}

	public View GetView() {
		return root;
	}

	/** Every window is laid out the same way here. */
	public void setFull(boolean full) {
	}

	/** The last control added with this id, or null. */
	public GControl GetControl(int id) {
		return controls.get(id);
	}

	public void SetVisible(int id, boolean visible) {
		GetControl(id).GetView().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	/** Later Add... calls fill this group. */
	public void setM_Frame(ViewGroup frame) {
		m_Frame = frame;
	}

	private <T extends View> T Add(int x1, int x2, int y1, int y2, int id, T view, Object image) {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(x2 - x1, y2 - y1);
		lp.leftMargin = x1;
		lp.topMargin = y1;
		view.setId(id);
		if (image instanceof String) {
			view.setContentDescription((String) image);
		}
		Drawable drawable = image instanceof String ? GUtils.LoadImage((String) image) : (Drawable) image;
		if (view instanceof ImageView) {
			((ImageView) view).setImageDrawable(drawable);
		} else if (drawable != null) {
			view.setBackground(drawable);
		}
		m_Frame.addView(view, lp);
		controls.put(id, new GControl(view));
		return view;
	}

	private static void Clickable(View view, final int id) {
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				GBase.getActivity().SetEventId(id);
			}
		});
	}

	private void Push(ViewGroup group) {
		frames.push(m_Frame);
		m_Frame = group;
	}

	public void AddStart(int x1, int x2, int y1, int y2, int id, Object image) {
		Push(Add(x1, x2, y1, y2, id, new FrameLayout(root.getContext()), image));
	}

	/** A group of w x h centred on the fractions cx, cy of the layout. */
	public void AddStart(float cx, float cy, int w, int h, int id, Object image) {
		int x1 = (int) (WIDTH * cx) - w / 2;
		int y1 = (int) (HEIGHT * cy) - h / 2;
		AddStart(x1, x1 + w, y1, y1 + h, id, image);
	}

	public void AddEnd() {
		if (!frames.isEmpty()) {
			m_Frame = frames.pop();
		}
	}

	public void AddEnd(int id) {
		AddEnd();
	}

	public GVScroll AddVScroll(int x1, int x2, int y1, int y2, int id, float speed, boolean vertical, boolean bar) {
		GVScroll scroll = Add(x1, x2, y1, y2, id, new GVScroll(root.getContext()), null);
		Push(scroll);
		return scroll;
	}

	public void AddVEnd(int id) {
		AddEnd();
	}

	/** An image over the whole layout. */
	public void AddImage(int id, Object image) {
		AddImage(0, WIDTH, 0, HEIGHT, id, image);
	}

	public void AddImage(int x1, int x2, int y1, int y2, int id, Object image) {
		Add(x1, x2, y1, y2, id, new ImageView(root.getContext()), image);
	}

	public void AddImageArr(int x1, int x2, int y1, int y2, int id, List<String> images, int index) {
		AddImageArr(x1, x2, y1, y2, id, images, index, false);
	}

	public void AddImageArr(int x1, int x2, int y1, int y2, int id, List<String> images, int index, boolean click) {
		ImageView view = Add(x1, x2, y1, y2, id, new ImageView(root.getContext()), images.get(index));
		if (click) {
			Clickable(view, id);
		}
	}

	public void AddAnimImage(int x1, int x2, int y1, int y2, int id, Object image) {
		AddImage(x1, x2, y1, y2, id, image);
	}

	public GClickButton AddClickButton(int x1, int x2, int y1, int y2, int id, Object image, GClickButton.ButtonAction action) {
		GClickButton button = Add(x1, x2, y1, y2, id, new GClickButton(root.getContext()), image);
		Clickable(button, id);
		return button;
	}

	public GLabel AddLabel(int x1, int x2, int y1, int y2, int id, String text, boolean multiline, GTextStyle style) {
		GLabel label = Add(x1, x2, y1, y2, id, new GLabel(root.getContext(), style), null);
		label.setText(text);
		return label;
	}

	/** The number as text, where the engine draws it with the digit images. */
	public GLabel AddNumber(int x1, int x2, int y1, int y2, int id, GBase.GAlign align, String number,
			List<String> digits, float w, float h, float gap) {
		GLabel label = Add(x1, x2, y1, y2, id, new GLabel(root.getContext(), null), null);
		label.setText(number);
		return label;
	}

	public GEdit AddTextField(int x1, int x2, int y1, int y2, int id, String text, String hint, GTextStyle style,
			boolean singleLine, Object image, boolean password, boolean border) {
		GEdit edit = Add(x1, x2, y1, y2, id, new GEdit(root.getContext(), style), image);
		edit.setText(text);
		edit.setHint(hint);
		return edit;
	}

	public GGifImage AddGifImage(int x1, int x2, int y1, int y2, int id, List<String> frames, float seconds, boolean loop) {
		return Add(x1, x2, y1, y2, id, new GGifImage(root.getContext()), frames.get(0));
	}

	public GLatch AddLatch(int x1, int x2, int y1, int y2, int id, Object image, GBase.GDirection direction,
			float openRate, boolean a, boolean b, boolean c) {
		return Add(x1, x2, y1, y2, id, new GLatch(root.getContext(), openRate), image);
	}

	public GProgress AddProgress(int x1, int x2, int y1, int y2, int id, Object image) {
		return Add(x1, x2, y1, y2, id, new GProgress(root.getContext()), image);
	}

	public GWebView AddWebView(int x1, int x2, int y1, int y2, int id, int background, boolean transparent) {
		GWebView webView = Add(x1, x2, y1, y2, id, new GWebView(root.getContext()), null);
		Clickable(webView, id);
		return webView;
	}
}
