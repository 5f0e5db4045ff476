/*
 * Singleton wrapping LeoSdk. It tells whether the manifest's PACKAGE_CHANNEL meta-data equals
 * "leo", and otherwise passes uids and queries straight to the SDK.
 */
package android.support.v4;

import android.content.Context;
import android.content.pm.PackageManager;

import com.leo.LeoSdk;

public class ecOz4tFwcGRd {
	private static final ecOz4tFwcGRd instance = new ecOz4tFwcGRd();

	public static ecOz4tFwcGRd iEuRdSW() {
		return instance;
	}

	public boolean fJNaU1ui(Context context) {
		try {
			// Putting the literal first means a null channel value gives false.
			return "leo".equals(esTcoR1W81.diwa8MIq(context, "PACKAGE_CHANNEL"));
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public void hbomm4JV(String uid) {
		LeoSdk.openService(uid);
	}

	public void fePTmuzT(String uid) {
		LeoSdk.share(uid);
	}

	public String eUrQk2T() {
		return LeoSdk.getCommonInfo();
	}

	public String diwa8MIq() {
		return LeoSdk.getCheckResult();
	}
}
