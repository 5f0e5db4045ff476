// Stand-in for the AppsFlyer tracking SDK, which no registry here serves: it logs each event instead of sending it.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {
	public static void logEvent(Context context, String event, Map<String, Object> values) {
		Log.i("AppsFlyer", event + " " + values);
	}
}
