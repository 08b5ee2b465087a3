/* Stand-in for the ss.pchj engine's action that stops the sound: there is none to stop. */
package ss.pchj.glib.action;

public class StopSoundAnim extends Silent {
}
