package com.velranex.youtubeupload.sdk.activity;

public class Constants {
  /**
   * YouTube scopes for requesting access to the API.
   */
  public static final String[] SCOPES = {
      // Used to connect to the user's Google account.
      "profile",

      "https://www.googleapis.com/auth/youtube"};

  /**
   * Sent as the YouTube client's application name.
   */
  public static final String APP_NAME = "WellCam720";

  /**
   * Youtube playlist onto which we wish to add uploads from the application.
   */
  public static final String UPLOAD_PLAYLIST = "UUzG4iuuxqTw3joUEAq_Wx0A";

  /**
   * Intent action used to request authorization from the user.
   */
  public static final String REQUEST_AUTHORIZATION_INTENT =
      "com.google.example.yt.RequestAuth";

  /**
   * Parameter used to pass the actual Intent containing the request for authorization.
   */
  public static final String REQUEST_AUTHORIZATION_INTENT_PARAM =
      "com.google.example.yt.RequestAuth.param";
  
  /**
   * These keys name both the intent extras and the uploadInfo map entries, so sender and
   * UploadService must use the same constants.
   */
  public static final String YOUTUBE_VIDEOTITLE = "YoutubeVideoTitle";
  public static final String YOUTUBE_VIDEODESP = "YoutubeVideoDescription";
  public static final String YOUTUBE_VIDEOTAG = "YoutubeVideoTAG";
  
  /**
   * System property naming the YouTube Data API's root URL; YouTube's own when it is not set.
   */
  public static final String YOUTUBE_ROOT_URL = "youtube.rootUrl";

	public static final int MAX_KEYWORD_LENGTH = 30;
	/**
	 * UploadService attaches this as the only tag on every upload.
	 */
	public static final String DEFAULT_KEYWORD = "WellCam720";
}
