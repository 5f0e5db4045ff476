// Stand-in for the Adjust tracking SDK, which no registry here serves: it logs each event, and with no attribution server it has no attribution.
package com.adjust.sdk;

import android.util.Log;

import org.json.JSONObject;

import java.util.Map;

public class Adjust {
	public static void trackEvent(String event, Map<String, String> parameters) {
		Log.i("Adjust", event + " " + parameters);
	}

	public static JSONObject getAttribution() {
		return null;
	}
}
