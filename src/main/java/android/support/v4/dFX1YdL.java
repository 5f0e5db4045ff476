/*
 * Singleton wrapper over the Adjust SDK that logs a one-pair event and reads the attribution,
 * giving an empty string when Adjust has none.
 */
package android.support.v4;

import com.adjust.sdk.Adjust;

import org.json.JSONObject;

import java.util.Collections;

public class dFX1YdL {
	private static final dFX1YdL instance = new dFX1YdL();

	public static dFX1YdL jkTVpwl8oxHf() {
		return instance;
	}

	public void fePTmuzT(String event, String key, String value) {
		Adjust.trackEvent(event, Collections.singletonMap(key, value));
	}

	public String cE4HMhnjnt() {
		JSONObject attribution = Adjust.getAttribution();
		// optString gives an empty string when the attribution has no trackerName key.
		return attribution == null ? "" : attribution.optString("trackerName");
	}

	public String iEuRdSW() {
		JSONObject attribution = Adjust.getAttribution();
		return attribution == null ? "" : attribution.toString();
	}
}
