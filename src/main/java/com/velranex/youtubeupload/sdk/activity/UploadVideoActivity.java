/*
 * Collects a title and description for a shared video, signs the user in to Google with the upload
 * scope, and hands the upload to UploadService through an intent. onCreate checks Play Services,
 * starts sign-in, reads the EXTRA_STREAM uri, prefills the fields from MediaStore and wires the
 * views. Sign-in results come back through onActivityResult, which stores the account and display
 * names and posts messages to the static mHandler, which then binds the credential and updates the
 * login button. The same handler turns codes 21 to 24 into upload progress, success, failure and
 * retry notices. While the activity is in the foreground, a local broadcast receiver runs any
 * authorization intent it is sent.
 */
package com.velranex.youtubeupload.sdk.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.ExponentialBackOff;
import com.velranex.youtubeupload.sdk.util.DialogUtil;
import com.velranex.youtubeupload.sdk.util.ResourceUtil;
import com.velranex.youtubeupload.sdk.util.SharedPreferenceUtil;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class UploadVideoActivity extends Activity 
{
	public static final String TAG = "UploadVideoActivity";
	
	/**
	 * Request codes that onActivityResult uses to tell apart the Play Services dialog, the
	 * authorization screen, the account picker and sign-in results; each must stay distinct.
	 */
	private static final int REQUEST_GOOGLE_PLAY_SERVICES = 0;

	private static final int REQUEST_AUTHORIZATION = 3;

	private static final int REQUEST_ACCOUNT_PICKER = 2;

    private static final int RC_GET_AUTH_INFO = 9003;

	/**
	 * Static so that other code can post to it; initHandler replaces it each time it runs, so
	 * messages reach the most recently created activity.
	 */
	public static Handler mHandler = null;

	/**
	 * OAuth2 credential for the profile and upload scopes; onLogin binds it to the signed-in
	 * account name.
	 */
	GoogleAccountCredential credential;

	private ProgressBar progressBarUploadVideo = null;
	private EditText editTextVideoTitle = null;
	private EditText editTextVideoDescription = null;
	private TextView textViewProgress = null;
	private Button butLogin = null;
	private Button butUpload = null;
	protected Button butConvert = null;

	protected String videoFileName = null;
	protected Uri videoUri = null;
	private long videoSize = 0;
	protected String videoTitle = "";
	private String videoDesp = "";
	
	/**
	 * When true, onBackPressed shows a notice instead of leaving the screen.
	 */
	private boolean isUploading = false;
	private UploadBroadcastReceiver broadcastReceiver;

	/**
	 * Both names stay empty until sign-in succeeds; an empty userName counts as logged out for
	 * checkEnableUpload and for the login button label.
	 */
	private String userName = "";
	private String accountName = "";
	
	final HttpTransport transport = AndroidHttp.newCompatibleTransport();
	final JsonFactory jsonFactory = new GsonFactory();

	/**
	 * Set false in onCreate when the Play Services check fails; login and upload are then
	 * disabled, and the activity closes after six seconds.
	 */
	private boolean hasGooglePlayServices = true;
	private Context m_Context;
	private ProgressDialog waitDlg;
	private ProgressDialog waitUploadDlg;
	private GoogleApiClient mGoogleApiClient;
	
	private void initHandler() {

		// The switch runs on the thread that built the handler, which is the UI thread because
		// initHandler is called from onCreate, so every branch may touch views.
		mHandler = new Handler() {

			public void dispatchMessage(Message msg) {
				switch (msg.what) {
				// Code 0 closes the activity; the success, failure and missing Play Services paths
				// all post it with a delay so that their toast can be seen first.
				case 0: {
					finish();
				}
					break;
				case 10:
					onLogin();
					break;
				case 20:
					// Code 20 shows the display name once signed in, otherwise the log-in label.
					if (butLogin != null) {
						if (userName.length() < 1) {
							butLogin.setText("Log In");
						}
						else {
							butLogin.setText(userName);
						}
					}
					break;
				case 21:
					if (textViewProgress != null) {
						// Code 21 carries the percent in arg1; for example, arg1 = 42 shows "42%"
						// and sets the bar to 42.
						textViewProgress.setText(msg.arg1 + "%");
					}
					if (progressBarUploadVideo != null) {
						progressBarUploadVideo.setProgress(msg.arg1);
					}
					break;
				case 22:
				{
					// Success (22) and failure (23) both dismiss the uploading dialog, show a
					// toast, then close the activity after one second.
					if (waitUploadDlg != null) {
						waitUploadDlg.dismiss();
						waitUploadDlg = null;
					}
					
					Toast.makeText(m_Context, "youtube upload successfully!", Toast.LENGTH_LONG).show();
					mHandler.sendEmptyMessageDelayed(0, 1000);
				}
					break;
				case 23:
				{
					if (waitUploadDlg != null) {
						waitUploadDlg.dismiss();
						waitUploadDlg = null;
					}
					
					Toast.makeText(m_Context, "youtube Failed to upload. Please Check Net And Retry!", Toast.LENGTH_LONG).show();
					mHandler.sendEmptyMessageDelayed(0, 1000);
				}
					break;
				case 24:
				{
					// The retry notice leaves the uploading dialog open and the activity running.
					Toast.makeText(m_Context, "youtube Failed to upload. Will auto retry to upload, Please Waiting!", Toast.LENGTH_LONG).show();
				}
					break;				
				default:
					break;
				}
			}
		};
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(
		        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		m_Context = this;
        // The sign-in intent built from this client returns under RC_GET_AUTH_INFO with the upload
        // scope and email requested.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(new Scope("https://www.googleapis.com/auth/youtube.upload"))
                .requestEmail()
                .build();

        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
		if (this.credential == null) {
			String[] SCOPES = {"profile", "https://www.googleapis.com/auth/youtube.upload"};        
			this.credential = GoogleAccountCredential
					.usingOAuth2(getApplicationContext(), Arrays.asList(SCOPES));
			// The back-off makes the credential retry token requests with growing delays.
			credential.setBackOff(new ExponentialBackOff());
		}
	

		
		// Sign-in starts before the layout is set and shows a login waiting dialog, which onLogin
		// or a failed result dismisses.
		if (checkGooglePlayServicesAvailable()) {
			gotCurAccountInfo();
		}
		else {
			// Re-shown for eight seconds by showMyToast, while message 0 below closes the activity
			// after six.
			showMyToast(Toast.makeText(m_Context, "You Must Download Google Play Store!", Toast.LENGTH_LONG), 8000);
			hasGooglePlayServices = false;
		}

		setContentView(ResourceUtil.getLayoutId(this, "youtube_upload_video"));
		// initHandler must run before the delayed close is posted, since mHandler could otherwise
		// be null or belong to an earlier instance.
		initHandler();

		if (!hasGooglePlayServices) {
			this.mHandler.sendEmptyMessageDelayed(0, 6000);
		}

		// getRealPathFromURI also fills videoTitle, videoDesp and videoSize, which the fields
		// below then show.
		Bundle extras = getIntent().getExtras();
		Uri fileUrl = (Uri) extras.get(Intent.EXTRA_STREAM);
		videoFileName = getRealPathFromURI(fileUrl);

		videoUri = fileUrl;

		editTextVideoTitle = (EditText) findViewById(ResourceUtil.getId(this,
				"editTextTitle"));

		// The text is set before the watcher is attached, so this prefill does not trigger it.
		if (!videoTitle.equals("")) {
			editTextVideoTitle.setText(videoTitle);
		}

		editTextVideoTitle.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// This watcher only ever enables the button; the click handler runs
				// checkEnableUpload again, so an emptied field still blocks the upload.
				videoTitle = editTextVideoTitle.getText().toString();
				if (checkEnableUpload()) {
					butUpload.setEnabled(true);
				}
			}
		});

		editTextVideoDescription = (EditText) findViewById(ResourceUtil.getId(
				this, "editTextDescription"));

		if (!videoDesp.equals("")) {
			editTextVideoDescription.setText(videoDesp);
		}

		editTextVideoDescription.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				videoDesp = editTextVideoDescription.getText().toString();

				if (checkEnableUpload()) {
					butUpload.setEnabled(true);
				}
			}
		});

		textViewProgress = (TextView) findViewById(ResourceUtil.getId(this,
				"textViewProgress"));

		progressBarUploadVideo = (ProgressBar) findViewById(ResourceUtil
				.getId(this, "progressBarUploadVideo"));

		butLogin = (Button) findViewById(ResourceUtil.getId(this, "butLogin"));
		// A picked account returns under REQUEST_ACCOUNT_PICKER and leads to a fresh sign-in.
		butLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				chooseAccount();
			}
		});

		if (!hasGooglePlayServices) {
			butLogin.setEnabled(false);
		}

		butUpload = (Button) findViewById(ResourceUtil
				.getId(this, "butUpload"));

		butUpload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (checkEnableUpload()) {
					upLoadVideo(videoUri);
				}
			}
		});

		if (!hasGooglePlayServices) {
			butUpload.setEnabled(false);
		}

		butConvert = (Button) findViewById(ResourceUtil.getId(this,
				"butConvert"));
		butConvert.setVisibility(View.GONE);

		// Right after start userName is still empty, because it is set only in onActivityResult,
		// so this stays false until login.
		if (checkEnableUpload()) {
			butUpload.setEnabled(true);
		}

	}

	/**
	 * Shows the toast again every three seconds from a timer thread until cnt milliseconds pass,
	 * then cancels the toast and both timers; with cnt 8000 it shows at 0, 3000 and 6000 ms.
	 */
	private void showMyToast(final Toast toast, final int cnt) {
		
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				toast.show();
			}
		}, 0, 3000);
		final Timer stopTimer = new Timer();
		stopTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				toast.cancel();
				timer.cancel();
				stopTimer.cancel();
			}
		}, cnt);
		
	}
	
	@SuppressLint("NewApi")
	private void upLoadVideo(Uri fileUrl) {
		Intent uploadIntent = new Intent(this, UploadService.class);
		uploadIntent.setData(fileUrl);

		uploadIntent.putExtra(SharedPreferenceUtil.YoutubeAccountName,
				accountName);
		uploadIntent.putExtra(Constants.YOUTUBE_VIDEOTITLE,
				videoTitle);
		uploadIntent.putExtra(Constants.YOUTUBE_VIDEODESP,
				videoDesp);

		startService(uploadIntent);
		Toast.makeText(this, "youtube upload started", Toast.LENGTH_LONG).show();
		// The guard keeps a second click from stacking another dialog.
		if (waitUploadDlg == null) {
			waitUploadDlg = DialogUtil.showWaitingProgressDialog(m_Context, 0, "Uploading...", false);
		}

	}

	/**
	 * Its result returns to onActivityResult under RC_GET_AUTH_INFO.
	 */
	private void gotCurAccountInfo() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_GET_AUTH_INFO);
        
		if (waitDlg == null) {
			waitDlg = DialogUtil.showWaitingProgressDialog(m_Context, 0, "Login In...", false);
		}
	}

	/**
	 * Runs from message 10 after sign-in; it binds the credential to the account as a com.google
	 * account and closes the login dialog.
	 */
	public void onLogin() {
        if (credential != null && accountName.length() > 0) {
        	credential.setSelectedAccount(new Account(accountName, "com.google"));
        }
		if (waitDlg != null) {
			waitDlg.dismiss();
			waitDlg = null;
		}
	}
	
	private void chooseAccount() {
    	// The chooser's result returns under REQUEST_ACCOUNT_PICKER.
    	if (credential != null) {
    		startActivityForResult(credential.newChooseAccountIntent(), REQUEST_ACCOUNT_PICKER);
    	}
	}
	/**
	 * Shows the Google Play Services error dialog for the given status code.
	 * 
	 * @param connectionStatusCode
	 *            - the error code as returned by the Google APIs
	 */
	public void showGooglePlayServicesAvailabilityErrorDialog(
			final int connectionStatusCode) {
		// Posted to the UI thread so it can be called from any thread; the dialog's result returns
		// as REQUEST_GOOGLE_PLAY_SERVICES.
		runOnUiThread(new Runnable() {
			public void run() {
				Dialog dialog = GooglePlayServicesUtil.getErrorDialog(
						connectionStatusCode, UploadVideoActivity.this,
						REQUEST_GOOGLE_PLAY_SERVICES);
				dialog.show();
			}
		});
	}

	/**
	 * Returns false only for user-recoverable errors, after showing the dialog; any other status,
	 * success included, returns true.
	 */
	private boolean checkGooglePlayServicesAvailable() {
		final int connectionStatusCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		
		if (GooglePlayServicesUtil.isUserRecoverableError(connectionStatusCode)) {
			showGooglePlayServicesAvailabilityErrorDialog(connectionStatusCode);
			return false;
		}
	
		
		return true;
	}

	private void haveGooglePlayServices() {
		// Restarts sign-in only when no user name is known yet.
		if (userName.length() < 1) {
			gotCurAccountInfo();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
        // The client connects here and disconnects in onPause, and the receiver is registered here
        // and unregistered in onPause, so both are live only while the activity is in the
        // foreground.
        if (mGoogleApiClient != null) {
        	mGoogleApiClient.connect();
        }
		if (broadcastReceiver == null) {
			broadcastReceiver = new UploadBroadcastReceiver();
		}

		IntentFilter intentFilter = new IntentFilter(
				Constants.REQUEST_AUTHORIZATION_INTENT);
		LocalBroadcastManager.getInstance(this).registerReceiver(
				broadcastReceiver, intentFilter);
	}

	@Override
	public void onPause() {
		super.onPause();

        if (mGoogleApiClient != null) {
        	mGoogleApiClient.disconnect();
        }
		if (broadcastReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(
					broadcastReceiver);
		}
	}

	@Override
	public void onBackPressed() {
		// While an upload is flagged, back is blocked and a notice from the string resources is
		// shown.
		if (isUploading) {
			String strBeingUpload = getString(ResourceUtil.getStringId(this,
					"videoBeingUploaded"));
			Toast.makeText(this, strBeingUpload, Toast.LENGTH_LONG).show();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
        // On success both names are saved to preferences, then message 10 binds the credential and
        // message 20 updates the button, each after 100 ms.
        if (RC_GET_AUTH_INFO == requestCode) {
        	GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
        	if (result.isSuccess()) {
        		// Signed in successfully, show authenticated UI.
        		GoogleSignInAccount acct = result.getSignInAccount();
        		accountName = acct.getAccount().name;
        		userName = acct.getDisplayName();
				SharedPreferenceUtil.savePreferenceItemByName(this, SharedPreferenceUtil.YoutubeAccountName, accountName);
				SharedPreferenceUtil.savePreferenceItemByName(this, SharedPreferenceUtil.YoutubeUserName, userName);
				Toast.makeText(getApplicationContext(), 
						getString(ResourceUtil.getStringId(m_Context, "loginSuccessful")), Toast.LENGTH_LONG)
						.show();
				if (mHandler != null) {
					mHandler.sendEmptyMessageDelayed(10, 100);
					mHandler.sendEmptyMessageDelayed(20, 100);
				}
        	} else {
				// Failure only closes the login dialog; the user can retry with the login button.
				Toast.makeText(getApplicationContext(), 
						"Failed to logged in. Check Net And Retry!", Toast.LENGTH_LONG)
						.show();
				if (waitDlg != null) {
					waitDlg.dismiss();
					waitDlg = null;
				}
        	}
        }
        else if (REQUEST_ACCOUNT_PICKER == requestCode) {
        	// The chosen name is not used directly; any non-null name just restarts the Google
        	// sign-in flow.
        	if (resultCode == Activity.RESULT_OK && intent != null && intent.getExtras() != null) {
        		String strAccountName = intent.getExtras().getString(AccountManager.KEY_ACCOUNT_NAME);
        		String strAccountType = intent.getExtras().getString(AccountManager.KEY_ACCOUNT_TYPE);
        		if (strAccountName != null) {
        			gotCurAccountInfo();
        		}
        	}
        }
        else if (REQUEST_AUTHORIZATION == requestCode) {
			// A declined authorization sends the user back to the account picker.
			if (resultCode != Activity.RESULT_OK) {
				chooseAccount();
			}
        }
        else if (requestCode == REQUEST_GOOGLE_PLAY_SERVICES) {
			// Success retries sign-in if needed; otherwise the check runs again and may show the
			// error dialog once more.
			if (resultCode == Activity.RESULT_OK) {
				haveGooglePlayServices();
			} else {
				checkGooglePlayServicesAvailable();
			}
		}
	}

	/**
	 * Reads a content link's own MediaStore row, or looks a file path up by its DATA column, and fills
	 * videoTitle, videoDesp and, on a match, videoSize. Returns the stored file path on a match,
	 * otherwise the Uri path itself.
	 */
	private String getRealPathFromURI(Uri contentUri) {
		String title = "";
		String album = "";
		String artist = "";
		String displayName = "";
		String mimeType = "";
		// data starts as the Uri path and is replaced by the _data column when a row matches.
		String data = contentUri.getPath();

		String selection = MediaStore.Video.Media.DATA + "=?";
		String[] selectionArgs = { "" + data };
		// A content link names its own row; a file path is looked up by its DATA column.
		boolean isContent = ContentResolver.SCHEME_CONTENT.equals(contentUri.getScheme());
		Cursor cursor = this.getContentResolver().query(
				isContent ? contentUri : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
				isContent ? null : selection, isContent ? null : selectionArgs, null);
		if (cursor == null || cursor.getCount() == 0) {
			Log.d("cursor==", "not a valid video uri");
			Toast.makeText(this, "not a valid video uri", Toast.LENGTH_LONG)
					.show();
			// With no row, the title is the text after the last slash; for example,
			// /sdcard/a/clip.mp4 gives clip.mp4.
			int pos = data.lastIndexOf("/");
			videoTitle = data.substring(pos + 1, data.length());
			videoDesp = "AlsaVan";
		} else {
			// Only the first row is read; the title becomes videoTitle and the display name
			// becomes videoDesp, and getColumnIndexOrThrow throws if any listed column is missing.
			if (cursor.moveToFirst()) {
				int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
				title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
				album = cursor.getString(cursor.getColumnIndexOrThrow("album"));
				artist = cursor.getString(cursor
						.getColumnIndexOrThrow("artist"));
				displayName = cursor.getString(cursor
						.getColumnIndexOrThrow("_display_name"));
				mimeType = cursor.getString(cursor
						.getColumnIndexOrThrow("mime_type"));
				data = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
				long dur = cursor.getInt(cursor
						.getColumnIndexOrThrow("duration"));
				long sz = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));

				videoSize = sz;
				videoTitle = title;
				videoDesp = displayName;
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		return data;
	}

	/**
	 * Sets the enabled state of both fields and both buttons together.
	 */
	public void toggleWidgetsEnabled(boolean enabled) {
		editTextVideoTitle.setEnabled(enabled);
		editTextVideoDescription.setEnabled(enabled);

		butLogin.setEnabled(enabled);

		butUpload.setEnabled(enabled);
	}

	/**
	 * True only when the title text, the description text and the signed-in user name are all
	 * non-empty; it reads the fields rather than videoTitle and videoDesp.
	 */
	private boolean checkEnableUpload() {
		boolean bRes = true;

		if (bRes && editTextVideoTitle.getText().toString().length() > 0) {
			bRes = true;
		} else {
			bRes = false;
		}

		if (bRes && editTextVideoDescription.getText().toString().length() > 0) {
			bRes = true;
		} else {
			bRes = false;
		}

		if (bRes && userName.length() > 0) {
			bRes = true;
		} else {
			bRes = false;
		}

		return bRes;
	}

	/**
	 * Handles REQUEST_AUTHORIZATION_INTENT by launching the intent stored under
	 * REQUEST_AUTHORIZATION_INTENT_PARAM so the user can grant access; the answer returns under
	 * REQUEST_AUTHORIZATION.
	 */
	private class UploadBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(Constants.REQUEST_AUTHORIZATION_INTENT)) {
				Log.d(TAG,
						"Request auth received - executing the intent");

				Intent toRun = intent.getParcelableExtra(Constants.REQUEST_AUTHORIZATION_INTENT_PARAM);
				startActivityForResult(toRun,
						REQUEST_AUTHORIZATION);
			}
		}

	}
}
