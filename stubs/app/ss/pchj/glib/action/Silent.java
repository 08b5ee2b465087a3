/* Stand-in for the ss.pchj engine's sound and vibration actions: this stand-in plays and shakes nothing. */
package ss.pchj.glib.action;

import ss.pchj.glib.GWindow;

abstract class Silent extends GAction {

	@Override
	public long Run(GWindow win) {
		return 0;
	}
}
