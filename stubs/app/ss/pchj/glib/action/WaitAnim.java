/* Stand-in for the ss.pchj engine's pause in an animation list. */
package ss.pchj.glib.action;

import ss.pchj.glib.GWindow;

public class WaitAnim extends GAction {
	private final float seconds;

	public WaitAnim(float seconds) {
		this.seconds = seconds;
	}

	@Override
	public long Run(GWindow win) {
		return (long) (seconds * 1000);
	}
}
