// Stand-in for Facebook's sign-in and sharing SDK, which no registry here serves: it signs a local user in with a token that it makes, keeps it until sign-out, and logs what is shared.
package com.facebook;

import android.net.Uri;
import android.util.Log;

import java.util.UUID;

public class Facebook {
	public static String userId;
	public static String token;

	public static boolean logIn() {
		userId = UUID.randomUUID().toString();
		token = UUID.randomUUID().toString();
		return true;
	}

	public static void logOut() {
		userId = null;
		token = null;
	}

	public static boolean share(Uri link, String text) {
		Log.i("FacebookShare", link + " " + text);
		return true;
	}
}
