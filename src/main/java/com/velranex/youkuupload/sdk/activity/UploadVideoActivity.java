/*
 * Upload screen for one video. onCreate takes the path from the EXTRA_STREAM Uri, fills the title
 * from the file name and wires the upload button to a confirmation dialog. uploadVideo sets
 * isUploading, locks the widgets and starts UploadVideoTask with the stored access token. The task
 * streams the file in one POST and reports percent progress; onPostExecute unlocks the screen and
 * shows the outcome.
 */
package com.velranex.youkuupload.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.velranex.youkuupload.sdk.dialog.ConfirmUploadVideoDialogBuilder;
import com.velranex.youkuupload.sdk.listener.ImageButtonBackgroundSelector;
import com.velranex.youkuupload.sdk.task.FetchYoukuAccessTokenTask;
import com.velranex.youkuupload.sdk.util.ActivityUtil;
import com.velranex.youkuupload.sdk.util.FileUtil;
import com.velranex.youkuupload.sdk.util.ResourceUtil;
import com.velranex.youkuupload.sdk.util.SharedPreferenceUtil;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The Youku upload screen for the video given in EXTRA_STREAM. Upload asks for confirmation; the
 * confirmed upload first refreshes the access token, then sends getUploadFile() to Youku's upload
 * service with the progress showing. Back is held while an upload runs.
 */
public class UploadVideoActivity extends Activity
{
	private static final String TAG = "YoukuUploadVideo";

	protected String videoTitle = "";
	protected String videoFileName = null;
	protected Button butConvert = null;

