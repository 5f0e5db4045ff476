/*
 * Singleton that logs events to AppsFlyer through Util.context. An event is either a single
 * key-value pair or an "invite" event built from five values.
 */
package android.support.v4;

import com.appsflyer.AppsFlyerLib;

import org.cocos2dx.javascript.util.Util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ijj9FTLMWve {
	private static final ijj9FTLMWve instance = new ijj9FTLMWve();

	public static ijj9FTLMWve eUrQk2T() {
		return instance;
	}

	public void fJNaU1ui(String event, String key, String value) {
		AppsFlyerLib.logEvent(Util.context, event, Collections.<String, Object>singletonMap(key, value));
	}

	public void diwa8MIq(String data, String who, String refuid, int role, int sex) {
		// Role and sex go into the map as Integers and the other three as strings; a HashMap also
		// accepts null values.
		Map<String, Object> values = new HashMap<>();
		values.put("data", data);
		values.put("who", who);
		values.put("refuid", refuid);
		values.put("role", role);
		values.put("sex", sex);
		AppsFlyerLib.logEvent(Util.context, "invite", values);
	}
}
