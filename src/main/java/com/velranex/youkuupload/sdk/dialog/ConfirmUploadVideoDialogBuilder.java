/*
 * Builds a confirmation dialog for UploadVideoActivity that the user cannot dismiss without
 * choosing a button. Choosing "yes" reads the saved refresh token from shared preferences. If the
 * token is empty, the user is sent to GetRefreshTokenActivity. Otherwise the token is passed to
 * FetchYoukuAccessTokenTask, and RefreshAccessTokenHandler receives the result.
 */
package com.velranex.youkuupload.sdk.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.velranex.youkuupload.sdk.activity.GetRefreshTokenActivity;
import com.velranex.youkuupload.sdk.activity.UploadVideoActivity;
import com.velranex.youkuupload.sdk.handler.RefreshAccessTokenHandler;
import com.velranex.youkuupload.sdk.task.FetchYoukuAccessTokenTask;
import com.velranex.youkuupload.sdk.util.ActivityUtil;
import com.velranex.youkuupload.sdk.util.ResourceUtil;
import com.velranex.youkuupload.sdk.util.SharedPreferenceUtil;

public class ConfirmUploadVideoDialogBuilder extends AlertDialog.Builder
{
	private UploadVideoActivity activity = null;

	public ConfirmUploadVideoDialogBuilder(UploadVideoActivity activity)
	{
		super(activity);
		
		this.activity = activity;
		
		// Back presses and outside touches cannot close the dialog, so it only ends through the
		// cancel or yes button.
		this.setCancelable(false);

		this.setMessage(ResourceUtil.getStringId(activity, "confirmUploadVideo"));
		// A null listener means cancel only closes the dialog and starts nothing.
		this.setNegativeButton("cancel", null);
		this.setPositiveButton("yes", new ConfirmUploadVideoDialogOnClickListener());
	}

	private class ConfirmUploadVideoDialogOnClickListener implements
			DialogInterface.OnClickListener
	{
		@Override
		public void onClick(DialogInterface dialog, int which)
		{   
			String refreshCode = SharedPreferenceUtil.getPreferenceItemByName(activity, SharedPreferenceUtil.YoukuRefreshToken);
			// With no saved token there is nothing to send, so the user is routed to obtain one
			// first.
			if (refreshCode.isEmpty())
			{
				ActivityUtil.goToActivity(activity, GetRefreshTokenActivity.class);
			}
			else
			{
				FetchYoukuAccessTokenTask fetchAccessTokenTask = new FetchYoukuAccessTokenTask(activity, new RefreshAccessTokenHandler(activity));
				fetchAccessTokenTask.execute(refreshCode);
			}
		}
	}
}
