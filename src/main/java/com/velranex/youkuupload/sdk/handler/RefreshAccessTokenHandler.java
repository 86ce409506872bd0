/*
 * Receives the refresh outcome code and drives UploadVideoActivity from it. Failure shows the
 * "relogin" text as a long toast and starts the refresh-token activity. Success starts the video
 * upload. Any other code is ignored.
 */
package com.velranex.youkuupload.sdk.handler;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.velranex.youkuupload.sdk.activity.UploadVideoActivity;
import com.velranex.youkuupload.sdk.util.ResourceUtil;

public class RefreshAccessTokenHandler extends Handler
{
	private UploadVideoActivity activity;

	public RefreshAccessTokenHandler(UploadVideoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		
		if (msg.what == HandlerMessage.YOUKU_ACCESS_TOKEN_REFRESH_FAILED)
		{
			// The string resource id is looked up by name at runtime rather than through a
			// compiled R constant.
			Toast.makeText(activity, activity.getString(ResourceUtil.getStringId(activity, "relogin")), Toast.LENGTH_LONG).show();
			activity.startGetRefreshTokenActivity();
		}
		else if (msg.what == HandlerMessage.YOUKU_ACCESS_TOKEN_REFRESH_SUCCESS)
		{
			activity.uploadVideo();
		}
	}	
}
