/*
 * Joins the external storage root and the app's package name, e.g. "/storage/emulated/0/com.x". It
 * does not create the directory.
 */
package com.velranex.youkuupload.sdk.util;

import android.content.Context;
import android.os.Environment;

public class FileUtil
{
	public static String getAppExternalStoragePath(Context context)
	{
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getApplicationContext().getPackageName();
	}
}
