/*
 * Gives the type of the connected active network, a ConnectivityManager.TYPE_* value such as 1 for
 * Wi-Fi, or -1 when offline.
 */
package android.support.v4;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class f4tGKxL9ycIWw {

	public static int diwa8MIq(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected() ? info.getType() : -1;
	}
}
