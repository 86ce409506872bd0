package com.velranex.youtubeupload.sdk.activity;

import android.accounts.Account;
import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.ExponentialBackOff;
import com.google.api.services.youtube.YouTube;
import com.velranex.youtubeupload.sdk.util.SharedPreferenceUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;

/**
 * IntentService that uploads a video to YouTube and reports the result
 * through UploadVideoActivity.mHandler.
 */
public class UploadService extends IntentService {
  private static final String TAG = "UploadService";
  
  GoogleAccountCredential credential;
  final HttpTransport transport = AndroidHttp.newCompatibleTransport();
  final JsonFactory jsonFactory = new GsonFactory();

	private static long mStartTime;	
	// Maximum number of upload reattempts
	private static final int MAX_RETRY = 1;
	// How long to wait between upload reattempts (when the previous one fails)
	private static final int UPLOAD_REATTEMPT_DELAY_SEC = 60;
	private int mUploadAttemptCount;  
	// Polling frequency for checking if video has been processed.
	private static final int PROCESSING_POLL_INTERVAL_SEC = 60;
	// Wait MAX 20 minutes for the video to be processed.
	private static final int PROCESSING_TIMEOUT_SEC = 20 * 60;  
	
  /**
   * The name is given to the IntentService worker thread, which handles intents one at a time.
   */
  public UploadService() {
    super("YTUploadService");
  }
  
  private static void sleepFor(int msec) throws InterruptedException {
    Log.d(TAG, String.format("Sleeping for [%d] ms ...", msec));
    Thread.sleep(msec);
    Log.d(TAG, String.format("Sleeping for [%d] ms ... done", msec));
  }

  private static boolean timeoutExpired(long startTime, int timeoutSec) {
    long currTime = System.currentTimeMillis();
    long elapsedTime = currTime - startTime;
    // The product is int arithmetic; for PROCESSING_TIMEOUT_SEC it is 1200 * 1000 = 1,200,000 ms,
    // well within range.
    if (elapsedTime >= (timeoutSec * 1000)) {
      return true;
    }
    return false;
  }  
  
  @Override
  protected void onHandleIntent(Intent intent) {
    // The video URI comes as intent data; account name, title and description come as extras.
    final Uri mFileUri = intent.getData();
    final String accountName = intent.getStringExtra(SharedPreferenceUtil.YoutubeAccountName);
    String videoTitle = intent.getStringExtra(Constants.YOUTUBE_VIDEOTITLE);
    String videoDesp = intent.getStringExtra(Constants.YOUTUBE_VIDEODESP);
    
	credential = GoogleAccountCredential.usingOAuth2(
	        getApplicationContext(), Arrays.asList(Constants.SCOPES));
   
	// "com.google" is the account type for Google accounts.
	credential.setSelectedAccount(new Account(accountName, "com.google"));
   
	// The credential backs off with growing delays when fetching a token fails.
	credential.setBackOff(new ExponentialBackOff());
	// Set up the Java YouTube data API
	YouTube youtube =
	    new YouTube.Builder(transport, jsonFactory, credential)
	        .setApplicationName(Constants.APP_NAME)
	        .setRootUrl(System.getProperty(Constants.YOUTUBE_ROOT_URL, YouTube.DEFAULT_ROOT_URL))
	        .build();
	
	HashMap<String, String> uploadInfo = new HashMap<String, String>();
	uploadInfo.put(Constants.YOUTUBE_VIDEOTITLE, videoTitle);
	uploadInfo.put(Constants.YOUTUBE_VIDEODESP, videoDesp);
	// The tag ignores any caller input and is always DEFAULT_KEYWORD.
	uploadInfo.put(Constants.YOUTUBE_VIDEOTAG, Constants.DEFAULT_KEYWORD);
	
    // Only the sleep between attempts can be interrupted; an interrupt there ends the upload
    // without sending the final failure message.
    try {
      tryUploadAndShowSelectableNotification(mFileUri, youtube, uploadInfo);
    } catch (InterruptedException e) {
      // Do nothing. Interruptions are harmless and no other thread should
      // be blocked waiting on a response from UploadService.
    }
  }

  /**
   * Reports 22 on success, 24 before a retry and 23 on giving up through
   * UploadVideoActivity.mHandler.
   */
  private void tryUploadAndShowSelectableNotification(Uri mFileUri, YouTube youtube, HashMap<String, String> uploadInfo) throws InterruptedException {
	    // Keep attempting to upload the video until it succeeds or the
		// reattempt limit is reached. Each upload counts its own attempts.
	    mUploadAttemptCount = 0;
	    while (true) {
	      Log.i(TAG, String.format("Uploading [%s] to YouTube", mFileUri.toString()));
	      String uploadedVideoId = tryUpload(mFileUri, youtube, uploadInfo);
	      if (uploadedVideoId != null) {
	    	  // Video successfully uploaded
	    	  Log.i(TAG, String.format("Uploaded video with ID: %s", uploadedVideoId));
	    	  UploadVideoActivity.mHandler.sendEmptyMessage(22);
	    	  break;
	      }
	      Log.e(TAG, String.format("Failed to upload %s", mFileUri.toString()));
	      ++mUploadAttemptCount;
	      // With MAX_RETRY 1 and a count starting at 0, the first failure gives 1 and retries, and
	      // the second gives 2 and gives up, so at most two attempts.
	      if (mUploadAttemptCount <= MAX_RETRY) {
	        Log.i(TAG, String.format("Will retry to upload the video ([%d] out of [%d] reattempts)",
	                    mUploadAttemptCount, MAX_RETRY));
	        UploadVideoActivity.mHandler.sendEmptyMessage(24);
	        // Blocks the worker thread for 60,000 ms, so queued intents wait too.
	        sleepFor(UPLOAD_REATTEMPT_DELAY_SEC * 1000);
	        // Keep on going, will attempt uploading again in next iteration.
	      } else {
	          Log.e(TAG, String.format("Giving up on trying to upload %s after %d attempts",
	                        mFileUri.toString(), mUploadAttemptCount));
		        UploadVideoActivity.mHandler.sendEmptyMessage(23);
	          break;
	      }
	    }
	}
  
  // Uploads user selected video to Youtube. Reports any progress
  // through UploadVideoActivity.mHandler.
  private String tryUpload(Uri mFileUri, YouTube youtube, HashMap<String, String> uploadInfo) {    
		InputStream inputStream = null;
		String uploadedVideoId = null;
		try {
			// The descriptor is opened only to read the file size; the data is read from a
			// separate stream.
			ParcelFileDescriptor videoFileDescriptor =  getContentResolver().openFileDescriptor(mFileUri, "r");
	    	long fileSize = videoFileDescriptor.getStatSize();
	    	videoFileDescriptor.close();
	      	inputStream = getContentResolver().openInputStream(mFileUri);
	      	// A null ID, including after a missing file, counts as a failed attempt in the caller.
	      	uploadedVideoId = ResumableUpload.upload(youtube, inputStream, fileSize, mFileUri, uploadInfo, getApplicationContext(), UploadVideoActivity.mHandler);
		} catch (IOException fnfe) {
			Log.e(getApplicationContext().toString(), fnfe.getMessage());
		} finally {
			// The stream is closed whatever the outcome; a close failure is ignored because the
			// result is already known.
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException ioe) {
				// ignore
			}
		}
    return uploadedVideoId;
  }
}
