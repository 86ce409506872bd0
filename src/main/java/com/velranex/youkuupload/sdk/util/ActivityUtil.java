/*
 * Starts the given activity class from activity with a plain explicit Intent.
 */
package com.velranex.youkuupload.sdk.util;

import android.app.Activity;
import android.content.Intent;

public class ActivityUtil
{
	public static void goToActivity(Activity activity, Class<?> activityClass)
	{
		activity.startActivity(new Intent(activity, activityClass));
	}
}
