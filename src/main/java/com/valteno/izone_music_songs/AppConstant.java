package com.valteno.izone_music_songs;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.ArrayList;

/**
 * The app's shared state and its stored settings, kept in the app's SharedPreferences.
 */
public class AppConstant {

	/** Parallel lists: the file name and the title of one track share an index. */
	public static ArrayList<String> mediaName = new ArrayList<String>();
	public static ArrayList<String> mediaTitle = new ArrayList<String>();

	/** The track chosen now. */
	public static String play_title, play_url;

	/** The id of the player's notification. */
	public static int not_id = 1;

	public static boolean areAdsRemoved;

	public static final String REPLAY_CHECKBOX = "replayCheckBox";
	public static final String AUTOPLAYNEXT_CHECKBOX = "autoplayNextCheckBox";

	private static final String[] PERMISSIONS_STORAGE = {
			Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
	private static final int REQUEST_EXTERNAL_STORAGE = 1;

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	public static boolean getPref(String key, Context context) {
		return prefs(context).getBoolean(key, false);
	}

	public static void putPref(String key, boolean value, Context context) {
		prefs(context).edit().putBoolean(key, value).apply();
	}

	public static String getPrefText(String key, Context context) {
		return prefs(context).getString(key, null);
	}

	public static void putPrefText(String key, String value, Context context) {
		prefs(context).edit().putString(key, value).apply();
	}

	/**
	 * The stored areAdsRemoved flag stands for a purchase that the app does not hold: nothing in
	 * the app stores it, so ads stay on.
	 */
	public static boolean getBooleanValue(String key, Context context) {
		return getPref(key, context);
	}

	public static void verifyStoragePermissions(Activity activity) {
		for (String permission : PERMISSIONS_STORAGE) {
			if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
				activity.requestPermissions(PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
				return;
			}
		}
	}
}
