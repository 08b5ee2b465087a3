/* Stand-in for the ss.pchj engine's action group: its actions start together. */
package ss.pchj.glib.action;

import java.util.ArrayList;

import ss.pchj.glib.GWindow;

public class GAnimation extends GAction {
	private final ArrayList<GAction> actions = new ArrayList<GAction>();

	public void Add(GAction action) {
		actions.add(action);
	}

	@Override
	public long Run(GWindow win) {
		long longest = 0;
		for (GAction action : actions) {
			longest = Math.max(longest, action.Run(win));
		}
		return longest;
	}
}
