/* Stand-in for the ss.pchj engine's sound action: it plays nothing. */
package ss.pchj.glib.action;

public class PlaySoundAnim extends Silent {

	public PlaySoundAnim(String sound) {
	}

	public PlaySoundAnim(String sound, boolean loop, float volume) {
	}
}
