/* Stand-in for the ss.pchj engine's screen metrics: the stand-in lays windows out unscaled. */
package ss.pchj.glib;

public class GScreen {
	public static int x_gap = 0;
	public static int y_gap = 0;
}
