/* Stand-in for the ss.pchj engine's logger: android.util.Log. */
package ss.pchj.utils;

import android.util.Log;

public class LogUtil {

	public static void debug(String message) {
		Log.d("matgo31", message);
	}
}
