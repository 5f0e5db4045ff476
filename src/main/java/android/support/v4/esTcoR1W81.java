/*
 * Static readers of app and device facts: the Wi-Fi MAC address, a named string from the app's
 * manifest meta-data, the version name and the package name.
 */
package android.support.v4;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;

public class esTcoR1W81 {

	public static String jkTVpwl8oxHf(Context context) {
		return ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
	}

	/**
	 * Bundle.getString gives null for a key that is not in the meta-data; the checked exception
	 * comes from the package lookup.
	 */
	public static String diwa8MIq(Context context, String name) throws PackageManager.NameNotFoundException {
		return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(name);
	}

	public static String fJNaU1ui(Context context) throws PackageManager.NameNotFoundException {
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
	}

	public static String cE4HMhnjnt(Context context) {
		return context.getPackageName();
	}
}
