/*
 * Reads and writes the token strings in one private preferences file, under the key names below.
 */
package com.velranex.youkuupload.sdk.util;

import android.content.Context;

public class SharedPreferenceUtil
{
	public static String YoukuRefreshToken = "YoukuRefreshToken";
	public static String YoukuAccessToken = "YoukuAccessToken";

	private static String preferencesFileName = "PreferencesFileYouku";

	/**
	 * An absent item yields an empty string.
	 */
	public static String getPreferenceItemByName(Context context, String itemName)
	{
		return context.getSharedPreferences(preferencesFileName, Context.MODE_PRIVATE).getString(itemName, "");
	}

	public static void savePreferenceItemByName(Context context, String key, String value)
	{
		// commit writes synchronously before returning, so a read right afterwards sees the new
		// value.
		context.getSharedPreferences(preferencesFileName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}
}
