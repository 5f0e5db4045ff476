/*
 * Main game activity on the Cocos engine. On creation it makes itself the shared Util.context and
 * shows the splash. It passes every activity result on to the photo picker singleton.
 */
package android.support.v4;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import org.cocos2dx.javascript.util.Util;
import org.cocos2dx.lib.Cocos2dxActivity;

public class diwa8MIq extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Util.context = this;
		Util.showSplash();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		jKQnKBxKj9AS.fJNaU1ui().diwa8MIq(requestCode, resultCode, data);
	}

	public void diwa8MIq() {
		finish();
		Process.killProcess(Process.myPid());
	}
}
