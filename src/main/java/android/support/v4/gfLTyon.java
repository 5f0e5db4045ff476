/*
 * Reports the current network type from f4tGKxL9ycIWw to one static listener on each connectivity
 * broadcast. All state is static, so registering again first drops the old receiver. The listener
 * must be set before registering.
 */
package android.support.v4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

public class gfLTyon extends BroadcastReceiver {
	private static gfLTyon receiver;
	private static Context registeredContext;
	private static eUrQk2T listener;

	public interface eUrQk2T {
		void diwa8MIq(int networkType);
	}

	public static void iEuRdSW(Context context) {
		jkTVpwl8oxHf();
		receiver = new gfLTyon();
		registeredContext = context;
		// CONNECTIVITY_ACTION is a sticky broadcast, so the listener hears the current state once,
		// right after registering.
		context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	public static void eUrQk2T(eUrQk2T networkListener) {
		listener = networkListener;
	}

	public static void jkTVpwl8oxHf() {
		if (receiver != null) {
			registeredContext.unregisterReceiver(receiver);
			receiver = null;
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		listener.diwa8MIq(f4tGKxL9ycIWw.diwa8MIq(context));
	}
}
