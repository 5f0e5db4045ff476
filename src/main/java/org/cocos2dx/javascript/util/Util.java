/*
 * Bridges the Cocos JavaScript layer and Android through static methods that all rely on the
 * Activity stored in `context`, so that field must be set before any call. Results that arrive
 * later (location, network type, ping time, photo choice) go back through callCocos, which runs a
 * JavaScript call on the GL thread carrying an integer callback id and a string payload. Other
 * methods pass events on to ijj9FTLMWve, dFX1YdL, kR9zlUOVz23 and ecOz4tFwcGRd, build JSON device
 * info, keep strings in the "userData" SharedPreferences, or start intents. The network-time
 * listener shares a callback list and a running flag with one background polling thread.
 */
package org.cocos2dx.javascript.util;

import a.wfdf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Vibrator;
import android.support.v4.aPGSXCXIMT;
import android.support.v4.dFX1YdL;
import android.support.v4.diwa8MIq;
import android.support.v4.ecOz4tFwcGRd;
import android.support.v4.esTcoR1W81;
import android.support.v4.f4tGKxL9ycIWw;
import android.support.v4.gfLTyon;
import android.support.v4.glbuC2DxXr;
import android.support.v4.ijj9FTLMWve;
import android.support.v4.jKQnKBxKj9AS;
import android.support.v4.kR9zlUOVz23;
import android.support.v4.kuhO8jT;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.auismooth.teenpattiglory.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class Util {
	
	/**
	 * Created by showSplash and hidden by hideSplash; stays null until showSplash runs, which is
	 * why hideSplash checks it.
	 */
	public static ImageView sSplashBgImageView;
	/**
	 * Cast to diwa8MIq by callCocos and exit, so the Activity stored here must also be a diwa8MIq.
	 */
	public static Activity context;
	public static int SHARE_TYPE_FACEBOOK = 1;
	public static int SHARE_TYPE_WHATSAPP = 2;
	public static int SHARE_TYPE_COPY = 3;
	public static int SHARE_TYPE_OTHER = 0;
	
	public static void appFlyStatistics(String event, String key) {
		appFlyStatistics(event, key, "");
	}

	/**
	 * The same event, key and value go to ijj9FTLMWve first, then to dFX1YdL; the two-argument
	 * overload sends an empty value.
	 */
	public static void appFlyStatistics(String event, String key, String value) {
		ijj9FTLMWve.eUrQk2T().fJNaU1ui(event, key, value);
		dFX1YdL.jkTVpwl8oxHf().fePTmuzT(event, key, value);
	}
	
	/**
	 * The payload is wrapped in single quotes inside the JavaScript source. Backslashes are
	 * doubled first so the later escapes are not doubled again, then newline and carriage return
	 * are escaped. A single quote is replaced by a typographic apostrophe rather than escaped, so
	 * a payload of it's arrives as it’s. A null result throws on the GL thread.
	 */
	public static void callCocos(final int callback,final String result) {
		diwa8MIq cocosContext = (diwa8MIq) context;
		cocosContext.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString("window.Platform.callCocos("+callback+",'" + result.replace("\\", "\\\\").replace("\n", "\\n").replace("\r", "\\r").replace("'", "’") + "')");
			}
		});
	}

	/**
	 * A first decode with inJustDecodeBounds reads only the size. The sample size is the larger
	 * ratio, cut to an int, and the final bitmap is stretched to exactly w by h, so aspect ratio
	 * is not kept. Example: 4000x3000 into 1000x1000 gives ratios 4 and 3, so inSampleSize 4, a
	 * 1000x750 decode, then a stretch to 1000x1000. An image that already fits leaves scale 0,
	 * which BitmapFactory treats as no subsampling. A failed decode returns null.
	 */
	public static Bitmap convertToBitmap(String path, int w, int h) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// 设置为ture只获取图片大小
		opts.inJustDecodeBounds = true;
		opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
		// 返回为空
		BitmapFactory.decodeFile(path, opts);
		int width = opts.outWidth;
		int height = opts.outHeight;
		float scaleWidth = 0.f, scaleHeight = 0.f;
		if (width > w || height > h) {
			// 缩放
			scaleWidth = ((float) width) / w;
			scaleHeight = ((float) height) / h;
		}
		opts.inJustDecodeBounds = false;
		float scale = Math.max(scaleWidth, scaleHeight);
		opts.inSampleSize = (int) scale;
		WeakReference<Bitmap> weak = new WeakReference<Bitmap>(BitmapFactory.decodeFile(path, opts));
		if(weak.get() == null){
			return null;
		}else{
			return Bitmap.createScaledBitmap(weak.get(), w, h, true);
		}
		
	}

	/**
	 * Content is trimmed before it goes to the clipboard; the toast appears whether or not the
	 * text changed.
	 */
	public static void copy(String content) {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
		clipboard.setText(content.trim());
		Toast.makeText(context, "copy succeed", Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Posted to the UI thread, where the Activity's diwa8MIq() is called.
	 */
	public static void exit() {
		context.runOnUiThread(new Runnable() {
			public void run() {
				((diwa8MIq) context).diwa8MIq();
			}
		});
	}

	public static void faceBookLogin(final int callback) {
		kR9zlUOVz23.jkTVpwl8oxHf().hbomm4JV(callback);
	}

	public static void faceBookLogout() {
		kR9zlUOVz23.jkTVpwl8oxHf().gaXcnYZjiGK();
	}

	public static String faceBookTokenIsExpired() {
		return kR9zlUOVz23.h5CD7ip();
	}
	
	/**
	 * Always returns true, whatever the share does; the uri string is parsed before it is passed
	 * on.
	 */
	public static boolean fbShare(String content, String uri, int setResId) {
		kR9zlUOVz23.jkTVpwl8oxHf().kTCOA9ol1Un1(content, Uri.parse(uri), setResId);
		return true;
	}
	
	public static String getAppflyerId(){
		return "";
	}
	
	/**
	 * The value from aPGSXCXIMT.diwa8MIq is prefixed with "IMEI:"; leoService and leoShare fall
	 * back to this string.
	 */
	public static String getDeviceId() {
		return "IMEI:"+aPGSXCXIMT.diwa8MIq(context);
	}

	public static String getGameName() {
		PackageManager pckManager = null;
		ApplicationInfo applicationInfo = null;
		try {
			pckManager = context.getPackageManager();
			applicationInfo = pckManager.getApplicationInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e1) {

		}
		String applicationName = (String) pckManager.getApplicationLabel(applicationInfo);
		return applicationName;
	}

	/**
	 * Returns language and country joined by a dash, such as "en-US"; from Android N on, the first
	 * entry of the locale list is used. An empty country gives "en-".
	 */
	public static String getLanguage() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			LocaleList locales = context.getResources().getConfiguration().getLocales();
			Locale locale = locales.get(0);
			return locale.getLanguage() + "-" + locale.getCountry();
		} else {
			Locale locale = context.getResources().getConfiguration().locale;
			return locale.getLanguage() + "-" + locale.getCountry();
		}

	}

	/**
	 * On success the JSON always has latitude and longitude, and the address fields only when an
	 * address was resolved. On failure an empty string is sent, so the script side tells the cases
	 * apart by the empty payload.
	 */
	public static void getLngAndLat(final int callback) {
		glbuC2DxXr.kTCOA9ol1Un1(context).h5CD7ip(new glbuC2DxXr.jkTVpwl8oxHf() {
			@Override
			public void diwa8MIq(Location location, Address address) {
				JSONObject object = new JSONObject();
				try {
					object.put("latitude", location.getLatitude());
					object.put("longitude", location.getLongitude());
					if (address != null) {
						object.put("admin", address.getAdminArea());
						object.put("locality", address.getLocality());
						object.put("countryCode", address.getCountryCode());
						object.put("countryName", address.getCountryName());
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				Log.i("LngAndLatResult", "object:" + object.toString());
				callCocos(callback, object.toString());
			}

			@Override
			public void eUrQk2T() {
				Log.i("LngAndLatResult", "fail");
				callCocos(callback, "");
			}
		});
	}
	
	/**
	 * Fields are added in order; any Throwable stops the remaining puts, but what was added is
	 * still returned, so the JSON can be partial, or "{}" if the first put fails.
	 */
	public static String getPlatformInfo(){
		JSONObject object = new JSONObject();
		try {
			object.put("uuid",  ""+aPGSXCXIMT.diwa8MIq.toString());              //cocos端的uuid
			object.put("mac_addr",  esTcoR1W81.jkTVpwl8oxHf(context));           //mac地址
			object.put("device_id", getDeviceId());                         //机器码
			object.put("channel",   esTcoR1W81.diwa8MIq(context,"PACKAGE_CHANNEL"));             //渠道名
			object.put("version",   esTcoR1W81.fJNaU1ui(context));                    //版本号
			object.put("pkg_name",  esTcoR1W81.cE4HMhnjnt(context));                      //游戏包名
			object.put("nick",   aPGSXCXIMT.eUrQk2T.toString());                      //昵称
			object.put("os",   "android");                                  //操作系统
			object.put("sim_opr",   aPGSXCXIMT.eUrQk2T(context));                         //运营商
			object.put("sim_st",    aPGSXCXIMT.iEuRdSW(context));                             //SIM卡状态
			object.put("is_rt",     aPGSXCXIMT.fePTmuzT());                             //是否root
			object.put("sys_l",     aPGSXCXIMT.jkTVpwl8oxHf(context));                             //系统语言
			object.put("is_vpn",    aPGSXCXIMT.gaXcnYZjiGK(context));                             //是否使用VPN
			
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return object.toString();
	}

	/**
	 * Returns "" until setReferrerUid has stored a value in the "userData" preferences.
	 */
	public static String getReferrerUid(){
		SharedPreferences sp = context.getSharedPreferences("userData",context.MODE_PRIVATE);
		String referrerUid = sp.getString("referrerUid","");
		return	referrerUid;
	}

	public static void hideSplash() {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (sSplashBgImageView != null) {
					sSplashBgImageView.setVisibility(View.GONE);
				}
			}
		});
	}

	public static void installLocalApk(String dir, String fileName) {
		String filePath = dir + File.separator + fileName;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		File file = new File(filePath);
		Uri uri;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		} else {
			uri = Uri.parse("file://" + file);
		}
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		context.startActivity(intent);

		new Handler().postDelayed(new Runnable() {
			public void run() {
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}, 500);
	}

	/**
	 * A null or empty packageName lets the system chooser pick the target. Otherwise the share is
	 * limited to that package, or dropped with a toast when it has no launch intent.
	 */
	public static void intentShare(String content, String packageName) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, getGameName());
		shareIntent.putExtra(Intent.EXTRA_TEXT, content);
		shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (packageName != null && packageName.length() != 0) {
			if (!isAppInstalled(packageName)) {
				Toast.makeText(context, "not installed app", Toast.LENGTH_SHORT).show();
				return;
			}
			shareIntent.setPackage(packageName);
		}
		context.startActivity(shareIntent);
	}
	
	public static void inviteEarn(String data, String who,String refuid,int role,int sex){
		Log.d("Util inviteEarn",  who + " -> " + refuid );
		ijj9FTLMWve.eUrQk2T().diwa8MIq(data, who, refuid, role, sex);
	}

	/**
	 * True when the FLAG_DEBUGGABLE bit is set in the application flags; any exception yields
	 * false.
	 */
	public static boolean isApkInDebug() {
		try {
			ApplicationInfo info = context.getApplicationInfo();
			return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Installed here means the package has a launch intent, so an app with no launcher activity
	 * counts as not installed.
	 */
	public static boolean isAppInstalled(String packageName) {
		android.content.pm.PackageManager packageManager = context.getPackageManager();
		Intent intent = packageManager.getLaunchIntentForPackage(packageName);
		if (intent == null) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Opens the default camera and writes its own parameters back; any exception marks it
	 * unusable. The camera is released in both cases so it is not left held.
	 */
	public static boolean isCameraUseable() {
		boolean canUse = true;
		Camera mCamera = null;
		try {
			mCamera = Camera.open();
			Camera.Parameters mParameters = mCamera.getParameters();
			mCamera.setParameters(mParameters);
		} catch (Exception e) {
			canUse = false;
		}
		if (mCamera != null) {
			mCamera.release();
		}
		return canUse;
	}

	/**
	 * Compares the class name of the top activity in the first running task with the given
	 * activity's class. On recent Android versions getRunningTasks reports only the caller's own
	 * tasks.
	 */
	public static boolean isForeground(Activity activity) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(1);
		if (list != null && list.size() > 0) {
			ComponentName cpn = list.get(0).topActivity;
			if (activity.getClass().getName().equals(cpn.getClassName())) {
				return true;
			}
		}
		return false;
	}
	
	public static boolean isLeoChannel(){
		return ecOz4tFwcGRd.iEuRdSW().fJNaU1ui(context);
	}
	
	/**
	 * Callback ids served by the polling thread; the copy-on-write list lets that thread iterate
	 * while other threads add or clear it.
	 */
	private static List<Integer>  netWorkTiemCallbacks = new CopyOnWriteArrayList<>();
	/**
	 * Set by the first registerNetworkTimeListener call and cleared by
	 * unRegisterNetworkTimeListener, which ends the polling loop after its current sleep.
	 */
	private static boolean netWorkTimeThreadRuning = false;
	/**
	 * An empty uid is replaced by getDeviceId(); a null uid throws.
	 */
	public static void leoService(String uid){
		Log.i("leoService","uid"+uid);
		ecOz4tFwcGRd.iEuRdSW().hbomm4JV(uid.length() <= 0 ? getDeviceId()  : uid);
	}
	public static void leoShare(String uid){
		Log.i("leoShare","uid"+uid);
		ecOz4tFwcGRd.iEuRdSW().fePTmuzT(uid.length() <= 0 ? getDeviceId() : uid);
	}
	
	public static String getLeoCommonInfo(){
		return ecOz4tFwcGRd.iEuRdSW().eUrQk2T();
	}
	
	public static String getLeoCheckResult(){
		return ecOz4tFwcGRd.iEuRdSW().diwa8MIq();
	}

	public static void openExplorer(String url) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		context.startActivity(intent);
	}

	public static void openWebView(String url) {
		Intent intent = new Intent(context, wfdf.class);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}

	/**
	 * Runs a single ping and joins the output lines with no separator, then takes the text between
	 * "time=" and the next "ms", with spaces removed. Example: "... time=23.4 ms" gives "23.4".
	 * Returns "" when "time=" is absent or the command fails.
	 */
	private static String ping(String url) {
		Process p;
		String result = "";
		String rstring="";
		try {
			p = Runtime.getRuntime().exec("/system/bin/ping -c 1 " + url);
			BufferedReader buf = new BufferedReader(new InputStreamReader(p.getInputStream()));
			while(null != (rstring=buf.readLine())) {
				result += rstring;
			}
			p.getInputStream().close();
			p.destroy();
			String keyword="time=";
			int time = result.indexOf(keyword);
			if(time>0){
				result = result.substring(result.indexOf(keyword)+keyword.length(),result.indexOf("ms", time));
				result = result.replaceAll(" ","");
			}else{
				result = "";
			}
		} catch (IOException e) {
			e.printStackTrace();
			result = "";
		}
		return result;
	}

	/**
	 * Reports the current network type at once, then registers a gfLTyon listener that forwards
	 * every later type as a string to the same callback.
	 */
	public static void registerNetworkChangeListener(final int callback) {
		callCocos(callback,""+ f4tGKxL9ycIWw.diwa8MIq(context));
		gfLTyon.iEuRdSW(context);
		gfLTyon.eUrQk2T(new gfLTyon.eUrQk2T() {

			@Override
			public void diwa8MIq(int networkType) {
				callCocos(callback,""+networkType);
			}
		});
	}

	/**
	 * A callback id is added only once. Only the call that finds the flag false starts the thread,
	 * and that thread keeps the url it captured, so later calls with another url only add
	 * callbacks. Every 3 seconds, when there are callbacks, the app is in the foreground and the
	 * url is non-empty, the scheme is stripped, the host is pinged and every callback gets the
	 * same result. Every tenth loop System.gc is called.
	 */
	public static void registerNetworkTimeListener(final String url, final int callback) {
		if (!netWorkTiemCallbacks.contains(callback)) {
			netWorkTiemCallbacks.add(callback);
		}
		if (!netWorkTimeThreadRuning) {
			netWorkTimeThreadRuning = true;
			new Thread(new Runnable() {
				public void run() {
					int count = 0;

					while (netWorkTimeThreadRuning) {
						synchronized (url) {
							if (netWorkTiemCallbacks.size() > 0 && isForeground(context) && url.length() != 0) {
								String r = ping(url.replaceAll("http://", "").replaceAll("https://", ""));
								for (int cb : netWorkTiemCallbacks) {
									callCocos(cb,r);
								}
							}
						}
						try {
							Thread.sleep(3000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						count++;
						if (count == 10) {
							count = 0;
							System.gc();
						}
					}
				}
			}).start();
		}
	}

	/**
	 * Starts the launch activity with CLEAR_TOP and then kills this process straight away.
	 */
	public static void restartApp() {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * Expects JSON with "path" and "type". If parsing fails, path stays "" and type stays 1. Type
	 * 1 passes true to jKQnKBxKj9AS, type 2 passes false, and any other type does nothing.
	 */
	public static void selectPhoto(String data, final int callback) {
		int type = 1;
		String path = "";
		try {
			JSONObject jsonObject = new JSONObject(data);
			path = kuhO8jT.eUrQk2T(jsonObject, "path");
			type = kuhO8jT.diwa8MIq(jsonObject, "type");
		} catch (Exception e) {
			e.printStackTrace();

		}
		Log.e("path", path);
		switch (type) {
			case 1:
				jKQnKBxKj9AS.fJNaU1ui().cE4HMhnjnt(path, callback, true);
				break;
			case 2:
				jKQnKBxKj9AS.fJNaU1ui().cE4HMhnjnt(path, callback, false);
				break;

		}

	}

	public static void setAdjustTrackerName(String name){
		SharedPreferences sp = context.getSharedPreferences("userData",context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("trackerName",name);
		editor.apply();
	}
	/**
	 * Prefers the name from dFX1YdL and falls back to the one stored by setAdjustTrackerName when
	 * that name is empty.
	 */
	public static String getAdjustTrackerName(){
		String adjustTrackerName= dFX1YdL.jkTVpwl8oxHf().cE4HMhnjnt();
		if(adjustTrackerName.length() <= 0){
			SharedPreferences sp = context.getSharedPreferences("userData",context.MODE_PRIVATE);
			adjustTrackerName = sp.getString("trackerName","");
		}
		return adjustTrackerName;
	}
	public static String getAdjustData(){
		return dFX1YdL.jkTVpwl8oxHf().iEuRdSW();
	}
	
	/**
	 * "V" gives sensor portrait and any other value sensor landscape; always returns true.
	 */
	public static boolean setOrientation(String orientation) {
		if (orientation.equals("V")) {
			context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		} else {
			context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
		return true;
	}
	
	public static void setReferrerUid(String uid){
		SharedPreferences sp = context.getSharedPreferences("userData",context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("referrerUid",uid);
		editor.apply();
	}

	/**
	 * Adds a full-screen ImageView over the content, so it must run on the UI thread. A second
	 * call replaces the reference, and hideSplash then hides only the newest view.
	 */
	public static void showSplash() {
		sSplashBgImageView = new ImageView(context);
		sSplashBgImageView.setImageResource(R.drawable.bg);
		sSplashBgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		context.addContentView(sSplashBgImageView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
	}

	public static void unRegisterNetworkChangeListener() {
		gfLTyon.jkTVpwl8oxHf();
	}

	/**
	 * With the list cleared, a thread still finishing its iteration finds no callbacks and pings
	 * nothing more.
	 */
	public static void unRegisterNetworkTimeListener() {
		netWorkTiemCallbacks.clear();
		netWorkTimeThreadRuning = false;
	}

	/**
	 * Duration is in milliseconds, passed to the single-shot vibrate call.
	 */
	public static void vibrate(int duration) {
		Vibrator vibrator = (Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
		vibrator.vibrate(duration);
	}

}
