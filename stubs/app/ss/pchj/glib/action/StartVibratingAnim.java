/* Stand-in for the ss.pchj engine's vibration action: the phone does not shake here. */
package ss.pchj.glib.action;

public class StartVibratingAnim extends Silent {

	public StartVibratingAnim(long[] pattern, int repeat) {
	}
}
