/*
 * Builds public video metadata from uploadInfo, wraps the stream as media content of fileSize
 * bytes, and runs a videos.insert request through the client library's resumable uploader on the
 * calling thread. Progress goes to the handler as each chunk completes. An authorization request
 * goes out as a local broadcast carrying the recovery intent. Every failure is logged and ends in
 * null.
 */
package com.velranex.youtubeupload.sdk.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.api.client.googleapis.extensions.android.gms.auth.GooglePlayServicesAvailabilityIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.googleapis.media.MediaHttpUploader;
import com.google.api.client.googleapis.media.MediaHttpUploaderProgressListener;
import com.google.api.client.http.InputStreamContent;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.Video;
import com.google.api.services.youtube.model.VideoSnippet;
import com.google.api.services.youtube.model.VideoStatus;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Inserts a video through the YouTube Data API as a resumable media upload.
 */
public class ResumableUpload {
  private static final String TAG = "ResumableUpload";

  /**
   * Sends 21 with the percent done to the handler as the upload goes, and returns the new video's
   * id, or null when the upload fails. When the user must authorize the client first, the
   * authorization intent goes out as the local broadcast REQUEST_AUTHORIZATION_INTENT.
   */
  public static String upload(YouTube youtube, final InputStream fileInputStream,
      final long fileSize, final Uri mFileUri, HashMap<String, String> uploadInfo,
      final Context context, final Handler handler) {
    Video videoObjectDefiningMetadata = new Video();

    VideoStatus status = new VideoStatus();
    status.setPrivacyStatus("public");
    videoObjectDefiningMetadata.setStatus(status);

    VideoSnippet snippet = new VideoSnippet();
    snippet.setTitle(uploadInfo.get(Constants.YOUTUBE_VIDEOTITLE));
    snippet.setDescription(uploadInfo.get(Constants.YOUTUBE_VIDEODESP));
    // The whole tag string becomes a single tag; it is not split.
    snippet.setTags(Arrays.asList(uploadInfo.get(Constants.YOUTUBE_VIDEOTAG)));
    videoObjectDefiningMetadata.setSnippet(snippet);

    InputStreamContent mediaContent = new InputStreamContent("video/*",
        new BufferedInputStream(fileInputStream));
    // getProgress needs this length to work out the fraction sent.
    mediaContent.setLength(fileSize);

    try {
      YouTube.Videos.Insert videoInsert = youtube.videos().insert(
          Arrays.asList("snippet", "statistics", "status"), videoObjectDefiningMetadata, mediaContent);
      MediaHttpUploader uploader = videoInsert.getMediaHttpUploader();
      // With direct upload off, the file goes up in MINIMUM_CHUNK_SIZE (256 KiB) pieces, so
      // progress is reported after each piece.
      uploader.setDirectUploadEnabled(false);
      uploader.setChunkSize(MediaHttpUploader.MINIMUM_CHUNK_SIZE);
      uploader.setProgressListener(new MediaHttpUploaderProgressListener() {
        public void progressChanged(MediaHttpUploader uploader) throws IOException {
          // Initiation states are skipped; only in-progress and complete states report.
          switch (uploader.getUploadState()) {
            case MEDIA_IN_PROGRESS:
            case MEDIA_COMPLETE:
              Message msg = handler.obtainMessage(21);
              // getProgress is a fraction from 0 to 1: 0.42 sends 42, and completion sends 100.
              msg.arg1 = (int) (uploader.getProgress() * 100);
              handler.sendMessage(msg);
              break;
            default:
              break;
          }
        }
      });

      // Blocks until the whole upload finishes, so upload must be called off the main thread.
      Video returnedVideo = videoInsert.execute();
      Log.d(TAG, "Uploaded video with ID: " + returnedVideo.getId());
      return returnedVideo.getId();
    } catch (final GooglePlayServicesAvailabilityIOException availabilityException) {
      // Google Play services is missing or out of date; this is only logged, and null is returned.
      Log.e(TAG, "GooglePlayServicesAvailabilityIOException", availabilityException);
    } catch (UserRecoverableAuthIOException userRecoverableException) {
      Log.i(TAG, String.format("UserRecoverableAuthIOException: %s", userRecoverableException.getMessage()));
      Intent authIntent = new Intent(Constants.REQUEST_AUTHORIZATION_INTENT);
      authIntent.putExtra(Constants.REQUEST_AUTHORIZATION_INTENT_PARAM, userRecoverableException.getIntent());
      // The upload is not retried here; null is returned after the broadcast.
      LocalBroadcastManager.getInstance(context).sendBroadcast(authIntent);
    } catch (IOException e) {
      // Any other I/O failure, such as the network dropping between chunks, ends the upload with
      // null.
      Log.e(TAG, "Failed to upload " + mFileUri, e);
    }
    return null;
  }
}
