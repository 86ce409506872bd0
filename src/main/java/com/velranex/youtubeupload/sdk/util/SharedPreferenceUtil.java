/*
 * Stores and fetches strings in one app-private preferences file; the public constants are key
 * names, and every value is kept as a string.
 */
package com.velranex.youtubeupload.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtil {
	
	public static String YoutubeRefreshToken = "YoutubeRefreshToken";
	public static String YoutubeAccessToken = "YoutubeAccessToken";
	
	/**
	 * Both methods open this same file, so a saved value is what a later lookup by that key
	 * returns.
	 */
	private static String preferencesFileName = "PreferencesFileYouTube";
	
	public static String YoutubeUserName = "YoutubeUserName";
	public static String YoutubeAccountName = "YoutubeAccountName";
	
	
	public static String getPreferenceItemByName(Context context, String itemName) {
		// An absent item yields an empty string.
		return context.getSharedPreferences(preferencesFileName, Context.MODE_PRIVATE).getString(itemName, "");
	}
	
	public static void savePreferenceItemByName(Context context, String key, String value) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesFileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		// commit writes the change synchronously before returning.
		editor.commit();
	}
}