	private EditText editTextVideoTitle = null;
	private EditText editTextVideoDescription = null;
	private ProgressBar progressBarUploadVideo = null;
	private TextView textViewProgress = null;
	private Button butUpload = null;
	private boolean isUploading = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutId(this, "youku_upload_video"));

		// Throws when the intent has no extras; only the Uri's path is used, so it has to name a
		// local file.
		Uri videoUri = (Uri) getIntent().getExtras().get(Intent.EXTRA_STREAM);
		videoFileName = videoUri.getPath();
		// The part after the last slash: /sdcard/DCIM/clip.mp4 gives clip.mp4, and a path with no
		// slash is kept whole because lastIndexOf returns -1.
		videoTitle = videoFileName.substring(videoFileName.lastIndexOf("/") + 1);

		editTextVideoTitle = (EditText) findViewById(ResourceUtil.getId(this, "editTextTitle"));
		editTextVideoTitle.setText(videoTitle);
		editTextVideoDescription = (EditText) findViewById(ResourceUtil.getId(this, "editTextDescription"));
		progressBarUploadVideo = (ProgressBar) findViewById(ResourceUtil.getId(this, "progressBarUploadVideo"));
		textViewProgress = (TextView) findViewById(ResourceUtil.getId(this, "textViewProgress"));
		butConvert = (Button) findViewById(ResourceUtil.getId(this, "butConvert"));
		butUpload = (Button) findViewById(ResourceUtil.getId(this, "butUpload"));
		butUpload.setOnTouchListener(new ImageButtonBackgroundSelector());
		butUpload.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				new ConfirmUploadVideoDialogBuilder(UploadVideoActivity.this).show();
			}
		});
	}

	/**
	 * Where a converted copy of the video goes.
	 */
	public String getTempFile()
	{
		// For example, the title clip.mp4 gives vr360_clip.mp4 inside the app's external storage
		// path.
		return FileUtil.getAppExternalStoragePath(this) + "/vr360_" + videoTitle;
	}

	public String getUploadFile()
	{
		// The original file is the one uploaded.
		return getVideoFile();
	}

	public String getVideoFile()
	{
		return videoFileName;
	}

	public void toggleUploadingFlag(boolean uploading)
	{
		// onBackPressed reads this flag to hold the screen during an upload.
		isUploading = uploading;
	}

	public void toggleWidgetsEnabled(boolean enabled)
	{
		editTextVideoTitle.setEnabled(enabled);
		editTextVideoDescription.setEnabled(enabled);
		butUpload.setEnabled(enabled);
	}

	public void resetProgress()
	{
		progressBarUploadVideo.setProgress(0);
		textViewProgress.setText("0%");
	}

	public ProgressBar getProgressBarUploadVideo()
	{
		return progressBarUploadVideo;
	}

	public TextView getTextViewProgress()
	{
		return textViewProgress;
	}

	public void startGetRefreshTokenActivity()
	{
		ActivityUtil.goToActivity(this, GetRefreshTokenActivity.class);
	}

	public void uploadVideo()
	{
		toggleUploadingFlag(true);
		// The widgets stay disabled until onPostExecute, so the title and description cannot
		// change mid-upload and no second upload can start.
		toggleWidgetsEnabled(false);
		resetProgress();
		// The order matters: path, title, description and token become params[0] to params[3] in
		// doInBackground; a missing token arrives as an empty string.
		new UploadVideoTask().execute(getUploadFile(), editTextVideoTitle.getText().toString(),
				editTextVideoDescription.getText().toString(),
				SharedPreferenceUtil.getPreferenceItemByName(this, SharedPreferenceUtil.YoukuAccessToken));
	}

	@Override
	public void onBackPressed()
	{
		if (isUploading)
		{
			Toast.makeText(this, getString(ResourceUtil.getStringId(this, "videoBeingUploaded")), Toast.LENGTH_LONG).show();
		}
		else
		{
			super.onBackPressed();
		}
	}

	/**
	 * Sends the file, its title and description with the access token; returns the new video's id,
	 * or null when the upload failed.
	 */
	private class UploadVideoTask extends AsyncTask<String, Integer, String>
	{
		@Override
		protected String doInBackground(String... params)
		{
			try
			{
				File file = new File(params[0]);
				// The title, description and token travel URL-encoded in the query; the body
				// carries only the file's bytes.
				HttpURLConnection connection = (HttpURLConnection) new URL(FetchYoukuAccessTokenTask.getApiUrl()
						+ "uploads/create.json?access_token=" + URLEncoder.encode(params[3], "UTF-8")
						+ "&title=" + URLEncoder.encode(params[1], "UTF-8")
						+ "&description=" + URLEncoder.encode(params[2], "UTF-8")).openConnection();
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				// Fixed-length streaming sends the body as it is written instead of buffering the
				// whole file, and it requires exactly file.length() bytes.
				connection.setFixedLengthStreamingMode(file.length());
				connection.setRequestProperty("Content-Type", "application/octet-stream");
				InputStream in = new FileInputStream(file);
				OutputStream out = connection.getOutputStream();
				byte[] buffer = new byte[65536];
				long sent = 0;
				int n;
				// read returns -1 at the end, so an empty file sends no bytes and publishes no
				// progress.
				while ((n = in.read(buffer)) > 0)
				{
					out.write(buffer, 0, n);
					sent += n;
					// Computed in long so large files do not overflow: 65536 bytes sent of
					// 1,000,000 gives 6.
					publishProgress((int) (sent * 100 / file.length()));
				}
				in.close();
				out.close();
				// readJson throws IOException on an HTTP error status; the catch below then turns
				// it into a null result.
				JSONObject answer = FetchYoukuAccessTokenTask.readJson(connection);
				// An answer without video_id throws JSONException, which is also reported as a
				// failure.
				return answer.getString("video_id");
			}
			catch (Exception e)
			{
				Log.e(TAG, "the upload failed", e);
				return null;
			}
		}

		@Override
		protected void onProgressUpdate(Integer... values)
		{
			progressBarUploadVideo.setProgress(values[0]);
			textViewProgress.setText(values[0] + "%");
		}

		@Override
		protected void onPostExecute(String videoId)
		{
			// Clears the flag so back works again, whatever the outcome.
			toggleUploadingFlag(false);
			toggleWidgetsEnabled(true);
			if (videoId != null)
			{
				Toast.makeText(UploadVideoActivity.this, "Youku upload successfully!", Toast.LENGTH_LONG).show();
			}
			else
			{
				// After a failure the bar goes back to 0 instead of keeping a partial percentage.
				resetProgress();
				Toast.makeText(UploadVideoActivity.this, "Youku Failed to upload. Please Check Net And Retry!", Toast.LENGTH_LONG).show();
			}
		}
	}
}
