// Stand-in for the Cocos engine's bridge to the game's JavaScript, which isn't here: it logs each script it is handed.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
	public static void evalString(String script) {
		Log.i("evalString", script);
	}
}
