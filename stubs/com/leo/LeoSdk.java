// Stand-in for the Leo channel's SDK, which no registry here serves: it logs the uids it is handed and, with no Leo server, has no info to give.
package com.leo;

import android.util.Log;

public class LeoSdk {
	public static void openService(String uid) {
		Log.i("Leo", "service " + uid);
	}

	public static void share(String uid) {
		Log.i("Leo", "share " + uid);
	}

	public static String getCommonInfo() {
		return "";
	}

	public static String getCheckResult() {
		return "";
	}
}
