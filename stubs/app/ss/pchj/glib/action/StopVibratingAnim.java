/* Stand-in for the ss.pchj engine's action that stops the vibration: there is none to stop. */
package ss.pchj.glib.action;

public class StopVibratingAnim extends Silent {
}
