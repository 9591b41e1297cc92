/*
 * Stand-in for the ad SDK's back-press hook (the ad service is not rebuilt): it shows no ad and
 * does nothing else.
 */
package unnamed;

import android.content.Context;

public final class BackPressHandler {

	public static void handleBackPress(Context context) {
	}
}
