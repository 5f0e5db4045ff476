/*
 * Reads a required string or int field from a JSONObject, throwing JSONException if the key is
 * missing or cannot be converted.
 */
package android.support.v4;

import org.json.JSONException;
import org.json.JSONObject;

public class kuhO8jT {

	public static String eUrQk2T(JSONObject object, String key) throws JSONException {
		return object.getString(key);
	}

	public static int diwa8MIq(JSONObject object, String key) throws JSONException {
		return object.getInt(key);
	}
}
