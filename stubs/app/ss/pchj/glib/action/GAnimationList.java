/* Stand-in for the ss.pchj engine's animation list: steps that the window manager runs in order. */
package ss.pchj.glib.action;

import java.util.ArrayList;

public class GAnimationList {
	final ArrayList<GAction> steps = new ArrayList<GAction>();

	public void Add(GAction action) {
		steps.add(action);
	}
}
