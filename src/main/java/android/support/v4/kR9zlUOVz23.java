/*
 * Singleton that bridges Facebook login, logout and sharing to Cocos callbacks.
 */
package android.support.v4;

import android.net.Uri;

import com.facebook.Facebook;

import org.cocos2dx.javascript.util.Util;
import org.json.JSONException;
import org.json.JSONObject;

public class kR9zlUOVz23 {
	private static final kR9zlUOVz23 instance = new kR9zlUOVz23();

	public static kR9zlUOVz23 jkTVpwl8oxHf() {
		return instance;
	}

	public static String h5CD7ip() {
		// Returns the text "true" when there is no token and "false" otherwise, so Cocos gets a
		// string.
		return String.valueOf(Facebook.token == null);
	}

	public void hbomm4JV(int callback) {
		String result = "";
		try {
			if (Facebook.logIn()) {
				// If login fails the result stays empty, so Cocos receives '' for failure, and
				// JSON with id and token for success.
				result = new JSONObject().put("id", Facebook.userId).put("token", Facebook.token).toString();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Util.callCocos(callback, result);
	}

	public void gaXcnYZjiGK() {
		Facebook.logOut();
	}

	public void kTCOA9ol1Un1(String content, Uri uri, int setResId) {
		Util.callCocos(setResId, String.valueOf(Facebook.share(uri, content)));
	}
}
