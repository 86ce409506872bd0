package com.velranex.youtubeupload.sdk.util;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogUtil {

	/**
	 * Shows a waiting dialog with the given progress style (0 is a spinner) and message.
	 */
	public static ProgressDialog showWaitingProgressDialog(Context context, int style, String message, boolean cancelable) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setProgressStyle(style);
		dialog.setMessage(message);
		dialog.setCancelable(cancelable);
		dialog.show();
		return dialog;
	}
}
