/*
 * Static helpers that read device facts: the Android ID, the SIM operator and its state, a root
 * check that looks for su binaries, the UI language, and whether the active network runs over a
 * VPN. Each method queries the system afresh through the given Context. Only the two static fields
 * are fixed, and they are set when the class loads.
 */
package android.support.v4;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;
import java.util.UUID;

public class aPGSXCXIMT {
	/**
	 * A new random UUID each time the process loads this class, so it is not stable across
	 * launches.
	 */
	public static UUID diwa8MIq = UUID.randomUUID();
	public static String eUrQk2T = Build.MODEL;

	public static String diwa8MIq(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String eUrQk2T(Context context) {
		return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperatorName();
	}

	public static int iEuRdSW(Context context) {
		return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimState();
	}

	public static boolean fePTmuzT() {
		for (String path : new String[] {"/system/bin/su", "/system/xbin/su", "/sbin/su"}) {
			if (new File(path).exists()) {
				return true;
			}
		}
		return false;
	}

	public static String jkTVpwl8oxHf(Context context) {
		return context.getResources().getConfiguration().locale.getLanguage();
	}

	public static boolean gaXcnYZjiGK(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
		// getNetworkCapabilities gives null when there is no active network, which counts here as
		// no VPN.
		return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
	}
}
