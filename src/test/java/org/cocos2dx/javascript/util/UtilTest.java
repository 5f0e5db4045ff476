/*
 * Robolectric tests of the Util bridge between the game's JavaScript and Android, run on the main
 * activity diwa8MIq. Each test calls Util and checks the effects: started intents, shadow system
 * services, toasts, and above all the scripts handed to the Cocos bridge. The bridge stub logs
 * those scripts under the tag evalString, and answers() reads them back. The SDK stubs log under
 * their own tags, so tracker and SDK calls are checked through logs().
 */
package org.cocos2dx.javascript.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import a.wfdf;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.diwa8MIq;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.auismooth.teenpattiglory.R;
import com.facebook.Facebook;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
	private diwa8MIq activity;

	@Before
	public void start() {
		// setup() runs create, start and resume, so before each test onCreate has already set
		// Util.context and shown the splash.
		activity = Robolectric.buildActivity(diwa8MIq.class).setup().get();
	}

	private static String logs(String tag) {
		StringBuilder s = new StringBuilder();
		// ShadowLog keeps every Log call of the test. Joining the messages with newlines lets one
		// assertEquals check both the order and the count.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			s.append(item.msg).append('\n');
		}
		return s.toString();
	}

	private static String answers() {
		return logs("evalString");
	}

	private static String cocos(int callback, String result) {
		// Matches the script Util builds for a reply, so callback 3 with "ok" gives
		// window.Platform.callCocos(3,'ok').
		return "window.Platform.callCocos(" + callback + ",'" + result + "')\n";
	}

	private Intent started() {
		// getNextStartedActivity removes the intent it returns, so each call sees the next intent,
		// and null once none is left.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void appStarts() {
		Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
		assertEquals(diwa8MIq.class.getName(), launch.getComponent().getClassName());
		assertSame(activity, Util.context);
		// The splash image must come from R.drawable.bg, be attached to a parent and be visible
		// until hideSplash.
		assertEquals(R.drawable.bg, shadowOf(Util.sSplashBgImageView.getDrawable()).getCreatedFromResId());
		assertNotNull(Util.sSplashBgImageView.getParent());
		assertEquals(View.VISIBLE, Util.sSplashBgImageView.getVisibility());
		Util.hideSplash();
		assertEquals(View.GONE, Util.sSplashBgImageView.getVisibility());
	}

	@Test
	public void callCocosReachesTheEngine() {
		Util.callCocos(3, "it's");
		// A straight apostrophe comes back as a typographic one, so text such as it's cannot close
		// the single-quoted script argument early.
		assertEquals(cocos(3, "it’s"), answers());
	}

	@Test
	public void exitAndRestart() {
		Util.exit();
		assertTrue(activity.isFinishing());
		Util.restartApp();
		// restartApp launches diwa8MIq again after exit has finished the current activity.
		assertEquals(diwa8MIq.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void setOrientation() {
		// "V" requests sensor portrait and "H" sensor landscape.
		Util.setOrientation("V");
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
		Util.setOrientation("H");
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
	}

	@Test
	public void vibrateAndCopy() {
		Util.vibrate(40);
		assertEquals(40, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
		// The copied text is trimmed, so " code " becomes "code", and a toast confirms the copy.
		Util.copy(" code ");
		assertEquals("code", activity.getSystemService(ClipboardManager.class).getText().toString());
		assertEquals("copy succeed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void explorerAndWebView() {
		Util.openExplorer("https://example.com/");
		Intent intent = started();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.com/", intent.getDataString());
		Util.openWebView("https://example.com/help");
		// The intent that Util started is fed to a real wfdf build, which checks the "url" extra
		// from end to end.
		wfdf web = Robolectric.buildActivity(wfdf.class, started()).setup().get();
		// wfdf sets the WebView as its only content view, so the WebView is child 0 of
		// android.R.id.content.
		WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("https://example.com/help", shadowOf(view).getLastLoadedUrl());
	}

	@Test
	public void intentShare() {
		// An empty package name leaves the share open to any app. An installed package is targeted
		// directly. An unknown package starts nothing and shows a toast.
		Util.intentShare("hi", "");
		Intent intent = started();
		assertEquals("hi", intent.getStringExtra(Intent.EXTRA_TEXT));
		assertNull(intent.getPackage());
		Util.intentShare("hi", activity.getPackageName());
		assertEquals(activity.getPackageName(), started().getPackage());
		Util.intentShare("hi", "com.example.none");
		assertNull(started());
		assertEquals("not installed app", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void installLocalApk() {
		Util.installLocalApk("/data/apks", "game.apk");
		Intent intent = started();
		// The APK goes out through a FileProvider content URI, with the directory and file name
		// after root: "/data/apks" and "game.apk" give .../root/data/apks/game.apk.
		assertEquals("content://com.auismooth.teenpattiglory.fileProvider/root/data/apks/game.apk", intent.getDataString());
		assertEquals("application/vnd.android.package-archive", intent.getType());
	}

	@Test
	@Config(qualifiers = "fr-rFR")
	public void appFacts() {
		assertEquals("Card Table", Util.getGameName());
		// The fr-rFR qualifier sets the locale, and getLanguage reports it as language-country,
		// "fr-FR".
		assertEquals("fr-FR", Util.getLanguage());
		assertFalse(Util.isApkInDebug());
		assertTrue(Util.isCameraUseable());
		// isForeground stays false until foreground() lists this activity as the top task.
		assertFalse(Util.isForeground(activity));
		foreground();
		assertTrue(Util.isForeground(activity));
	}

	private void foreground() {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = activity.getComponentName();
		shadowOf(activity.getSystemService(ActivityManager.class)).setTasks(Arrays.asList(task));
	}

	@Test
	public void referrerUid() {
		// The referrer uid is an empty string until one is set.
		assertEquals("", Util.getReferrerUid());
		Util.setReferrerUid("77");
		assertEquals("77", Util.getReferrerUid());
	}

	@Test
	public void networkTime() throws Exception {
		foreground();
		Util.registerNetworkTimeListener("http://localhost", 9);
		// Waits up to 50 × 100 ms = 5 s for the first network-time reply to callback 9, which
		// carries an empty result for this localhost address.
		for (int i = 0; i < 50 && answers().isEmpty(); i++) {
			Thread.sleep(100);
		}
		assertTrue(answers().startsWith(cocos(9, "")));
		Util.unRegisterNetworkTimeListener();
		String before = answers();
		// 3.5 s with no new script shows that unregistering stops the replies.
		Thread.sleep(3500);
		assertEquals(before, answers());
	}

	@Test
	public void deviceId() {
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
		// The device id is "IMEI:" followed by ANDROID_ID, so "a1b2" gives "IMEI:a1b2".
		assertEquals("IMEI:a1b2", Util.getDeviceId());
	}

	@Test
	public void platformInfo() throws Exception {
		shadowOf(activity.getSystemService(TelephonyManager.class)).setSimOperatorName("Op");
		JSONObject info = new JSONObject(Util.getPlatformInfo());
		// The platform info JSON has 13 keys: the channel comes from the manifest, the SIM
		// operator from the shadow, and the device id matches getDeviceId.
		assertEquals(13, info.length());
		assertEquals("google", info.getString("channel"));
		assertEquals("1.0", info.getString("version"));
		assertEquals("Op", info.getString("sim_opr"));
		assertEquals(Util.getDeviceId(), info.getString("device_id"));
	}

	@Test
	public void networkChange() {
		ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
		// With no active network, the sticky broadcast at registration reports -1. Wi-Fi is then
		// connected, so the next broadcast reports TYPE_WIFI, 1.
		shadowOf(manager).setActiveNetworkInfo(null);
		Util.registerNetworkChangeListener(5);
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// Idling the main looper delivers the broadcasts queued on it.
		shadowOf(activity.getMainLooper()).idle();
		assertEquals(cocos(5, "-1") + cocos(5, "1"), answers());
		Util.unRegisterNetworkChangeListener();
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(activity.getMainLooper()).idle();
		// Still two replies, because after unregistering the broadcast reaches no receiver.
		assertEquals(2, ShadowLog.getLogsForTag("evalString").size());
	}

	@Test
	public void lngAndLat() throws Exception {
		LocationManager manager = activity.getSystemService(LocationManager.class);
		// With location off there is no enabled provider, so callback 1 gets an empty reply.
		shadowOf(manager).setLocationEnabled(false);
		Util.getLngAndLat(1);
		shadowOf(manager).setLocationEnabled(true);
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(12.5);
		location.setLongitude(77.5);
		// No fix is cached yet, so this call waits on a single update. simulateLocation answers
		// it, and the next call finds the cached fix at once.
		Util.getLngAndLat(2);
		shadowOf(manager).simulateLocation(location);
		shadowOf(activity.getMainLooper()).idle();
		Util.getLngAndLat(2);
		// The reply holds only latitude and longitude as JSON.
		String found = cocos(2, "{\"latitude\":12.5,\"longitude\":77.5}");
		assertEquals(cocos(1, "") + found + found, answers());
	}

	@Test
	public void selectPhoto() throws Exception {
		File picked = File.createTempFile("picked", ".png");
		try (FileOutputStream out = new FileOutputStream(picked)) {
			// A 40×30 PNG stands as the gallery pick, so the saved width of 200 shows the scaling.
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		String path = File.createTempFile("photo", ".jpg").getPath();
		// Type 2 picks from the gallery with ACTION_PICK and type 1 uses the camera. The JSON also
		// gives the target path.
		Util.selectPhoto("{\"path\":\"" + path + "\",\"type\":2}", 6);
		assertEquals(Intent.ACTION_PICK, shadowOf(activity).peekNextStartedActivityForResult().intent.getAction());
		// receiveResult reaches onActivityResult and from there jKQnKBxKj9AS, which writes the
		// scaled JPEG to path.
		shadowOf(activity).receiveResult(started(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		assertEquals(200, BitmapFactory.decodeFile(path).getWidth());
		Util.selectPhoto("{\"path\":\"" + path + "\",\"type\":1}", 7);
		Intent camera = started();
		assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
		// The camera result carries its bitmap in the "data" extra.
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
		Util.selectPhoto("{\"path\":\"" + path + "\",\"type\":2}", 8);
		// A cancelled result makes callback 8 receive an empty string.
		shadowOf(activity).receiveResult(started(), Activity.RESULT_CANCELED, null);
		assertEquals(cocos(6, path) + cocos(7, path) + cocos(8, ""), answers());
	}

	@Test
	public void trackers() {
		Util.appFlyStatistics("level", "n", "3");
		// A call with no value logs the key with an empty value, "open {from=}", and every event
		// goes to both trackers.
		Util.appFlyStatistics("open", "from");
		assertEquals("level {n=3}\nopen {from=}\n", logs("AppsFlyer"));
		assertEquals("level {n=3}\nopen {from=}\n", logs("Adjust"));
	}

	@Test
	public void inviteEarn() {
		Util.inviteEarn("d", "w", "r", 2, 1);
		// HashMap order is not fixed, so each pair is checked on its own.
		for (String part : new String[] {"invite {", "data=d", "who=w", "refuid=r", "role=2", "sex=1"}) {
			assertTrue(logs("AppsFlyer").contains(part));
		}
	}

	@Test
	public void adjustTrackerName() {
		Util.setAdjustTrackerName("organic");
		assertEquals("organic", Util.getAdjustTrackerName());
		// getAdjustData is empty because the Adjust stub has no attribution.
		assertEquals("", Util.getAdjustData());
	}

	@Test
	public void faceBook() throws Exception {
		Util.faceBookLogin(4);
		// The login reply is JSON of the stub's random id and token, which the test reads back
		// from the stub's fields.
		assertEquals(cocos(4, new JSONObject().put("id", Facebook.userId).put("token", Facebook.token).toString()), answers());
		assertEquals("false", Util.faceBookTokenIsExpired());
		Util.faceBookLogout();
		// The token check gives "false" while a token is held and "true" after logout.
		assertEquals("true", Util.faceBookTokenIsExpired());
		assertTrue(Util.fbShare("join me", "https://example.com/i", 5));
		// The share is logged as the link, then the text.
		assertEquals("https://example.com/i join me\n", logs("FacebookShare"));
		assertTrue(answers().endsWith(cocos(5, "true")));
	}

	@Test
	public void leo() throws Exception {
		assertFalse(Util.isLeoChannel());
		// Writing PACKAGE_CHANNEL into the package's meta-data makes isLeoChannel true, because
		// that value is read through esTcoR1W81.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData.putString("PACKAGE_CHANNEL", "leo");
		assertTrue(Util.isLeoChannel());
		Util.leoService("");
		Util.leoShare("31");
		// An empty uid is replaced by the device id, as the "service" log line shows.
		assertEquals("service " + Util.getDeviceId() + "\nshare 31\n", logs("Leo"));
		assertEquals("", Util.getLeoCommonInfo());
		assertEquals("", Util.getLeoCheckResult());
	}
}
