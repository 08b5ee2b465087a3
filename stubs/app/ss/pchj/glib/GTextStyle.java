/* Stand-in for the ss.pchj engine's text style: a size in pixels and a Gravity alignment. */
package ss.pchj.glib;

public class GTextStyle {
	public final float size;
	public final int gravity;

	public GTextStyle(float size, int gravity) {
		this.size = size;
		this.gravity = gravity;
	}
}
